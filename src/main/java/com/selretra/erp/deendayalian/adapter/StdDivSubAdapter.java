/*
 * Renders StdDivSubModel entries as divisiongrade rows, inflating a fresh view for each position
 * and alternating the background colour. The constructor chosen sets the mode: hiding the division
 * and subject text, forcing the division text and checkbox visible, or showing each item's leave
 * count when isFrom is "leave". Each checkbox writes its state back into its own model, so the
 * selections end up in the list the caller passed in.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.database.StdDivSubModel;

import java.util.ArrayList;
import java.util.List;

public class StdDivSubAdapter extends BaseAdapter{

	private TextView txtStandard,txtDivision,txtSubject,txtcount;
	private Context mContext;
	private LayoutInflater layoutInfalater;
	/**
	 * Replaced by the list given to a constructor; the four-argument constructor takes only an
	 * ArrayList, the other two any List.
	 */
	private List<StdDivSubModel> standardModels = new ArrayList<StdDivSubModel>();
	private int[] colors = new int[] { Color.parseColor("#FFFFFF"),Color.parseColor("#F2F2F2") };
	private int[] colors_list = new int[] { Color.parseColor("#323B66"),Color.parseColor("#21294E") };

	private boolean isShowCheckbox = false;
	private boolean isDivisionShow = false;
	/**
	 * Left as "" by both boolean constructors, which keeps the count hidden in those modes.
	 */
	private String isFrom ="";

	public StdDivSubAdapter (Context pContext,List<StdDivSubModel> classlist,String isFrom)
	{
		this.mContext = pContext;
		this.standardModels = classlist;
		this.isFrom = isFrom;
	}
	
	public StdDivSubAdapter (Context mContext,List<StdDivSubModel> standardModels ,boolean isShowCheckbox)
	{
		this.mContext = mContext;
		this.standardModels = standardModels;
		this.isShowCheckbox = isShowCheckbox;
	}
	
	public StdDivSubAdapter(Context pContext, ArrayList<StdDivSubModel> standardModels,boolean isShowCheckbox ,boolean isDivisionShow) 
	{
		this.mContext = pContext;
		this.standardModels = standardModels;
		this.isShowCheckbox = isShowCheckbox;
		this.isDivisionShow = isDivisionShow;
	}

	@Override
	public int getCount() 
	{
		return standardModels.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return null;
	}

	@Override
	public long getItemId(int position) 
	{
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		// Inflates a new row on every call without reusing convertView.
		layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = layoutInfalater.inflate(R.layout.divisiongrade, parent, false);
		
		CheckBox chkDivision = (CheckBox) rowView.findViewById(R.id.chkdivision);
		txtStandard = (TextView) rowView.findViewById(R.id.txtStanderd);
		txtDivision = (TextView) rowView.findViewById(R.id.txtDivision);
		txtSubject = (TextView) rowView.findViewById(R.id.txtSubject);
		txtcount = (TextView) rowView.findViewById(R.id.txtcount);
		// Even positions get the first colour and odd positions the second.
		rowView.setBackgroundColor(colors[position % colors.length]);
		txtStandard.setText(standardModels.get(position).getStandardName());
		
		// In checkbox mode division and subject are hidden; otherwise both are filled from the
		// model.
		if(isShowCheckbox)
		{
			txtDivision.setVisibility(View.GONE);
			txtSubject.setVisibility(View.GONE);
		}
		else
		{
			txtDivision.setText(standardModels.get(position).getDivisionName());
			txtSubject.setText(standardModels.get(position).getSubjectName());
		}
		
		// Evaluated after the previous branch, so it can show again a division that checkbox mode
		// hid.
		if(isDivisionShow)
		{
			txtDivision.setText(standardModels.get(position).getDivisionName());
			txtDivision.setVisibility(View.VISIBLE);
			chkDivision.setVisibility(View.VISIBLE);
		}

		// The initial tick comes from the model before the listener exists, so setting it does not
		// write back.
		if(standardModels.get(position).isChecked())
			chkDivision.setChecked(true);

		else
			chkDivision.setChecked(false);

		// Each new row gets its own listener bound to its position; a toggle updates the model at
		// that index.
		chkDivision.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0,
					boolean isChecked) {
				standardModels.get(position).setChecked(isChecked);
			}
		});
		
		// Matched ignoring case; any other value hides the count view.
		if (isFrom.equalsIgnoreCase("leave"))
		{
			txtcount.setText(standardModels.get(position).getCountleave());
			txtcount.setVisibility(View.VISIBLE);
		}
		else
		{
			txtcount.setVisibility(View.GONE);
		}
		
		
		return rowView;
	}
}
