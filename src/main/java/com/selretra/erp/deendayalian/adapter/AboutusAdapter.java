/*
 * Supplies a fixed menu of eight labelled rows to a list view, each row pairing the text and icon
 * stored at the same index in two parallel lists. Each getView call inflates a new row, tints the
 * icon one dark blue, and alternates the row background by position.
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

import java.util.ArrayList;

public class AboutusAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater layoutInfalater;
	/**
	 * Labels and icons are matched by index, so both lists must keep the same order and length;
	 * getCount uses this list's size, so a shorter icon list would make getView throw for the
	 * trailing rows.
	 */
	private ArrayList<String> list;
	private ArrayList<Integer> iconList;
	/**
	 * Even positions get light grey and odd positions white, e.g. position 3 gives 3 % 2 = 1, so
	 * white.
	 */
	private int[] colors = new int[] { Color.parseColor("#F2F2F2"), Color.parseColor("#FFFFFF") };

	public AboutusAdapter(Context context) {
		mContext = context;
		list = new ArrayList<String>();
		list.add("Share App");
		list.add("Rate App");
		list.add("Our Other Free Apps");
		list.add("Facebook");
		list.add("Twitter");
		list.add("LinkedIn");
		list.add("About Us");
		list.add("Help Desk");
		iconList = new ArrayList<Integer>();
		iconList.add(R.drawable.share);
		iconList.add(R.drawable.star);
		iconList.add(R.drawable.more23);
		iconList.add(R.drawable.facebook);
		iconList.add(R.drawable.twitter);
		iconList.add(R.drawable.linkdin);
		iconList.add(R.drawable.aboutorataro);
		iconList.add(R.drawable.customersupport);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers cannot read row data back through the
		// adapter and must keep their own copy of the labels.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and the recycled convertView is ignored.
		convertView = layoutInfalater.inflate(R.layout.menushell, parent, false);

		ImageView menuIcon = (ImageView) convertView.findViewById(R.id.menu_item);
		TextView tvMenu = (TextView) convertView.findViewById(R.id.tv_menu);
		ImageView imgArrow = (ImageView) convertView.findViewById(R.id.img_arrow);
		TextView txtCount = (TextView) convertView.findViewById(R.id.txt_count);

		menuIcon.setVisibility(View.VISIBLE);
		imgArrow.setVisibility(View.GONE);
		txtCount.setVisibility(View.GONE);

		tvMenu.setText(list.get(position));
		tvMenu.setTextColor(Color.BLACK);

		int color = Color.parseColor("#27305B");
        // The tint is set on the ImageView itself, so it also applies to the drawable set on the
        // next line.
        menuIcon.setColorFilter(color);
		menuIcon.setImageResource(iconList.get(position));
		convertView.setBackgroundColor(colors[position % colors.length]);
		return convertView;
	}
}
