/*
 * Serves a fixed array of drawable ids to a grid, one image cell per entry. getCount, getItem and
 * getView all index the same array, so the cell count always equals the array's length and each
 * position shows the drawable at that index.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selretra.erp.deendayalian.R;

/**
 * The emoji picker's grid: the 25 emotion icons, in the order HappygramAdapter maps grid positions
 * to emotion names (position i is "emotion" + (i + 1)).
 */
public class EmojiesAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Adding, removing or reordering entries shifts every later position, and with it the emotion
     * name a tap resolves to. For example, index 0 holds emotion_01, which maps to emotion1.
     */
    private int[] emojies = new int[]{R.drawable.emotion_01, R.drawable.emotion_02, R.drawable.emotion_03, R.drawable.emotion_04, R.drawable.emotion_05,
            R.drawable.emotion_06, R.drawable.emotion_07, R.drawable.emotion_08, R.drawable.emotion_09, R.drawable.emotion_10, R.drawable.emotion_11,
            R.drawable.emotion_12, R.drawable.emotion_13, R.drawable.emotion_14, R.drawable.emotion_15, R.drawable.emotion_16, R.drawable.emotion_17,
            R.drawable.emotion_18, R.drawable.emotion_19, R.drawable.emotion_20, R.drawable.emotion_21, R.drawable.emotion_22, R.drawable.emotion_23,
            R.drawable.emotion_24, R.drawable.emotion_25};

    public EmojiesAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return emojies.length;
    }

    @Override
    public Object getItem(int position) {
        // Autoboxed to an Integer that is the drawable resource id, not an image.
        return emojies[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate only when nothing can be reused; the holder tag lets later binds skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.emojies_item, parent, false);
            holder = new ViewHolder();
            holder.img_emoji = (ImageView) convertView.findViewById(R.id.img_emoji);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each bind sets the image afresh, so a recycled cell never keeps an older emoji.
        holder.img_emoji.setImageResource(emojies[position]);
        return convertView;
    }

    static class ViewHolder {
        ImageView img_emoji;
    }
}
