/*
 * Shows a capped list of PersonModel rows and narrows it by name. The constructor snapshots the
 * caller's list into copyList. filter clears the caller's list, refills it from that snapshot and
 * notifies the view, so after each call the caller's list holds the current matches. getCount
 * applies the cap after filtering.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.PersonModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The people who saw a post: the first {@code count} of the list, by name and picture, with a name
 * filter. The filter refills the caller's list from a snapshot taken here.
 */
public class SeenByAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<PersonModel> personList;
    /**
     * The snapshot is taken once. People added to the caller's list later are not searched by
     * filter, and they are dropped on its next call.
     */
    private final ArrayList<PersonModel> copyList = new ArrayList<PersonModel>();
    private final int count;

    public SeenByAdapter(Context context, ArrayList<PersonModel> personList, int count) {
        this.mContext = context;
        this.personList = personList;
        this.copyList.addAll(personList);
        this.count = count;
    }

    @Override
    public int getCount() {
        // For example, count 3 with 10 people shows 3; after a filter leaves 2 people, it shows 2.
        // A count of 0 shows nothing.
        return Math.min(count, personList.size());
    }

    @Override
    public Object getItem(int position) {
        return personList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.personlistraw, parent, false);
            holder = new ViewHolder();
            holder.picture = (ImageView) convertView.findViewById(R.id.iv_profile_pic);
            holder.name = (TextView) convertView.findViewById(R.id.tv_frnd_name);
            holder.detail = (TextView) convertView.findViewById(R.id.txt_sub_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PersonModel person = personList.get(position);
        holder.name.setText(person.getPersonName());
        // The shared row layout's detail line is not used here, so it is hidden on each bind.
        holder.detail.setVisibility(View.GONE);
        Glide.with(mContext).load(person.getProfileImg())
                .apply(new RequestOptions().placeholder(R.drawable.ic_user_placeholder)).into(holder.picture);
        return convertView;
    }

    /** Keeps the people whose name holds the text (any case); an empty text brings all back. */
    public void filter(String text) {
        // Expects non-null text. Both sides are lower-cased with the default locale, so "ab"
        // matches "Abc" and "xAB".
        text = text.toLowerCase(Locale.getDefault());
        // The caller's own list is emptied and refilled rather than replaced, so anything else
        // holding it sees the filtered contents.
        personList.clear();
        for (PersonModel person : copyList) {
            // A person with a null name is kept only when the text is empty.
            if (text.length() == 0 || (person.getPersonName() != null
                    && person.getPersonName().toLowerCase(Locale.getDefault()).contains(text))) {
                personList.add(person);
            }
        }
        // Redraws the grid with the new contents and the new getCount.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        ImageView picture;
        TextView name, detail;
    }
}
