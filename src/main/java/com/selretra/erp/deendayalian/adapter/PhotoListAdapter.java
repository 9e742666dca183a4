/*
 * Binds PhotoModel entries into either album cells or upload-photo cells, chosen once by the mode
 * given at construction. getView inflates that mode's layout and draws the picture through
 * PhotoAdapter.showPhoto. It then fills in either the album title and count or the remove button.
 * A remove tap passes only the cell's position to the DeleteItemNewPost; the adapter itself does
 * not change the list.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.DeleteItemNewPost;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.PhotoModel;

import java.util.ArrayList;

/**
 * Grid of PhotoModels: with mode 0 the albums (cover photo, title, number of photos), with mode
 * 1 the photos picked for an upload, each with a remove button when a DeleteItemNewPost is given.
 */
public class PhotoListAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<PhotoModel> photoModels;
    private final int mode;
    private final DeleteItemNewPost deleteItemNewPost;

    /**
     * Without a listener, upload cells show no remove button.
     */
    public PhotoListAdapter(Context mContext, ArrayList<PhotoModel> photoModels, int mode) {
        this(mContext, photoModels, mode, null);
    }

    public PhotoListAdapter(Context mContext, ArrayList<PhotoModel> photoModels, int mode, DeleteItemNewPost deleteItemNewPost) {
        this.mContext = mContext;
        this.photoModels = photoModels;
        this.mode = mode;
        this.deleteItemNewPost = deleteItemNewPost;
    }

    @Override
    public int getCount() {
        return photoModels.size();
    }

    @Override
    public Object getItem(int position) {
        return photoModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The mode is fixed for each adapter, so every recycled cell already has this mode's
            // layout.
            convertView = LayoutInflater.from(mContext).inflate(mode == 0 ? R.layout.albumgridraw : R.layout.photogridraw, parent, false);
            holder = new ViewHolder();
            holder.img_photo = (ImageView) convertView.findViewById(R.id.img_photo);
            holder.img_delete = (ImageView) convertView.findViewById(R.id.img_delete);
            holder.txt_album_title = (TextView) convertView.findViewById(R.id.txt_album_title);
            holder.txt_album_total = (TextView) convertView.findViewById(R.id.txt_album_total);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PhotoModel photoModel = photoModels.get(position);
        PhotoAdapter.showPhoto(holder.img_photo, photoModel.getPhoto());
        if (mode == 0) {
            holder.txt_album_title.setText(photoModel.getAlbumTitle());
            // For example, a total of 12 shows as 12, a space, then the Photos string resource.
            holder.txt_album_total.setText(photoModel.getTotal() + " " + mContext.getString(R.string.Photos));
        } else if (deleteItemNewPost != null) {
            holder.img_delete.setVisibility(View.VISIBLE);
            // A new listener on each bind captures this position, so a recycled cell reports its
            // current index, not the one it was first built for.
            holder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the index is passed; the receiver looks up the item behind it.
                    deleteItemNewPost.DeleteItem(position);
                }
            });
        } else {
            // The button is hidden on each bind, which also clears it on recycled cells.
            holder.img_delete.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView img_photo, img_delete;
        TextView txt_album_title, txt_album_total;
    }
}
