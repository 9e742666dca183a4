/*
 * Fills menu rows from parallel icon and name arrays, with optional labels, arrows and a count
 * badge, recycling row views through a view holder. The constructors decide how many leading
 * entries appear, and setcolor switches every row drawn afterwards between a dark and a light
 * palette.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

public class MenuAdapter extends BaseAdapter {
	private Context context;
	private final String[] namelist;
	private final int[] iconlist;
	
	/**
	 * One flag per entry; it must be at least as long as the row count, since getView indexes it
	 * by position.
	 */
	private boolean[] mShowArrow;
	private LayoutInflater layoutInfalater;
    private boolean UserGraycolor=false;
	public void setcolor(boolean UserGraycolor){
		this.UserGraycolor=UserGraycolor;
	}
	public static class ViewHolderItem {
		ImageView menu_item;
		TextView tv_menu;
		ImageView arrow;
		TextView txt_count;
	}
	private boolean showText;
	private boolean showCount;
	// Alternating row background colors
	private int[] colors = new int[] { Color.parseColor("#323B66"), Color.parseColor("#21294E") };
	/**
	 * Light palette used after setcolor(true); like colors, it is chosen by position modulo 2.
	 */
	private int[] colors2 = new int[] { Color.parseColor("#F2F2F2"), Color.parseColor("#FFFFFF") };

	public MenuAdapter(Context context2, int[] iconlist, String[] namelist, boolean showText, boolean showCount) {
		this.context = context2;
		this.iconlist = iconlist;
		this.namelist = namelist;
		this.showText = showText;
		this.showCount = showCount;
        // With the multiple flag set in preferences every icon is shown; without it the last entry
        // is left out, so 10 icons give 9 rows.
        if(new UserSharedPrefrence(context).getISMULTIPLE()){
            count = iconlist.length;
        } else {
            count = iconlist.length - 1;
        }
		
		// This constructor turns arrows off for every entry; the other constructor takes the
		// caller's flags and always shows every icon.
		mShowArrow = new boolean[iconlist.length];
		for (int i = 0; i < iconlist.length; i++) {
			mShowArrow[i] = false;
		}
	}
	public MenuAdapter(Context context2, int[] iconlist, String[] namelist, boolean showText,boolean[] mShowArrow, boolean showCount) {
		this.context = context2;
		this.iconlist = iconlist;
		this.namelist = namelist;
		this.showText = showText;
		this.showCount = showCount;
		this.mShowArrow =mShowArrow;
		count = iconlist.length;
	}
	/**
	 * Row count set by the constructors; namelist must have at least this many entries.
	 */
	private int count = 0;
	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return namelist.length;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolderItem viewHolderItem;
		View vi = view;
		// Views come back recycled, so the count badge, label visibility and arrow are reset below
		// on every call, not only when inflating.
		if (view == null) {
			viewHolderItem = new ViewHolderItem();
			layoutInfalater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);			
			vi = layoutInfalater.inflate(R.layout.menushell, parent, false);
			viewHolderItem.menu_item = (ImageView) vi.findViewById(R.id.menu_item);
			viewHolderItem.tv_menu = (TextView) vi.findViewById(R.id.tv_menu);
			viewHolderItem.arrow = (ImageView) vi.findViewById(R.id.img_arrow);
			viewHolderItem.txt_count = (TextView) vi.findViewById(R.id.txt_count);
			vi.setTag(viewHolderItem);
		} else {
			viewHolderItem = (ViewHolderItem) view.getTag();
		}
		
		viewHolderItem.txt_count.setVisibility(View.GONE);
		// Underscores in names become spaces, so "a_b" shows as "a b".
		viewHolderItem.tv_menu.setText(namelist[position].replace("_", " "));
		viewHolderItem.tv_menu.setVisibility(View.GONE);
		if (showText) {
			viewHolderItem.tv_menu.setVisibility(View.VISIBLE);
		}
		if(!showCount){
			viewHolderItem.txt_count.setVisibility(View.GONE);
		}
		// Light mode tints the icon and uses black text. The row at position 14 also shows the
		// stored leave count as a badge unless it equals "0", ignoring case.
		if(UserGraycolor){
			vi.setBackgroundColor(colors2[position % colors2.length]);
			viewHolderItem.menu_item.setImageResource(iconlist[position]);
			viewHolderItem.menu_item.setTag(iconlist[position], namelist[position]);
			viewHolderItem.menu_item.setColorFilter(Color.parseColor("#27305B"));
			viewHolderItem.tv_menu.setTextColor(Color.BLACK);
			if(position==14){
				Log.d("getLeaveCount", new UserSharedPrefrence(context).getLEAVECOUNT());
				if(!new UserSharedPrefrence(context).getLEAVECOUNT().equalsIgnoreCase("0")){
					viewHolderItem.txt_count.setVisibility(View.VISIBLE);
					viewHolderItem.txt_count.setText(new UserSharedPrefrence(context).getLEAVECOUNT());
				}				
			}
		}else{
			vi.setBackgroundColor(colors[position % colors.length]);
			viewHolderItem.menu_item.setImageResource(iconlist[position]);
			viewHolderItem.menu_item.setTag(iconlist[position], namelist[position]);
		}
		
		
		if (mShowArrow[position] == true) {
			viewHolderItem.arrow.setVisibility(View.VISIBLE);
		} else {
			viewHolderItem.arrow.setVisibility(View.GONE);
		}
		return vi;
	}

}
