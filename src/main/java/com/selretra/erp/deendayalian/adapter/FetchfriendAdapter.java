/*
 * Shows a selectable list of people, each with a name, a profile picture and a checkbox, and
 * narrows the list by name as search text is entered. The adapter keeps two lists. personList is
 * the same list object the caller passed; it is what is shown, and filter rewrites it in place.
 * copyList is a snapshot taken in the constructor, and filter always searches it. Ticking a box
 * stores the choice on the PersonModel and reports the new number of selected people in the shown
 * list through SelectAllFromAdapterInterface.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.Interface.SelectAllFromAdapterInterface;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.PersonModel;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Locale;

public class FetchfriendAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<PersonModel> personList;
    /**
     * This list is filled once in the constructor, so people added to the caller's list later
     * never come back through filter.
     */
    private ArrayList<PersonModel> copyList;
    private LayoutInflater layoutInfalater;
    /**
     * These fields hold the views of the most recently built row; the listeners capture position,
     * not these fields.
     */
    private TextView txtName;
    private CheckBox chb_friend;
    private ImageView profilePic;
    private SelectAllFromAdapterInterface selectAllFromAdapterInterface;
    /**
     * White and a light grey, alternated by row position.
     */
    private int[] colors = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2")};
    //Constructor to initialize values

    public FetchfriendAdapter(Context context, ArrayList<PersonModel> personList,
                              SelectAllFromAdapterInterface selectAllFromAdapterInterface) {
        this.mContext = context;
        this.personList = personList;
        copyList = new ArrayList<>();
        // Copying the elements rather than the list reference keeps the full set available after
        // filter clears personList.
        copyList.addAll(personList);
        this.selectAllFromAdapterInterface = selectAllFromAdapterInterface;
    }

    @Override
    public int getCount() {

        return personList.size();
    }


    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView = layoutInfalater.inflate(R.layout.fetchfriendlistraw, parent,
                false);
        profilePic = (ImageView) gridView
                .findViewById(R.id.iv_std_icon);
        txtName = (TextView) gridView
                .findViewById(R.id.iv_std_name);
        chb_friend = (CheckBox) gridView.findViewById(R.id.chb_friend);

        // The name is set only when Utility.hasValue returns true for it.
        if (Utility.hasValue(personList.get(position).getPersonName()))
            txtName.setText(personList.get(position).getPersonName());

        // The box is checked before the listener is attached, so restoring a saved selection does
        // not fire onCheckedChanged or report a count.
        if (personList.get(position).isSelected()) {
            chb_friend.setChecked(true);
        }
        chb_friend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // copyList holds the same PersonModel objects, so a choice made while the list is
                // filtered is still set after the filter is cleared.
                personList.get(position).setSelected(b);
                selectAllFromAdapterInterface.selectedFriends(getSelectedFriendsCount());
            }
        });


        // Alternate row background colors
        int colorPos = position % colors.length;
        // Even positions get white and odd positions grey; for example, position 3 gives 3 % 2 =
        // 1, which is grey.
        gridView.setBackgroundColor(colors[colorPos]);
        // Any exception thrown while setting up the image load is printed, and the row is still
        // returned.
        try {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_user_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .dontTransform();
            Glide.with(mContext).load(personList.get(position)
                    .getProfileImg()).apply(options).into(profilePic);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return gridView;
    }

    /**
     * Matching is a case-insensitive substring test in the default locale, so "an" matches any
     * name containing "an", "An" or "AN". Empty text restores everyone in copyList. A person with
     * a null name throws during a non-empty search.
     */
    public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());
        personList.clear();
        if (text.length() == 0) {
            personList.addAll(copyList);
        } else {
            for (PersonModel wp : copyList) {
                if (wp.getPersonName().toLowerCase(Locale.getDefault()).contains(text)) {
                    personList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the shown list is counted, so selected people hidden by the current filter are left out
     * of the total.
     */
    public int getSelectedFriendsCount() {
        int selectedFriends = 0;
        for (int i = 0; i < personList.size(); i++) {
            if (personList.get(i).isSelected()) {
                selectedFriends = selectedFriends + 1;
            }
        }
        return selectedFriends;
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

}
