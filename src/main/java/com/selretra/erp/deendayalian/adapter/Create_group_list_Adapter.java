/*
 * Supplies a fixed five rows of group-participant items, inflated from a layout and tinted in
 * alternating background colours. Each new row's two text views are cached in a ViewHolderItem,
 * stored as the view's tag, so a recycled row can fetch them without searching the layout again.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;

public class Create_group_list_Adapter extends BaseAdapter {
	
	Context context;
	private LayoutInflater layoutInfalater;
	
    private int[] colors = new int[] { Color.parseColor("#EFEFEF"), Color.parseColor("#FFFFFF") };
	
	public Create_group_list_Adapter(Context ct){
		context = ct;
	}

	public static class ViewHolderItem {
    	TextView txt_contact_name,txt_contact_detail;
    	ImageView img_contact_pic;
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderItem viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolderItem();
			layoutInfalater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInfalater.inflate(
					R.layout.group_participants_list_item, parent, false);
			// The colour is picked only when a row is first inflated: position 0 gets colors[0],
			// position 1 gets colors[1] and position 2 gets colors[0] again. A recycled row keeps
			// the colour it was given when it was created.
			int colorPos = position % colors.length;
			convertView.setBackgroundColor(colors[colorPos]);
			viewHolder.txt_contact_name = (TextView) convertView
					.findViewById(R.id.txt_contact_name);
			viewHolder.txt_contact_detail = (TextView) convertView
					.findViewById(R.id.txt_contact_detail);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		return convertView;
	}

	@Override
	public int getCount() {
		return 5;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
