/*
 * Shows a list of homework entries that are cached in a local database table through a DAO and
 * refreshed from a web service. DisplayHomeworkList runs on creation, on pull-to-refresh, and on
 * resume when a global flag is set. It shows any cached rows and, when a network is available,
 * starts an async task that is given this fragment as its ResponseWebServices listener. The
 * response callback passes the JSON to parseHomework, which clears the table, stores each parsed
 * entry and rebinds the list from the table. Before binding, each row is marked with whether it
 * starts a new month-and-year group.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.FragmentActivity.ListSelectionActivity;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ViewHomWorkDetailsActivity;
import com.selretra.erp.deendayalian.adapter.DateListAdapter;
import com.selretra.erp.deendayalian.adapter.HomeWorkListAdapter;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.database.HomeWorkListModel;
import com.selretra.erp.deendayalian.database.HomeworkListDataDao;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.HomeWorkModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the view listeners, this fragment receives the web-service callback (response) and the
 * refresh callback (refresh), and it is passed to the adapter constructor.
 */
public class HomeWorkListFragment extends Fragment implements AdapterView.OnItemClickListener,
        View.OnClickListener, ResponseWebServices, RefreshListner {

    private PullAndLoadListView homeworklist;
    private EditText edtTeacherName;
    private Context mContext;
    private LinearLayout ll_add_new;


    private TextView txt_nodatafound;
    private FrameLayout fl_main;
    private View header;
    private boolean isFirst;
    private ListView lst_date;
    private int[] teacher_img = {R.drawable.teacher_0, R.drawable.teacher_1, R.drawable.teacher_2};

    private DateListAdapter date_list_Adapter;
    /**
     * Static, so every instance of this fragment shares one adapter reference. It is replaced on
     * each rebind and is what the search box filters.
     */
    public static HomeWorkListAdapter adapter;
    private ArrayList<HomeWorkModel> homeWorkModels;
    LinearLayout searchlayout;
    private List<HomeWorkListModel> HomeworkList = new ArrayList<HomeWorkListModel>();
    HomeWorkListModel homeworkmodel = new HomeWorkListModel();
    HomeworkListDataDao homeworkListDataDao;
    /**
     * Set to "true" when the cache was empty at the moment a fetch was started.
     */
    public String ISDataExist = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.homeworklist_fragment, container, false);
        mContext = getActivity();
        edtTeacherName = (EditText) v.findViewById(R.id.edtsearchStudent);
        homeworklist = (PullAndLoadListView) v.findViewById(R.id.homeworklist);
        ll_add_new = (LinearLayout) v.findViewById(R.id.ll_add_new);
        fl_main = (FrameLayout) v.findViewById(R.id.fl_main);
        txt_nodatafound = (TextView) v.findViewById(R.id.txt_nodatafound);
        searchlayout = (LinearLayout) v.findViewById(R.id.searchlayout);
        homeworkListDataDao = ERPOrataroDatabase.getERPOrataroDatabase(getActivity()).homeworkListDataDao();
        try {
            // The header is a static view on the host activity and may be null. Any exception
            // while building the title is printed and ignored so that the list still loads.
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header.setText(getResources().getString(R.string.Homework) + " (" + Utility.GetFirstName(mContext) + ")");

                HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 50, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the reload flag, so onResume does not fetch again until other code sets it.
        isFirst = true;
        Utility.ISLOADHOMEWORK = false;

        // The add button is shown only to teachers whose "Home Work" permission allows creating
        // entries. It is hidden for students and for teachers without that permission.
        if (Utility.isTeacher(mContext))
            if (Utility.ReadWriteSetting("Home Work").getIsCreate())
                ll_add_new.setVisibility(View.VISIBLE);
            else
                ll_add_new.setVisibility(View.GONE);
        else
            ll_add_new.setVisibility(View.GONE);

        try {
            DisplayHomeworkList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ll_add_new.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the selection screen and tags "homework" as the origin.
                Intent in = new Intent(mContext, ListSelectionActivity.class);
                in.putExtra("isFrom", "homework");
                startActivity(in);
            }
        });
        edtTeacherName.addTextChangedListener(new TextWatcher() {
            // On each keystroke the whole field is lowercased with the default locale and passed
            // to the adapter's filter. Before the first bind the adapter is null, so typing does
            // nothing.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //filter method used here
                String text = edtTeacherName.getText().toString().toLowerCase(Locale.getDefault());
                if (adapter != null)
                    adapter.filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Pull-to-refresh takes the same cache-then-fetch path as the first display.
        homeworklist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                try {
                    DisplayHomeworkList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

        // Reloads only if Utility.ISLOADHOMEWORK was set after onCreateView cleared it. Otherwise
        // resuming keeps the current list.
        if (Utility.ISLOADHOMEWORK) {
            try {
                DisplayHomeworkList();
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        super.onResume();

    }

    /**
     * Online with an empty cache, it fetches with status true and has nothing to show yet. Online
     * with cached rows, it binds them at once and then fetches with false. Offline, it shows
     * whatever is cached and sends no request.
     */
    private void DisplayHomeworkList() {
        if (Utility.isNetworkAvailable(mContext)) {
            HomeworkList = homeworkListDataDao.getHomeworkListList();
            if (HomeworkList.isEmpty() || HomeworkList.size() == 0 || HomeworkList == null) {
                ISDataExist = "true";
                HomeWorkList(true);
            } else {
                if (HomeworkList != null) {
                    setHomeworklistAdapter(HomeworkList);
                    HomeWorkList(false);
                }
            }
        } else {
            HomeworkList = homeworkListDataDao.getHomeworkListList();

            if (HomeworkList != null) {
                setHomeworklistAdapter(HomeworkList);
            }
        }
    }

    /**
     * Sets the month-header flag on each row before binding. Row 0 always shows a header. Every
     * later row shows one when its month differs from the previous row's, or when the month
     * matches but the year differs. Example: Jan 2023, Jan 2023, Feb 2023, Feb 2024 gives true,
     * false, true, true. Grouping therefore relies on the DAO returning rows of the same month
     * next to each other.
     */
    private void setHomeworklistAdapter(List<HomeWorkListModel> homeworkList) {
        if (homeworkList != null && homeworkList.size() > 0) {
            searchlayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < homeworkList.size(); i++) {
                if (i != 0) {
                    String previousDateString = homeworkList.get(i - 1).getMonth();
                    Log.v("listmonth", previousDateString);
                    Log.v("listmonth12", homeworkList.get(i).getMonth());
                    // Month and year strings are compared without regard to case.
                    if (previousDateString.equalsIgnoreCase(homeworkList.get(i).getMonth())) {
                        if (homeworkList.get(i).getYear().equalsIgnoreCase(homeworkList.get(i - 1).getYear()))
                            homeworkList.get(i).setVisibleMonth(false);
                        else
                            homeworkList.get(i).setVisibleMonth(true);
                    } else {
                        homeworkList.get(i).setVisibleMonth(true);
                    }
                } else {
                    homeworkList.get(i).setVisibleMonth(true);
                }
            }
            // A new adapter is created on every bind and stored in the static field that the
            // search filter uses.
            adapter = new HomeWorkListAdapter(mContext, homeworkList, this);
            homeworklist.setAdapter(adapter);
            txt_nodatafound.setVisibility(View.GONE);
            homeworklist.setVisibility(View.VISIBLE);
        } else {
            homeworklist.setVisibility(View.GONE);
            txt_nodatafound.setVisibility(View.VISIBLE);
            txt_nodatafound.setText(getResources().getString(R.string.HomeWorkListNotAvailable));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The title and details are read from Global.homeworkModels, and the teacher fields from
        // homeWorkModels, both at the clicked position.
        Intent in = new Intent(mContext, ViewHomWorkDetailsActivity.class);
        in.putExtra("Subname", Global.homeworkModels.get(position).getTitle());
        in.putExtra("Sub_details", Global.homeworkModels.get(position).getHomeWorksDetails());
        in.putExtra("Teacher_name", homeWorkModels.get(position).getTecherName());
        in.putExtra("Teacher_img", homeWorkModels.get(position).getTeacherProfilePicture());
        startActivity(in);
    }

    @Override
    public void onClick(View v) {
        v.getId();

    }


    /**
     * Builds the request from the stored login: member, client and institute are always sent.
     * Teachers send null DivisionID and GradeID, while other users send their own division and
     * grade. BeachID is always null. The status value is forwarded unchanged to the async task.
     */
    public void HomeWorkList(boolean status) {


        ArrayList<PropertyVo> property = new ArrayList<PropertyVo>();
        property.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        property.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        property.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        if (Utility.isTeacher(mContext)) {
            property.add(new PropertyVo("DivisionID", null));
            property.add(new PropertyVo("GradeID", null));
        } else {
            property.add(new PropertyVo("DivisionID", new UserSharedPrefrence(mContext).getLoginModel().getDivisionID()));
            property.add(new PropertyVo("GradeID", new UserSharedPrefrence(mContext).getLoginModel().getGradeID()));
        }
        property.add(new PropertyVo("BeachID", null));
        Log.d("getGHomewrokparams", property.toString());
        // The method name given here must match the "GetHomework" check in response, or the reply
        // is never parsed.
        new AsynsTaskClass(mContext, property, status, this).execute("GetHomework", "https://erp.example/Services/apk_homework.asmx");
    }

    @Override
    public void response(String response, String methodName) {


        // Replies for any other method name are ignored.
        if ("GetHomework".equalsIgnoreCase(methodName)) {
            parseHomework(response, "Update");
        }

    }

    @Override
    public void refresh(String value) {
        // When online, a refresh fetches with status false. When offline, it only shows an alert
        // and leaves the current list in place.
        if (Utility.isNetworkAvailable(mContext)) {

            HomeWorkList(false);
        } else {
            Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }

    }

    /**
     * Orders models in ascending order of the value returned by getMilliSecond.
     */
    public class SortedDate implements Comparator<HomeWorkModel> {
        @Override
        public int compare(HomeWorkModel lhs, HomeWorkModel rhs) {

            return (lhs.getMilliSecond().compareTo(rhs.getMilliSecond()));
        }
    }

    /**
     * The table is cleared before anything else, so a "No Data Found" reply also leaves the cache
     * empty. Otherwise each array element is parsed and stored, then the list is rebound from the
     * table. On a JSONException the trace is printed, and any rows inserted before the error stay
     * in the table.
     */
    public void parseHomework(String json, String mode) {

        Log.d("homeworkresultoffline", json.toString());
        homeworkListDataDao.deleteHomeworkListItem();

        // Detects the empty reply by matching its exact text as a substring of the response.
        if (json.contains("[{\"message\":\"No Data Found\",\"success\":0}]")) {

            homeworklist.setVisibility(View.GONE);
            txt_nodatafound.setVisibility(View.VISIBLE);
            txt_nodatafound.setText(getResources().getString(R.string.HomeWorkListNotAvailable));
        } else {

            try {
                Global.homeworkModels = new ArrayList<>();
                // Get data Array
                final JSONArray dataArray = new JSONArray(json);

                JSONObject object;
                for (int i = 0; i < dataArray.length(); i++) {
                    object = dataArray.getJSONObject(i);
                    ParseHomeworkList(object);
                }
                // Rebinds only when at least one row was stored. An empty array, or every entry
                // failing to parse, leaves the adapter untouched.
                if(homeworkListDataDao.getHomeworkListList().size() > 0)
                    setHomeworklistAdapter(homeworkListDataDao.getHomeworkListList());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Fills the shared homeworkmodel object from one JSON entry and inserts it. Any missing key
     * throws JSONException before the insert, which is the last step, so that entry is skipped and
     * not stored.
     */
    private void ParseHomeworkList(JSONObject object) {
        String databaseDate;
        try {
            databaseDate = object.getString("DateOfHomeWork");
            // Strips the "/Date(" and ")/" wrapper. The remaining value is used for the
            // millisecond field below, while the display date is built from the unstripped string.
            databaseDate = databaseDate.replace("/Date(", "");
            databaseDate = databaseDate.replace(")/", "");
            // The "EEEE/dd/MMM/yyyy/" pattern split on "/" yields weekday, day, month and year.
            // The trailing empty piece is dropped by String.split. For example,
            // "Monday/05/Jan/2023/" becomes day "05 Mon", month "Jan" and year "2023".
            String strdate = Utility.getDate(Utility.dateToMilliSeconds((object.getString("DateOfHomeWork")), "MM/dd/yyyy"), "EEEE/dd/MMM/yyyy/");
            Log.v("date And Time", Utility.getDate(Utility.dateToMilliSeconds((object.getString("DateOfHomeWork")), "MM/dd/yyyy"), "EEEE/dd/MMM/yyyy/ hh:mm:ss"));
            String[] arrddate = strdate.split("/");
            if (arrddate != null && arrddate.length > 0) {
                homeworkmodel.setDay(arrddate[1] + " " + arrddate[0].substring(0, 3));
                homeworkmodel.setMonth(arrddate[2]);
                homeworkmodel.setYear(arrddate[3]);
                // This composed date is replaced further down by the server's DateOfFinish value.
                homeworkmodel.setDateOfFinish(arrddate[1] + " " + arrddate[2] + " " + arrddate[3]);
            }
            homeworkmodel.setMilliSecond(Utility.dateToMilliSeconds((databaseDate), "MM/dd/yyyy") + "");
            homeworkmodel.setGradeID(object.getString("GradeID"));
            homeworkmodel.setDivisionID(object.getString("DivisionID"));
            homeworkmodel.setSubjectID(object.getString("subjectId"));

            homeworkmodel.setDateOfFinish(object.getString("DateOfFinish"));
            homeworkmodel.setAssignmentID(object.getString("AssignmentID"));

            homeworkmodel.setSubjectName(object.getString("SubjectName"));
            homeworkmodel.setAssignmentID(object.getString("AssignmentID"));
            homeworkmodel.setDateOfHomeWork(object.getString("DateOfHomeWork"));
            homeworkmodel.setReferenceLink(object.getString("ReferenceLink"));
            homeworkmodel.setTitle(object.getString("Title"));
            homeworkmodel.setTecherName(object.getString("TeacherName"));
            homeworkmodel.setTeacherProfilePicture(object.getString("TeacherProfilePicture"));
            homeworkmodel.setHomeWorksDetails(object.getString("HomeWorksDetails"));
            // Boolean.valueOf is true only for "true" in any case. The finish flag below applies
            // the same rule to the same key.
            homeworkmodel.setIsWorkFinished(Boolean.valueOf(object.getString("isWorkFinish")));
            Log.d("getimageurl", "http://erp.example/DataFiles/" + object.getString("Photo"));
            // The image URL is formed by prefixing the server's Photo file name with a fixed base
            // path.
            homeworkmodel.setImgUrl("http://erp.example/DataFiles/" + object.getString("Photo"));
            homeworkmodel.setGradeName(object.getString("GradeName"));
            homeworkmodel.setDivisionName(object.getString("DivisionName"));
            homeworkmodel.setStrDateOfHomeWork(object.getString("strDateOfHomeWork"));

            String isread = object.getString("IsRead");
            if (object.getString("isWorkFinish").equalsIgnoreCase("true"))
                homeworkmodel.setFinish(true);
            else
                homeworkmodel.setFinish(false);
            if (isread.equalsIgnoreCase("true")) {
                homeworkmodel.setIsRead(true);
            } else {
                homeworkmodel.setIsRead(false);
            }
            // The insert runs only after every field has been read, so a stored row is always
            // fully populated from its JSON entry.
            homeworkListDataDao.insertHomeworkList(homeworkmodel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
