/*
 * Lists project files as rows showing a user name and a file name. Rows use alternating
 * backgrounds, and filter() narrows the caller's list by file name using a snapshot taken at
 * construction.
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
import com.selretra.erp.deendayalian.model.ProjectFileModel;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Locale;

public class ProjectFileListAdapter extends BaseAdapter {

	/**
	 * projectFileList is the caller's list, which filter edits in place. copyList is the snapshot
	 * that filter rebuilds from.
	 */
	private ArrayList<ProjectFileModel> projectFileList,copyList;
	/**
	 * These are overwritten on each getView call and only ever refer to the most recent row's
	 * views.
	 */
	private TextView txtUserName,txtFileName;
	private LayoutInflater layoutInfalater;
	private int[] colors = new int[] { Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2") };
	private Context mContext;
	
	private int isFile = 0;
	
	public ProjectFileListAdapter(Context context,ArrayList<ProjectFileModel> projectFileList){
		this.mContext = context;
		this.projectFileList = projectFileList;
		this.copyList = new ArrayList<ProjectFileModel>();
		this.copyList.addAll(projectFileList);
	}
	@Override
	public int getCount() {
		return projectFileList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		
		layoutInfalater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view1 = (View) layoutInfalater.inflate(R.layout.projectfilelistraw, arg2, false);
        txtUserName = (TextView) view1.findViewById(R.id.txtUserName);
        txtFileName = (TextView) view1.findViewById(R.id.txtFileName);
        
		// While isFile is 0, rows alternate white and light grey by position parity.
		if(isFile==0)
		view1.setBackgroundColor(colors[position % colors.length]);
		
		// Text is set only when Utility.hasValue returns true; otherwise the layout default stays.
		if(Utility.hasValue(projectFileList.get(position).getUsername()))
			txtUserName.setText(projectFileList.get(position).getUsername());
		
		if(Utility.hasValue(projectFileList.get(position).getFilename()))
			txtFileName.setText(projectFileList.get(position).getFilename());
		return view1;
	}

	 // Filter Class
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        projectFileList.clear();
        if (charText.length() == 0) {
        	projectFileList.addAll(copyList);
        } 
        else
        {
            for (ProjectFileModel wp : copyList) 
            {
                if (wp.getFilename().toLowerCase(Locale.getDefault()).contains(charText)) 
                {
                	projectFileList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

}
