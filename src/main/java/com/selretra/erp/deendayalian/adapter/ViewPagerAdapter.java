/*
 * Shows each photo string as its own full-size page in a ViewPager. The string is handed to
 * PhotoAdapter.showPhoto to load into a new ImageView that is scaled to fit whole. The page's view
 * is also the key object: isViewFromObject compares by identity, and destroyItem removes that same
 * view from the container.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * One page per photo (web address or file path), the whole photo shown.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final ArrayList<String> photos;

    public ViewPagerAdapter(Context mContext, ArrayList<String> photos) {
        this.mContext = mContext;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the ImageView it added, so each page is keyed
        // by its own view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The photo string travels with the view as its tag, next to the loaded image.
        imageView.setTag(photos.get(position));
        PhotoAdapter.showPhoto(imageView, photos.get(position));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
