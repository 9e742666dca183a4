/*
 * Shows a year's calendar events in a pull-to-refresh list, with a popup filter menu built from
 * event types fetched from the server. On view creation it sets up the host activity's header and
 * fires two asynchronous requests, one for event types and one for the current year's calendar
 * data. Both replies come back through response(), which branches on the request name. Calendar
 * data is parsed into the shared Global.calenderdEventList, sorted by start date in reverse order,
 * marked where a new month begins and handed to a fresh EventsListAdapter. The filter menu is
 * built only once the type list exists, and pull-to-refresh, refresh() and onResume (when
 * Utility.ISLOADEVENT is set) all repeat the calendar request for the stored year.
 */
package com.selretra.erp.deendayalian.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ICheckboxSelected;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.CreateEventActivity;
import com.selretra.erp.deendayalian.adapter.DateListAdapter;
import com.selretra.erp.deendayalian.adapter.EventsListAdapter;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.CalendarEventModel;
import com.selretra.erp.deendayalian.model.GetProjectTypeModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for list clicks, filter checkbox changes, web service replies, external
 * refresh requests and view clicks, so every callback lands in this one instance and shares its
 * fields.
 */
public class EventFragment extends Fragment implements AdapterView.OnItemClickListener, ICheckboxSelected, ResponseWebServices, RefreshListner, View.OnClickListener {

    //Header
    private ImageView imgRightHeader, imgLeftHeader;
    private TextView txtHeader;
    PullAndLoadListView lst_events;
    ListView lst_date;
    ImageView img_back;
    LinearLayout ll_add_new;
    /**
     * Bundle keys under which newInstance stores the fragment arguments.
     */
    public static String DIVISIONID = "divisionid", SUBJECTID = "subjectid", GRADEID = "gradeid";
    public static String FROM = "isFrom";
    EventsListAdapter eventsListAdapter;
    DateListAdapter date_list_Adapter;
    CalendarEventModel calendarEventModel;
    ArrayList<CalendarEventModel> calendarEventModels;
    Dialog mDialog;
    Context mContext;
    private View rootView;
    String month = "JAN";
    /**
     * Year whose events are requested; set once to the current calendar year in Initialization and
     * reused by every reload.
     */
    int year;
    Button btn_syncevent;
    ActionItem actionEdit, actionType;
    /**
     * Popup shown from the header menu button; Initialization creates it empty and setupFilterMenu
     * adds the filter entries once event types arrive.
     */
    QuickAction quickActionForEditOrDelete;
    /**
     * Stays null until a GetProjectType reply without "success":0 is parsed; setupFilterMenu
     * relies on that null check.
     */
    private ArrayList<GetProjectTypeModel> getProjectTypes;

    /**
     * Action ids for the popup; the item click handler acts only on ID_SAVE, and ID_TYPE tags the
     * Filters entry.
     */
    private static final int ID_SAVE = 5;
    private static final int ID_DELETE = 6;
    private static final int ID_TYPE = 7;
    /**
     * Packs the four values as string arguments under the public key constants, so they are kept
     * with the fragment through setArguments.
     */
    public static final EventFragment newInstance(String gradeId, String divisionId, String subjectId, String isFrom) {
        EventFragment f = new EventFragment();
        Bundle bdl = new Bundle();
        bdl.putString(GRADEID, gradeId);
        bdl.putString(DIVISIONID, divisionId);
        bdl.putString(SUBJECTID, subjectId);
        bdl.putString(FROM, isFrom);
        f.setArguments(bdl);
        return f;
    }

    /**
     * Orders events by comparing their startDate strings, which parsecalendar fills with epoch
     * milliseconds as text; parsecalendar reverses the sorted result.
     */
    public class SortedDate implements Comparator<CalendarEventModel> {

        @Override
        public int compare(CalendarEventModel lhs, CalendarEventModel rhs) {
            return lhs.getStartDate().compareTo(rhs.getStartDate());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.activity_events_details, container, false);
        // Keeps the soft keyboard hidden while the events screen is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Initialization(rootView);
        return rootView;
    }

    /**
     * Initialization
     *
     * @param v
     */
    private void Initialization(View v) {
        // mContext must be set first, since every helper and request below reads it.
        mContext = getActivity();
        year = Calendar.getInstance().get(Calendar.YEAR);
        // Any exception from the host activity's static header views is caught and logged, so the
        // list setup below still runs.
        try {
            HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.Events) + "(" + Utility.GetFirstName(mContext) + ")");
            HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 50, 0);
            HomeWorkFragmentActivity.btn_menu.setImageResource(R.drawable.back);
            HomeWorkFragmentActivity.btn_menu.setRotation(-90);
            // Sends the header button's clicks to onClick in this fragment.
            HomeWorkFragmentActivity.btn_menu.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        lst_events = (PullAndLoadListView) v.findViewById(R.id.lst_events);
        btn_syncevent = (Button) v.findViewById(R.id.btn_syncevent);
        ll_add_new = (LinearLayout) v.findViewById(R.id.ll_add_new);
        ll_add_new.setOnClickListener(this);

        quickActionForEditOrDelete = new QuickAction(mContext, QuickAction.VERTICAL);
        // The add button is visible only to teachers whose Event permission allows create;
        // everyone else gets GONE.
        if (Utility.isTeacher(mContext)) {
            if (Utility.ReadWriteSetting("Event").getIsCreate()) {
                ll_add_new.setVisibility(View.VISIBLE);
            } else {
                ll_add_new.setVisibility(View.GONE);
            }
        } else {
            ll_add_new.setVisibility(View.GONE);
        }
        // Cleared so that the onResume following creation does not start a second calendar load
        // alongside the one started below.
        Utility.ISLOADEVENT = false;
        lst_events.setOnItemClickListener(this);
        btn_syncevent.setOnClickListener(this);

        // Event types are requested regardless of network state; only the calendar request waits
        // on the connection check.
        getProjectType();
        if (Utility.isNetworkAvailable(mContext)) {
            calenderEvent(String.valueOf(year), true);
        } else {
            Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }

        // Pull-to-refresh reloads the same year; when offline it calls onRefreshComplete itself
        // because no request is sent to end the refresh.
        lst_events.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Utility.isNetworkAvailable(mContext)) {
                    calenderEvent(String.valueOf(year), true);
                } else {
                    Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                    lst_events.onRefreshComplete();
                }
            }
        });


    }

    @Override
    public void refresh(String grade) {
        if (Utility.isNetworkAvailable(mContext)) {
            calenderEvent(String.valueOf(year), true);
        } else {
            Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Utility.isNetworkAvailable(mContext)) {
            // Reloads only when Utility.ISLOADEVENT has been set since Initialization cleared it,
            // while the offline alert appears on every resume without a connection.
            if (Utility.ISLOADEVENT) {
                calenderEvent(String.valueOf(year), true);
            }
        } else {
            Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_back:
                getActivity().finish();
                break;

            case R.id.img_menu:
                // Opens the popup anchored to the header menu button; it holds the filter entries
                // once setupFilterMenu has run.
                quickActionForEditOrDelete.show(HomeWorkFragmentActivity.btn_menu);
                break;
            case R.id.ll_add_new:
                // Opens the create screen; this list changes only when a later reload runs.
                Intent i = new Intent(mContext, CreateEventActivity.class);
                startActivity(i);
                break;
        }
    }

    /**
     * calender event api call
     *
     * @param date      year to load events for
     * @param mProgress
     */
    public void calenderEvent(String date, boolean mProgress) {
        // Request parameters are the year plus the client, institute and member ids from the
        // stored login.
        ArrayList<PropertyVo> mPropertyList = new ArrayList<PropertyVo>();
        mPropertyList.add(new PropertyVo("year", date));
        mPropertyList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        mPropertyList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        mPropertyList.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        // Teachers send a null GradeID, while other users send the grade from their login.
        if (Utility.isTeacher(mContext)) {
            mPropertyList.add(new PropertyVo("GradeID", null));
        } else {
            mPropertyList.add(new PropertyVo("GradeID", new UserSharedPrefrence(mContext).getLoginModel().getGradeID()));
            Log.d("calenderRequest", mPropertyList.toString());
        }
        AsynsTaskClass mAsynsTaskClass = new AsynsTaskClass(mContext, mPropertyList, true, this);
        // The first string names the service method and matches the GetCalendarData branch in
        // response().
        mAsynsTaskClass.execute(new String[]{"GetCalendarData", "https://erp.school.example/Services/apk_calendar.asmx"});

    }

    public void getProjectType() {
        Utility.getUserModelData(mContext);
        ArrayList<PropertyVo> mPropertyList = new ArrayList<PropertyVo>();
        mPropertyList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        mPropertyList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        // Category asks for event types; response() still checks each item's Category before
        // collecting it into timeLines.
        mPropertyList.add(new PropertyVo("Category", "eventType"));
        Log.d("getProjecttype", mPropertyList.toString());
        // Unlike the calendar request, this one passes false as the third constructor argument.
        AsynsTaskClass mAsynsTaskClass = new AsynsTaskClass(mContext, mPropertyList, false, this);
        mAsynsTaskClass.execute(new String[]{"GetProjectType", "https://erp.school.example/Services/apk_login.asmx"});
    }


    /**
     * Parses the start date of each calendar event
     */
    public final void addEventCalender() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            for (int i = 0; i < calendarEventModels.size(); i++) {
                String DATE_FORMAT = "MM/dd/yyyy";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
                // The intermediate MM/dd/yyyy string is read back at the fixed GMT+5:30 offset.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
                Calendar cal = Calendar.getInstance();
                try {
                    // startDate has any "/Date(" and ")/" wrapper removed, is read as a long
                    // millisecond value and is formatted through Utility.getDate before parsing.
                    cal.setTime(simpleDateFormat.parse(Utility.getDate(Long.valueOf(calendarEventModels.get(i).getStartDate().replace("/Date(", "").replace(")/", "")), "MM/dd/yyyy")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setupFilterMenu() {
        // no project types were parsed from the response
        if (getProjectTypes == null) {
            return;
        }

        // Builds one label per event type plus a trailing Holiday entry; for types Exam and Sports
        // the array is {Exam, Sports, Holiday}. With an empty, non-null list the loop never runs
        // and the single slot stays null.
        actionType = new ActionItem(ID_TYPE, "Filters", mContext.getResources().getDrawable(R.drawable.add));
        String term[] = new String[getProjectTypes.size() + 1];
        for (int i = 0; i < getProjectTypes.size(); i++) {
            term[i] = getProjectTypes.get(i).getTerm();
            if (i == getProjectTypes.size() - 1) {
                term[i + 1] = "Holiday";
            }
        }
        // Checkbox changes in the Filters child list call selectedcheckbox on this fragment.
        quickActionForEditOrDelete.addActionItemChild(actionType, term, this::selectedcheckbox);
        quickActionForEditOrDelete.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {

            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                quickActionForEditOrDelete.getActionItem(pos);

                // Only the ID_SAVE action does anything; other ids have no effect.
                if (actionId == ID_SAVE) {
                    addEventCalender();
                }


            }
        });
    }

    @Override
    public void selectedcheckbox(String term, boolean tf, boolean isSpecial) {
        // Closes the popup first, then filters only if a calendar reply has already built the
        // adapter.
        quickActionForEditOrDelete.dismiss();
     if(eventsListAdapter!=null)   eventsListAdapter.fileter(term,tf, isSpecial);
    }

    @Override
    public void response(String response, String callFrom) {
        // Branches on the request name supplied with the reply; the two names match those passed
        // by getProjectType and calenderEvent.
        if ("GetProjectType".equalsIgnoreCase(callFrom)) {
            Log.d("response", response);
            try {
                // A reply containing "success":0 is treated as no data and leaves getProjectTypes
                // as it was, so on first load it stays null and no filter menu is built.
                if (!response.contains("\"success\":0")) {
                    JSONArray jsAry = new JSONArray(response);
                    GetProjectTypeModel GetProjectTypeModel;
                    // A fresh list on each reply, so repeated calls replace earlier types rather
                    // than append to them.
                    getProjectTypes = new ArrayList<GetProjectTypeModel>();
                    for (int i = 0; i < jsAry.length(); i++) {
                        JSONObject jObj = jsAry.getJSONObject(i);
                        GetProjectTypeModel = new GetProjectTypeModel();
                        GetProjectTypeModel.setCategory(jObj.getString("Category"));
                        GetProjectTypeModel.setIsDefault(jObj.getString("IsDefault"));
                        GetProjectTypeModel.setOrderNo(jObj.getString("OrderNo"));
                        GetProjectTypeModel.setTerm(jObj.getString("Term"));
                        GetProjectTypeModel.setTermID(jObj.getString("TermID"));
                        getProjectTypes.add(GetProjectTypeModel);
                        Log.d("getProjectType", getProjectTypes.toString());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ArrayList<GetProjectTypeModel> timeLines = new ArrayList<>();
            if (getProjectTypes != null && getProjectTypes.size() > 0) {
                for (int i = 0; i < getProjectTypes.size(); i++) {
                    if (getProjectTypes.get(i).getCategory().equalsIgnoreCase("EventType")) {

                        timeLines.add(getProjectTypes.get(i));
                    }
                }
            }
            // The filter menu is built only after the project types arrive, because setupFilterMenu
            // returns early while the list is null.
            setupFilterMenu();

        } else if ("GetCalendarData".equalsIgnoreCase(callFrom)) {
            // The raw reply is saved through Utility.writeToFile before parsing.
            Utility.writeToFile(response, callFrom, mContext);
            parsecalendar(response);

        }
    }

    public void parsecalendar(String result) {
        Log.d("calenderResult", result);
        String date[];
        try {
            // Both Global lists are replaced on every parse; if the JSON fails partway, the event
            // list keeps the events added before the failure.
            Global.calenderdEventList = new ArrayList<CalendarEventModel>();
            JSONArray jsonArray = new JSONArray(result);
            Global.calenderdDataList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CalendarEventModel mCalendarEventModel = new CalendarEventModel();
                Log.v("long date", "" + jsonObject.getString("start"));
                // Worked example: start "2024/03/15" becomes milliseconds, then
                // "Friday/15/Mar/2024", which splits on slashes into day name, day, month and
                // year.
                date = Utility.getDate(Utility.dateToMilliSeconds(jsonObject.getString("start"), "yyyy/MM/dd"), "EEEE/dd/MMM/yyyy").split("[/]");
                if (date != null && date.length > 0) {
                    Log.v("date", date[0] + date[1] + date[2]);
                    // cl_date takes the day number and the first three letters of the day name,
                    // e.g. "15 Fri"; month and year are kept separately for the month headers.
                    mCalendarEventModel.setCl_date(date[1] + " " + date[0].substring(0, 3));
                    mCalendarEventModel.setMonth(date[2]);
                    mCalendarEventModel.setYear(date[3]);
                }
                // startDate holds the epoch milliseconds as a string; SortedDate and
                // addEventCalender both read this field.
                mCalendarEventModel.setStartDate(String.valueOf(Utility.dateToMilliSeconds(jsonObject.getString("start"), "yyyy/MM/dd")).replace("/Date(", "").replace(")/", ""));
                mCalendarEventModel.setType(jsonObject.getString("type"));
                mCalendarEventModel.setCl_subject(jsonObject.getString("title"));
                mCalendarEventModel.setReferenceLink(jsonObject.getString("ReferenceLink"));
                mCalendarEventModel.setCl_detail_txt(jsonObject.getString("activitydetails"));
                mCalendarEventModel.setActivityID(jsonObject.getString("activityiD"));
                mCalendarEventModel.setCreateBy(jsonObject.getString("CreateBy"));

                Global.calenderdEventList.add(mCalendarEventModel);

                if (Global.calenderdEventList != null && Global.calenderdEventList.size() > 0) {
                    // Sorted ascending by startDate text and then reversed, giving descending
                    // order; this runs once per parsed event, so the final order comes from the
                    // last pass.
                    Collections.sort(Global.calenderdEventList, new SortedDate());
                    Collections.reverse(Global.calenderdEventList);
                }
                // Marks the first row and each row whose month name differs from the row above to
                // show a month header; months Mar, Mar, Feb give true, false, true. Only the month
                // name is compared, not the year.
                for (int j = 0; j < Global.calenderdEventList.size(); j++) {
                    if (j != 0) {
                        Log.v("Month", Global.calenderdEventList.get(j).getMonth());
                        if (Global.calenderdEventList.get(j - 1).getMonth().equalsIgnoreCase(Global.calenderdEventList.get(j).getMonth())) {

                            Global.calenderdEventList.get(j).setVisibleMonth(false);
                        } else {
                            Global.calenderdEventList.get(j).setVisibleMonth(true);
                        }

                    } else {

                        Global.calenderdEventList.get(j).setVisibleMonth(true);
                    }
                }
                // The adapter is rebuilt after each event is added; with an empty array this is
                // never reached and the previous adapter stays in place.
                setAdapter();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setAdapter() {

        // Keeps the largest event count seen in the CALENDAREVENT preference: a stored "0" is
        // overwritten with the current size, otherwise it is raised only when the new size is
        // larger (stored 5, size 8 gives 8; stored 8, size 5 keeps 8).
        if (new UserSharedPrefrence(mContext).getCALENDAREVENT().equalsIgnoreCase("0")) {
            new UserSharedPrefrence(mContext).setCALENDAREVENT("" + Global.calenderdEventList.size());
        } else {
            if (Integer.valueOf(new UserSharedPrefrence(mContext).getCALENDAREVENT()) < Global.calenderdEventList.size()) {
                new UserSharedPrefrence(mContext).setCALENDAREVENT("" + Global.calenderdEventList.size());
            }
        }
        // A new adapter is built over the shared Global list each time, and selectedcheckbox
        // filters through this latest instance.
        eventsListAdapter = new EventsListAdapter(mContext, Global.calenderdEventList, this);
        lst_events.setAdapter(eventsListAdapter);

    }




    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
