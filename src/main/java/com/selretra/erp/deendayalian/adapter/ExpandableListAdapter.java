/*
 * Backs an expandable list in which each group is a header string and its children are the
 * ExamModel list stored under that header in _listDataChild. Every child lookup goes header index,
 * then header text as map key, then child index, so the header list and the map must agree. Child
 * rows show subject, exam date and exam type, and tapping one opens ExamDetailActivity with that
 * ExamModel sent as a Serializable extra. Group rows swap a down and an up arrow according to
 * whether the group is expanded. Each child bind also appends the exam type to two adapter-level
 * string lists.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ExamDetailActivity;
import com.selretra.erp.deendayalian.model.ExamModel;
import com.selretra.erp.deendayalian.util.IconTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows take selection and clicks.
        return true;
    }

    /**
     * Gains one entry, the bound child's exam type, on every getChildView call, including
     * rebinding of recycled rows, so it keeps growing and holds repeats.
     */
    ArrayList<String> ExamTypeArraylist = new ArrayList<String>();

    ArrayList<String> GroupExamList = new ArrayList<String>();

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // exams for each header title
    private HashMap<String, List<ExamModel>> _listDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<ExamModel>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Each header must have a list in the map; a missing key makes the map return null and the
        // chained get throws NullPointerException.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child position doubles as its id; hasStableIds returns false, so these ids are not
        // relied on across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final ExamModel childText = (ExamModel) getChild(groupPosition, childPosition);

        // A recycled row is reused as is; only a fresh row is inflated, with no parent.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        TextView txtListChild = (TextView) convertView.findViewById(R.id.txt_subject);
        TextView txtDate = (TextView) convertView.findViewById(R.id.txtDate);
        TextView txtExamtype = (TextView) convertView.findViewById(R.id.txt_examtype);
        txtListChild.setText(childText.getSubjectName());
        txtDate.setText(childText.getStr_DateOfExam());
        txtExamtype.setText(childText.getExamTypeName());

        ExamTypeArraylist.add(childText.getExamTypeName());

        Log.d("getList", ExamTypeArraylist.toString());


        // The HashSet removes exact duplicates but does not keep insertion order.
        HashSet<String> set = new HashSet<>(ExamTypeArraylist);
        List<String> listWithoutDuplicates = new ArrayList<>(set);
        System.out.println("size of ArrayList without duplicates: "+listWithoutDuplicates.toString());

        // The just-bound type is always in the set, so at least one entry matches;
        // case-insensitive matching can add more, e.g. a set of "Unit" and "UNIT" with a child
        // type of "Unit" adds "Unit" twice.
        for (int i = 0; i < listWithoutDuplicates.size(); i++) {

            if (listWithoutDuplicates.get(i).equalsIgnoreCase(childText.getExamTypeName())) {
                GroupExamList.add(childText.getExamTypeName());
            Log.d("getExamList", GroupExamList.toString());

            }
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(_context, ExamDetailActivity.class);
                intent.putExtra("FromString", "Exam");
                // The final group and child positions captured at bind time look up the same model
                // that this row displays.
                intent.putExtra("exadetailmodel", (Serializable) _listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition));
                _context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Shares getChild's requirement that every header has a list in the map.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        IconTextView icon_down_arrow = convertView.findViewById(R.id.icon_down_arrow);
        IconTextView icon_up_arrow = convertView.findViewById(R.id.icon_up_arrow);

        // Exactly one arrow is visible, which also resets a recycled header that came from a group
        // in the other state.
        if (isExpanded) {
            icon_down_arrow.setVisibility(View.GONE);
            icon_up_arrow.setVisibility(View.VISIBLE);
        } else {
            icon_down_arrow.setVisibility(View.VISIBLE);
            icon_up_arrow.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

}
