/*
 * Shows a list that always reports ten rows and is not backed by any item data, using the
 * assignment row layout. Views are reused through a ViewHolderItem kept in each row's tag. Row
 * backgrounds and the row image's background alternate between two colours by position. The date
 * block is visible only on rows 0 and 6.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;

public class ExtraActivityListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The row background alternates by position parity: even rows get the first colour and odd
     * rows the second.
     */
    private int[] colors = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2")};
    private int[] colors_list = new int[]{Color.parseColor("#323B66"), Color.parseColor("#21294E")};


    public ExtraActivityListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is fixed at ten whatever the context holds.
        return 10;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolderItem viewHolderItem;
        // Child views are looked up once per inflated row and stored in the tag; later binds read
        // them back instead of searching again.
        if (view == null) {

            viewHolderItem = new ViewHolderItem();
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.assignment_listraw, viewGroup, false);
            viewHolderItem.list_image = (ImageView) view.findViewById(R.id.list_image);
            viewHolderItem.txt_month = (TextView) view.findViewById(R.id.txt_month);
            viewHolderItem.txt_date = (TextView) view.findViewById(R.id.txt_date);
            viewHolderItem.ll_date = (LinearLayout) view.findViewById(R.id.ll_date);
            view.setTag(viewHolderItem);
        } else {
            viewHolderItem = (ViewHolderItem) view.getTag();
        }

        // For example, position 3 gives 3 % 2 = 1, so both the row and its image take the second
        // colour of their arrays.
        int colorPos = position % colors.length;
        view.setBackgroundColor(colors[colorPos]);
        int colorPos_list = position % colors_list.length;
        viewHolderItem.list_image.setBackgroundColor(colors_list[colorPos_list]);


        // Every branch sets visibility, so a recycled row never keeps the previous row's date
        // block state.
        if(position==0){
            viewHolderItem.ll_date.setVisibility(View.VISIBLE);
        }
        else if (position==6){
            viewHolderItem.ll_date.setVisibility(View.VISIBLE);
        }
        else{
            viewHolderItem.ll_date.setVisibility(View.GONE);
        }

        viewHolderItem.ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }

    /**
     * Static holder for one row's views; the fields are reached through the tag on the row.
     */
    public static class ViewHolderItem {
        ImageView list_image;
        TextView  txt_month,txt_date, homeworkListSubject;
        LinearLayout ll_date;
    }
}
