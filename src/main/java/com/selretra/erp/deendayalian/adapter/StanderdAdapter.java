/*
 * Builds the rows of a list of StandardModel entries, inflating one divisiongrade row per position
 * with alternating backgrounds. Each row's checkbox writes its state back into its model. The
 * constructor used decides the row mode: one boolean hides the division and subject text, another
 * forces the division text and checkbox visible, and an isFrom value of "leave" shows a count
 * column. Because the tick state lives in the models, getSelectedDivision can later collect the
 * ticked entries from the same list the adapter displays.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.StandardModel;

import java.util.ArrayList;

public class StanderdAdapter extends BaseAdapter{

	private TextView txtStandard,txtDivision,txtSubject,txtcount;
	private Context mContext;
	private LayoutInflater layoutInfalater;
	/**
	 * Replaced by the list reference passed to any constructor, so the adapter reads and updates
	 * the caller's models directly.
	 */
	private ArrayList<StandardModel> standardModels = new ArrayList<StandardModel>();
	/**
	 * A pair of row background colours, picked by position parity in getView.
	 */
	private int[] colors = new int[] { Color.parseColor("#FFFFFF"),Color.parseColor("#F2F2F2") };
	private int[] colors_list = new int[] { Color.parseColor("#323B66"),Color.parseColor("#21294E") };

	private boolean isShowCheckbox = false;
	private boolean isDivisionShow = false;
	/**
	 * Stays "" for both boolean constructors, and "" never equals "leave", so those modes always
	 * hide the count.
	 */
	private String isFrom ="";

	/**
	 * Used for count mode: both flags stay false, so division and subject are filled in, and the
	 * count shows when isFrom equals "leave" in any letter case.
	 */
	public StanderdAdapter (Context pContext,ArrayList<StandardModel> classlist,String isFrom)
	{
		this.mContext = pContext;
		this.standardModels = classlist;
		this.isFrom = isFrom;
	}
	
	public StanderdAdapter (Context mContext,ArrayList<StandardModel> standardModels ,boolean isShowCheckbox)
	{
		this.mContext = mContext;
		this.standardModels = standardModels;
		this.isShowCheckbox = isShowCheckbox;
	}
	
	public StanderdAdapter(Context pContext, ArrayList<StandardModel> standardModels,boolean isShowCheckbox ,boolean isDivisionShow) 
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
		// A new row is inflated on every call and convertView is ignored, so no recycled view
		// carries state into this row.
		layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = layoutInfalater.inflate(R.layout.divisiongrade, parent, false);
		
		CheckBox chkDivision = (CheckBox) rowView.findViewById(R.id.chkdivision);
		txtStandard = (TextView) rowView.findViewById(R.id.txtStanderd);
		txtDivision = (TextView) rowView.findViewById(R.id.txtDivision);
		txtSubject = (TextView) rowView.findViewById(R.id.txtSubject);
		txtcount = (TextView) rowView.findViewById(R.id.txtcount);
		// Position 3 gives 3 % 2 = 1, the second colour, so neighbouring rows alternate.
		rowView.setBackgroundColor(colors[position % colors.length]);
		txtStandard.setText(standardModels.get(position).getStandardName());
		
		// Checkbox mode removes both secondary texts from the layout instead of filling them.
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
		
		// Runs after the branch above, so with both flags set the division text is filled and
		// shown again while the subject stays gone.
		if(isDivisionShow)
		{
			txtDivision.setText(standardModels.get(position).getDivisionName());
			txtDivision.setVisibility(View.VISIBLE);
			chkDivision.setVisibility(View.VISIBLE);
		}

		// The tick is set from the model before the listener is attached, so this setChecked does
		// not write back into the model.
		if(standardModels.get(position).isChecked())
			chkDivision.setChecked(true);

		else
			chkDivision.setChecked(false);

		chkDivision.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0,
					boolean isChecked) {
				// position is the final parameter captured for this row, so a toggle updates the
				// model at that row's index.
				standardModels.get(position).setChecked(isChecked);
			}
		});
		
		if (isFrom.equalsIgnoreCase("leave"))
		{
			Log.d("getLeaveCount",standardModels.get(position).getCountleave());
			txtcount.setText(standardModels.get(position).getCountleave());
			txtcount.setVisibility(View.VISIBLE);
		}
		else
		{
			txtcount.setVisibility(View.GONE);
		}
		
		
		return rowView;
	}

	/**
	 * Walks the whole list and returns the checked models in list order; a null or empty list
	 * gives an empty result rather than null.
	 */
	public ArrayList<StandardModel> getSelectedDivision() 
	{
		ArrayList<StandardModel> divisionList = new ArrayList<StandardModel>();

		if(standardModels != null && standardModels.size() > 0)
		{
			for (int i = 0; i < standardModels.size(); i++) 
			{
				if(standardModels.get(i).isChecked()) 
				{
					divisionList.add(standardModels.get(i));
				}
			}
		}

		return divisionList;
	}
}
