/*
 * Lists pending friend requests, building one row per entry, and sends an approve or delete call
 * for the request a user picks. getView fills each row from the list given to the constructor and
 * wires the two buttons. A click stores the row index in pos, then builds parameters from
 * Global.friendRequestModels at that index plus the logged-in user's ids. It runs them through
 * AsynsTaskClass with this adapter as the callback. response later uses the same pos to drop that
 * entry from the global list and closes the hosting activity, while filter narrows the shown rows
 * by name.
 */
package com.selretra.erp.deendayalian.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.FriendRequestModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.CircleImageView;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.selretra.erp.deendayalian.services.WebserviceCall;

import java.util.ArrayList;
import java.util.Locale;

public class FriendRequestAdapter extends BaseAdapter implements ResponseWebServices {

    private Context mContext;
    private ArrayList<FriendRequestModel> friendRequestModels;
    /**
     * Snapshot of the entries taken at construction; filter always rebuilds the shown list from
     * it, so entries added to the caller's list afterwards never appear after filtering.
     */
    private ArrayList<FriendRequestModel> copyList;
    private LayoutInflater layoutInfalater;
    /**
     * Row widgets live in fields and are reassigned on every getView call, so they refer only to
     * the most recently built row; the click handlers rely on the captured position instead.
     */
    private TextView tv_frnd_name, txt_mutual_frnd, tv_add_friend, tv_reuest_send;
    private ImageView iv_add_friend;
    private CircleImageView iv_profile_pic;
    private LinearLayout ll_add_frnd, ll_frnd;
    private TextView txtGradename, txtDivision;
    /**
     * Index of the row whose button was clicked last; response reads it when the reply arrives, so
     * it holds whatever the latest click set.
     */
    private int pos;
    private Button btn_accept, btn_decline;

    public FriendRequestAdapter(Context context, ArrayList<FriendRequestModel> model) {
        this.mContext = context;
        this.friendRequestModels = model;

        // Entries are copied rather than aliased because friendRequestModels is the caller's own
        // list object, which filter clears and refills in place.
        this.copyList = new ArrayList<FriendRequestModel>();
        copyList.addAll(friendRequestModels);
    }

    @Override
    public int getCount() {
        return friendRequestModels.size();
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
        // A fresh row is inflated on each call and convertView is not reused, so no earlier row's
        // text or visibility carries over.
        layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listview = layoutInfalater.inflate(R.layout.friend_request_listraw, parent, false);

        tv_frnd_name = (TextView) listview.findViewById(R.id.tv_frnd_name);
        tv_add_friend = (TextView) listview.findViewById(R.id.tv_add_friend);
        tv_reuest_send = (TextView) listview.findViewById(R.id.tv_reuest_send);
        iv_profile_pic = (CircleImageView) listview.findViewById(R.id.iv_profile_pic);

        iv_add_friend = (ImageView) listview.findViewById(R.id.iv_add_friend);

        txtGradename = (TextView) listview.findViewById(R.id.txtGradename);
        txtDivision = (TextView) listview.findViewById(R.id.txtDivision);
        btn_accept = (Button) listview.findViewById(R.id.btn_accept);
        btn_decline = (Button) listview.findViewById(R.id.btn_decline);

        // The name is set only when it is non-null and non-empty; otherwise the layout's own text
        // stays.
        if (friendRequestModels.get(position).getFullName() != null && !friendRequestModels.get(position).getFullName().equals("")) {
            tv_frnd_name.setText(friendRequestModels.get(position).getFullName());
        }
        // Missing grade or division text is hidden with INVISIBLE, which keeps its space in the
        // row; a grade of "5" shows as the Standard label followed by " :5".
        if (isValid(friendRequestModels.get(position).getGradeName())) {
            txtGradename.setText(mContext.getResources().getString(R.string.Standard) + " :" + friendRequestModels.get(position).getGradeName());
        } else {
            txtGradename.setVisibility(View.INVISIBLE);
        }
        if (isValid(friendRequestModels.get(position).getDivisionName())) {
            txtDivision.setText(mContext.getResources().getString(R.string.Division) + " :" + friendRequestModels.get(position).getDivisionName());
        } else {
            txtDivision.setVisibility(View.INVISIBLE);
        }
        CircleImageView profile_pic = (CircleImageView) listview.findViewById(R.id.iv_profile_pic);
        // The stored picture path is expanded by WebserviceCall.serverUrl before Glide loads it,
        // with a placeholder shown meanwhile; an exception while starting the load is printed and
        // the row keeps its default image.
        if (friendRequestModels.get(position).getProfilePicture() != null && friendRequestModels.get(position).getProfilePicture() != null && !friendRequestModels.get(position).getProfilePicture().equalsIgnoreCase("")) {

            try {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_user_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .dontTransform();
                Glide.with(mContext)
                        .load(WebserviceCall.serverUrl(friendRequestModels.get(position).getProfilePicture()))
                        .apply(options)
                        .into(profile_pic);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final and captured per row, so each button reports its own row
                // index.
                pos = position;
                AcceptRequestFriend();
            }
        });

        btn_decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                DeclineRequestFriend();
            }
        });

        return listview;
    }

    /**
     * Accepts only non-empty text that is not the word null in any letter case, so "NULL" and ""
     * give false while "A" gives true.
     */
    public boolean isValid(String str) {
        if (str != null && !str.equalsIgnoreCase("") && !str.equalsIgnoreCase("null"))
            return true;
        return false;
    }


    /**
     * Request ids come from Global.friendRequestModels at pos, not from this adapter's list, and
     * user ids come from the saved login; the method name ApproveRequest is what response matches
     * when the reply returns.
     */
    public void AcceptRequestFriend() {
        ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
        propertyVos.add(new PropertyVo("FriendListID", Global.friendRequestModels.get(pos).getFriendListID()));
        propertyVos.add(new PropertyVo("RequestID", Global.friendRequestModels.get(pos).getRequestID()));
        propertyVos.add(new PropertyVo("RequestWallID", Global.friendRequestModels.get(pos).getRequestWallID()));
        propertyVos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        propertyVos.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        propertyVos.add(new PropertyVo("WallID", new UserSharedPrefrence(mContext).getLoginModel().getWallID()));
        propertyVos.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));


        // Passing this as the callback routes the server reply into response.
        new AsynsTaskClass(mContext, propertyVos, false, this).execute("ApproveRequest", "https://services.campus-portal.example/Services/apk_friends.asmx");
    }

    /**
     * Builds the same parameters as accepting minus RequestID and sends them under DeleteRequest.
     */
    public void DeclineRequestFriend() {
        ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
        propertyVos.add(new PropertyVo("FriendListID", Global.friendRequestModels.get(pos).getFriendListID()));
        propertyVos.add(new PropertyVo("RequestWallID", Global.friendRequestModels.get(pos).getRequestWallID()));

        propertyVos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        propertyVos.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        propertyVos.add(new PropertyVo("WallID", new UserSharedPrefrence(mContext).getLoginModel().getWallID()));
        propertyVos.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));


        new AsynsTaskClass(mContext, propertyVos, false, this).execute("DeleteRequest", "https://services.campus-portal.example/Services/apk_friends.asmx");
    }

    /**
     * Lowercases the query in the default locale, clears the shown list and refills it from
     * copyList; an empty query restores every entry, otherwise a substring match keeps it, so "ra"
     * keeps "Kiran". Every name in copyList must be non-null or toLowerCase throws.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        friendRequestModels.clear();
        if (charText.length() == 0) {
            friendRequestModels.addAll(copyList);
        } else {
            for (FriendRequestModel vp : copyList) {
                if (vp.getFullName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    friendRequestModels.add(vp);
                }
            }
        }
        // Tells the list view to ask getCount and getView again for the rebuilt list.
        notifyDataSetChanged();
    }

    @Override
    public void response(String response, String methodName) {

        // Both replies take the same steps: send a push notification, remove the entry at pos from
        // the global list when that list is non-empty, then finish the screen. The size check
        // covers only emptiness, so pos must still be below the list size, and mContext must be an
        // Activity for the cast to succeed.
        if ("ApproveRequest".equalsIgnoreCase(methodName)) {
            Utility.sendPushNotification(mContext);
            if (Global.friendRequestModels != null && Global.friendRequestModels.size() > 0)
                Global.friendRequestModels.remove(pos);

            ((Activity) mContext).finish();
        }
        if ("DeleteRequest".equalsIgnoreCase(methodName)) {
            Utility.sendPushNotification(mContext);
            if (Global.friendRequestModels != null && Global.friendRequestModels.size() > 0)
                Global.friendRequestModels.remove(pos);

            ((Activity) mContext).finish();

        }
    }
}
