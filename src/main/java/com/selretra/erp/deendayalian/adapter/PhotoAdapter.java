/*
 * Binds PhotoListModel entries into photo cells and opens a zoom screen on a tap. getView hides
 * the delete icon, hands the photo string to showPhoto, and attaches a listener. That listener
 * builds the list of photo strings rotated to start at the tapped one. showPhoto is
 * package-visible and static, so PhotoListAdapter draws its cells through it too.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ZoomImageAcitivity;
import com.selretra.erp.deendayalian.imagepicker.ImageUtils;
import com.selretra.erp.deendayalian.model.PhotoListModel;
import com.selretra.erp.deendayalian.services.WebserviceCall;

import java.util.ArrayList;

/**
 * Grid of photos (web addresses or files on the device). Tapping one opens it zoomed, with the
 * photos from it onwards to page through.
 */
public class PhotoAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<PhotoListModel> photoListModels;
    private final int mode;

    public PhotoAdapter(Context mContext, ArrayList<PhotoListModel> photoListModels, int mode) {
        this.mContext = mContext;
        this.photoListModels = photoListModels;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return photoListModels.size();
    }

    @Override
    public Object getItem(int position) {
        return photoListModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.photogridraw, parent, false);
            holder = new ViewHolder();
            holder.img_photo = (ImageView) convertView.findViewById(R.id.img_photo);
            holder.img_delete = (ImageView) convertView.findViewById(R.id.img_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This grid offers no deletion; hiding the icon on every bind also clears it on any reused
        // cell.
        holder.img_delete.setVisibility(View.GONE);
        showPhoto(holder.img_photo, photoListModels.get(position).getPhoto());
        holder.img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list wraps round: with 4 photos and position 2, the order is 2, 3, 0, 1.
                // Every photo is included, and the tapped one comes first.
                ArrayList<String> photos = new ArrayList<>();
                for (int i = 0; i < photoListModels.size(); i++) {
                    photos.add(photoListModels.get((position + i) % photoListModels.size()).getPhoto());
                }
                Intent intent = new Intent(mContext, ZoomImageAcitivity.class);
                // "img" repeats the first entry of "imgList", which is the tapped photo.
                intent.putExtra("img", photos.get(0));
                intent.putStringArrayListExtra("imgList", photos);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Shows a photo given as a web address (loaded from the server the app talks to) or as a
     * file path (a small copy decoded here).
     */
    static void showPhoto(ImageView imageView, String photo) {
        // A null or empty string gets the default drawable directly, with no load.
        if (photo == null || photo.isEmpty()) {
            imageView.setImageResource(R.drawable.photo);
        } else if (photo.startsWith("http")) {
            Glide.with(imageView.getContext()).load(WebserviceCall.serverUrl(photo))
                    .apply(new RequestOptions().placeholder(R.drawable.photo)).into(imageView);
        } else {
            // This branch decodes synchronously inside getView, while the Glide branch loads in
            // the background.
            imageView.setImageBitmap(ImageUtils.decodeSampled(photo, 200, 200));
        }
    }

    static class ViewHolder {
        ImageView img_photo, img_delete;
    }
}
