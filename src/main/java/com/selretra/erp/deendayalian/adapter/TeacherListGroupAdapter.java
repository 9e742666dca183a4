/*
 * Searchable list adapter for TeacherModel rows showing ID, name and subject, where filter narrows
 * the rows by teacher name. The constructor snapshots the full list into copyList, and filter
 * rebuilds the displayed list from that snapshot on every call.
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
import com.selretra.erp.deendayalian.model.TeacherModel;

import java.util.ArrayList;
import java.util.Locale;

public class TeacherListGroupAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater layoutInfalater;
	private TextView tv_class, tv_teacher_name, tv_sub_name;
	private int[] colors = new int[]{Color.parseColor("#FFFFFF"),
			Color.parseColor("#F2F2F2"),};
	private ArrayList<TeacherModel> list = new ArrayList<>();
	private ArrayList<TeacherModel> copyList = new ArrayList<>();

	public TeacherListGroupAdapter(Context mContext, ArrayList<TeacherModel> list) {
		this.mContext = mContext;
		// list is the caller's own ArrayList, so filter's clear and re-add change the caller's
		// list too; copyList is a separate list filled here, so filtering never shrinks the
		// snapshot.
		this.list = list;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		layoutInfalater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = layoutInfalater.inflate(R.layout.teachers_list_items,
				parent, false);

		gridView.setBackgroundColor(colors[position % colors.length]);

		tv_class = gridView.findViewById(R.id.tv_class);
		tv_teacher_name = gridView.findViewById(R.id.tv_teacher_name);
		tv_sub_name = gridView.findViewById(R.id.tv_sub_name);

		// A null field keeps the layout's default text, since each row is freshly inflated; the
		// teacher ID goes into tv_class.
		if (list.get(position).getTeacherId() != null) {
			tv_class.setText(list.get(position).getTeacherId());
		}
		if (list.get(position).getTeacherName() != null) {
			tv_teacher_name.setText(list.get(position).getTeacherName());
		}
		if (list.get(position).getTeacherSubject() != null) {
			tv_sub_name.setText(list.get(position).getTeacherSubject());
		}

		return gridView;
	}

	public void filter(String charText) {
		// Lowercases with the device locale on both sides, so matching ignores case; for example
		// "RA" becomes "ra" and matches both "Rahul" and "Tara".
		charText = charText.toLowerCase(Locale.getDefault());
		list.clear();
		// An empty query restores every row from copyList; a null query throws at the lowercase
		// call above.
		if (charText.length() == 0) {
			list.addAll(copyList);
		} else {
			for (TeacherModel wp : copyList) {
				// A teacher with a null name is skipped once the query is non-empty.
				if (wp.getTeacherName() != null
						&& wp.getTeacherName().toLowerCase(Locale.getDefault()).contains(charText)) {
					list.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}
}
