/*
 * Lists wall names from DynamicWallModel objects, one text view per row. A new row is inflated on
 * every getView call, and rows are shaded in alternating background colours. The count follows the
 * model list's size, read at each call.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.DynamicWallModel;

import java.util.ArrayList;

public class DaynamicWallAdapter extends BaseAdapter{
	
	private LayoutInflater layoutInfalater;
	private ArrayList<DynamicWallModel> standardModels;
	private TextView txtStandard;
	private Context mContext;
	private int[] colors = new int[] { Color.parseColor("#F2F2F2"), Color.parseColor("#FFFFFF") };
	private int[] colors_list = new int[] { Color.parseColor("#323B66"), Color.parseColor("#21294E") };
	
	public DaynamicWallAdapter(Context mContext,ArrayList<DynamicWallModel> standardModels) {
		super();
		this.mContext=mContext;
		this.standardModels = standardModels;
	}

	@Override
	public int getCount() {
		return standardModels.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = layoutInfalater.inflate(R.layout.textview,parent, false);
		txtStandard = (TextView) convertView.findViewById(R.id.txtStanderd);

		// Rows alternate between the two colors entries: position 3 gives 3 % 2 = 1, so it uses
		// colors[1].
		final int colorPos = pos % colors.length;
		convertView.setBackgroundColor(colors[colorPos]);

		txtStandard.setText(standardModels.get(pos).getWallName());
		// Each bind also writes the wall name to the debug log under the tag getWallName.
		Log.d("getWallName", standardModels.get(pos).getWallName());

		return convertView;
	}	
}
