/*
 * Fills a grid with the device's media folders, each showing its name and a thumbnail built from
 * the folder's bucketUrl. When isVideo is set, the thumbnail is a mini video thumbnail; otherwise
 * the image is decoded down to about 150 by 150. The thumbnail is built on every getView call,
 * without caching, and a folder without a usable file gets the photo drawable.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.gallery.BucketEntry;
import com.selretra.erp.deendayalian.gallery.BucketVideoFragment;
import com.selretra.erp.deendayalian.imagepicker.ImageUtils;

import java.util.ArrayList;

/**
 * Grid of the device's media folders: a thumbnail of the folder's newest image (or video) and the
 * folder's name.
 */
public class BucketGridAdapter extends ArrayAdapter<BucketEntry> {

    public BucketVideoFragment bucketVideoFragment;
    private final boolean isVideo;

    public BucketGridAdapter(Context context, int resource, ArrayList<BucketEntry> buckets, boolean isVideo) {
        super(context, resource, buckets);
        this.isVideo = isVideo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holder pattern: views are looked up once per inflated row and reused when the grid
        // recycles it.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.bucketgridraw, parent, false);
            holder = new ViewHolder();
            holder.img_bucket = (ImageView) convertView.findViewById(R.id.img_bucket);
            holder.txt_bucket_name = (TextView) convertView.findViewById(R.id.txt_bucket_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BucketEntry entry = getItem(position);
        holder.txt_bucket_name.setText(entry.bucketName);
        Bitmap thumbnail = null;
        // A null bucketUrl skips decoding and goes straight to the placeholder.
        if (entry.bucketUrl != null) {
            thumbnail = isVideo
                    ? ThumbnailUtils.createVideoThumbnail(entry.bucketUrl, MediaStore.Video.Thumbnails.MINI_KIND)
                    : ImageUtils.decodeSampled(entry.bucketUrl, 150, 150);
        }
        // The placeholder branch also matters for recycled rows, which would otherwise keep the
        // previous folder's thumbnail.
        if (thumbnail != null) {
            holder.img_bucket.setImageBitmap(thumbnail);
        } else {
            holder.img_bucket.setImageResource(R.drawable.photo);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView img_bucket;
        TextView txt_bucket_name;
    }
}
