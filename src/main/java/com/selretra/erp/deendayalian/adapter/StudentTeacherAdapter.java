/*
 * Lists PTCommMemberModel members for one StdDivSubModel and opens PtCOmmunicationActivity when a
 * member's row is tapped. Each row shows the member's name, and Utility.isTeacher for the current
 * context decides whether the subject or the roll number appears. The tap handler passes both the
 * member and the shared StdDivSubModel as intent extras.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.PtCOmmunicationActivity;
import com.selretra.erp.deendayalian.database.PTCommMemberModel;
import com.selretra.erp.deendayalian.database.StdDivSubModel;
import com.selretra.erp.deendayalian.util.Utility;

import java.io.Serializable;
import java.util.List;

public class StudentTeacherAdapter extends BaseAdapter{

	private Context mContext;
	private LayoutInflater layoutInfalater;
	private int[] colors = new int[] { Color.parseColor("#FFFFFF"),Color.parseColor("#F2F2F2") };
	private List<PTCommMemberModel> list;
	/**
	 * The same object is attached to every row's intent as "modelStandard".
	 */
	private StdDivSubModel model;
	public StudentTeacherAdapter (Context mContext,List<PTCommMemberModel> list,StdDivSubModel model){
		this.mContext = mContext;
		this.list = list;
		this.model = model;
	}

	@Override
	public int getCount() {
		return list.size();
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
		// A new row is inflated on every call; convertView is not reused.
		View rowView = layoutInfalater.inflate(R.layout.student_list_row, parent, false);

		CheckBox chkDivision = (CheckBox) rowView.findViewById(R.id.chkdivision);
		TextView txtStandard = (TextView) rowView.findViewById(R.id.txtStanderd);
		TextView txtDivision = (TextView) rowView.findViewById(R.id.txtDivision);
		TextView txtSubject = (TextView) rowView.findViewById(R.id.txtSubject);
		TextView txtrollno = (TextView) rowView.findViewById(R.id.txtrollnumber);
		rowView.setBackgroundColor(colors[position % colors.length]);
		txtStandard.setText(list.get(position).getFullName());
		txtStandard.setGravity(Gravity.START);

		// The roll number shows only when Utility.hasValue returns true for it, otherwise it is
		// hidden but still takes up space.
		if (Utility.hasValue(list.get(position).getRollNo())){
			txtrollno.setText(list.get(position).getRollNo());
			txtrollno.setVisibility(View.VISIBLE);
		}else{
			txtrollno.setVisibility(View.INVISIBLE);
		}

		// For non-teachers the subject is shown and the roll number is removed entirely,
		// overriding the visibility set just above.
		if (!Utility.isTeacher(mContext)){
			txtSubject.setText(list.get(position).getSubjectName());
			txtrollno.setVisibility(View.GONE);
			txtDivision.setVisibility(View.GONE);
			txtSubject.setGravity(Gravity.START);
		}else {
			txtSubject.setVisibility(View.GONE);
		}
		// Division and checkbox are removed in both modes, so the non-teacher branch's division
		// hiding is repeated here.
		txtDivision.setVisibility(View.GONE);
		chkDivision.setVisibility(View.GONE);
		rowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent in = new Intent(mContext, PtCOmmunicationActivity.class);
				// The cast requires the member model to be Serializable; otherwise the tap throws
				// ClassCastException.
				in.putExtra("model",(Serializable) list.get(position));
				in.putExtra("modelStandard",model);
				mContext.startActivity(in);
			}
		});

		return rowView;
	}
}
