/*
 * Shows homework photos given as server-relative paths, loading each one with Glide and opening a
 * full-screen zoom activity when a photo is tapped. Each getView call inflates a fresh row, hides
 * its album details, and takes its image path from the list by position; the same path, joined to
 * a fixed server prefix, feeds both the image load and the zoom screen.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.HomeworkZoomImageActivity;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.services.WebserviceCall;

import java.util.List;

public class HomeworkPhotoAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> photoModels;
        private LayoutInflater layoutInfalater;
    private int flag = 0;
    private ImageView iv_profile_pic;
    private LinearLayout albumDetaillayout, ll_option;

    private static final int ID_LIKE = 1;
    private static final int ID_UNLIKE = 2;
    private static final int ID_FRIEND = 3;
    private static final int ID_PUBLIC = 4;
    private static final int ID_ONLY_ME = 5;

    private TextView txt_title, txtDetail;
    private QuickAction quickAction;
    private ActionItem actionLike, actionUnlike, actionFriend, actionPublic, actionOnlyMe;

    public HomeworkPhotoAdapter(Context context, List<String> photoModels) {
        this.mContext = context;
        this.photoModels = photoModels;
            }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any photos arrive.
        return photoModels == null ? 0 : photoModels.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = layoutInfalater.inflate(R.layout.photos_listraw, parent, false);
        ll_option = (LinearLayout) convertView.findViewById(R.id.ll_option);
        iv_profile_pic = (ImageView) convertView.findViewById(R.id.iv_profile_pic);
        albumDetaillayout = (LinearLayout) convertView.findViewById(R.id.albumDetaillayout);
            // The album title and description block is removed from layout, leaving only the photo
            // in each row.
            albumDetaillayout.setVisibility(View.GONE);
        txt_title = (TextView) convertView.findViewById(R.id.txt_title);
        txtDetail = (TextView) convertView.findViewById(R.id.txt_desc);

        String imgPath = photoModels.get(position);
        Log.d("gethomeworkphoto", photoModels.get(position));
        // Any exception while building or starting the request is printed and the row is still
        // returned without its image.
        try {
            // Memory cache is skipped but every result is kept on disk, so repeat views load from
            // disk; the placeholder shows until the load finishes.
            RequestOptions options = new RequestOptions().centerCrop().skipMemoryCache(true).placeholder(R.drawable.photo).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).dontAnimate().dontTransform();
            // The relative path is joined to the fixed server prefix and passed through
            // WebserviceCall.serverUrl; thumbnail(0.1f) shows a tenth-size copy first while the
            // full image loads.
            Glide.with(mContext).load(WebserviceCall.serverUrl("http://erp.school.example/" + imgPath)).thumbnail(0.1f).apply(options).into(iv_profile_pic);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // position is final and captured here, so each row's listener opens its own photo.
        iv_profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The zoom screen receives under "img" the full address built from the same
                // prefix, without the serverUrl call, and a fixed title under "name".
                Intent intent = new Intent(mContext, HomeworkZoomImageActivity.class);
                intent.putExtra("img", "http://erp.school.example/"+photoModels.get(position));
                intent.putExtra("name", "Photo");
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
