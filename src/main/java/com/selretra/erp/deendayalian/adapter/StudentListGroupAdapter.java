/*
 * Lists StudentModel entries as two-column rows and narrows them by a name search. The list the
 * caller passes in is shown directly, and a copy taken at construction is what filter rebuilds it
 * from. notifyDataSetChanged then makes the view redraw after each filter.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.StudentModel;

import java.util.ArrayList;
import java.util.Locale;

public class StudentListGroupAdapter extends BaseAdapter{

	private Context mContext;
	private LayoutInflater layoutInfalater;
	private ArrayList<StudentModel> list = new ArrayList<StudentModel>();
	/**
	 * Filled once in the constructor, so later changes to the caller's list are not reflected
	 * here.
	 */
	private ArrayList<StudentModel> copyList = new ArrayList<StudentModel>();
    private int[] colors = new int[] { Color.parseColor("#FFFFFF"),Color.parseColor("#F2F2F2") };
	private TextView tv_class,tv_student_name;
    private LinearLayout ll_view;

	public StudentListGroupAdapter (Context context,ArrayList<StudentModel> list){
		this.mContext = context;
		this.list = list;
		// A shallow copy: the displayed list and this copy share the same model objects.
		copyList.addAll(list);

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
	public View getView(int position, View convertView, ViewGroup parent) {
		layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call.
		View rowView = layoutInfalater.inflate(R.layout.students_list_items, parent, false);

		ll_view = (LinearLayout) rowView.findViewById(R.id.ll_view);
		// Row 0 gets the first colour, row 1 the second and row 2 the first again.
		rowView.setBackgroundColor(colors[position % colors.length]);

		tv_class = (TextView) rowView.findViewById(R.id.tv_class);
		tv_student_name = (TextView) rowView.findViewById(R.id.tv_student_name);

		// A null field is skipped, leaving the layout's default text in that view.
		if (list.get(position).getStudentId() != null){
			tv_class.setText(list.get(position).getStudentId());
		}

		if (list.get(position).getStudentName() != null){
			tv_student_name.setText(list.get(position).getStudentName());
		}

		return rowView;
	}

	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		// Clears the list the caller passed in, since this adapter holds that reference, and then
		// refills it from the snapshot.
		list.clear();
		if (charText.length() == 0) {
			list.addAll(copyList);
		}
		else
		{
			for (StudentModel sm : copyList)
			{
				// A model with a null name never matches a non-empty search.
				if (sm.getStudentName() != null && sm.getStudentName().toLowerCase(Locale.getDefault()).contains(charText))
				{
					list.add(sm);
				}
			}
		}
		notifyDataSetChanged();
	}

}
