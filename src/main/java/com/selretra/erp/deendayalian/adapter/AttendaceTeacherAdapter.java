/*
 * Shows one row per student for a single date, with four radio buttons for present, absent, sick
 * leave and leave. Each row reads the student's status for that date from the model's map through
 * AttendanceModelABPS and writes the chosen label back into the same map. The caller's list is
 * changed in place, and getModifyAttendanceList hands back that same edited list for saving.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.AtteandanceModel;
import com.selretra.erp.deendayalian.model.AttendanceModelABPS;

import java.util.ArrayList;

public class AttendaceTeacherAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater layoutInfalater;
	private String date;
	private ArrayList<AtteandanceModel> atteandanceModel;
	private int[] colors;

	public AttendaceTeacherAdapter(Context context, ArrayList<AtteandanceModel> atteandanceModel, String date) {
		this.mContext = context;
		colors = new int[] { Color.parseColor("#F2F2F2"), Color.parseColor("#FFFFFF") };
		this.atteandanceModel = atteandanceModel;
		this.date = date;
	}

	@Override
	public int getCount() {
		return atteandanceModel.size();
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
		layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = layoutInfalater.inflate(R.layout.attendancelistraw, parent, false);
		TextView txtrollnumber, txtName;
		RadioButton rbpresent, rbabsant, rbsikleave, rbLeave;
		RadioGroup rbd_group;

		txtrollnumber = (TextView) convertView.findViewById(R.id.txtrollnumber);
		txtName = (TextView) convertView.findViewById(R.id.txtName);
		rbd_group = (RadioGroup) convertView.findViewById(R.id.rbd_group);
		rbpresent = (RadioButton) convertView.findViewById(R.id.rbpresent);
		rbabsant = (RadioButton) convertView.findViewById(R.id.rbabsant);
		rbsikleave = (RadioButton) convertView.findViewById(R.id.rbsikleave);
		rbLeave = (RadioButton) convertView.findViewById(R.id.rbLeave);

		// A roll number holding the literal text "null" is shown as blank; an actual null value
		// would throw here, because equalsIgnoreCase is called on it.
		if (!atteandanceModel.get(position).getRollNo().equalsIgnoreCase("null")) {
			txtrollnumber.setText(atteandanceModel.get(position).getRollNo());
		}else {
			txtrollnumber.setText("");
		}
		txtName.setText(atteandanceModel.get(position).getFullName());

		// The stored status string for this date is turned into four flags, which set the initial
		// radio selection.
		AttendanceModelABPS modelABPS = new AttendanceModelABPS(atteandanceModel.get(position).getMap().get(date));
		rbpresent.setChecked(modelABPS.isPresent());
		rbabsant.setChecked(modelABPS.isAbsant());
		rbsikleave.setChecked(modelABPS.isSikleave());
		rbLeave.setChecked(modelABPS.isLeave());

		// Writes the label of the checked button back into the map under the date, which
		// normalises the stored text. If more than one check passes, the later write wins; if no
		// button is checked, the entry is left unchanged.
		if (rbpresent.isChecked()) {
			atteandanceModel.get(position).getMap().put(date, "Present");
		}
		if (rbabsant.isChecked()) {
			atteandanceModel.get(position).getMap().put(date, "Absent");
		}

		if (rbsikleave.isChecked()) {
			atteandanceModel.get(position).getMap().put(date, "Sick Leave");
		}

		if (rbLeave.isChecked()) {
			atteandanceModel.get(position).getMap().put(date, "Leave");
		}

		// The listener is attached after the initial setChecked calls, so filling in the row does
		// not trigger it. On each user change it stores the label of whichever button is now
		// checked under the row's date.
		rbd_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (rbpresent.isChecked()) {
					atteandanceModel.get(position).getMap().put(date, "Present");
				} else if (rbabsant.isChecked()) {
					atteandanceModel.get(position).getMap().put(date, "Absent");
				} else if (rbsikleave.isChecked()) {
					atteandanceModel.get(position).getMap().put(date, "Sick Leave");
				} else if (rbLeave.isChecked()) {
					atteandanceModel.get(position).getMap().put(date, "Leave");
				}
			}
		});

		// Backgrounds alternate: even rows are light grey and odd rows are white.
		convertView.setBackgroundColor(colors[position % colors.length]);
		return convertView;
	}

	/**
	 * Returns the same list that was passed in, with every selection already written into each
	 * model's map.
	 */
	public ArrayList<AtteandanceModel> getModifyAttendanceList() {
		return atteandanceModel;
	}

}
