/*
 * Fills a ListView with one row per FeesReciptModel.Table, showing its display label, the amount
 * to be paid and the paid amount. Each row also has a View action that opens FragmentViewActivity
 * for that row. Every getView call inflates a fresh row and ignores convertView, so no view state
 * carries over between positions.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.FragmentViewActivity;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.FeesReciptModel;

import java.util.ArrayList;

public class FeesReciptAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<FeesReciptModel.Table> list;

    public FeesReciptAdapter(Context context, ArrayList<FeesReciptModel.Table> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values, so row data must be read from the list passed
        // to the constructor, not through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = layoutInflater.inflate(R.layout.feesreciptraw, parent, false);

        TextView txtfees = rowView.findViewById(R.id.txtfees);
        TextView txtammount = rowView.findViewById(R.id.txtammount);
        TextView txtdue = rowView.findViewById(R.id.txtdue);
        TextView txtaction = rowView.findViewById(R.id.txtaction);
        ImageView imgremove = rowView.findViewById(R.id.imgremove);
        LinearLayout ll_remove = rowView.findViewById(R.id.ll_remove);
        LinearLayout ll_bottom = rowView.findViewById(R.id.ll_bottom);
        ListView lv_structure = rowView.findViewById(R.id.lv_structure);



        txtaction.setText("View");
        txtfees.setText(list.get(position).getDisplayLabel());
        // Appending an empty string turns the amounts into text using Java's default string
        // conversion, so the value is shown as text and never passed to setText as a number.
        txtammount.setText(list.get(position).getAmountToBePaid()+"");
        txtdue.setText(list.get(position).getPaidAmounts()+"");

        txtaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the final position, so a click opens the row this view was
                // built for. The cast requires the Table object to implement Parcelable, or the
                // click throws ClassCastException. isFrom carries the tag REciptDetail to the
                // receiving activity.
                Intent intent = new Intent(mContext, FragmentViewActivity.class);
                intent.putExtra("model",(Parcelable) list.get(position));
                intent.putExtra("isFrom","REciptDetail");
                mContext.startActivity(intent);
            }
        });

        return rowView;
    }


}
