/*
 * Supplies the rows of a group-member picker, marks selected members with a tick and reports
 * selection to a GroupMemberInterface listener. allMembers and tempList both point to the caller's
 * list. filter clears tempList and refills it from the copyList snapshot, so it also changes
 * allMembers and the caller's list. Tapping a row toggles that member's selection, and SelectAll
 * toggles every member of a given list while keeping a running list of selected members. The
 * listener is called on every row bind, and once per member on each tap or select-all.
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

import com.selretra.erp.deendayalian.Interface.GroupMemberInterface;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.GroupMemberModel;

import java.util.ArrayList;
import java.util.Locale;

public class GroupMemberAdapter extends BaseAdapter implements ResponseWebServices {
    private final Context context;
    private ArrayList<GroupMemberModel> allMembers = new ArrayList<GroupMemberModel>();
    private ArrayList<GroupMemberModel> tempList = new ArrayList<GroupMemberModel>();
    private ArrayList<GroupMemberModel> copyList = new ArrayList<GroupMemberModel>();
    /**
     * Members gathered by SelectAll; it lasts across calls and is the list SelectAll passes to the
     * listener.
     */
    private ArrayList<GroupMemberModel> SelectMemberList = new ArrayList<GroupMemberModel>();
    private LayoutInflater layoutInfalater;
    private GroupMemberInterface groupMemberInterface;


    public GroupMemberAdapter(Context context, ArrayList<GroupMemberModel> members, GroupMemberInterface groupMemberInterface) {
        super();
        this.context = context;
        this.allMembers = members;
        // Same object as allMembers, not a copy; only copyList is independent of the caller's
        // list.
        this.tempList = members;
        copyList.addAll(members);
        this.groupMemberInterface = groupMemberInterface;

    }

    public int getCount() {
        return tempList.size();
    }

    public Object getItem(int pos) {
        return null;
    }

    public long getItemId(int pos) {
        return 0;
    }

    public View getView(final int pos, View view, ViewGroup parent) {
        View vi;
        final ViewHolderItem viewHolder;
        // A row is inflated only when there is no view to reuse; the holder stored as the tag
        // saves repeating the view lookups.
        if (view == null) {
            viewHolder = new ViewHolderItem();
            layoutInfalater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = layoutInfalater.inflate(R.layout.add_groupmember_list_dialog, parent, false);
            viewHolder.txt_skill = (TextView) vi.findViewById(R.id.dialog_skill_list_txt);
            viewHolder.chk_selected = (CheckBox) vi.findViewById(R.id.checkBox);
            vi.setTag(viewHolder);
        } else {
            vi = view;
            viewHolder = (ViewHolderItem) vi.getTag();


        }

        viewHolder.txt_skill.setText(tempList.get(pos).getMemberName());

        // The listener receives (pos, tempList) on every bind, selected or not; only the tick
        // drawable depends on the flag.
        if (tempList.get(pos).isSelected()) {
            groupMemberInterface.getAllGroupMember(pos, tempList);
            viewHolder.txt_skill.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.tick_sky_blue), null);

        } else {
            groupMemberInterface.getAllGroupMember(pos, tempList);
            viewHolder.txt_skill.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        }

        // toggles the selection of the tapped member and reports every entry to the listener
        viewHolder.txt_skill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Walks every member and reports each index to the listener, so a tap with n
                // members makes n calls. When a member's id matches the tapped row's id, its
                // selection flips. The flag is changed on allMembers.get(pos), which is the tapped
                // row's model because allMembers and tempList are one list. After a search the
                // walk covers only the members filter kept.
                for (int i = 0; i < allMembers.size(); i++) {
                    if (!allMembers.get(i).isSelected()) {
                        if (allMembers.get(i).getMemberId().equalsIgnoreCase(tempList.get(pos).getMemberId())) {
                            allMembers.get(pos).setSelected(true);
                            viewHolder.txt_skill.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.tick_sky_blue), null);

                        }

                        groupMemberInterface.getAllGroupMember(i, allMembers);
                    } else {
                        if (allMembers.get(i).getMemberId().equalsIgnoreCase(tempList.get(pos).getMemberId())) {

                            allMembers.get(pos).setSelected(false);

                            viewHolder.txt_skill.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);


                        }

                        groupMemberInterface.getAllGroupMember(i, allMembers);
                    }


                }

            }
        });


        return vi;
    }


    public static class ViewHolderItem {
        public TextView txt_skill;
        public CheckBox chk_selected;
    }


    public void SelectAll(ArrayList<GroupMemberModel> members, ImageView ivSelect) {
        // The first pass picks the direction: if every member is already selected, all are
        // cleared; otherwise all are selected, e.g. two of three selected selects all three. An
        // empty list leaves allSelected true, so only the redraw happens.
        boolean allSelected = true;
        for (GroupMemberModel member : members) {
            if (!member.isSelected()) {
                allSelected = false;
            }
        }
        for (int i = 0; i < members.size(); i++) {
            if (!allSelected) {
                members.get(i).setSelected(true);
                ivSelect.setImageResource(R.drawable.tick_icon);
                // The contains check keeps a member from entering SelectMemberList twice across
                // repeated calls.
                if (!SelectMemberList.contains(members.get(i))) {
                    SelectMemberList.add(members.get(i));
                }
                Log.d("getSelectedListadd", SelectMemberList.toString());
                // The listener gets the running selection list once per member rather than the
                // finished list once.
                groupMemberInterface.getAllGroupMember(i, SelectMemberList);

            } else {
                members.get(i).setSelected(false);
                ivSelect.setImageResource(R.drawable.untick_icon);
                SelectMemberList.remove(members.get(i));
                Log.d("getSelectedListremove", SelectMemberList.toString());
                groupMemberInterface.getAllGroupMember(i, SelectMemberList);
            }
        }
        notifyDataSetChanged();

    }


    /**
     * Matches member names the same way the friend search matches full names, but on tempList.
     * Because tempList is the caller's list, members dropped by a search are also missing from
     * allMembers until an empty query restores the snapshot.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        tempList.clear();
        if (charText.length() == 0) {
            tempList.addAll(copyList);
        } else {
            for (GroupMemberModel vp : copyList) {
                if (vp.getMemberName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    tempList.add(vp);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Left empty; this adapter handles no web-service response.
     */
    @Override
    public void response(String response, String methodName) {

    }

}
