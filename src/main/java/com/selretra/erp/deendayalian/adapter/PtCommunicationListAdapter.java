/*
 * Lists parent-teacher conversations with the message text, the user name and an unread badge, on
 * backgrounds that alternate by row parity. A tap opens PtCommunicationDetailActivity with the
 * conversation and the standard model the adapter was built with. filter narrows the shown list by
 * message text, using a copy taken at construction.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.PtCommunicationDetailActivity;
import com.selretra.erp.deendayalian.database.PtCommunicationModel;
import com.selretra.erp.deendayalian.database.StdDivSubModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PtCommunicationListAdapter extends BaseAdapter {

    /**
     * The caller's list, shared by reference, so filter changes it in place.
     */
    private List<PtCommunicationModel> list = new ArrayList<>() ;
    /**
     * Snapshot of all conversations taken in the constructor; it is the source filter always
     * rebuilds from.
     */
    private ArrayList<PtCommunicationModel> copyList = new ArrayList<PtCommunicationModel>();
    private Context mContext ;
    private int[] colors2 = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2")};
    private StdDivSubModel standardModel;

    public PtCommunicationListAdapter(Context context, List<PtCommunicationModel> list, StdDivSubModel standardMode){
        this.mContext = context ;
        this.list = list ;
        this.standardModel = standardMode ;
        copyList = new ArrayList<PtCommunicationModel>();
        copyList.addAll(list);
    }

    @Override
    public int getCount() {
        return list.size();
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
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated for every call, so the badge starts visible each time and is
        // hidden only for counts of zero or less.
        convertView = inflater.inflate(R.layout.ptcommunicationlistraw, null);
        TextView txtTitle = (TextView)convertView.findViewById(R.id.txtTitle);
        TextView txtCount = (TextView)convertView.findViewById(R.id.txtCount);
        TextView txtName = (TextView)convertView.findViewById(R.id.txtName);

        txtTitle.setText(list.get(position).getCommunicationDetail());
        txtName.setText(list.get(position).getUserName());
//        To hide count if it is 0
         if (Integer.valueOf(list.get(position).getUnReadCount()) > 0){
            txtCount.setText(list.get(position).getUnReadCount() + "");
        }else{
            txtCount.setVisibility(View.GONE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PtCommunicationDetailActivity.class);
                intent.putExtra("model", (Serializable) list.get(position));
                // The standard model passed to the constructor goes to every detail screen opened
                // from this list.
                intent.putExtra("standardmodel", standardModel);
                mContext.startActivity(intent);
            }
        });

        convertView.setBackgroundColor(colors2[position % colors2.length]);
        return convertView;
    }

    /**
     * Case-insensitive substring match on the communication detail using the default locale; an
     * empty query shows every conversation again.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        list.clear();
        if (charText.length() == 0) {
            list.addAll(copyList);
        } else {
            for (PtCommunicationModel vo : copyList) {
                if (vo.getCommunicationDetail().toLowerCase(Locale.getDefault()).contains(charText)) {
                    list.add(vo);
                }
            }
        }
        notifyDataSetChanged();
    }
}
