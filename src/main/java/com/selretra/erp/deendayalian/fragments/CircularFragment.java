/*
 * Shows the signed-in user's circulars by reading cached rows from the local database and
 * refreshing them from a web service. onCreateView reads the arguments and wires the views, then
 * calls DisplayCircularList, which shows the cache and starts a request through Circular. The
 * async task calls back into response, and parseCircular replaces the cached table with the parsed
 * rows. It then rebuilds the list through setCircularlistAdapter, which sorts the rows and marks
 * where month headers appear. The static adapter is also used by the search box filter, and the
 * shared Utility.ISLOADCIRCULAR flag decides whether onResume reloads.
 */
package com.selretra.erp.deendayalian.fragments;

import android.app.Dialog;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.AddDataByTeacherActivity;
import com.selretra.erp.deendayalian.activities.ViewCircularDetailsActivity;
import com.selretra.erp.deendayalian.adapter.CircularListAdapter;
import com.selretra.erp.deendayalian.adapter.DateListAdapter;
import com.selretra.erp.deendayalian.database.CircularListDataDao;
import com.selretra.erp.deendayalian.database.CircularListModel;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.CircularModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircularFragment extends Fragment implements AdapterView.OnItemClickListener, ResponseWebServices, RefreshListner {
    /**
     * Static so the search text watcher can reach it; a new instance replaces it only when
     * setCircularlistAdapter has at least one row to show.
     */
    public static CircularListAdapter adapter;
    /**
     * Bundle keys that newInstance writes and onCreateView reads back.
     */
    public static String GRADEID = "gradeid";
    public static String DIVISIONID = "divisionid";
    public static String SUBJECTID = "subjectid";
    public static String FROM = "isFrom";
    private String gradeId, divisionId, subjectId, from;
    private Context mContext;
    private LinearLayout addbtnlayout;
    private PullAndLoadListView mCircularListView;
    private TextView txt_nodatafound;
    private EditText edtTeacherName;
    private int[] teacher_img = {R.drawable.teacher_0, R.drawable.teacher_1, R.drawable.teacher_2};
    private CircularModel circularModel;
    private ArrayList<CircularModel> circularModels;
    private ListView lst_date;
    private DateListAdapter date_list_Adapter;
    private Dialog mDialog;
    /**
     * Holds the rows from the last database read in DisplayCircularList; each call replaces it.
     */
    private List<CircularListModel> CircularList = new ArrayList<CircularListModel>();
    CircularListDataDao circularListDataDao;
    LinearLayout searchlayout;

    public CircularFragment() {
    }

    // newInstance constructor for creating fragment with arguments
    public static final CircularFragment newInstance(String gradeid, String divisionid, String subjectid, String from) {
        // Any of the four values may be null; each is stored as a string under its matching key.
        CircularFragment f = new CircularFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GRADEID, gradeid);
        bundle.putString(DIVISIONID, divisionid);
        bundle.putString(SUBJECTID, subjectid);
        bundle.putString(FROM, from);
        f.setArguments(bundle);
        return f;
    }

    // Store instance variables based on arguments passed
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.commonlist_fragment, container, false);
        mContext = getActivity();
        // getArguments() returns null unless arguments were set, so the fragment must be created
        // through newInstance.
        gradeId = getArguments().getString(GRADEID);
        divisionId = getArguments().getString(DIVISIONID);
        subjectId = getArguments().getString(SUBJECTID);
        from = getArguments().getString(FROM);
        try {
            // The header belongs to another activity and is static, so it is null unless that
            // activity has set it; any failure here is swallowed so the list still loads.
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.Circular) + " (" + Utility.GetFirstName(mContext) + ")");
            }
        } catch (Exception e) {
        }
        circularListDataDao = ERPOrataroDatabase.getERPOrataroDatabase(getActivity()).circularListDataDao();
        searchlayout = v.findViewById(R.id.searchlayout);
        addbtnlayout = (LinearLayout) v.findViewById(R.id.ll_add_new);
        mCircularListView = (PullAndLoadListView) v.findViewById(R.id.homeworklist);
        edtTeacherName = (EditText) v.findViewById(R.id.edtsearchStudent);
        txt_nodatafound = (TextView) v.findViewById(R.id.txt_nodatafound);
        // Cleared before the first load, so onResume reloads only if the flag has been set true
        // again by then.
        Utility.ISLOADCIRCULAR = false;
        try {
            DisplayCircularList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hidden by default; it is shown only for a logged-in teacher whose "Circular" setting
        // allows create.
        addbtnlayout.setVisibility(View.GONE);
        if (new UserSharedPrefrence(mContext).getLoginModel() != null) {
            if (Utility.isTeacher(mContext)) {

                if (Utility.ReadWriteSetting("Circular").getIsCreate()) {
                    addbtnlayout.setVisibility(View.VISIBLE);

                } else {
                    addbtnlayout.setVisibility(View.GONE);
                }

            } else {
                addbtnlayout.setVisibility(View.GONE);
            }
        }

        addbtnlayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Permission is checked again at click time, so a setting that changes after the
                // view is built is still respected.
                if (Utility.ReadWriteSetting("Circular").getIsCreate()) {
                    final Intent intent = new Intent(getActivity(), AddDataByTeacherActivity.class);
                    intent.putExtra("isFrom", "circular");
                    startActivity(intent);
                } else {
                    Utility.toast(mContext, "Sorry , You do not have permission to visit this section.");
                }

            }
        });

        edtTeacherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is lower-cased with the default locale before it is passed to the
                // adapter's filter.
                String text = edtTeacherName.getText().toString().toLowerCase(Locale.getDefault());
                adapter.filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Pull-to-refresh repeats the full load. With a network and cached rows, this shows the
        // cache and refetches without the dialog flag.
        mCircularListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    DisplayCircularList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        // Reloads only when the shared flag is true, and does so before super.onResume.
        if (Utility.ISLOADCIRCULAR) {
            try {
                DisplayCircularList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onResume();
        try {
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.Circular) + "(" + Utility.GetFirstName(mContext) + ")");
                HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 50, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Online with an empty cache, it sets ISDataExist and fetches with the dialog flag true.
     * Online with cached rows, it shows them first and then fetches with the flag false. Offline,
     * it shows whatever is cached and sends no request.
     */
    private void DisplayCircularList() {
        if (Utility.isNetworkAvailable(mContext)) {
            CircularList = circularListDataDao.getCircularList();
            if (CircularList.isEmpty() || CircularList.size() == 0 || CircularList == null) {
                ISDataExist = "true";
                Circular(true);
            } else {
                if (CircularList != null) {
                    setCircularlistAdapter(CircularList);
                    Circular(false);
                } else {
                    ISDataExist = "true";
                    Circular(true);
                }
            }
        } else {
            CircularList = circularListDataDao.getCircularList();
            if (CircularList != null) {
                setCircularlistAdapter(CircularList);
            }
        }
    }

    /**
     * Sorts the given list in place and sets the visible-month flag on each row, so the caller's
     * list is changed.
     */
    private void setCircularlistAdapter(List<CircularListModel> circularList) {
        if (circularList != null && circularList.size() > 0) {
            searchlayout.setVisibility(View.VISIBLE);
            // Sorting ascending by the comparator and then reversing leaves the rows in descending
            // order of that comparison.
            Collections.sort(circularList, new SortedDate());
            Collections.reverse(circularList);
            for (int i = 0; i < circularList.size(); i++) {
                // A header shows unless the previous row has the same month and year. For example,
                // two Jan rows of the same year show one header, while Jan rows of two different
                // years show two.
                if (i != 0) {
                    if (circularList.get(i - 1).getCr_month().equalsIgnoreCase(circularList.get(i).getCr_month())) {
                        if (circularList.get(i).getYear().equalsIgnoreCase(circularList.get(i - 1).getYear()))
                            circularList.get(i).setVisibleMonth(false);
                        else
                            circularList.get(i).setVisibleMonth(true);
                    } else
                        circularList.get(i).setVisibleMonth(true);
                } else {
                    // The first row always shows its month header.
                    circularList.get(i).setVisibleMonth(true);
                }
            }
        }
        // With no rows, the list is cleared and the no-data message is shown, but the static
        // adapter keeps its last instance.
        if (circularList != null && circularList.size() > 0) {
            txt_nodatafound.setVisibility(View.GONE);
            // Passing this fragment lets the adapter call refresh through RefreshListner.
            adapter = new CircularListAdapter(getActivity(), circularList, this);
            mCircularListView.setAdapter(adapter);
        } else {
            txt_nodatafound.setVisibility(View.VISIBLE);
            txt_nodatafound.setText(getResources().getString(R.string.NoCircularFound));
            mCircularListView.setAdapter(null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The tapped row is read from the shared Global.circularkModels list by position, so that
        // list's order has to match the rows on screen.
        Intent mintent = new Intent(mContext, ViewCircularDetailsActivity.class);
        mintent.putExtra("Crname", Global.circularkModels.get(position).getCr_subject());
        mintent.putExtra("Crdetails", Global.circularkModels.get(position).getCr_detail());
        mintent.putExtra("Crdetails_txt", Global.circularkModels.get(position).getCr_detail_txt());
        mintent.putExtra("CrTeacher_name", Global.circularkModels.get(position).getTeacher_name());
        mintent.putExtra("CrTeacher_img", Global.circularkModels.get(position).getTeacher_img());
        startActivity(mintent);
    }

    /**
     * Builds the request from the stored login model, so a login must exist before this runs.
     * Teachers send null DivisionID and GradeID, while other users send the ones from their login.
     */
    public void Circular(boolean mShowDialog) {
        ArrayList<PropertyVo> mPropertyVo = new ArrayList<>();
        mPropertyVo.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        mPropertyVo.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        mPropertyVo.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        mPropertyVo.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));

        if (Utility.isTeacher(mContext)) {
            mPropertyVo.add(new PropertyVo("DivisionID", null));
            mPropertyVo.add(new PropertyVo("GradeID", null));
        } else {
            mPropertyVo.add(new PropertyVo("DivisionID", new UserSharedPrefrence(mContext).getLoginModel().getDivisionID()));
            mPropertyVo.add(new PropertyVo("GradeID", new UserSharedPrefrence(mContext).getLoginModel().getGradeID()));
        }

        mPropertyVo.add(new PropertyVo("BeachID", null));
        Log.d("circularfragmentrequest", mPropertyVo.toString());
        // Runs the request with the method name and the service endpoint; response handles only
        // results tagged with that same method name.
        new AsynsTaskClass(mContext, mPropertyVo, mShowDialog, CircularFragment.this).execute("GetCircularList_New", "https://erpportal.portal.example/Services/apk_circular.asmx");
    }

    @Override
    public void response(String result, String Tag) {
        // Results with any other tag are ignored.
        if ("GetCircularList_New".equalsIgnoreCase(Tag)) {
            parseCircular(result, "Update");
        }
    }

    /**
     * Set to "true" by DisplayCircularList when it fetches because the cache is empty.
     */
    public String ISDataExist = "";

    /**
     * Orders rows by their stored millisecond value using that value's own compareTo.
     */
    public class SortedDate implements Comparator<CircularListModel> {
        @Override
        public int compare(final CircularListModel object1, final CircularListModel object2) {
            return object1.getMilliSecond().compareTo(object2.getMilliSecond());
        }
    }

    @Override
    public void refresh(String isAddOrUpdate) {
        if (Utility.isNetworkAvailable(getActivity())) {
            Circular(true);
        } else {
            Utility.showAlertDialog(getActivity(), mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }
    }

    /**
     * One instance is filled and inserted for each parsed object, so each insert carries the
     * fields set by that call.
     */
    CircularListModel circularListModel = new CircularListModel();

    /**
     * If the result is not a JSON array, the constructor throws before the delete and the cache is
     * kept. Otherwise every cached row is deleted first, so the table holds only what this
     * response brings. When the array is empty, the table is cleared but the list on screen is
     * left as it was.
     */
    public void parseCircular(String result, String isAddOrUpdate) {
        Log.d("getCircularResult",result);
        try {
            JSONArray mjsnArr = new JSONArray(result);
            circularListDataDao.deleteCircularListItem();
            for (int i = 0; i < mjsnArr.length(); i++) {
                ParseCircularList(mjsnArr.getJSONObject(i));
            }

            // The list is re-read from the database, so only the rows that were actually inserted
            // are shown.
            if (circularListDataDao.getCircularList().size() > 0) {
                setCircularlistAdapter(circularListDataDao.getCircularList());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Objects whose DateOfCircular is missing, empty or the text "null" are skipped. If any later
     * key is missing, getString throws, so that object is not inserted while the rest still are.
     */
    private void ParseCircularList(JSONObject mObject) {
        String mDateofCircular = null;
        try {

            mDateofCircular = mObject.getString("DateOfCircular");
        } catch (JSONException e) {
            e.printStackTrace();
            mDateofCircular = null;
        }


        if (mDateofCircular != null) {
            if (!mDateofCircular.equalsIgnoreCase("") && !mDateofCircular.equalsIgnoreCase("null")) {
                try {
                    // The "/Date(" prefix and ")/" suffix are stripped, so "/Date(123)/" becomes
                    // "123". That millisecond number is then formatted into weekday, day, short
                    // month and year, separated by slashes.
                    String mDateCircular = Utility.getDate(Long.valueOf(mObject.getString("DateOfCircular").replace("/Date(", "").replace(
                            ")/", "")), "EEEE/dd/MMM/yyyy/");
                    String mStrDate[] = mDateCircular.split("/");
                    if (mStrDate != null) {
                        if (mStrDate.length > 0) {
                            // The date label is the day followed by the first three letters of the
                            // weekday; for example, day "05" with weekday "Monday" gives "05 Mon".
                            circularListModel.setCr_date(mStrDate[1] + " " + mStrDate[0].substring(0, 3));
                            circularListModel.setCr_month(mStrDate[2]);
                            circularListModel.setYear(mStrDate[3]);
                        }
                    }

                    circularListModel.setCircularID(mObject.getString("CircularID"));
                    // The same stripped number is stored as text and is what SortedDate compares.
                    circularListModel.setMilliSecond(mObject.getString("DateOfCircular").replace("/Date(", "").replace(
                            ")/", ""));
                    circularListModel.setCr_detail_txt(mObject.getString("CircularDetails"));
                    circularListModel.setCr_subject(mObject.getString("CircularTitle"));
                    circularListModel.setTeacher_name(mObject.getString("TeacherName"));
                    circularListModel.setTeacher_img(mObject.getString("ProfilePic"));
                    circularListModel.setSubjectID(mObject.getString("SubjectID"));
                    circularListModel.setReferenceLink(mObject.getString("ReferenceLink"));
                    circularListModel.setDivisionID(mObject.getString("DivisionID"));
                    circularListModel.setGradeID(mObject.getString("GradeID"));
                    // The image address is built by appending the Photo name to a fixed file path,
                    // with spaces turned into underscores; for example, "my file.jpg" becomes
                    // "my_file.jpg".
                    circularListModel.setImgUrl("http://erpportal.portal.example/DataFiles/" + mObject.getString("Photo").replace(" ", "_"));
                    circularListModel.setTypeTerm(mObject.getString("CircularTypeTerm"));
                    circularListModel.setStr_dateofcircular(mObject.getString("strDateOfCircular"));
                    // Only the text "true", in any case, counts as approved; any other value,
                    // including "1", gives false.
                    if (mObject.getString("IsApproved").equalsIgnoreCase("true")) {
                        circularListModel.setAccept(true);
                    } else {
                        circularListModel.setAccept(false);
                    }
                    if (mObject.getString("IsRead").equalsIgnoreCase("true")) {
                        circularListModel.setRead(true);
                    } else {
                        circularListModel.setRead(false);
                    }

                    circularListDataDao.insertCircularList(circularListModel);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result to the superclass; this fragment handles no request codes itself.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
