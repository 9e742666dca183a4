/*
 * Shows a list of date strings and narrows it by a case-insensitive substring search. The
 * constructor keeps a snapshot of the full list, and filter rebuilds the shown list from that
 * snapshot, then redraws.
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
import java.util.Locale;

public class DateListAdapter extends BaseAdapter{
	
	private Context mContext;
	private ArrayList<String> dateGrp;
	private String strbg;
	private int[] colors = new int[] { Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2") };
	
	private ArrayList<String> copyList;
	
	/**
	 * Leaves every field unset, so getCount, getView and filter depend on the two-argument
	 * constructor.
	 */
	public DateListAdapter(Context context) {
	}
	/**
	 * dateGrp is the caller's own list, so filter clears and refills that same object. copyList is
	 * taken once here and is what every later filter searches.
	 */
	public DateListAdapter(Context ct,ArrayList<String> grps){
		mContext = ct;
		dateGrp = grps;
		
		copyList =  new ArrayList<String>();
		copyList.addAll(dateGrp);
	}
	@Override
	public int getCount() {
		return dateGrp.size();
	}

	@Override
	public Object getItem(int pos) {
		return 0 ;
	}
	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		LayoutInflater layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = layoutInfalater.inflate(R.layout.date_list_item,parent, false);
		TextView grpNm = (TextView) convertView.findViewById(R.id.txt_date_item);
		grpNm.setText(dateGrp.get(pos).toString());
		return convertView;
	}
	
	public void filter(String charText) {
		String pos = charText.toLowerCase(Locale.getDefault());
		dateGrp.clear();
		// An empty query restores the whole snapshot. Otherwise a query of "Mar" becomes "mar",
		// which keeps "12 March" and drops "5 June".
		if (pos.length() == 0) {
			dateGrp.addAll(copyList);
		} else {
			for (String model : copyList) {
					if (model.toLowerCase(Locale.getDefault()).contains(pos)) {
					dateGrp.add(model);
				}
			}
		}
		notifyDataSetChanged();
	}
}
