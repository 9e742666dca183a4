/*
 * Turns a list of timetable entries into list rows, each showing the entry's subject name and its
 * start and end times joined by a space. getCount follows the size of the list handed to the
 * constructor, and getView reads the entry at the same position from that list.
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
import com.selretra.erp.deendayalian.database.TimeTableModel;

import java.util.ArrayList;

public class TimeTableListAdapter extends BaseAdapter{

	private Context mContext;
	private LayoutInflater layoutInfalater;
	 private ArrayList<TimeTableModel>timeTableModel;
	private String[] timeing = {"07:00 am  07:30 am",
			"07:30 am  08:00 am",
			"08:00 am  08:30 am",
			"08:30 am  09:00 am",
			"09:00 am  09:30 am",
			"09:30 am  10:30 am",
			"10:30 am  11:00 am",
			"11:00 am  11:30 am",
			"11:30 am  12:00 am",
								};
	private String[] subject = {"Maths",
								"Environment",
								"Gujrati",
								"English",
								"Break",
								"Hindi",
								"Drawing",
								"Science",
								"Maths",					
								};
	private int[] colors = new int[]{
			Color.parseColor("#FFFFFF"),
		 	Color.parseColor("#F2F2F2")
	};

	private int[] colors_list = new int[]{
		
		Color.parseColor("#323B66"),
	 	Color.parseColor("#21294E")
	};
	
	
	
	/**
	 * Stores the caller's list reference rather than a copy, so count and rows follow whatever
	 * that list holds when the view asks.
	 */
	public TimeTableListAdapter(Context mContext,ArrayList<TimeTableModel>timeTableModel) {
		this.mContext = mContext;
		this.timeTableModel = timeTableModel;
	}

	
	
	
	
	
	

	public int getCount() {
		return timeTableModel.size();
	}

	public Object getItem(int position) {
		
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView;
		layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rowView = layoutInfalater.inflate(R.layout.timetablelistraw, parent, false);
		// Backgrounds alternate by row parity: position 0 gets colors[0] and position 3 gets
		// colors[3 % 2], that is colors[1].
		rowView.setBackgroundColor(colors[position%colors.length]);
		
		
		TextView txtSubject = (TextView) rowView.findViewById(R.id.txtSubject);
		TextView txtTiming = (TextView) rowView.findViewById(R.id.txtTiming);
		
		txtSubject.setText(timeTableModel.get(position).getSubjectName());
		// The timing text is the start time, one space and the end time, both taken from the model
		// at this position.
		txtTiming.setText(timeTableModel.get(position).getStartTime()+" "+timeTableModel.get(position).getEndTime());
		
		
		return rowView;
	}


}
