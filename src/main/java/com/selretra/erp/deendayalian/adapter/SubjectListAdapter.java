/*
 * List adapter that shows each SubjectModel's name in a one-line row, striping the rows with two
 * background colors that alternate by position.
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
import com.selretra.erp.deendayalian.model.SubjectModel;

import java.util.ArrayList;

public class SubjectListAdapter extends BaseAdapter {
    private LayoutInflater layoutInfalater;
    private TextView txtStandard;
    private ArrayList<SubjectModel> standardModels = new ArrayList<>();
    private Context mContext;
    private int[] colors = new int[]{Color.parseColor("#FFFFFF"),
            Color.parseColor("#F2F2F2"),};
    private int[] colors_list = new int[]{Color.parseColor("#323B66"),
            Color.parseColor("#21294E"),};

    public SubjectListAdapter(Context context, ArrayList<SubjectModel> subject) {
        this.mContext = context;
        this.standardModels = subject;
    }

    @Override
    public int getCount() {
        return standardModels.size();
    }

    @Override
    public Object getItem(int arg0) {
        // getItem and getItemId give null and 0 for every row, so callers must index the subject
        // list themselves.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        layoutInfalater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView = layoutInfalater.inflate(R.layout.textview, arg2, false);
        txtStandard = (TextView) gridView.findViewById(R.id.txtStanderd);
        // position % 2 picks the color: rows 0, 2 and 4 take the first entry, rows 1, 3 and 5 the
        // second.
        gridView.setBackgroundColor(colors[position % colors.length]);

        // Reads the name straight from the list at this position, so the list must still hold at
        // least position + 1 entries.
        txtStandard.setText(standardModels.get(position).getSubjectname());
        return gridView;
    }

}
