/*
 * Supplies the rows of a friend list and narrows them with a name search. Each row shows a name,
 * grade and division labels and a round profile picture. The constructor's list is the list the
 * rows are drawn from. filter empties that same list and refills it from a snapshot taken at
 * construction, so the caller's list changes with every search. getView fills a fresh row from the
 * model at the given index.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.FriendListModel;
import com.selretra.erp.deendayalian.util.CircleImageView;
import com.selretra.erp.deendayalian.services.WebserviceCall;

import java.util.ArrayList;
import java.util.Locale;

public class Friend_ListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<FriendListModel> friendListModels;
    /**
     * Snapshot taken once at construction; filter always rebuilds from it, so entries added to the
     * caller's list later are dropped by the next search.
     */
    private ArrayList<FriendListModel> copyList;
    private LayoutInflater layoutInfalater;
    /**
     * Scratch slots that each getView call overwrites with the views of the row it is building.
     */
    private TextView tv_frnd_name, txt_mutual_frnd;
    private CircleImageView iv_profile_pic;
    private LinearLayout ll_add_frnd, ll_frnd;
    private TextView txtGradename, txtDivision;

    public Friend_ListAdapter(Context context, ArrayList<FriendListModel> model) {
        this.mContext = context;
        this.friendListModels = model;

        this.copyList = new ArrayList<FriendListModel>();
        copyList.addAll(friendListModels);
    }

    @Override
    public int getCount() {
        return friendListModels.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated for every call, so each view looked up below belongs only to this
        // row.
        View listview = layoutInfalater.inflate(R.layout.friend_listraw, parent, false);

        ll_add_frnd = (LinearLayout) listview.findViewById(R.id.ll_add_frnd);
        ll_frnd = (LinearLayout) listview.findViewById(R.id.ll_frnd);
        txtGradename = (TextView) listview.findViewById(R.id.txtGradename);
        txtDivision = (TextView) listview.findViewById(R.id.txtDivision);
        ll_add_frnd.setVisibility(View.GONE);
        ll_frnd.setVisibility(View.VISIBLE);

        ll_frnd.setEnabled(false);

        tv_frnd_name = (TextView) listview.findViewById(R.id.tv_frnd_name);
        txt_mutual_frnd = (TextView) listview.findViewById(R.id.txt_mutual_frnd);
        iv_profile_pic = (CircleImageView) listview.findViewById(R.id.iv_profile_pic);

        // The name is set only when present and non-empty; otherwise the layout's own text stays.
        if (friendListModels.get(position).getFullName() != null && !friendListModels.get(position).getFullName().equals("")) {
            tv_frnd_name.setText(friendListModels.get(position).getFullName());
        }
        // Each label is the resource text, " :" and the value, e.g. grade "5" gives the Standard
        // text followed by " :5"; a missing value makes the label INVISIBLE, which keeps its space
        // in the row.
        if (isValid(friendListModels.get(position).getGradeName())) {
            txtGradename.setText(mContext.getResources().getString(R.string.Standard) + " :" + friendListModels.get(position).getGradeName());
        } else {
            txtGradename.setVisibility(View.INVISIBLE);
        }
        if (isValid(friendListModels.get(position).getDivisionName())) {
            txtDivision.setText(mContext.getResources().getString(R.string.Division) + " :" + friendListModels.get(position).getDivisionName());
        } else {
            txtDivision.setVisibility(View.INVISIBLE);
        }


        CircleImageView profile_pic = (CircleImageView) listview.findViewById(R.id.iv_profile_pic);
        // The picture is requested only for a non-empty path, passed through
        // WebserviceCall.serverUrl before loading.
        if (friendListModels.get(position).getProfilePicture() != null && friendListModels.get(position).getProfilePicture() != null && !friendListModels.get(position).getProfilePicture().equalsIgnoreCase("")) {

            try {
                // The placeholder shows until the image arrives, and DiskCacheStrategy.ALL caches
                // both the fetched data and the decoded image on disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_user_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .dontTransform();
                Glide.with(mContext)
                        .load(WebserviceCall.serverUrl(friendListModels.get(position).getProfilePicture()))
                        .apply(options)
                        .into(profile_pic);
            } catch (Exception e) {
                // A failure while starting the load is only printed; the row is still returned.
                e.printStackTrace();
            }

        }


        return listview;
    }

    /**
     * Null, empty and the literal text "null" in any case all count as missing, so a grade of
     * "NULL" hides its label.
     */
    public boolean isValid(String str) {
        if (str != null && !str.equalsIgnoreCase("") && !str.equalsIgnoreCase("null"))
            return true;
        return false;
    }

    /**
     * Lower-cases the query with the default locale and keeps snapshot entries whose full name
     * contains it, e.g. "an" keeps "Anand" and "Rohan"; an empty query restores the whole
     * snapshot.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        friendListModels.clear();
        if (charText.length() == 0) {
            friendListModels.addAll(copyList);
        } else {
            for (FriendListModel vp : copyList) {
                if (vp.getFullName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    friendListModels.add(vp);
                }
            }
        }
        notifyDataSetChanged();
    }

}
