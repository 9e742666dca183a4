/*
 * Lists the given strings one per row, each row a newly inflated text item. Backgrounds alternate
 * between white and light grey by position.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;

import java.util.ArrayList;

public class BloodGroupListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> bloodGrp;
    private int[] colors = new int[]{Color.parseColor("#FFFFFF"),
            Color.parseColor("#F2F2F2")};
    private String strbg;

    public BloodGroupListAdapter(Context context, ArrayList<String> bloodGrp) {
        mContext = context;
        this.bloodGrp = bloodGrp;
    }
    /**
     * This constructor leaves the context and the list null, and getCount and getView both read
     * them, so the adapter needs the two-argument constructor before it can supply rows.
     */
    public BloodGroupListAdapter(Context context) {
    }


    @Override
    public int getCount() {
        return bloodGrp.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns a boxed zero for every position instead of the row's string.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInfalater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = layoutInfalater.inflate(R.layout.blood_grp_list_item,
                parent, false);
        TextView txtbg = (TextView) convertView.findViewById(R.id.txt_bg_item);
        // A null entry in the list would throw here when toString is called.
        txtbg.setText(bloodGrp.get(position).toString());

        // Even rows are white and odd rows are light grey, the reverse of the other adapters'
        // order.
        convertView.setBackgroundColor(colors[position % colors.length]);
        return convertView;
    }

}
