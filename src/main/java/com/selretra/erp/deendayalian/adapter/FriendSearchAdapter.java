/*
 * Binds each FriendSearchModel into a person row: the full name, a detail line built from role,
 * grade and division, and a picture loaded by Glide. text() turns the server's absent values into
 * empty strings before they are joined. As a result the detail line never shows the word null, and
 * it leaves out empty parts along with their separators.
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
import com.selretra.erp.deendayalian.model.FriendSearchModel;

import java.util.ArrayList;

/**
 * The people a name search found: picture, name, and their role with standard and division.
 */
public class FriendSearchAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<FriendSearchModel> searchList;

    public FriendSearchAdapter(Context context, ArrayList<FriendSearchModel> searchList) {
        this.mContext = context;
        this.searchList = searchList;
    }

    @Override
    public int getCount() {
        return searchList.size();
    }

    @Override
    public Object getItem(int position) {
        return searchList.get(position);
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
        FriendSearchModel model = searchList.get(position);
        holder.name.setText(model.getFullName());
        // For example, role "Teacher", grade "5" and division "A" give "Teacher, 5 A". Role "null"
        // with the same grade gives "5 A" with no leading comma.
        StringBuilder detail = new StringBuilder(text(model.getRoleName()));
        // trim covers a missing half: grade "5" with division null gives "5 " trimmed to "5". When
        // both are missing, " " trims to empty and only the role shows.
        String grade = (text(model.getGradeName()) + " " + text(model.getDivisionName())).trim();
        if (!grade.isEmpty()) {
            detail.append(detail.length() > 0 ? ", " : "").append(grade);
        }
        holder.detail.setText(detail);
        // Glide cancels any earlier load into the same view, so a recycled row does not end up
        // with the previous person's picture. The placeholder shows while the picture loads.
        Glide.with(mContext).load(model.getProfilePicture())
                .apply(new RequestOptions().placeholder(R.drawable.ic_user_placeholder)).into(holder.picture);
        return convertView;
    }

    /** The server sends "null" for a missing value. */
    private static String text(String value) {
        // Only null and the exact lower-case "null" count as missing; "NULL" or a blank string
        // passes through unchanged.
        return value == null || value.equals("null") ? "" : value;
    }

    static class ViewHolder {
        ImageView picture;
        TextView name, detail;
    }
}
