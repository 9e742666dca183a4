/*
 * Shows a paged, pull-to-refresh list of the logged-in member's notifications, fetched from a web
 * service through AsynsTaskClass, which calls back into response with the method name. Rows from
 * every page pile up in the shared Global.notificationListModels list, and after each parsed page
 * a new adapter is built over that whole list. After each list page arrives, the IDs of that
 * page's unread rows are sent back to set their viewed flag. A second call then refreshes the
 * notification, friend and leave counts stored in UserSharedPrefrence. The count field carries the
 * RowCount paging value from one request to the next.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.NotificationListAdapter;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.NotificationListModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both the list and count replies arrive at response, and the method name string tells them apart.
 */
public class NotificationListFragment extends Fragment implements View.OnClickListener, ResponseWebServices {

    private PullAndLoadListView lst_notification;
    private NotificationListAdapter notification_ListAdapter;
    private TextView txt_no_data_found;
    /**
     * Set true after any reply other than the end-of-data reply, and false on that reply or a
     * parse error; load-more only requests another page while it is true.
     */
    protected boolean isMoreData;
    private NotificationListModel notificationListModel;
    private Context mContext;
    private ImageView img_back;
    /**
     * RowCount for the next list request: it starts at 1, grows by 15 per load-more and goes back
     * to 1 on refresh, so three pages use 1, 16 and 31.
     */
    private int count = 1;
    /**
     * Comma-terminated IDs of the unread rows on the most recent page, rebuilt from empty on each
     * parse.
     */
    private String notificationIdParam;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.activity_notification, null);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mContext = getActivity();
        try {

            // The header is a static view in the host activity; the catch keeps a failure here,
            // such as a null header, from stopping the list load.
            HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.Notification) + " (" + Utility.GetFirstName(mContext) + ")");
            HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 50, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        lst_notification = (PullAndLoadListView) contentView.findViewById(R.id.lst_notification);

        // A new shared list is made each time the view is created, so rows from an earlier visit
        // are not shown again.
        Global.notificationListModels = new ArrayList<>();
        img_back = (ImageView) contentView.findViewById(R.id.img_back);
        txt_no_data_found = (TextView) contentView.findViewById(R.id.txt_no_data_found);

        img_back.setOnClickListener(this);
        if (Utility.isNetworkAvailable(mContext)) {
            // The first page uses RowCount 1 and shows a progress dialog; later pages and
            // refreshes do not.
            notificationList(count, true);
        } else {
            Utility.showAlertDialog(getActivity(), mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");

        }
        lst_notification.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isMoreData) {
                    // Moves on by the page size of 15 before asking for the next page.
                    count = count + 15;
                    notificationList(count, false);
                } else {
                    // No request is made here; count is set to 0.
                    count = 0;
                }

            }
        });
        lst_notification.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (Utility.isNetworkAvailable(mContext)) {
                    // The old rows are cleared before the reset so the first page is not added
                    // after stale data.
                    Global.notificationListModels.clear();
                    count = 1;
                    notificationList(count, false);

                } else {
                    Utility.showAlertDialog(getActivity(), mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                    // Stops the refresh indicator, since no request is made in this branch.
                    lst_notification.onRefreshComplete();
                }
            }
        });

        return contentView;
    }

    /**
     * Builds the parameters from the stored login model plus the paging value and runs
     * NotificationGetList in the background; the reply comes back through response.
     */
    private void notificationList(int RowCount, boolean isShowPDialog) {
        ArrayList<PropertyVo> list = new ArrayList<>();
        list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("RowCount", RowCount));
        // IsView is sent with a null value.
        list.add(new PropertyVo("IsView", null));
        Log.d("getNotificationlist", list.toString());
        AsynsTaskClass obj = new AsynsTaskClass(mContext, list, isShowPDialog, this);
        obj.execute("NotificationGetList", "https://erp.school.example/Services/apk_notifications.asmx");
    }

    //API Call to set notification flag
    void SetNotificationFlag(String notificationIdParam) {

        // Drops the trailing comma, so "12,15," becomes "12,15"; an empty string is sent
        // unchanged.
        if (notificationIdParam.length() > 1) {
            notificationIdParam = notificationIdParam.substring(0, notificationIdParam.length() - 1);
        }
        ArrayList<PropertyVo> list = new ArrayList<>();
        list.add(new PropertyVo("multidataidsepratbycomma", notificationIdParam));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        // Sent without a progress dialog; its reply reaches response but matches neither branch
        // there, so nothing is parsed.
        AsynsTaskClass obj = new AsynsTaskClass(mContext, list, false, this);
        obj.execute("SetViewFlageOnNotification", "https://erp.school.example/Services/apk_notifications.asmx");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void response(String response, String method) {
        if ("NotificationGetList".equalsIgnoreCase(method)) {
            // Caches the raw reply under a name built from the method and the paging value, for
            // example NotificationGetList16 for the second page.
            Utility.writeToFile(response, method + count, mContext);
            parseNotification(response, "Update");
            // Every list reply, even an empty one, starts a new counts request.
            notificationCount();
        } else if ("MemberAllTypeOfCounts".equalsIgnoreCase(method)) {
            Log.d("getnotificationCount", response);
            JSONArray jsonArrayNotification = null;
            JSONArray jsonArrayFriend = null;
            JSONArray jsonArrayLeave = null;
            try {
                // Global.homeworkModels is replaced with an empty list before the counts are read.
                Global.homeworkModels = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(response);
                // All three tables must be present; if one is missing, JSONException is thrown
                // before any loop runs, so none of the counts are stored.
                jsonArrayNotification = jsonObject.getJSONArray("Table");
                jsonArrayFriend = jsonObject.getJSONArray("Table1");
                jsonArrayLeave = jsonObject.getJSONArray("Table2");

                // Each row overwrites the stored value, so when a table has several rows the last
                // row's count is kept; an empty table leaves the stored count as it was.
                for (int i = 0; i < jsonArrayNotification.length(); i++) {
                    jsonObject = jsonArrayNotification.getJSONObject(i);
                    new UserSharedPrefrence(mContext).setLOGIN_NOTIFICATIONCOUNT(jsonObject.getString("NotificationCount"));
                }
                for (int i = 0; i < jsonArrayFriend.length(); i++) {
                    jsonObject = jsonArrayFriend.getJSONObject(i);
                    new UserSharedPrefrence(mContext).setLOGIN_FRIENDCOUNT(jsonObject.getString("FriendCount"));
                }
                for (int i = 0; i < jsonArrayLeave.length(); i++) {
                    jsonObject = jsonArrayLeave.getJSONObject(i);
                    new UserSharedPrefrence(mContext).setLEAVECOUNT(jsonObject.getString("LeaveApplication"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for the member's notification, friend and leave counts without a progress dialog.
     */
    public void notificationCount() {
        ArrayList<PropertyVo> list = new ArrayList<>();
        list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        AsynsTaskClass obj = new AsynsTaskClass(mContext, list, false, this);
        obj.execute("MemberAllTypeOfCounts", "https://erp.school.example/Services/apk_Notification.asmx");
    }

    /**
     * Turns one page of the list reply into NotificationListModel rows added to the shared list,
     * then shows either the list or the no-data text.
     */
    public void parseNotification(final String response, String type) {

        // Only this exact reply text means the end of the data; any other text, even the same JSON
        // with different spacing, is parsed.
        if (response != null && !response.toString().equals("[{\"message\":\"No Data Found\",\"success\":0}]")) {
            isMoreData = true;
            notificationIdParam = "";
            Log.d("getnotificationresult", response);
            JSONArray jsonArray = null;
            JSONObject jsonObject = null;
            try {

                jsonArray = new JSONArray(response);

                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    notificationListModel = new NotificationListModel();
                    notificationListModel.setRowNo(jsonObject.getString("RowNo"));
                    notificationListModel.setNotificationID(jsonObject.getString("NotificationID"));
                    notificationListModel.setAssociationID(jsonObject.getString("AssociationID"));
                    notificationListModel.setAssociationType(jsonObject.getString("AssociationType"));
                    String date = jsonObject.getString("DateofNotification");
                    // Strips the wrapper from a value like "/Date(123)/", leaving "123".
                    date = date.replace("/Date(", "");
                    date = date.replace(")/", "");
                    notificationListModel.setDateofNotification(date);
                    notificationListModel.setFullName(jsonObject.getString("FullName"));
                    notificationListModel.setDateofNotificationAsText(jsonObject.getString("DateofNotificationAsText"));
                    notificationListModel.setNotificationText(jsonObject.getString("NotificationText"));
                    notificationListModel.setNotificationType(jsonObject.getString("NotificationType"));
                    notificationListModel.setDetail(jsonObject.getString("Details"));
                    notificationListModel.setSendToMemberID(jsonObject.getString("SendToMemberID"));

                    // Only the text "false", in any letter case, marks a row unread; each unread
                    // ID is added with a trailing comma, so two unread rows give "12,15,".
                    if (jsonObject.getString("Isview").equalsIgnoreCase("false")) {
                        notificationIdParam = notificationIdParam + notificationListModel.getNotificationID() + ",";
                        notificationListModel.setIsview(false);
                    } else {
                        notificationListModel.setIsview(true);

                    }

                    Global.notificationListModels.add(notificationListModel);
                }


            } catch (JSONException e) {
                // A bad field partway through a page stops parsing; rows already added from that
                // page stay in the list and are still shown below.
                isMoreData = false;
                e.printStackTrace();
            }
            // Checks the whole built-up list, so a page that parses to nothing still leaves
            // earlier rows on screen.
            if (Global.notificationListModels != null && Global.notificationListModels.size() > 0) {
                notification_ListAdapter = new NotificationListAdapter(mContext, Global.notificationListModels);
                lst_notification.setAdapter(notification_ListAdapter);
                // The flag call runs even when the page had no unread rows, and then sends an
                // empty ID list.
                SetNotificationFlag(notificationIdParam);
                lst_notification.setVisibility(View.VISIBLE);
                txt_no_data_found.setVisibility(View.GONE);
            } else {
                txt_no_data_found.setVisibility(View.VISIBLE);
                lst_notification.setVisibility(View.GONE);
            }
        } else {
            // A null reply or the end-of-data reply leaves the list views unchanged.
            isMoreData = false;
        }

    }

    /**
     * Orders notifications by their stripped date strings, comparing them as text character by
     * character rather than as numbers.
     */
    public class SortedDate implements Comparator<NotificationListModel> {

        @Override
        public int compare(NotificationListModel lhs, NotificationListModel rhs) {
            return lhs.getDateofNotification().compareTo(rhs.getDateofNotification());
        }
    }


}
