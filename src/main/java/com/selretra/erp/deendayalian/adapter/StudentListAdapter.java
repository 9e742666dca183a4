/*
 * Backs a searchable list of CircularNoteStudentModel members in which each row shows a name, with
 * a tick icon when the model is selected. Tapping a name toggles a selected flag. The
 * SelectStudentInterface callback receives the visible list each time a row is drawn, and the full
 * list once per element on each tap. filter rebuilds the visible list from a snapshot taken at
 * construction. SelectAll flips every model in a given list together and tracks them in
 * SelectMemberList.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.Interface.SelectStudentInterface;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.CircularNoteStudentModel;

import java.util.ArrayList;
import java.util.Locale;

public class StudentListAdapter extends BaseAdapter implements ResponseWebServices {
    private LayoutInflater layoutInfalater;
    private final Context context;
    /**
     * Filled only by SelectAll; the tap handler and filter never change it.
     */
    private ArrayList<CircularNoteStudentModel> SelectMemberList = new ArrayList<CircularNoteStudentModel>();
    private ArrayList<CircularNoteStudentModel> allStudents = new ArrayList<CircularNoteStudentModel>();
    /**
     * The visible list that getCount and getView read.
     */
    private ArrayList<CircularNoteStudentModel> tempList = new ArrayList<CircularNoteStudentModel>();
    /**
     * A separate copy of the constructor's models; filter always rebuilds from it, so entries
     * added to the caller's list afterwards never show after filtering.
     */
    private ArrayList<CircularNoteStudentModel> copyList = new ArrayList<CircularNoteStudentModel>();
    private SelectStudentInterface selectStudentInterface;

    public StudentListAdapter(Context contexts, ArrayList<CircularNoteStudentModel> students,
                              SelectStudentInterface selectStudentInterface) {
        context = contexts;
        // allStudents and tempList are the same list object, so filter() rewrites the list the
        // caller passed in; copyList is a separate snapshot.
        this.allStudents = students;
        this.tempList = students;
        copyList.addAll(students);
        this.selectStudentInterface = selectStudentInterface;
    }

    public int getCount() {
        // Changes size whenever filter rewrites tempList.
        return this.tempList.size();
    }

    public Object getItem(int paramInt) {
        return null;
    }

    public long getItemId(int paramInt) {
        return 0L;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderItem ViewHolderItem = null;
        final ViewHolderItem bg;

        // Rows are recycled: a view and holder are built only when none is offered, and otherwise
        // the holder kept in the tag is reused.
        if (convertView == null) {
            ViewHolderItem = new ViewHolderItem();

            this.layoutInfalater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            convertView = layoutInfalater.inflate(R.layout.add_groupmember_list_dialog, parent, false);

            ViewHolderItem.txt_skill = ((TextView) convertView
                    .findViewById(R.id.dialog_skill_list_txt));
            ViewHolderItem.chk_selected = ((CheckBox) convertView
                    .findViewById(R.id.checkBox));
            convertView.setTag(ViewHolderItem);
        } else {
            ViewHolderItem = (ViewHolderItem) convertView.getTag();
        }
        // Copied into a final variable so the click listener below can reach this row's holder.
        bg = ViewHolderItem;
        (bg).txt_skill.setText(this.tempList.get(position).getFullName());

        // Both branches notify the callback with the same arguments; only the icon differs.
        if (tempList.get(position).isSelected()) {
            selectStudentInterface.getAllSelectedStudent(position, tempList);
            (bg).txt_skill.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.tick_sky_blue), null);
        } else {
            selectStudentInterface.getAllSelectedStudent(position, tempList);
            (bg).txt_skill.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }


        (bg).txt_skill.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vs) {
                // Loops over the whole list rather than the filtered one and calls the callback
                // once per element, so a list of 20 members gives 20 callbacks per tap.
                for (int i = 0; i < allStudents.size(); i++) {

                    // Chosen by element i's own flag, so a match on an unselected element sets the
                    // tick icon and a match on a selected one clears it.
                    if (!allStudents.get(i).isSelected()) {
                        if (allStudents.get(i).getMemberID().equalsIgnoreCase(tempList.get(position).getMemberID())) {
                            // The flag is set at index position, which is a tempList index, while
                            // the match was found at i in allStudents.
                            allStudents.get(position).setSelected(true);
                            bg.txt_skill.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.tick_sky_blue), null);
                        }
                        selectStudentInterface.getAllSelectedStudent(i, allStudents);
                    } else {

                        if (allStudents.get(i).getMemberID().equalsIgnoreCase(tempList.get(position).getMemberID())) {
                            allStudents.get(position).setSelected(false);
                            bg.txt_skill.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                        selectStudentInterface.getAllSelectedStudent(i, allStudents);
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Selects every entry, or deselects them all when all are already selected, keeping
     * SelectMemberList and the icon in step.
     */
    public void SelectAll(ArrayList<CircularNoteStudentModel> list, ImageView checkBox) {
        // Any unselected entry makes allSelected false; an empty list leaves it true, and the loop
        // below then does nothing.
        boolean allSelected = true;
        for (CircularNoteStudentModel student : list) {
            if (!student.isSelected()) {
                allSelected = false;
            }
        }
        for (int i = 0; i < list.size(); i++) {

            // allSelected is fixed before the loop, so every element goes the same way, and the
            // icon is set once per element to the same image.
            if (!allSelected) {
                list.get(i).setSelected(true);
                checkBox.setImageResource(R.drawable.tick_icon);
                // The contains check keeps the same entry from being added twice.
                if (!SelectMemberList.contains(list.get(i))) {
                    SelectMemberList.add(list.get(i));
                }
                Log.d("getSelectedListadd", SelectMemberList.toString());
            } else {
                list.get(i).setSelected(false);
                checkBox.setImageResource(R.drawable.untick_icon);
                // remove drops the first matching entry, and the contains check above keeps that
                // to one.
                SelectMemberList.remove(list.get(i));
                Log.d("getSelectedListremove", SelectMemberList.toString());
            }
        }
        // Redraws the rows so their tick icons match the new flags.
        notifyDataSetChanged();
    }

    public void filter(String charText) {
        // Both the query and the names are lowercased with the device locale, so "ann" matches
        // "Anna".
        charText = charText.toLowerCase(Locale.getDefault());
        tempList.clear();
        if (charText.length() == 0) {
            // An empty query restores every entry of the snapshot in its original order.
            tempList.addAll(copyList);
        } else {
            for (CircularNoteStudentModel list : copyList) {
                // A null full name in the snapshot throws here when the query is not empty.
                if (list.getFullName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    tempList.add(list);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void response(String Json, String url) {

    }

    /**
     * Kept in each row's tag so a recycled row skips its findViewById lookups.
     */
    public static class ViewHolderItem {
        public CheckBox chk_selected;
        public TextView txt_skill;
    }
}
