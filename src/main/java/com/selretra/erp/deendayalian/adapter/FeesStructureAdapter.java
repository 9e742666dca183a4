/*
 * Fills a ListView with one row per FeesStructureModel, showing the fee head name, the original
 * structure amount and the total due. Each getView call inflates a new feesinnerview row and
 * ignores convertView. getItem and getItemId return fixed values, so the list given to the
 * constructor is the only source of row data.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.FeesStructureModel;

import java.util.ArrayList;

public class FeesStructureAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<FeesStructureModel> listFeesStructure;

    public FeesStructureAdapter(Context context, ArrayList<FeesStructureModel> listFeesStructure) {
        this.mContext = context;
        this.listFeesStructure = listFeesStructure;
    }

    @Override
    public int getCount() {
        return listFeesStructure.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = layoutInflater.inflate(R.layout.feesinnerview, parent, false);

        TextView txtfees = rowView.findViewById(R.id.txtfees);
        TextView txtammount = rowView.findViewById(R.id.txtammount);
        TextView txtdue = rowView.findViewById(R.id.txtdue);
        TextView txtaction = rowView.findViewById(R.id.txtaction);
        ImageView imgremove = rowView.findViewById(R.id.imgremove);


        txtfees.setText(listFeesStructure.get(position).getFeeHeadName());
        txtammount.setText(listFeesStructure.get(position).getOriginalStructureHeadAmount());
        // The total due is written into both the due column and the action column of the row.
        txtdue.setText(listFeesStructure.get(position).getTotalDue());
        txtaction.setText(listFeesStructure.get(position).getTotalDue());

        return rowView;
    }

}
