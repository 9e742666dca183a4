/*
 * Drives an expandable FAQ list: each FQAModel is one group whose title heads the group and whose
 * child list supplies the answer rows. A child row renders its description as HTML and, when the
 * group names an image, loads that asset file into an image view. Group and child views are
 * inflated anew on every call rather than recycled. Backgrounds alternate by group index, and
 * children take their group's colour.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.FQAModel;

import java.io.IOException;
import java.util.List;

public class FQAListAdapter extends BaseExpandableListAdapter {

    Context mContext;
    List<FQAModel> list;
    /**
     * Indexed by group position: even groups are light gray and odd groups white.
     */
    private int[] colors2 = new int[]{Color.parseColor("#F2F2F2"), Color.parseColor("#FFFFFF")};
    private int[] colors1 = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2")};

    public FQAListAdapter(Context context, List<FQAModel> lst) {
        mContext = context;
        list = lst;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getChildList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's child list rather than the FQAModel itself.
        return list.get(groupPosition).getChildList();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {


        // A new header view is inflated on every call and convertView is not reused, so nothing
        // carries over from a recycled row.
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.fqaheader, null);
        TextView txt = (TextView) v.findViewById(R.id.txtStanderd);
        txt.setText(list.get(groupPosition).getTitle());
        int colorPos = groupPosition % colors2.length;
        v.setBackgroundColor(colors2[colorPos]);

        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {


        LayoutInflater infalInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView1 = infalInflater.inflate(R.layout.childfqa, null);

        TextView textchild = (TextView) convertView1.findViewById(R.id.txtStanderd);
        ImageView imgScreen = (ImageView) convertView1.findViewById(R.id.imgscreen);

        // Each child item's description is rendered as HTML.
        textchild.setText(Html.fromHtml(list.get(groupPosition).getChildList().get(childPosition).getDescription()));

        // The image name must not be null; an empty name skips the image entirely.
        if(!list.get(groupPosition).getImageName().equalsIgnoreCase("")) {
            try {
                // The name is opened as an asset path. On IOException the trace is printed and the
                // visibility call is skipped, so the image view keeps its layout visibility.
                imgScreen.setImageDrawable(Drawable.createFromStream(mContext.getAssets().open(list.get(groupPosition).getImageName()), null));
                imgScreen.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Uses the group index, not the child index, so every child shares its header's colour;
        // group 3 gives 3 % 2 = 1, which is white.
        int colorPos = groupPosition % colors2.length;
        convertView1.setBackgroundColor(colors2[colorPos]);

        return convertView1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No child object is exposed; rows are built directly from the model list in getChildView.
        return null;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected or clicked.
        return false;
    }
}
