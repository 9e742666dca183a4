/*
 * Binds notification records to list rows, each showing a joined text line and an icon picked from
 * the notification type, and opens a screen chosen by the record's association type when a row is
 * tapped. The list passed to the constructor is the live backing list, and a separate snapshot
 * taken at construction feeds filter. filter clears that live list, refills it from the snapshot
 * and then redraws. As a result, filter changes the caller's list in place, and any items added to
 * it after construction are dropped by the next filter call.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selretra.erp.deendayalian.FragmentActivity.ListSelectionActivity;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ListLeaveActivity;
import com.selretra.erp.deendayalian.activities.SinglePostActivity;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.CTextView;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.model.NotificationListModel;
import com.selretra.erp.deendayalian.util.CircleImageView;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Locale;

public class NotificationListAdapter extends BaseAdapter {

    /**
     * This is the same list object the caller passed in: getCount and getView read it, and filter
     * clears and refills it.
     */
    private ArrayList<NotificationListModel> notificationListModels = new ArrayList<NotificationListModel>();
    /**
     * Holds the items present at construction and serves filter as the full set to search.
     */
    private ArrayList<NotificationListModel> copyList = new ArrayList<NotificationListModel>();
    private Context mContext;
    private LayoutInflater layoutInfalater;
    /**
     * This field and the view fields beside it are overwritten on every getView call, so they only
     * ever refer to the latest row built.
     */
    private CTextView txt_notification;
    CircleImageView iv_profile_pic;
    private ImageView img_settings;
    private int[] colors = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2")};

    private QuickAction quickAction;
    private ActionItem actionEdit, actionDelete;
    private static final int ID_EDIT = 1, ID_DELETE = 2;

    public NotificationListAdapter(Context mContext, ArrayList<NotificationListModel> notificationListModels) {
        this.mContext = mContext;
        this.notificationListModels = notificationListModels;
        copyList.addAll(this.notificationListModels);
    }

    @Override
    public int getCount() {
        return notificationListModels.size();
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
        // convertView is never reused, so every call inflates a fresh row and state set on an
        // earlier row, such as the dislike rotation, cannot carry over.
        layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = layoutInfalater.inflate(R.layout.notification_listraw, parent, false);
        txt_notification = (CTextView) row.findViewById(R.id.txt_notification);
        iv_profile_pic = (CircleImageView) row.findViewById(R.id.iv_profile_pic);
        // Even positions get the first color and odd ones the second, so position 5 gives 5 % 2 =
        // 1.
        row.setBackgroundColor(colors[position % colors.length]);
        iv_profile_pic.setColorFilter(mContext.getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        // Joins full name, notification text and detail with single spaces, and a null part
        // appears as the text null.
        txt_notification.setText(notificationListModels.get(position).getFullName() + " "
                + notificationListModels.get(position).getNotificationText() + " " + notificationListModels.get(position).getDetail());

        // Type matching ignores case, a null type throws here, and a type outside these four
        // leaves the image view as the layout set it.
        if (notificationListModels.get(position).getNotificationType().equalsIgnoreCase("like")) {
            iv_profile_pic.setImageResource(R.drawable.fb_like);
        } else if (notificationListModels.get(position).getNotificationType().equalsIgnoreCase("dislike")) {
            // Dislike reuses the like icon turned upside down by a half-turn rotation.
            iv_profile_pic.setImageResource(R.drawable.fb_like);
            iv_profile_pic.setRotation(-180);
        } else if (notificationListModels.get(position).getNotificationType().equalsIgnoreCase("Share")) {
            iv_profile_pic.setImageResource(R.drawable.fb_share);
        } else if (notificationListModels.get(position).getNotificationType().equalsIgnoreCase("Comment")) {
            iv_profile_pic.setImageResource(R.drawable.fb_comments);
        }

        // A new Edit/Delete menu is built for every row, and the adapter fields keep only the
        // latest one; its handler just shows a toast naming the chosen action.
        actionDelete = new ActionItem(ID_DELETE, "Delete", mContext.getResources().getDrawable(R.drawable.delete));
        actionEdit = new ActionItem(ID_EDIT, "Edit", mContext.getResources().getDrawable(R.drawable.edit_profile));
        quickAction = new QuickAction(mContext, QuickAction.VERTICAL);
        quickAction.addActionItem(actionEdit);
        quickAction.addActionItem(actionDelete);

        quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                ActionItem actionItem = quickAction.getActionItem(pos);
                if (actionId == ID_EDIT) {
                    Utility.toast(mContext, mContext.getResources().getString(R.string.Edit));
                } else if (actionId == ID_DELETE) {
                    Utility.toast(mContext, mContext.getResources().getString(R.string.Delete));
                }
            }
        });

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values other than Post and LeaveApplication do nothing on tap, and a null
                // association type fails before any screen opens.
                String strGetAssociationType = notificationListModels.get(position).getAssociationType();
                Log.d("getassociationtype", strGetAssociationType);
                if (strGetAssociationType.equalsIgnoreCase("Post")) {
                    Intent intent = new Intent(mContext, SinglePostActivity.class);
                    // For posts, a boolean isFrom flag and the association id and type go to the
                    // single-post screen.
                    intent.putExtra("isFrom", true);
                    intent.putExtra("aId", notificationListModels.get(position).getAssociationID());
                    intent.putExtra("aType", notificationListModels.get(position).getAssociationType());
                    mContext.startActivity(intent);
                } else if (strGetAssociationType.equalsIgnoreCase("LeaveApplication")) {


                    // Teachers get the selection screen with a string isFrom of leave, while
                    // everyone else gets the leave list, where CLEAR_TOP closes any activities
                    // above an existing instance of it in the task.
                    if (Utility.isTeacher(mContext)) {
                        Intent intent = new Intent(mContext, ListSelectionActivity.class);
                        intent.putExtra("isFrom", "leave");
                        intent.putExtra("iswithoutsubject", true);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ListLeaveActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    }

                }
            }
        });


        return row;
    }

    public void filter(String charText) {
        // Lowercasing both sides with the default locale makes the match case-insensitive, and a
        // null argument throws.
        charText = charText.toLowerCase(Locale.getDefault());
        notificationListModels.clear();
        if (charText.length() == 0) {
            notificationListModels.addAll(copyList);
        } else {
            for (NotificationListModel nm : copyList) {
                // This is a substring test on the profile name, so the query ab keeps a profile
                // named Abby, and a null profile name throws.
                if (nm.getProfile_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    notificationListModels.add(nm);
                }
            }
        }
        notifyDataSetChanged();
    }
}
