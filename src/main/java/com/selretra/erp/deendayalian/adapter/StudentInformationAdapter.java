/*
 * Shows one card per StudentModel with the student's name, parent details, attendance counts and a
 * profile photo. Each getView call inflates a new userinformation row, fills its text views from
 * the model at that position and has Glide load the photo into the icon view. Several views hold
 * values other than their ids suggest: the school-name view shows the father's contact number, and
 * the standard and division views show the mother's name and contact number.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.StudentModel;

import java.util.ArrayList;

public class StudentInformationAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater layoutInfalater;
	private ArrayList<StudentModel> list;

	public StudentInformationAdapter (Context context,ArrayList<StudentModel> list){
		this.mContext = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The row count follows the list passed in; the adapter keeps no copy of it.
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
		// convertView is never reused, so every call builds a new view tree.
		View rowView = layoutInfalater.inflate(R.layout.userinformation, parent, false);

		ImageView iv_std = (ImageView) rowView.findViewById(R.id.iv_std);
		ImageView img_div = (ImageView) rowView.findViewById(R.id.img_div);
		TextView tvschoolname = (TextView) rowView.findViewById(R.id.tv_schoolname);
		ImageView iv_std_icon = (ImageView) rowView.findViewById(R.id.iv_std_icon);
		TextView tv_std_name = (TextView) rowView.findViewById(R.id.tv_std_name);
		TextView tv_std_division = (TextView) rowView.findViewById(R.id.tv_std_division);
		TextView tv_std_standard = (TextView) rowView.findViewById(R.id.tv_std_standard);
		TextView tv_fathername = (TextView) rowView.findViewById(R.id.tv_fathername);
		TextView tv_attendance = (TextView) rowView.findViewById(R.id.tv_attendance);
		TextView tv_attendance_absant = (TextView) rowView.findViewById(R.id.tv_attendance_absant);
		// Both views are forced visible whatever the layout's default is.
		tv_fathername.setVisibility(View.VISIBLE);
	    tv_attendance.setVisibility(View.VISIBLE);

		// Concatenating with "" turns a null name into the text "null" instead of throwing.
		tv_std_name.setText(""+list.get(position).getFullname());
		// Values pass through Html.fromHtml, so markup in the data is shown as styled text.
		tv_fathername.setText(Html.fromHtml(""+list.get(position).getFFullName()));
		tvschoolname.setText(Html.fromHtml(""+list.get(position).getFContactNo()));
		tv_std_standard.setText(Html.fromHtml(""+list.get(position).getMFullName()));
		tv_std_division.setText(Html.fromHtml(""+list.get(position).getMContactNo()));
		
		// A present count of 12 shows "12 Days"; the absent line below has no space, giving for
		// example "3Days".
		tv_attendance.setText(Html.fromHtml(""+list.get(position).getPresent()+" Days"));
		tv_attendance_absant.setText(""+list.get(position).getAbsent()+"Days");

		// An exception while building the request, such as from a null profile path, is printed
		// and the row is returned with whatever image the layout sets.
		try {
		// Sets a placeholder while loading, disk caching of source and result, high priority and
		// no fade; dontTransform, applied last, drops the centre-crop transform set first.
		final RequestOptions options = RequestOptions.centerCropTransform()
				.placeholder(R.drawable.photo)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.priority(Priority.HIGH)
				.dontAnimate()
				.dontTransform();
			
			// The two replace calls collapse doubled slashes around DataFiles, so
			// "//DataFiles//a.jpg" becomes "/DataFiles/a.jpg" before it is appended to the base
			// address.
			String profileurl = "http://erp.school.example/"+list.get(position).getProfilePic().replace("//DataFiles//", "/DataFiles/").replace("//DataFiles/", "/DataFiles/");
			
			Glide.with(mContext).load(profileurl).apply(options).into(iv_std_icon);

		}catch (Exception e){
			e.printStackTrace();
		}

		return rowView;
	}
}
