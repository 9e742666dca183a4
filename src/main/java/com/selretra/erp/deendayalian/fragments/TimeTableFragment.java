/*
 * Shows a class timetable one weekday at a time, for either a teacher or a student, from a local
 * cache that is refreshed from a web service. On each resume, GetTimeTable reads the cached rows
 * for the current role and displays them. It then asks AsynsTaskClass to fetch fresh data, which
 * comes back through response. The parse methods replace that role's cached rows, store an end
 * time in seconds for each row, and redraw the list. The day arrows move pos around a six-day
 * cycle and re-filter the cache without any network call.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.TimeTableListAdapter;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.database.TimeTableDataDao;
import com.selretra.erp.deendayalian.database.TimeTableModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.selretra.erp.deendayalian.util.timeComperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the click handler for the two day arrows and the callback that AsynsTaskClass uses
 * to return service results.
 */
public class TimeTableFragment extends Fragment implements View.OnClickListener, ResponseWebServices {

    private Context mContext;
    private ListView lvTimetable;
    private ImageView imgNextDay, imgPreviousDay;
    private TextView txt_nodatafound, txtDay;
    /**
     * Index 0 to 5 of this array is the day shown; the name must match each row's Dayofweek (case
     * ignored) for the row to be listed.
     */
    private String day[] = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /**
     * Starts at 0, so the screen always opens on the first entry of day, whatever the current
     * date.
     */
    private int pos = 0;
    private List<TimeTableModel> TimeTableList = new ArrayList<>();
    /**
     * One shared instance that both parse helpers fill in and hand to the DAO, row after row.
     */
    TimeTableModel timeTableModel = new TimeTableModel();
    public TimeTableListAdapter timeTableListAdapter;
    public ArrayList<TimeTableModel> timeTableModels;
    public ArrayList<TimeTableModel> timeTableModels_day;
    TimeTableDataDao timeTableDataDao;
    public String ISDataExist = "";
    private LinearLayout ll_main;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        // The view is inflated with a null parent, so no container layout params are applied to
        // the root.
        View rootView = inflater.inflate(R.layout.activity_time_table, null);
        imgNextDay = (ImageView) rootView.findViewById(R.id.imgNextDay);
        imgPreviousDay = (ImageView) rootView.findViewById(R.id.imgPreviousDay);
        txtDay = (TextView) rootView.findViewById(R.id.txtDay);
        lvTimetable = (ListView) rootView.findViewById(R.id.lvTimetable);
        // The DAO is set here before onResume runs, and every load, parse and click path depends
        // on it.
        timeTableDataDao = ERPOrataroDatabase.getERPOrataroDatabase(getActivity()).timeTableDataDao();

        try {
            // The header is a static field of another activity, so it is only updated when that
            // activity has already set it.
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.TimeTable) + " (" + Utility.GetFirstName(mContext) + ")");
                HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 50, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        txt_nodatafound = (TextView) rootView.findViewById(R.id.txt_nodatafound);
        ll_main = (LinearLayout) rootView.findViewById(R.id.ll_main);

        txtDay.setText(day[pos]);

        imgNextDay.setOnClickListener(this);
        imgPreviousDay.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means returning to the screen shows the cache at once and then
        // triggers a fresh fetch.
        GetTimeTable();
    }

    private void GetTimeTable() {

        // When online, a progress indicator is requested only when the cache for the role is
        // empty. Otherwise the cached rows are shown first and refreshed quietly in the
        // background.
        if (Utility.isNetworkAvailable(mContext)) {
            if (Utility.isTeacher(mContext)) {
                TimeTableList = timeTableDataDao.getTimeTableList("Teacher");
                if (TimeTableList.isEmpty() || TimeTableList.size() == 0) {
                    getTimeTableTeacher(true);
                } else {
                    if (TimeTableList != null) {
                        setTimeTablelistAdapter(TimeTableList);
                        getTimeTableTeacher(false);
                    } else {
                        getTimeTableTeacher(true);
                    }
                }

            } else {

                TimeTableList = timeTableDataDao.getTimeTableList("Student");
                if (TimeTableList.isEmpty() || TimeTableList.size() == 0) {
                    getTimeTable(true);
                } else {
                    if (TimeTableList != null) {
                        setTimeTablelistAdapter(TimeTableList);
                        getTimeTable(false);
                    } else {
                        getTimeTable(true);
                    }
                }

            }
        } else {
            // When offline, only the cached rows can be shown, followed by an error alert, even if
            // the cache holds data.
            if (Utility.isTeacher(mContext)) {
                TimeTableList = timeTableDataDao.getTimeTableList("Teacher");
            } else {
                TimeTableList = timeTableDataDao.getTimeTableList("Student");
            }
            if (TimeTableList != null)
                setTimeTablelistAdapter(TimeTableList);
            Utility.showAlertDialog(getActivity(), mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }
    }

    /**
     * Filters the full week's list down to the selected day, sorts it and either binds a new
     * adapter or shows the empty-day message.
     */
    private void setTimeTablelistAdapter(List<TimeTableModel> timeTableList) {
        timeTableModels_day = new ArrayList<>();
        if (timeTableList != null && timeTableList.size() > 0) {
            for (int i = 0; i < timeTableList.size(); i++) {
                // Matching ignores case, so a Dayofweek of "MONDAY" still counts as Monday.
                if (timeTableList.get(i).getDayofweek().equalsIgnoreCase(day[pos])) {
                    timeTableModels_day.add(timeTableList.get(i));
                }
            }
        }
        // Rows are sorted with timeComperator after filtering, so the display order does not
        // depend on the order in which rows were inserted.
        Collections.sort(timeTableModels_day, new timeComperator());
        // A new adapter is built on each call instead of updating the old one, so the list always
        // reflects the latest filtered rows.
        if (timeTableModels_day != null && timeTableModels_day.size() > 0) {
            timeTableListAdapter = new TimeTableListAdapter(mContext, timeTableModels_day);
            lvTimetable.setAdapter(timeTableListAdapter);
            lvTimetable.setVisibility(View.VISIBLE);
            txt_nodatafound.setVisibility(View.GONE);
            timeTableListAdapter.notifyDataSetChanged();

        } else {
            lvTimetable.setVisibility(View.GONE);
            // The day name is appended to the message text, for example the message followed by
            // "Saturday".
            txt_nodatafound.setText(mContext.getResources().getString(R.string.NoTimeTableListAvailableFor) + day[pos]);
            txt_nodatafound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Both arrows wrap around. Next from Saturday (pos 5) goes to Monday (0), and previous
        // from Monday goes to Saturday.
        int id = view.getId();
        if (id == R.id.imgNextDay) {
            if (pos < 5)
                pos = pos + 1;
            else
                pos = 0;
            txtDay.setText(day[pos]);
            // Switching day reads the cache again instead of calling the service, so day changes
            // work offline.
            if (Utility.isTeacher(mContext)) {
                TimeTableList = timeTableDataDao.getTimeTableList("Teacher");
            } else {
                TimeTableList = timeTableDataDao.getTimeTableList("Student");
            }
            if (TimeTableList != null)
                setTimeTablelistAdapter(TimeTableList);

        } else if (id == R.id.imgPreviousDay) {
            if (pos > 0)
                pos = pos - 1;
            else
                pos = 5;
            txtDay.setText(day[pos]);
            if (Utility.isTeacher(mContext)) {
                TimeTableList = timeTableDataDao.getTimeTableList("Teacher");
            } else {
                TimeTableList = timeTableDataDao.getTimeTableList("Student");
            }
            if (TimeTableList != null)
                setTimeTablelistAdapter(TimeTableList);

        }
    }

    /**
     * Sends client, institute and member IDs from the saved login. The result arrives in response
     * under the name GetTimeTableListForTeacher.
     */
    public void getTimeTableTeacher(boolean isProgress) {
        ArrayList<PropertyVo> timetable_prolst = new ArrayList<PropertyVo>();
        timetable_prolst.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        timetable_prolst.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        timetable_prolst.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        // The first argument is the service method name; response dispatches on the same string.
        new AsynsTaskClass(mContext, timetable_prolst, isProgress, TimeTableFragment.this).execute("GetTimeTableListForTeacher", "https://erpapp.schoolportal.example/Services/apk_timetable.asmx");
    }

    /**
     * Requests the class timetable, and its reply arrives in response as GetTimeTableList. Any
     * exception while building the request is only printed, so no request is sent in that case.
     */
    public void getTimeTable(boolean isProgress) {
        try {
            ArrayList<PropertyVo> timetable_prolst = new ArrayList<PropertyVo>();
            timetable_prolst.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
            timetable_prolst.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
            // For any user type other than 1, the saved grade and division are sent. For type 1,
            // both parameters are still sent, but with null values.
            if (new UserSharedPrefrence(mContext).getLoginModel().getUserType() != 1) {
                timetable_prolst.add(new PropertyVo("GradeID", new UserSharedPrefrence(mContext).getLoginModel().getGradeID()));
                timetable_prolst.add(new PropertyVo("DivisionID", new UserSharedPrefrence(mContext).getLoginModel().getDivisionID()));
            } else {
                timetable_prolst.add(new PropertyVo("GradeID", null));
                timetable_prolst.add(new PropertyVo("DivisionID", null));
            }
            new AsynsTaskClass(mContext, timetable_prolst, isProgress, TimeTableFragment.this).execute("GetTimeTableList", "https://erpapp.schoolportal.example/Services/apk_timetable.asmx");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes each reply by method name. Names that match neither branch are ignored.
     */
    @Override
    public void response(String result, String methodName) {
        if ("GetTimeTableList".equalsIgnoreCase(methodName)) {
            parseTimetable(result, methodName);
        } else if ("GetTimeTableListForTeacher".equalsIgnoreCase(methodName)) {
            parseTimetableForTeacher(result, methodName);
        }
    }

    /**
     * Replaces the Teacher rows in the cache with the rows parsed from the reply, then redraws if
     * any were stored.
     */
    private void parseTimetableForTeacher(String result, String methodName) {
        // The category is cleared before parsing, so after a full parse the cache holds only this
        // reply's rows and no duplicates from earlier fetches.
        timeTableDataDao.deleteTimeTable("Teacher");
        try {
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ParseTimeTableListForTeacher(jsonObject, methodName);
            }

            // When nothing was stored, the list already on screen is left as it was.
            if (timeTableDataDao.getTimeTableList("Teacher").size() > 0) {
                setTimeTablelistAdapter(timeTableDataDao.getTimeTableList("Teacher"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies one teacher row into the shared model, builds a combined label and an end time in
     * seconds, and stores the row.
     */
    private void ParseTimeTableListForTeacher(JSONObject jsonObject, String methodName) {
        try {
            timeTableModel.setDayofweek(jsonObject.getString("Dayofweek"));
            timeTableModel.setEndTime(jsonObject.getString("EndTime"));
            timeTableModel.setStartTime(jsonObject.getString("StartTime"));
            timeTableModel.setSubjectID(jsonObject.getString("SubjectID"));
            timeTableModel.setSubjectName(jsonObject.getString("SubjectName"));
            timeTableModel.setForTeacherORStudent("Teacher");
            String DivisionName = jsonObject.getString("DivisionName");
            String GradeName = jsonObject.getString("GradeName");
            String SubjectName = jsonObject.getString("SubjectName");
            // The subject label becomes grade/division/subject, for example "5/A/Maths".
            timeTableModel.setSubjectName(GradeName + "/" + DivisionName + "/" + SubjectName);

            // Expects EndTime as "h:mm AM" or "h:mm PM". The part before the space is split on the
            // colon to get the hour and the minute.
            int Hour = Integer.valueOf(timeTableModel.getEndTime().split(" ")[0].split(":")[0]);
            int minute = Integer.valueOf(timeTableModel.getEndTime().split(" ")[0].split(":")[1]);
            long totalHour;
            // Turns the end time into seconds since midnight. For "01:30 PM": (1 % 12 + 12) * 3600
            // = 46800, plus 30 * 60 = 48600. For "12:15 PM": (0 + 12) * 3600 + 900 = 44100. For
            // "09:05 AM": 9 * 3600 + 300 = 32700.
            if (timeTableModel.getEndTime().contains("PM")) {
                totalHour = ((Hour % 12) + 12) * 60 * 60;
            } else {
                totalHour = (Hour * 60 * 60);
            }
            timeTableModel.setTotalTime(totalHour + (minute * 60));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The insert sits outside the try, so it still runs when a field lookup throws, using
        // whatever fields were set by then.
        timeTableDataDao.insertTimeTableList(timeTableModel);
    }

    /**
     * The student counterpart of parseTimetableForTeacher: it clears the Student rows, inserts
     * each parsed row and redraws when any are stored.
     */
    public void parseTimetable(String result, String methodName) {
        timeTableDataDao.deleteTimeTable("Student");
        try {
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ParseTimeTableList(jsonObject, methodName);
            }

            if (timeTableDataDao.getTimeTableList("Student").size() > 0) {
                setTimeTablelistAdapter(timeTableDataDao.getTimeTableList("Student"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the shared model from one student row. A missing subject becomes "Break", and the end
     * time is converted to seconds in the same way as for teachers.
     */
    private void ParseTimeTableList(JSONObject jsonObject, String methodName) {
        try {
            timeTableModel.setDayofweek(jsonObject.getString("Dayofweek"));
            timeTableModel.setEndTime(jsonObject.getString("EndTime"));
            timeTableModel.setStartTime(jsonObject.getString("StartTime"));
            timeTableModel.setSubjectID(jsonObject.getString("SubjectID"));
            timeTableModel.setSubjectName(jsonObject.getString("SubjectName"));
            timeTableModel.setForTeacherORStudent("Student");
            timeTableModel.setSubjectName(jsonObject.getString("SubjectName"));
            String subjectName = timeTableModel.getSubjectName();
            // getString returns the text "null" for a JSON null, so that text, like a real null,
            // is stored and shown as "Break".
            if (subjectName == null || subjectName.equals("null")) {
                timeTableModel.setSubjectName("Break");
            } else {
                timeTableModel.setSubjectName(jsonObject.getString("SubjectName"));
            }
            // Same conversion as the teacher path. For example, "11:45 AM" gives 11 * 3600 + 45 *
            // 60 = 42300 seconds.
            int Hour = Integer.valueOf(timeTableModel.getEndTime().split(" ")[0].split(":")[0]);
            int minute = Integer.valueOf(timeTableModel.getEndTime().split(" ")[0].split(":")[1]);
            long totalHour;
            if (timeTableModel.getEndTime().contains("PM")) {
                totalHour = ((Hour % 12) + 12) * 60 * 60;
            } else {
                totalHour = (Hour * 60 * 60);
            }
            timeTableModel.setTotalTime(totalHour + (minute * 60));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stores the row even if parsing stopped early, because the call comes after the catch.
        timeTableDataDao.insertTimeTableList(timeTableModel);
    }

}
