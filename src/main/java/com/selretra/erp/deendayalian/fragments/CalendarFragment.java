/*
 * Shows a month grid that works in one of two modes, picked by the "isAttandance" argument:
 * calendar events when the string is empty, or the student's attendance days otherwise.
 * onCreateView wires the views and starts a web request through AsynsTaskClass, for the displayed
 * year's calendar data or for the batch's attendance list. The result comes back through
 * response(), which parses it into the shared Global lists. setAdapter and the calendarUpdater
 * runnable then hand those lists to a new CalendarAdapter. The arrows move the shared month
 * calendar and refreshCalendar redraws it, and tapping a cell lists that day's event names below
 * the grid. EventL is a separate task that fills Global.calenderdEventList from another service
 * and sorts it newest first.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.CalenderEventInterface;
import com.selretra.erp.deendayalian.Interface.ICancleAsynkTask;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ViewEventsDetailsActivity;
import com.selretra.erp.deendayalian.adapter.CalendarAdapter;
import com.selretra.erp.deendayalian.model.AtteandanceModel;
import com.selretra.erp.deendayalian.model.CalendarEventModel;
import com.selretra.erp.deendayalian.model.CalenderEventModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.ServiceResource;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.LoaderProgress;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener for the arrows and the events bar, the adapter's
 * CalenderEventInterface in calendar mode, and the ResponseWebServices callback for both requests.
 */
public class CalendarFragment extends Fragment implements View.OnClickListener, CalenderEventInterface, ResponseWebServices {
    private TextView tv_count, txtYear;
    private LinearLayout ll_events, ll_more, ll_leagent;
    private Context mContext;
    /**
     * An empty string means calendar mode and any other value means attendance mode. The ""
     * default keeps the fragment in calendar mode when no arguments are given.
     */
    private String isAttandance = "";
    /**
     * These fields are public static, so code without a reference to the fragment can write
     * attendance totals into them. They point at the views of the most recently created instance.
     */
    public static TextView txt_present, txt_absent, txt_leave, txt_seak_leave, txt_total_present, txt_total_absent, txt_total_leave, txt_total_seakleave, txt_total, txt_present_working, txt_present_nonworking, txt_sickleave_nonworking, txt_sickleave_working, txt_leave_nonworking, txt_leave_working, txt_absent_nonworking, txt_absent_working, txt_total_nonworking, txt_total_working;
    public static TableLayout tableLayout1;
    private View view_more, v;

    private GridView mEventGridView;
    private ImageView iv_previous, iv_next, iv_previous_year, iv_next_year;
    private TextView title, txt_more, txtToday;
    /**
     * month is the displayed month that the arrows move and the labels and adapter read. itemmonth
     * starts as an independent clone and moves one day for each event date in calendarUpdater.
     */
    public GregorianCalendar month, itemmonth;
    public CalendarAdapter adapter;
    public Handler handler;
    /**
     * Each run of calendarUpdater refills this list from Utility.startDates and passes it to the
     * adapter through setItems.
     */
    public ArrayList<String> items;
    private ArrayList<String> event;
    private ArrayList<String> date;
    private ArrayList<String> desc;
    private LinearLayout rLayout;
    private ScrollView scrollView1;
    public LoaderProgress LoaderProgress;

    /**
     * The Bundle capacity of 2 is only an initial size hint; a single key is stored.
     */
    public static final CalendarFragment newInstance(String isFromAttendance) {
        CalendarFragment f = new CalendarFragment();
        Bundle bundle = new Bundle(2);
        bundle.putString("isAttandance", isFromAttendance);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        v = inflater.inflate(R.layout.calendar_fragment, container, false);
        // With no arguments the mode stays at its "" default, so the calendar mode applies.
        if (getArguments() != null)
            isAttandance = getArguments().getString("isAttandance");
        mContext = getActivity();


        // The shared activity header shows the mode's title plus the user's first name. Any
        // exception here is printed and view setup still continues.
        try {
            if (isAttandance.equalsIgnoreCase("")) {
                if (HomeWorkFragmentActivity.txt_header != null) {
                    HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources()
                            .getString(R.string.Calendar) +
                            " (" + Utility.GetFirstName(mContext) + ")");
                    HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 60, 0);
                }
            } else {
                if (HomeWorkFragmentActivity.txt_header != null) {
                    HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources()
                            .getString(R.string.Attendance) +
                            " (" + Utility.GetFirstName(mContext) + ")");
                    HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 60, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        txt_present = (TextView) v.findViewById(R.id.txt_present);
        txt_absent = (TextView) v.findViewById(R.id.txt_absent);
        txt_leave = (TextView) v.findViewById(R.id.txt_leave);
        txt_seak_leave = (TextView) v.findViewById(R.id.txt_seak_leave);
        txt_total_present = (TextView) v.findViewById(R.id.txt_total_present);
        txt_total_absent = (TextView) v.findViewById(R.id.txt_total_absent);
        txt_total_leave = (TextView) v.findViewById(R.id.txt_total_leave);
        txt_total_seakleave = (TextView) v.findViewById(R.id.txt_total_seakleave);
        txt_total = (TextView) v.findViewById(R.id.txt_total);
        txt_present_working = (TextView) v.findViewById(R.id.txt_present_working);
        txt_present_nonworking = (TextView) v.findViewById(R.id.txt_present_nonworking);
        txt_sickleave_nonworking = (TextView) v.findViewById(R.id.txt_sickleave_nonworking);
        txt_sickleave_working = (TextView) v.findViewById(R.id.txt_sickleave_working);
        txt_leave_nonworking = (TextView) v.findViewById(R.id.txt_leave_nonworking);
        txt_leave_working = (TextView) v.findViewById(R.id.txt_leave_working);
        txt_absent_nonworking = (TextView) v.findViewById(R.id.txt_absent_nonworking);
        txt_absent_working = (TextView) v.findViewById(R.id.txt_absent_working);
        txt_total_nonworking = (TextView) v.findViewById(R.id.txt_total_nonworking);
        txt_total_working = (TextView) v.findViewById(R.id.txt_total_working);
        tableLayout1 = (TableLayout) v.findViewById(R.id.tableLayout1);
        rLayout = (LinearLayout) v.findViewById(R.id.text);
        // month starts at the current date. The clone keeps changes to itemmonth from moving the
        // displayed month.
        month = (GregorianCalendar) Calendar.getInstance();
        itemmonth = (GregorianCalendar) month.clone();
        ll_leagent = (LinearLayout) v.findViewById(R.id.ll_leagent);
        items = new ArrayList<String>();
        title = (TextView) v.findViewById(R.id.title);
        txtYear = (TextView) v.findViewById(R.id.title_year);
        // The four-digit year text is later read back as the year parameter for calenderEvent, so
        // its format must stay "yyyy".
        txtYear.setText(android.text.format.DateFormat.format("yyyy", month));
        title.setText(android.text.format.DateFormat.format("MMMM", month));
        mEventGridView = (GridView) v.findViewById(R.id.gridview);
        iv_previous = (ImageView) v.findViewById(R.id.iv_previous);
        iv_next = (ImageView) v.findViewById(R.id.iv_next);
        iv_previous_year = (ImageView) v.findViewById(R.id.iv_previous_year);
        iv_next_year = (ImageView) v.findViewById(R.id.iv_next_year);
        ll_events = (LinearLayout) v.findViewById(R.id.ll_events);
        ll_more = (LinearLayout) v.findViewById(R.id.ll_more);
        view_more = v.findViewById(R.id.view_more);
        ll_more.setVisibility(View.GONE);
        view_more.setVisibility(View.GONE);
        tv_count = (TextView) v.findViewById(R.id.tv_count);
        txt_more = (TextView) v.findViewById(R.id.txt_more);
        // Android's setOnClickListener makes the view clickable again, so the bar still responds
        // to taps after setClickable(false).
        ll_events.setClickable(false);
        ll_events.setOnClickListener(this);
        iv_previous.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        iv_previous_year.setOnClickListener(this);
        iv_next_year.setOnClickListener(this);
        // With a connection, calendar mode requests the year shown in txtYear and attendance mode
        // requests the batch attendance. Without one, both modes show the same alert, and the grid
        // is built only from whatever the Global lists already hold.
        if (Utility.isNetworkAvailable(mContext)) {
            if (isAttandance.equalsIgnoreCase("")) {
                calenderEvent(txtYear.getText().toString(), true);
            } else {
                AttendanceListStudent(true);
            }
        } else {
            if (isAttandance.equals("")) {
                Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
            } else {
                Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
            }
        }

        // Calendar mode hides the legend and the attendance table. Attendance mode shows the table
        // here, and the legend is shown later by getMonthEventCount.
        if (isAttandance.equalsIgnoreCase("")){
            ll_events.setVisibility(View.VISIBLE);
            ll_leagent.setVisibility(View.GONE);
            tableLayout1.setVisibility(View.GONE);
        }else{
            ll_events.setVisibility(View.GONE);
            tableLayout1.setVisibility(View.VISIBLE);
        }

        // This runs before any response arrives, so the first draw uses the static Global lists,
        // which may still hold data from an earlier load. It also creates the handler that
        // refreshCalendar needs.
        setAdapter();
        return v;
    }

    /**
     * Moves month forward by one month. month is shared with the adapter and the header labels, so
     * callers follow this with refreshCalendar.
     */
    protected void setNextMonth() {
        if (month.get(GregorianCalendar.MONTH) == month.getActualMaximum(GregorianCalendar.MONTH)) {
            // At the last month the year is incremented and the month reset to the first, with the
            // day forced to 1; other months advance by one with the day clamped to the new month's
            // length, e.g. January 31 plus one month becomes February 28 or 29.
            month.set((month.get(GregorianCalendar.YEAR) + 1), month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, 1);
        }

    }

    /**
     * Moves month forward by twelve months. The non-December branch keeps the day and relies on
     * lenient normalisation, so February 29, 2024 becomes month 13 of 2024 and resolves to March
     * 1, 2025.
     */
    protected void setNextYear() {
        if (month.get(GregorianCalendar.MONTH) == month.getActualMaximum(GregorianCalendar.MONTH)) {
            // At December the year is incremented and the month kept at December, day 1.
            // Other months add 12, which GregorianCalendar rolls into the next year, e.g. MONTH 3
            // of 2024 plus 12 becomes MONTH 3 of 2025.
            month.set((month.get(GregorianCalendar.YEAR) + 1), month.get(GregorianCalendar.MONTH), 1);
        } else {
            month.set(GregorianCalendar.MONTH, month.get(GregorianCalendar.MONTH) + 12);
        }
    }

    /**
     * Moves month back twelve months. The same lenient rule applies: February 29, 2024 minus 12
     * gives February 29, 2023, which resolves to March 1, 2023.
     */
    protected void setPreviousYear() {
        if (month.get(GregorianCalendar.MONTH) == month.getActualMinimum(GregorianCalendar.MONTH)) {
            // At January the year is decremented and the month kept at January, day 1.
            // Other months subtract 12, which GregorianCalendar normalises into the prior year,
            // e.g. MONTH 5 of 2024 minus 12 becomes MONTH 5 of 2023.
            month.set((month.get(GregorianCalendar.YEAR) - 1), month.get(GregorianCalendar.MONTH), 1);
        } else {
            month.set(GregorianCalendar.MONTH, month.get(GregorianCalendar.MONTH) - 12);
        }
    }

    /**
     * Moves month back by one month; callers then call refreshCalendar so the labels and grid
     * follow.
     */
    protected void setPreviousMonth() {
        if (month.get(GregorianCalendar.MONTH) == month.getActualMinimum(GregorianCalendar.MONTH)) {
            // At the first month the year is decremented and the month set to the last, day 1;
            // other months step back by one with the day clamped, so March 31 becomes February 28 or 29.
            month.set((month.get(GregorianCalendar.YEAR) - 1), month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, -1);
        }

    }

    protected void showToast(String string) {
        Utility.toast(getActivity(), string);
    }

    /**
     * The old adapter's days are rebuilt at once and calendarUpdater is queued to replace the
     * adapter. handler must already exist, which setAdapter in onCreateView ensures. The labels
     * below are set right away, before the queued runnable runs.
     */
    public void refreshCalendar() {
        TextView title = (TextView) v.findViewById(R.id.title);
        if (adapter != null) {
            adapter.refreshDays();
            adapter.notifyDataSetChanged();
        }
        handler.post(calendarUpdater);

        txtYear.setText(android.text.format.DateFormat.format("yyyy", month));
        title.setText(android.text.format.DateFormat.format("MMMM", month));
    }

    /**
     * Rebuilds items from the device calendar data that Utility.readCalendarEvent loads, then sets
     * a fresh mode-specific adapter. Every run therefore replaces the grid's adapter and clears
     * any selection held by the old one.
     */
    public Runnable calendarUpdater = new Runnable() {
        @Override
        public void run() {
            items.clear();
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            event = Utility.readCalendarEvent(getActivity());
            Log.d("=====Event====", event.toString());
            Log.d("=====Date ARRAY====", Utility.startDates.toString());
            // The loop runs once per entry in Utility.startDates as left by readCalendarEvent. It
            // copies each start date into items and moves itemmonth one day per entry.
            for (int i = 0; i < Utility.startDates.size(); i++) {
                df.format(itemmonth.getTime());
                itemmonth.add(GregorianCalendar.DATE, 1);
                items.add(Utility.startDates.get(i).toString());
            }
            // Only the calendar-mode adapter receives this fragment as its CalenderEventInterface,
            // so event counts reach getMonthEventCount only in that mode.
            if (isAttandance.equals(""))
                adapter = new CalendarAdapter(getActivity(), month, Global.calenderdDataList, CalendarFragment.this);
            else
                adapter = new CalendarAdapter(getActivity(), month, Global.attendancemodels);
            adapter.setItems(items);
            mEventGridView.setAdapter(adapter);
        }
    };

    @Override
    public void onClick(View v) {
        // The year is captured before the switch so the check after it can tell whether a step
        // crossed into another year.
        int shownYear = month.get(GregorianCalendar.YEAR);
        switch (v.getId()) {
            case R.id.iv_previous:
                // Month steps reset ServiceResource.PresentStudentCount to 0; year steps leave it
                // unchanged.
                ServiceResource.PresentStudentCount = 0;
                setPreviousMonth();
                refreshCalendar();
                break;
            case R.id.iv_next:
                ServiceResource.PresentStudentCount = 0;
                setNextMonth();
                refreshCalendar();
                break;
            case R.id.iv_previous_year:
                setPreviousYear();
                refreshCalendar();
                break;
            case R.id.iv_next_year:
                setNextYear();
                refreshCalendar();
                break;

            case R.id.ll_events:
                // Teachers need the view right of the "Event" setting to open the details screen,
                // while other users always open it. Both paths pass the displayed month name and
                // year text.
                if (Utility.isTeacher(mContext)) {
                    if (Utility.ReadWriteSetting("Event").getIsView()) {
                        Intent i = new Intent(mContext, ViewEventsDetailsActivity.class);
                        i.putExtra("month", title.getText().toString());
                        i.putExtra("year", txtYear.getText().toString());
                        startActivity(i);
                    } else {
                        Utility.toast(mContext, "Sorry , You do not have permission to visit this section.");
                    }
                } else {
                    Intent i = new Intent(mContext, ViewEventsDetailsActivity.class);
                    i.putExtra("month", title.getText().toString());
                    i.putExtra("year", txtYear.getText().toString());
                    startActivity(i);
                }
                break;

        }
        // Events are fetched a year at a time, so a step into another year loads that year's.
        if (month.get(GregorianCalendar.YEAR) != shownYear && isAttandance.equalsIgnoreCase("") && Utility.isNetworkAvailable(mContext)) {
            // refreshCalendar has already updated txtYear, so the request uses the new year. For
            // example, stepping forward from December 2024 shows January 2025 and loads 2025.
            calenderEvent(txtYear.getText().toString(), true);
        }
    }

    @Override
    public void getMonthEventCount(int eventCount) {
        if (isAttandance.equals("")) {
            ll_events.setVisibility(View.VISIBLE);
            ll_leagent.setVisibility(View.GONE);
            if (eventCount > 0) {
                tv_count.setText("+" + eventCount);
                txt_more.setVisibility(View.VISIBLE);
                ll_events.setVisibility(View.VISIBLE);
            } else {
                tv_count.setText("");
                txt_more.setVisibility(View.GONE);
            }
        } else {
            ll_events.setVisibility(View.GONE);
            ll_leagent.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Sends the displayed year and the login's client, institute and member ids. Teachers send
     * GradeID as null and other users send their own grade. The reply reaches response() under
     * "GetCalendarData".
     */
    public void calenderEvent(String year, boolean isShowLoader) {
        ArrayList<PropertyVo> pList = new ArrayList<PropertyVo>();
        pList.add(new PropertyVo("year", year));
        pList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        pList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        pList.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        if (Utility.isTeacher(mContext)) {
            pList.add(new PropertyVo("GradeID", null));
        } else {
            pList.add(new PropertyVo("GradeID", new UserSharedPrefrence(mContext).getLoginModel().getGradeID()));
            Log.d("calenderRequest", pList.toString());
        }
        new AsynsTaskClass(getActivity(), pList, isShowLoader, CalendarFragment.this).execute("GetCalendarData", "https://erp.school.example/Services/apk_calendar.asmx");

    }

    public void AttendanceListStudent(boolean isShowLoader) {
        ArrayList<PropertyVo> pList = new ArrayList<PropertyVo>();
        // When no login model is stored, Utility.getUserModelData is called first. The reads below
        // fetch the model again each time.
        if (new UserSharedPrefrence(mContext).getLoginModel() == null) {
            Utility.getUserModelData(mContext);
        }
        // Batch dates are stored as "/Date(ms)/". The wrapper is stripped, the millisecond value
        // parsed, and the date formatted as MM-dd-yyyy. Long.valueOf throws NumberFormatException
        // unless what remains is a plain integer, and nothing here catches it.
        pList.add(new PropertyVo("YearStartDate", Utility.getDate(Long.valueOf(new UserSharedPrefrence(mContext).getLoginModel().getBatchStart().replace("/Date(", "").replace(")/", "")), "MM-dd-yyyy")));
        pList.add(new PropertyVo("YearEndDate", Utility.getDate(Long.valueOf(new UserSharedPrefrence(mContext).getLoginModel().getBatchEnd().replace("/Date(", "").replace(")/", "")), "MM-dd-yyyy")));
        pList.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        pList.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        pList.add(new PropertyVo("GradeID", new UserSharedPrefrence(mContext).getLoginModel().getGradeID()));
        pList.add(new PropertyVo("DivisionID", new UserSharedPrefrence(mContext).getLoginModel().getDivisionID()));
        Log.d("studentlist", pList.toString());
        new AsynsTaskClass(mContext, pList, isShowLoader, this).execute("AttendanceListForStudent", "https://erp.school.example/Services/apk_attendance.asmx");

    }

    @Override
    public void response(String response, String methodName) {
        if ("GetCalendarData".equalsIgnoreCase(methodName)) {
            Utility.writeToFile(response, methodName, mContext);
            parsecalendar(response);
        } else if (!"GetCalendarData".equalsIgnoreCase(methodName)) {
            if ("AttendanceListForStudent".equalsIgnoreCase(methodName)) {
                Utility.writeToFile(response, methodName, mContext);
                parseattendcelist(response);
                Log.d("parseresult", response);
            }
        }
    }



    /**
     * A body containing "success":0 counts as no data and leaves Global.attendancemodels
     * unchanged. Otherwise the list is replaced, and a missing key throws JSONException, which
     * stops parsing and keeps the records read so far.
     */
    private void parseattendcelist(String response) {
        try {
            if (!response.contains("\"success\":0")) {
                Global.attendancemodels = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jobject = jsonArray.getJSONObject(i);
                    AtteandanceModel m = new AtteandanceModel();
                    m.setStudentAttRegMasterID(jobject.getString("StudentAttendenceID"));
                    m.setDateOfAttendence(jobject.getString("DateOfAttendence"));
                    m.setAttencenceType_Term(jobject.getString("AttendenceType_Term"));
                    m.setWorkingDay(jobject.getBoolean("IsWorkingDay"));
                    Global.attendancemodels.add(m);
                    Log.d("attendaclelist", Global.attendancemodels.toString());
                }

                // An adapter is set here only when records exist. The queued calendarUpdater then
                // replaces it with another adapter built from the same list.
                if (Global.attendancemodels != null && Global.attendancemodels.size() > 0) {
                    adapter = new CalendarAdapter(getActivity(), month, Global.attendancemodels);
                    mEventGridView.setAdapter(adapter);
                }
                handler = new Handler();
                handler.post(calendarUpdater);
                // This listener replaces the one set in setAdapter and behaves the same way.
                mEventGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                        if (rLayout.getChildCount() > 0) {
                            rLayout.removeAllViews();
                        }
                        desc = new ArrayList<String>();
                        date = new ArrayList<String>();
                        ((CalendarAdapter) parent.getAdapter()).setSelected(view);
                        // Cell dates split on "-" with the third part as the day of month. Leading
                        // zeros are stripped before parsing, so "2024-03-05" gives 5.
                        String selectedGridDate = CalendarAdapter.dayString.get(position);
                        String[] separatedTime = selectedGridDate.split("-");
                        String gridvalueString = separatedTime[2].replaceFirst("^0*", "");
                        int gridvalue = Integer.parseInt(gridvalueString);
                        // A day cell of the previous or next month switches the calendar to that month
                        if ((gridvalue > 10) && (position < 8)) {
                            // A day above 10 in the first eight cells belongs to the previous
                            // month, for example position 2 showing 29.
                            setPreviousMonth();
                            refreshCalendar();
                        } else if ((gridvalue < 7) && (position > 28)) {
                            // A day below 7 past cell 28 belongs to the next month, for example
                            // position 33 showing 3.
                            setNextMonth();
                            refreshCalendar();
                        }
                        ((CalendarAdapter) parent.getAdapter()).setSelected(view);

                        // startDates and nameOfEvent are read at the same index as parallel lists.
                        // Every matching date adds a name, so a day with two events gets two
                        // "Event:" rows.
                        for (int i = 0; i < Utility.startDates.size(); i++) {
                            if (Utility.startDates.get(i).equals(selectedGridDate)) {
                                desc.add(Utility.nameOfEvent.get(i));
                            }
                        }

                        if (desc.size() > 0) {
                            for (int i = 0; i < desc.size(); i++) {
                                TextView rowTextView = new TextView(getActivity());
                                rowTextView.setText(getResources().getString(R.string.Event) + ":" + desc.get(i));
                                rowTextView.setTextColor(Color.BLACK);
                                rLayout.addView(rowTextView);
                            }
                        }
                        // Each tap builds fresh lists, so clearing desc afterwards affects nothing
                        // else.
                        desc = null;
                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces both Global event lists and builds two models per JSON item. The raw
     * CalenderEventModel feeds the grid adapter, and the CalendarEventModel carries display fields
     * and the sort key.
     */
    public void parsecalendar(String response) {
        Log.d("calenderResult", response);
        try {
            Global.calenderdDataList = new ArrayList<CalenderEventModel>();
            Global.calenderdEventList = new ArrayList<CalendarEventModel>();
            JSONArray jsonArray = new JSONArray(response);
            CalenderEventModel eventMaster = null;
            Global.calenderdDataList = new ArrayList<CalenderEventModel>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jobj = jsonArray.getJSONObject(i);
                eventMaster = new CalenderEventModel();
                eventMaster.setActivityId(jobj.getString("activityiD"));
                eventMaster.setTitle(jobj.getString("title"));
                eventMaster.setActivityDetails(jobj.getString("activitydetails"));
                eventMaster.setStart(jobj.getString("start"));
                eventMaster.setEnd(jobj.getString("end"));
                eventMaster.setType(jobj.getString("type"));
                eventMaster.setClassName(jobj.getString("classname"));
                eventMaster.setColor(jobj.getString("color"));
                Global.calenderdDataList.add(eventMaster);

                CalendarEventModel eventMaster1 = new CalendarEventModel();
                Log.v("long date", "" + jobj.getString("start"));
                // "start" is parsed as yyyy/MM/dd and reformatted, then split on "/". In an
                // English locale "2024/03/05" gives "Tuesday/05/Mar/2024", so cl_date is "05 Tue",
                // month is "Mar" and year is "2024".
                String[] date = Utility.getDate(Utility.dateToMilliSeconds(jobj.getString("start"), "yyyy/MM/dd"), "EEEE/dd/MMM/yyyy").split("[/]");
                if (date != null && date.length > 0) {
                    Log.v("date", date[0] + date[1] + date[2]);
                    eventMaster1.setCl_date(date[1] + " " + date[0].substring(0, 3));
                    eventMaster1.setMonth(date[2]);
                    eventMaster1.setYear(date[3]);
                }
                // The start date is kept as a millisecond string, which SortedDate compares as
                // text.
                eventMaster1.setStartDate(String.valueOf(Utility.dateToMilliSeconds(jobj.getString("start"), "yyyy/MM/dd")).replace("/Date(", "").replace(")/", ""));
                eventMaster1.setType(jobj.getString("type"));
                eventMaster1.setCl_subject(jobj.getString("title"));
                eventMaster1.setCl_detail_txt(jobj.getString("activitydetails"));
                Global.calenderdEventList.add(eventMaster1);


                // Sorting, the header pass and setAdapter run inside the per-item loop, so each
                // pass covers the events parsed so far and the last pass covers all of them. An
                // empty array runs none of it and leaves the grid's adapter in place.
                if (Global.calenderdEventList != null && Global.calenderdEventList.size() > 0) {
                    Collections.sort(Global.calenderdEventList, new SortedDate());
                    Collections.reverse(Global.calenderdEventList);
                }
                // Show the month header only on the first event of each month
                for (int i1 = 0; i1 < Global.calenderdEventList.size(); i1++) {
                    if (i1 != 0) {
                        Log.v("Month", Global.calenderdEventList.get(i1).getMonth());
                        if (Global.calenderdEventList.get(i1 - 1).getMonth().equalsIgnoreCase(Global.calenderdEventList.get(i1).getMonth())) {
                            Global.calenderdEventList.get(i1).setVisibleMonth(false);
                        } else {
                            Global.calenderdEventList.get(i1).setVisibleMonth(true);
                        }
                    } else {
                        Global.calenderdEventList.get(i1).setVisibleMonth(true);
                    }
                }
                setAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the mode-specific adapter and a new Handler on the calling thread's looper, then
     * queues calendarUpdater, which installs a second adapter that carries items.
     */
    public void setAdapter() {
        if (isAttandance.equals(""))
            adapter = new CalendarAdapter(getActivity(), month, Global.calenderdDataList, CalendarFragment.this);
        else
            adapter = new CalendarAdapter(getActivity(), month, Global.attendancemodels);

        mEventGridView.setAdapter(adapter);
        handler = new Handler();
        handler.post(calendarUpdater);
        // A tap clears the previous event rows, marks the cell and switches months for spill-over
        // cells. It then lists the names of every event whose start date equals the cell's date.
        mEventGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                if (rLayout.getChildCount() > 0) {
                    rLayout.removeAllViews();
                }
                desc = new ArrayList<String>();
                date = new ArrayList<String>();
                ((CalendarAdapter) parent.getAdapter()).setSelected(view);
                String selectedGridDate = CalendarAdapter.dayString.get(position);
                String[] separatedTime = selectedGridDate.split("-");
                String gridvalueString = separatedTime[2].replaceFirst("^0*", "");
                int gridvalue = Integer.parseInt(gridvalueString);
                // A day cell of the previous or next month switches the calendar to that month
                if ((gridvalue > 10) && (position < 8)) {
                    setPreviousMonth();
                    refreshCalendar();
                } else if ((gridvalue < 7) && (position > 28)) {
                    setNextMonth();
                    refreshCalendar();
                }
                ((CalendarAdapter) parent.getAdapter()).setSelected(view);

                for (int i = 0; i < Utility.startDates.size(); i++) {
                    if (Utility.startDates.get(i).equals(selectedGridDate)) {
                        desc.add(Utility.nameOfEvent.get(i));
                    }
                }

                if (desc.size() > 0) {
                    for (int i = 0; i < desc.size(); i++) {
                        TextView rowTextView = new TextView(getActivity());
                        rowTextView.setText(getResources().getString(R.string.Event) + ":" + desc.get(i));
                        rowTextView.setTextColor(Color.BLACK);
                        rLayout.addView(rowTextView);
                    }
                }
                desc = null;
            }
        });
    }

    /**
     * Compares start dates as strings. Millisecond strings of equal length order like numbers, so
     * "1700000000000" sorts before "1710000000000", but strings of different lengths do not.
     */
    public class SortedDate implements Comparator<CalendarEventModel> {
        @Override
        public int compare(CalendarEventModel s, CalendarEventModel s2) {
            return s.getStartDate().compareTo(s2.getStartDate());
        }
    }

    /**
     * Loads event records with the "GetEvent" SOAP call under a cancelable LoaderProgress. The
     * loader is given this task so that cancelling the dialog reaches onCancleTask, and it is
     * stored in the fragment's shared LoaderProgress field.
     */
    public class EventL extends AsyncTask<String, Void, Void> implements ICancleAsynkTask {
        String result;
        JSONObject mJsonObject;
        JSONArray resultArray;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoaderProgress = new LoaderProgress(mContext, EventL.this);
            LoaderProgress.setMessage(mContext.getResources().getString(R.string.pleasewait));
            LoaderProgress.setCancelable(true);
            LoaderProgress.show();
        }

        @Override
        protected Void doInBackground(String... urls) {
            WebserviceCall jsonParser = new WebserviceCall();
            HashMap<Integer, HashMap<String, String>> propertyNameValueList = new HashMap<Integer, HashMap<String, String>>();
            HashMap<String, String> db = new HashMap<String, String>();
            // The login model is read again for each id. The map is stored under key 2 for
            // getJSONFromSOAPWS.
            db.put("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID());
            db.put("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID());
            db.put("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID());
            db.put("BeachID", null);
            propertyNameValueList.put(2, db);
            result = jsonParser.getJSONFromSOAPWS("GetEvent", propertyNameValueList, "https://erp.school.example/Services/apk_event.asmx");

            try {
                // The list is replaced before parsing, so a JSONException leaves only the records
                // read up to that point.
                Global.calenderdEventList = new ArrayList<CalendarEventModel>();
                JSONArray jsonArray = new JSONArray(result);
                CalendarEventModel calenderEventModel = null;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jobj = jsonArray.getJSONObject(i);
                    calenderEventModel = new CalendarEventModel();
                    // StartDate arrives as "/Date(ms)/" and is formatted as dd/MMM/yyyy and split,
                    // for example into "05", "Mar" and "2024". The year from this split is later
                    // overwritten by the "Year" field.
                    String[] date = Utility.getDate(Long.valueOf(jobj.getString("StartDate").replace("/Date(", "").replace(")/", "")), "dd/MMM/yyyy").split("[/]");
                    if (date != null && date.length > 0) {
                        Log.v("date", date[0] + date[1] + date[2]);
                        calenderEventModel.setCl_date(date[0]);
                        calenderEventModel.setMonth(date[1]);
                        calenderEventModel.setYear(date[2]);
                    }
                    calenderEventModel.setStartDate(jobj.getString("StartDate").replace("/Date(", "").replace(")/", ""));
                    calenderEventModel.setCl_subject(jobj.getString("Title"));
                    calenderEventModel.setCl_detail_txt(jobj.getString("Details"));
                    calenderEventModel.setUserName(jobj.getString("UserName"));
                    calenderEventModel.setCreateOn(jobj.getString("CreateOn"));
                    calenderEventModel.setYear(jobj.getString("Year"));
                    calenderEventModel.setEventID(jobj.getString("EventID"));
                    calenderEventModel.setClientID(jobj.getString("ClientID"));
                    calenderEventModel.setInstituteID(jobj.getString("instituteID"));
                    calenderEventModel.setReminderDate(jobj.getString("ReminderDate"));
                    calenderEventModel.setIsActive(jobj.getString("IsActive"));
                    calenderEventModel.setEndDate(jobj.getString("EndDate"));
                    calenderEventModel.setUpdateBy(jobj.getString("UpdateBy"));
                    calenderEventModel.setUpdateOn(jobj.getString("UpdateOn"));
                    calenderEventModel.setCreateOn(jobj.getString("CreateOn"));
                    calenderEventModel.setSeqNo(jobj.getString("SeqNo"));
                    calenderEventModel.setDivisionID(jobj.getString("DivisionID"));
                    calenderEventModel.setGradeID(jobj.getString("GradeID"));
                    calenderEventModel.setSubjectId(jobj.getString("SubjectID"));
                    calenderEventModel.setVisibleMonth(true);
                    Global.calenderdEventList.add(calenderEventModel);
                }
                // Sorting ascending by text and then reversing leaves the newest start date first.
                Collections.sort(Global.calenderdEventList, new SortedDate());
                Collections.reverse(Global.calenderdEventList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (LoaderProgress != null)
                LoaderProgress.dismiss();
            for (int i = 0; i < Global.calenderdEventList.size(); i++) {
                if (i != 0) {
                    if (Global.calenderdEventList.get(i - 1).getMonth().equalsIgnoreCase(Global.calenderdEventList.get(i).getMonth())) {
                        Global.calenderdEventList.get(i).setVisibleMonth(false);
                    } else {
                        Global.calenderdEventList.get(i).setVisibleMonth(true);
                    }
                } else {
                    Global.calenderdEventList.get(i).setVisibleMonth(true);
                }
            }
        }

        @Override
        public void onCancleTask() {
            cancel(true);
        }
    }
}
