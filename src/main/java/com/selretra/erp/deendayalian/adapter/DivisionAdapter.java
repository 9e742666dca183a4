/*
 * Lists division names from DivisionModel objects, one inflated text view per row, with
 * alternating background colours. The row count tracks the model list's current size, and getView
 * inflates a fresh row each time without reusing convertView.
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
import com.selretra.erp.deendayalian.model.DivisionModel;

import java.util.ArrayList;

public class DivisionAdapter extends BaseAdapter{
	
	private LayoutInflater layoutInfalater;
	private ArrayList<DivisionModel> standardModels;
	private TextView txtStandard;
	private Context mContext;
	private int[] colors = new int[] { Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2") };
	private int[] colors_list = new int[] { Color.parseColor("#323B66"), Color.parseColor("#21294E") };
	
	public DivisionAdapter(Context mContext,ArrayList<DivisionModel> standardModels) {
		super();
		this.mContext=mContext;
		// The list is held by reference, so getCount and getView see whatever the caller's list
		// holds at the moment they run.
		this.standardModels = standardModels;
	}

	@Override
	public int getCount() {
		
		return standardModels.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		
		layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = layoutInfalater.inflate(R.layout.textview,parent, false);
		txtStandard = (TextView) convertView.findViewById(R.id.txtStanderd);

		// Even positions take colors[0] and odd ones take colors[1]; for position 4, 4 % 2 = 0.
		final int colorPos = pos % colors.length;
		convertView.setBackgroundColor(colors[colorPos]);

		txtStandard.setText(standardModels.get(pos).getDivisionName());

		return convertView;
	}
}
