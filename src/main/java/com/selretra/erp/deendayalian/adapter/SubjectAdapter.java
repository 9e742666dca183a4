/*
 * Grid adapter that turns each SubjectModel in the given list into a cell showing its name and an
 * image obtained through Utility.getBitmapFromAsset from the model's image name.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.SubjectModel;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

public class SubjectAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SubjectModel> subject;

    public SubjectAdapter(Context context, ArrayList<SubjectModel> subject) {
        this.context = context;
        this.subject = subject;
    }

    @Override
    public int getCount() {
        // The count follows the live size of the list passed in, so changes to that list show once
        // the grid refreshes.
        return subject.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position itself, boxed as an Integer, not the SubjectModel at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInfalater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView = layoutInfalater.inflate(R.layout.subject_grid_item, null);

        SubjectModel model = subject.get(position);
        TextView tv = gridView.findViewById(R.id.txt_sub_action);
        ImageView iv = gridView.findViewById(R.id.sub_grid_icon);
        tv.setText(model.getSubjectname());
        // The bitmap is fetched from the model's image name every time getView builds this cell.
        iv.setImageBitmap(Utility.getBitmapFromAsset(context, model.getSubjectimage()));
        return gridView;
    }
}
