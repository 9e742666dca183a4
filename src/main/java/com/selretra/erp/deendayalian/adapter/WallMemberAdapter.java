/*
 * Lists a wall's members, one personlistraw row each with profile picture, full name and member
 * type. Rows are recycled, and their child views are cached in a ViewHolder kept as the view's
 * tag. Pictures load through Glide behind a user placeholder. Positions serve directly as both
 * list indexes and item ids.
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
import com.selretra.erp.deendayalian.model.MemberModel;

import java.util.ArrayList;

/**
 * The members of a wall: picture, name and member type.
 */
public class WallMemberAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<MemberModel> memberList;

    public WallMemberAdapter(Context context, ArrayList<MemberModel> memberList) {
        this.mContext = context;
        this.memberList = memberList;
    }

    @Override
    public int getCount() {
        return memberList.size();
    }

    @Override
    public Object getItem(int position) {
        return memberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and view lookups happen only for a new row; a recycled row reuses the holder
        // found in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.personlistraw, parent, false);
            holder = new ViewHolder();
            holder.picture = (ImageView) convertView.findViewById(R.id.iv_profile_pic);
            holder.name = (TextView) convertView.findViewById(R.id.tv_frnd_name);
            holder.type = (TextView) convertView.findViewById(R.id.txt_sub_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MemberModel member = memberList.get(position);
        holder.name.setText(member.getFullName());
        holder.type.setText(member.getMemberType());
        // Every bind starts a new Glide request into the same ImageView, so a recycled row ends up
        // with the current member's picture.
        Glide.with(mContext).load(member.getProfilePicture())
                .apply(new RequestOptions().placeholder(R.drawable.ic_user_placeholder)).into(holder.picture);
        return convertView;
    }

    /**
     * Holds the cached child views of one member row.
     */
    static class ViewHolder {
        ImageView picture;
        TextView name, type;
    }
}
