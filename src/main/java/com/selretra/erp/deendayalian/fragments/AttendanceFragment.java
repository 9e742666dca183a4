/*
 * Runs the attendance screen for both teachers and students, choosing the flow from the user's
 * role. For a teacher, the screen first fetches the class teacher's grade-division list and fills
 * the spinner with it. It then loads the month's attendance for the chosen division. The teacher
 * marks each student either in the list adapter or by typing roll numbers into the quick view, and
 * saves. For a student, it loads the student's own attendance across the whole batch. Every web
 * call goes through AsynsTaskClass and comes back in response(), which dispatches on the request
 * name. Shared state lives in fields here and in the Global lists.
 */
package com.selretra.erp.deendayalian.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.AttendaceTeacherAdapter;
import com.selretra.erp.deendayalian.adapter.AttendanceStudentAdapter;
import com.selretra.erp.deendayalian.customeview.NumberPicker;
import com.selretra.erp.deendayalian.model.AtteandanceModel;
import com.selretra.erp.deendayalian.model.AttendanceModelABPS;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.StandardModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that is also its own web-service callback, spinner listener and click listener, so
 * every request result, division pick and button press comes back to one of these methods.
 */
public class AttendanceFragment extends Fragment implements ResponseWebServices, AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Activity context captured in onCreateView; every request, toast and dialog uses it.
     */
    Context mContext;

    LinearLayout ll_day;
    ImageView imgPrevious, imgNext;
    TextView txtmonth, txtday;
    String[] monthArray = new String[]{"JANUARY", "FEBRUARY", "MARCH", "APRIL",
            "MAY", "JUNE", "JULY", "AUGUST", "SEPTMBER", "OCTOBER",
            "NOVEMBER", "DECEMBER"};
    private NumberPicker np_month, np_year, np_days;
    private Calendar calendar;
    private int day, month, myear;
    private Dialog numPickerDialog;
    private String[] monthNames;
    int[] daycount;
    String startTime = "";
    String EndTime = "";
    /**
     * Selected grade id. It stays empty until the grade-division response or a spinner pick sets
     * it, and the date listeners treat empty as "load the division list first".
     */
    String gradeIdStr = "";
    /**
     * Selected division id, set together with gradeIdStr from the same StandardModel entry.
     */
    String divisionIdStr = "";
    /**
     * Month of the selected day as a 1-based number in text form, for example "3" for March, sent
     * as the Month parameter.
     */
    String monthstrvalue = "";
    String yearStrval = "";
    /**
     * Selected day as "yyyy-MM-dd". It is the key looked up in each student's date-to-status map
     * and matched against saved records in Global.editAttendance.
     */
    String dateStrval = "";
    ImageView imgPreviousday, imgnextday;
    ListView lvattendance;
    Spinner spnstandard;
    Button btn_save;
    CheckBox chk_isWorking;
    LinearLayout ll_working;
    /**
     * Selected day as "MM-dd-yyyy", filled on save and sent as DateOfAttendence.
     */
    String currenttxtdate = "";
    /**
     * Counters rebuilt on each save press. Both "Leave" and "Sick Leave" add to onLeaveStudent.
     */
    int totalStudents, onLeaveStudent, preasentStudents, abcentStudent;
    AttendaceTeacherAdapter adapter;
    public File file;
    TextView txtdaystudent;

    String[] days = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday",
            "Thursday", "Friday", "Saturday"};

    /**
     * Save payload built by onClick as repeated "MemberID,Status#" pieces, for example
     * "12,Present#15,Absent#" for two students.
     */
    String studentDataStr = "";
    int maxValue;
    int minVal;

    boolean isWorkingDay;

    Button btn_changeView;
    /**
     * True while the roll-number quick view is shown instead of the list; it selects which branch
     * of the save handler runs.
     */
    boolean isQuickView;
    View quickview;

    EditText edt_absent, edtleave, edt_seakleave;
    /**
     * Comma-joined roll numbers per status. The prefill on load uses edtabsantstr, edtLeaveStr and
     * edtSeaklleavestr, and the quick-view save reads edtabsantstr, edtleavestr and
     * edtseakleavestr back from the fields.
     */
    String edtabsantstr = "", edtLeaveStr = "", edtleavestr = "", edtseakleavestr = "", edtSeaklleavestr = "";
    Button ganratereport;

    ArrayList<String> RollNolist = new ArrayList<>();

    ArrayList<String> standardArray;

    /**
     * Today's year, 0-based month and day, captured when a picker opens and reused to put the text
     * back to today if the picked date is rejected.
     */
    private int stYear;
    private int stMonth;
    private int stDay;
    boolean isCompareDate, isCompareDateForNextDate;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // The view is inflated without a parent, so layout params from a container are not applied
        // to the root.
        View v = inflater.inflate(R.layout.attendancefragment, null);
        mContext = getActivity();

        daycount = new int[12];
        calendar = Calendar.getInstance();

        ll_day = v.findViewById(R.id.ll_day);
        imgPrevious = v.findViewById(R.id.imgPrevious);
        imgNext = v.findViewById(R.id.imgNext);
        txtmonth =  v.findViewById(R.id.txtmonth);
        txtday =  v.findViewById(R.id.txtday);
        imgPreviousday =  v.findViewById(R.id.imgPreviousday);
        imgnextday =  v.findViewById(R.id.imgnextday);
        lvattendance = v.findViewById(R.id.lvattendance);
        spnstandard =  v.findViewById(R.id.spnstandard);
        btn_save = v.findViewById(R.id.btn_save);
        chk_isWorking = v.findViewById(R.id.chb_working);
        ll_working = v.findViewById(R.id.ll_working);
        txtdaystudent =  v.findViewById(R.id.txtdaystudent);
        btn_changeView =  v.findViewById(R.id.btn_changeView);
        quickview = v.findViewById(R.id.quickview);
        edt_absent =  v.findViewById(R.id.edt_absent);
        edtleave =  v.findViewById(R.id.edtleave);
        edt_seakleave =  v.findViewById(R.id.edt_seakleave);
        ganratereport =  v.findViewById(R.id.ganratereport);

        btn_changeView.setVisibility(View.VISIBLE);
        lvattendance.setVisibility(View.VISIBLE);
        quickview.setVisibility(View.GONE);

        // Writes the screen title and first name into the host activity's shared header, only when
        // that static header exists; failures are printed and ignored.
        try {
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.Attendance) + "(" + Utility.GetFirstName(mContext) + ")");
                HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 50, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_save.setOnClickListener(this);
        btn_changeView.setOnClickListener(this);

        Calendar cal = Calendar.getInstance();
        System.out.println("Current time => " + cal.getTime());
        // English locale keeps the "dd-MM-yyyy" text the same whatever the device language is.
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        String currentdate = df.format(cal.getTime());

        // Batch start and end come from the login model as "/Date(n)/" text; stripping the wrapper
        // leaves the number read by Long.valueOf. Today's date passes when it lies strictly
        // between the two or equals the start exactly.
        if ((Utility.dateToMilliSeconds(currentdate, "dd-MM-yyyy") > (Long.valueOf(new UserSharedPrefrence(mContext).getLoginModel().getBatchStart().replace("/Date(", "").replace(")/", ""))) && Utility.dateToMilliSeconds(currentdate, "dd-MM-yyyy") < (Long.valueOf(new UserSharedPrefrence(mContext).getLoginModel().getBatchEnd().replace("/Date(", "").replace(")/", ""))))
                || (Utility.dateToMilliSeconds(currentdate, "dd-MM-yyyy") == (Long.valueOf(new UserSharedPrefrence(mContext).getLoginModel().getBatchStart().replace("/Date(", "").replace(")/", ""))))) {

            // Shows today as "dd-MMM-yyyy" for the teacher picker and as "MMM-yyyy" for the
            // student view.
            txtday.setText(Utility.getDate(System.currentTimeMillis(), "dd-MMM-yyyy"));
            txtdaystudent.setText(Utility.getDate(System.currentTimeMillis(), "MMM-yyyy"));

            String str1 = txtday.getText().toString();
            // The text is split into day, short month name and year. For day 7 of March this gives
            // monthstrvalue "3", currentMonth "03", currentDay "07" and dateStrval of year-03-07.
            String[] arrSplit = str1.split("-");

            monthstrvalue = getMonth(arrSplit[1]) + "";
            yearStrval = arrSplit[2] + "";

            String currentMonth;
            // getMonthNumber is 0-based, so 1 is added and single digits are zero-padded to match
            // the "yyyy-MM-dd" keys from the server.
            if (getMonthNumber(arrSplit[1]) + 1 < 10) {
                currentMonth = "0" + (getMonthNumber(arrSplit[1]) + 1);
            } else {
                currentMonth = (getMonthNumber(arrSplit[1]) + 1) + "";
            }

            String currentDay;
            if (Integer.valueOf(arrSplit[0]) < 10) {

                currentDay = "0" + (Integer.valueOf(arrSplit[0]));
            } else {
                currentDay = (Integer.valueOf(arrSplit[0])) + "";
            }
            dateStrval = arrSplit[2] + "-" + currentMonth + "-" + currentDay;
        } else {

            // Outside the batch the date text is disabled, and monthstrvalue, yearStrval and
            // dateStrval keep their empty defaults.
            Utility.toast(mContext, "Current date is not between semester date");
            txtday.setEnabled(false);
        }

        /**
         * check whether the user is teacher or student
         */

        if (Utility.isTeacher(mContext)) {

            StandardGradeList();
            txtday.setVisibility(View.VISIBLE);
            txtdaystudent.setVisibility(View.GONE);
        } else {

            spnstandard.setVisibility(View.GONE);
            btn_save.setVisibility(View.GONE);
            ll_working.setVisibility(View.GONE);
            txtday.setVisibility(View.GONE);
            txtdaystudent.setVisibility(View.VISIBLE);
            AttendanceListStudent();
        }

        /**
         * pick the attendance date within the batch period
         */

        txtday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");

                // isCompareDate decides whether the picker opens at all. If parsing throws, the
                // field keeps its previous value, which is false on first use.
                try {
                    isCompareDate = Utility.CompareDates(df, df.parse(new UserSharedPrefrence(mContext).getLoginModel().getBatchStart()
                            .replace("/Date(", "").replace(")/", "")), df.parse(new UserSharedPrefrence(mContext).getLoginModel().getBatchStart()
                            .replace("/Date(", "").replace(")/", "")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (isCompareDate) {
                    Utility.toast(mContext, getResources().getString(R.string.attendancedatevalidation));
                } else {

                    // The picker opens on today, and these values are kept as the fallback for a
                    // rejected pick.
                    final Calendar calendar = Calendar.getInstance();
                    stYear = calendar.get(Calendar.YEAR);
                    stMonth = calendar.get(Calendar.MONTH);
                    stDay = calendar.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                            // DatePicker months are 0-based; after incrementing, monthOfYear is
                            // 1-based for both the text and the Month parameter. For example,
                            // March arrives as 2 and becomes 3.
                            monthOfYear++;

                            String dt = dayOfMonth + "-" + monthOfYear + "-" + year;
                            // dateFormate is called as (value, output pattern, input pattern)
                            // throughout; here the "d-M-yyyy" text becomes "dd-MMM-yyyy".
                            dt = Utility.dateFormate(dt, "dd-MMM-yyyy", "dd-MM-yyyy");
                            monthstrvalue = String.valueOf(monthOfYear);
                            yearStrval = String.valueOf(year);
                            // The picked day is checked through
                            // Utility.DateFormatterForAttendance. A false result triggers the
                            // error branch below.
                            isCompareDateForNextDate = Utility.DateFormatterForAttendance(mContext, dt, "dd-MMM-yyyy");
                            if (isCompareDateForNextDate == false) {
                                Utility.showAlertDialog(mContext, getResources().getString(R.string.pleaseselectpreviousday), "Error");

                                // On rejection the text returns to today, and save and report are
                                // greyed and made unclickable. monthstrvalue and yearStrval still
                                // hold the rejected pick.
                                dt = stDay + "-" + (stMonth + 1) + "-" + stYear;
                                dt = Utility.dateFormate(dt, "dd-MMM-yyyy", "dd-MM-yyyy");

                                txtday.setText(dt + "");


                                btn_save.setClickable(false);
                                btn_save.setBackgroundColor(getResources().getColor(R.color.gray_color_code));
                                ganratereport.setClickable(false);
                                ganratereport.setBackgroundColor(getResources().getColor(R.color.gray_color_code));
                            } else {
                                /**
                                 * set the selected date in text view by teacher
                                 */
                                txtday.setText(dt + "");
                                btn_save.setClickable(true);
                                btn_save.setBackgroundColor(getResources().getColor(R.color.blue));
                                ganratereport.setClickable(true);
                                ganratereport.setBackgroundColor(getResources().getColor(R.color.blue));
                                // Rebuilds the "yyyy-MM-dd" map key from the new text so the
                                // adapter and editIdFromDate look at the picked day.
                                dateStrval = Utility.dateFormate(txtday.getText().toString(), "yyyy-MM-dd", "dd-MMM-yyyy");
                                /**
                                 * without a selected grade and division load the division list first, otherwise reload the attendance list
                                 */

                                if (gradeIdStr.equalsIgnoreCase("") && divisionIdStr.equalsIgnoreCase("")) {

                                    if (Utility.isTeacher(mContext)) {
                                        StandardGradeList();
                                    } else {
                                        AttendanceListStudent();
                                    }
                                } else {
                                    if (Utility.isTeacher(mContext)) {
                                        AttendanceListTeacher();
                                    } else {
                                        AttendanceListStudent();
                                    }
                                }
                            }

                        }
                    }, stYear, stMonth, stDay);
                    // The picker is limited to the batch range, using the same millisecond values
                    // as the check in onCreateView.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        datePickerDialog.getDatePicker().setMinDate(Long.valueOf(new UserSharedPrefrence(mContext).getLoginModel().getBatchStart()
                                .replace("/Date(", "").replace(")/", "")));
                        datePickerDialog.getDatePicker().setMaxDate(Long.valueOf(new UserSharedPrefrence(mContext).getLoginModel().getBatchEnd()
                                .replace("/Date(", "").replace(")/", "")));
                    }
                    datePickerDialog.show();
                }
            }
        });

        /**
         * pick the attendance date for the student view
         */
        txtdaystudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The batch start is formatted and checked with the same "dd-MM-yyyy" pattern.
                String date = Utility.getDate(Long.valueOf(new UserSharedPrefrence(mContext).getLoginModel().getBatchStart().replace("/Date(", "").replace(")/", "")), "dd-MM-yyyy");
                // A false result blocks the picker with the validation toast.
                isCompareDate = Utility.DateFormatterForAttendance(mContext, date, "dd-MM-yyyy");
                if (isCompareDate == false) {
                    Utility.toast(mContext, getResources().getString(R.string.attendancedatevalidation));
                } else {

                    final Calendar calendar = Calendar.getInstance();
                    stYear = calendar.get(Calendar.YEAR);
                    stMonth = calendar.get(Calendar.MONTH);
                    stDay = calendar.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            monthOfYear++;
                            String dt = dayOfMonth + "-" + monthOfYear + "-" + year;
                            dt = Utility.dateFormate(dt, "dd-MMM-yyyy", "dd-MM-yyyy");
                            monthstrvalue = String.valueOf(monthOfYear);
                            yearStrval = String.valueOf(year);

                            isCompareDateForNextDate = Utility.DateFormatterForAttendance(mContext, dt, "dd-MMM-yyyy");
                            if (isCompareDateForNextDate == false) {
                                Utility.showAlertDialog(mContext, getResources().getString(R.string.pleaseselectpreviousday), "Error");
                                dt = stDay + "-" + (stMonth + 1) + "-" + stYear;
                                dt = Utility.dateFormate(dt, "dd-MMM-yyyy", "dd-MM-yyyy");

                                txtday.setText(dt + "");
                                txtdaystudent.setText(dt + "");
                                btn_save.setClickable(false);
                                btn_save.setBackgroundColor(getResources().getColor(R.color.gray_color_code));
                                ganratereport.setClickable(false);
                                ganratereport.setBackgroundColor(getResources().getColor(R.color.gray_color_code));
                            } else {
                                /**
                                 * set the selected date in text view
                                 */
                                txtday.setText(dt + "");
                                txtdaystudent.setText(dt + "");
                                btn_save.setClickable(true);
                                btn_save.setBackgroundColor(getResources().getColor(R.color.blue));
                                ganratereport.setClickable(true);
                                ganratereport.setBackgroundColor(getResources().getColor(R.color.blue));
                                dateStrval = Utility.dateFormate(txtday.getText().toString(), "yyyy-MM-dd", "dd-MMM-yyyy");
                                /**
                                 * without a selected grade and division load the division list first, otherwise reload the attendance list
                                 */
                                if (gradeIdStr.equalsIgnoreCase("") && divisionIdStr.equalsIgnoreCase("")) {

                                    if (Utility.isTeacher(mContext)) {
                                        StandardGradeList();
                                    } else {
                                        AttendanceListStudent();
                                    }
                                } else {
                                    if (Utility.isTeacher(mContext)) {
                                        AttendanceListTeacher();
                                    } else {
                                        AttendanceListStudent();
                                    }
                                }
                            }

                        }
                    }, stYear, stMonth, stDay);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        datePickerDialog.getDatePicker().setMinDate(Long.valueOf(new UserSharedPrefrence(mContext).getLoginModel().getBatchStart().replace("/Date(", "").replace(")/", "")));
                        datePickerDialog.getDatePicker().setMaxDate(Long.valueOf(new UserSharedPrefrence(mContext).getLoginModel().getBatchEnd().replace("/Date(", "").replace(")/", "")));
                    }
                    datePickerDialog.show();
                }
            }
        });

        // Opens the report-type chooser; the request itself is sent only after a choice is made.
        ganratereport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GanrateReport();
            }
        });

        // Registered last so that filling the spinner in response() drives onItemSelected.
        spnstandard.setOnItemSelectedListener(this);

        return v;
    }

    /**
     * Parses a short month name with the device's default locale and returns it 1-based, for
     * example "Mar" gives 3. On a parse failure the calendar keeps the current time, so the
     * current month is returned.
     */
    public int getMonth(String monthnumber) {

        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("MMM").parse(monthnumber));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal.get(Calendar.MONTH) + 1;
    }

    /**
     * Parses a short month name in English and returns the 0-based Calendar month, for example
     * "Mar" gives 2; callers add 1 where they need a month number.
     */
    public int getMonthNumber(String month) {
        Date date = null;
        try {
            date = new SimpleDateFormat("MMM", Locale.ENGLISH).parse(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH);
    }


    /**
     * webservice call for standard ,grade and division list for teacher
     */
    public void StandardGradeList() {

        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        if (new UserSharedPrefrence(mContext).getLoginModel() == null) {
            Utility.getUserModelData(mContext);
        }
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));

        new AsynsTaskClass(mContext, list, true,
                AttendanceFragment.this).execute("GradeDivision_ForClassTeacher",
                "https://erp.school.example/Services/apk_gradedivisionsubject.asmx");
    }

    /**
     * webservice call for attendance list for teacher
     */
    public void AttendanceListTeacher() {

        /**
         * reset the quick view roll number strings
         */
        edtabsantstr = "";
        edtLeaveStr = "";
        edtSeaklleavestr = "";

        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        if (new UserSharedPrefrence(mContext).getLoginModel() == null) {
            Utility.getUserModelData(mContext);
        }
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        list.add(new PropertyVo("GradeID", gradeIdStr));
        list.add(new PropertyVo("Year", yearStrval));
        list.add(new PropertyVo("Month", monthstrvalue));
        list.add(new PropertyVo("DivisionID", divisionIdStr));

        Log.d("attendancerequest", "" + list.toString());

        new AsynsTaskClass(mContext, list, true, AttendanceFragment.this, false).execute("AttendanceListForTeacher",
                "https://erp.school.example/Services/apk_attendance.asmx");
    }

    /**
     * webservice call for save the attendance by teacher
     */
    public void saveAttendance() {
        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        if (new UserSharedPrefrence(mContext).getLoginModel() == null) {
            Utility.getUserModelData(mContext);
        }
        list.add(new PropertyVo("StandardID", gradeIdStr));
        list.add(new PropertyVo("DivisionID", divisionIdStr));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("AttendenceBy", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        list.add(new PropertyVo("DateOfAttendence", currenttxtdate));
        list.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        // Turns the "MM-dd-yyyy" date into its full weekday name with the "EEEE" pattern.
        String daywise = Utility.dateFormate(currenttxtdate, "EEEE", "MM-dd-yyyy");
        list.add(new PropertyVo("DayOfAttendence_Term", daywise));
        list.add(new PropertyVo("TotalStudents", totalStudents));
        list.add(new PropertyVo("PresentStudents", preasentStudents));
        list.add(new PropertyVo("AbsentStudents", abcentStudent));
        list.add(new PropertyVo("OnLeaveStudents", onLeaveStudent));
        list.add(new PropertyVo("IsWorkingDay", chk_isWorking.isChecked()));
        list.add(new PropertyVo("StudentData", studentDataStr));
        list.add(new PropertyVo("OldStudAtteRegiMasterID", editIdFromDate()));

        Log.d("presentstudentstr23", "" + list.toString());

        new AsynsTaskClass(mContext, list, true, AttendanceFragment.this, false).execute("SaveAttendance",
                "https://erp.school.example/Services/apk_attendance.asmx");
    }

    /**
     * Offers three labelled choices; the two report choices set isWorkingDay before the request so
     * it travels as IsOnlyWorkingDay, and Cancel only dismisses.
     */
    public void GanrateReport() {
        final CharSequence[] items = {mContext.getResources().getString(R.string.AllType), mContext.getResources().getString(R.string.Onlyworkingday),
                mContext.getResources().getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Generate Report !");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Choices are matched by comparing label text, so the labels in items and in these
                // checks must stay the same strings.
                if (items[item].equals(mContext.getResources().getString(R.string.AllType))) {
                    isWorkingDay = false;
                    /**
                     * webservices calling for get file for generate the report
                     */
                    GenerateReportRequest();

                } else if (items[item].equals(mContext.getResources().getString(R.string.Onlyworkingday))) {
                    isWorkingDay = true;

                    GenerateReportRequest();

                } else if (items[item].equals(mContext.getResources().getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    /**
     * Builds the report request from the batch range as "MM-dd-yyyy", the current grade, division,
     * month and year, the spinner's division name and the working-day flag. The response is a path
     * that saveDownload appends to the server base.
     */
    private void GenerateReportRequest() {

        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        if (new UserSharedPrefrence(mContext).getLoginModel() == null) {
            Utility.getUserModelData(mContext);
        }
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        list.add(new PropertyVo("BatchStart", Utility.getDate(Long.valueOf(new UserSharedPrefrence(mContext).getLoginModel().getBatchStart().replace("/Date(", "").replace(")/", "")), "MM-dd-yyyy")));
        list.add(new PropertyVo("BatchEnd", Utility.getDate(Long.valueOf(new UserSharedPrefrence(mContext).getLoginModel().getBatchEnd().replace("/Date(", "").replace(")/", "")), "MM-dd-yyyy")));
        list.add(new PropertyVo("GradeID", gradeIdStr));
        list.add(new PropertyVo("DivisionID", divisionIdStr));
        list.add(new PropertyVo("Year", yearStrval));
        list.add(new PropertyVo("Month", monthstrvalue));
        // The division name is sent only when the spinner has a non-empty selection; otherwise an
        // empty STDDVIName is sent.
        if (spnstandard.getSelectedItem() != null && !spnstandard.getSelectedItem().equals("")) {
            list.add(new PropertyVo("STDDVIName", spnstandard.getSelectedItem().toString()));
        } else {
            list.add(new PropertyVo("STDDVIName", ""));
        }
        list.add(new PropertyVo("InstituteName", new UserSharedPrefrence(mContext).getLoginModel().getInstituteName()));
        list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        list.add(new PropertyVo("IsOnlyWorkingDay", isWorkingDay));

        Log.d("attendanceRequest", "" + list.toString());

        new AsynsTaskClass(mContext, list, true, AttendanceFragment.this).
                execute("AttendanceReport",
                        "https://erp.school.example/Services/apk_attendance.asmx");
    }

    /**
     * webservices calling for student for view his attendance
     */
    public void AttendanceListStudent() {
        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        if (new UserSharedPrefrence(mContext).getLoginModel() == null) {
            Utility.getUserModelData(mContext);
        }
        list.add(new PropertyVo("YearStartDate", Utility.getDate(Long.valueOf(new UserSharedPrefrence(mContext).getLoginModel().getBatchStart().replace("/Date(", "").replace(")/", "")), "MM-dd-yyyy")));
        list.add(new PropertyVo("YearEndDate", Utility.getDate(Long.valueOf(new UserSharedPrefrence(mContext).getLoginModel().getBatchEnd().replace("/Date(", "").replace(")/", "")), "MM-dd-yyyy")));
        list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        list.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        list.add(new PropertyVo("GradeID", new UserSharedPrefrence(mContext).getLoginModel().getGradeID()));
        list.add(new PropertyVo("DivisionID", new UserSharedPrefrence(mContext).getLoginModel().getDivisionID()));

        Log.d("studentrequest", "" + list.toString());
        new AsynsTaskClass(mContext, list, true,
                AttendanceFragment.this).execute("AttendanceListForStudent",
                "https://erp.school.example/Services/apk_attendance.asmx");
    }

    /**
     * Finds the saved record for the selected day. Each record's millisecond date is turned into
     * "yyyy-MM-dd" and compared with dateStrval; the first match's id is returned, otherwise "".
     * Global.editAttendance must be non-null, which the teacher-list response ensures by assigning
     * a new list each time.
     */
    public String editIdFromDate() {
        String str = "";
        for (int i = 0; i < Global.editAttendance.size(); i++) {
            String getDate = Utility.getDate(Long.valueOf(Global.editAttendance.get(i).getDateOfAttendence()), "yyyy-MM-dd");
            Log.d("getDate", getDate);

            if (getDate.equalsIgnoreCase(dateStrval)) {
                return str = Global.editAttendance.get(i).getStudentAttRegMasterID();
            }
        }
        return str;
    }

    /**
     * Same day lookup as editIdFromDate, but it returns that record's working-day flag. It gives
     * false when the list is null or empty or when no record matches.
     */
    public boolean editworkingFromDate() {
        boolean isWorkingDay = false;
        if (Global.editAttendance != null && Global.editAttendance.size() > 0) {
            for (int i = 0; i < Global.editAttendance.size(); i++) {
                String getDate = Utility.getDate(Long.valueOf(Global.editAttendance.get(i).getDateOfAttendence()), "yyyy-MM-dd");
                if (getDate.equalsIgnoreCase(dateStrval)) {
                    return isWorkingDay = Global.editAttendance.get(i).isIsWorkingDay();
                }
            }
        } else {
            return isWorkingDay;
        }
        return isWorkingDay;
    }


    /**
     * Single callback for every request sent from this fragment; Request is the method name passed
     * to AsynsTaskClass.execute, and each branch handles one of them.
     */
    @Override
    public void response(String result, String Request) {
        if ("GradeDivision_ForClassTeacher".equalsIgnoreCase(Request)) {

            JSONArray array;
            try {
                // A body containing "success":0 means no data. In that case parsing is skipped and
                // Global.StandardModels keeps its previous contents.
                if (!result.contains("\"success\":0")) {

                    array = new JSONArray(result);
                    Global.StandardModels = new ArrayList<StandardModel>();

                    for (int j = 0; j < array.length(); j++) {

                        JSONObject obj = array.getJSONObject(j);
                        StandardModel model = new StandardModel();
                        model.setStandrdId(obj.getString("GradeID"));
                        model.setDivisionId(obj.getString("DivisionID"));
                        model.setDivisionName(obj.getString("GradeDivision"));
                        Global.StandardModels.add(model);

                        Log.d("standardrarraylist", Global.StandardModels.toString());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            /**
             * fill the spinner with the division names
             */

            standardArray = new ArrayList<String>();
            if (Global.StandardModels != null && Global.StandardModels.size() > 0) {
                btn_save.setClickable(true);
                btn_save.setBackgroundColor(getResources().getColor(R.color.blue));
                ganratereport.setClickable(true);
                ganratereport.setBackgroundColor(getResources().getColor(R.color.blue));
                // Defaults the selection to the first division so the attendance list can load
                // before the teacher touches the spinner.
                gradeIdStr = Global.StandardModels.get(0).getStandrdId();
                divisionIdStr = Global.StandardModels.get(0).getDivisionId();

                // Spinner labels are added in the same order as Global.StandardModels, which lets
                // onItemSelected use the position as an index into that list.
                for (int j = 0; j < Global.StandardModels.size(); j++) {
                    standardArray.add(Global.StandardModels.get(j).getDivisionName());
                }

                if (standardArray != null && standardArray.size() > 0) {
                    btn_save.setClickable(true);
                    btn_save.setBackgroundColor(getResources().getColor(R.color.blue));
                    ganratereport.setClickable(true);
                    ganratereport.setBackgroundColor(getResources().getColor(R.color.blue));
                    ArrayAdapter<String> morningTB_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, standardArray);
                    morningTB_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnstandard.setAdapter(morningTB_adapter);
                } else {
                    btn_save.setClickable(false);
                    btn_save.setBackgroundColor(getResources().getColor(R.color.gray_color_code));
                    ganratereport.setClickable(false);
                    ganratereport.setBackgroundColor(getResources().getColor(R.color.gray_color_code));
                }
                // Loads attendance for the first division once the spinner is filled.
                AttendanceListTeacher();
            } else {
                btn_save.setClickable(false);
                btn_save.setBackgroundColor(getResources().getColor(R.color.gray_color_code));
                ganratereport.setClickable(false);
                ganratereport.setBackgroundColor(getResources().getColor(R.color.gray_color_code));
            }
        } else if ("AttendanceReport".equalsIgnoreCase(Request)) {

            // The report response is a relative path, joined to the server base and handed to the
            // download manager.
            saveDownload("https://erp.school.example/" + result);

        } else if ("AttendanceListForTeacher".equalsIgnoreCase(Request)) {
            Log.d("getstudentList", result);
            // Both lists are replaced on every response, so rows from a previous month or division
            // never survive. On "success":0 they stay empty and the list view is cleared below.
            Global.attendancemodels = new ArrayList<AtteandanceModel>();
            Global.editAttendance = new ArrayList<AtteandanceModel>();
            try {
                /**
                 if result is contains json object string get the data from webservices
                 else get the data is empty and set the data to null
                 */
                if (!result.contains("\"success\":0")) {
                    Global.attendancemodels.clear();
                    Global.editAttendance.clear();
                    JSONObject reader = new JSONObject(result);
                    // "Table" holds one row per student; "Table1" holds the already-saved day
                    // records used for editing.
                    JSONArray array1 = reader.getJSONArray("Table");
                    JSONArray array2 = reader.getJSONArray("Table1");

                    for (int j = 0; j < array1.length(); j++) {
                        JSONObject obj = array1.getJSONObject(j);
                        AtteandanceModel model = new AtteandanceModel();

                        model.setMemberID(obj.getString("MemberID"));
                        model.setFullName(obj.getString("FullName"));
                        model.setRollNo(obj.getString("RollNo"));

                        Iterator<String> iter = obj.keys();
                        HashMap<String, String> map = new HashMap<String, String>();

                        // keys that are dates hold the attendance of that day
                        while (iter.hasNext()) {
                            String key = iter.next();
                            // Only keys that parse as "yyyy-MM-dd" go into the map, so MemberID,
                            // FullName and RollNo are left out and the map is date-to-status.
                            if (Utility.isValidDate(key, "yyyy-MM-dd")) {
                                try {
                                    String value = obj.get(key).toString();
                                    map.put(key, value);

                                } catch (JSONException e) {
                                }
                            }
                        }
                        model.setMap(map);

                        Global.attendancemodels.add(model);
                    }
                    for (int j = 0; j < array2.length(); j++) {
                        JSONObject obj = array2.getJSONObject(j);
                        AtteandanceModel model = new AtteandanceModel();

                        model.setStudentAttRegMasterID(obj.getString("StudentAttRegMasterID"));
                        // The "/Date(n)/" wrapper is stripped so that editIdFromDate and
                        // editworkingFromDate can read the digits with Long.valueOf.
                        String str = obj.getString("DateOfAttendence").replace("/Date(", "").replace(")/", "");
                        model.setDateOfAttendence(str);
                        model.setIsWorkingDay(obj.getString("IsWorkingDay"));
                        Global.editAttendance.add(model);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            /**
             *  set the teacher attendance adapter on the list
             */
            if (Global.attendancemodels != null && Global.attendancemodels.size() > 0) {
                btn_save.setClickable(true);
                btn_save.setBackgroundColor(getResources().getColor(R.color.blue));
                ganratereport.setClickable(true);
                ganratereport.setBackgroundColor(getResources().getColor(R.color.blue));
                // The adapter gets dateStrval so it shows and edits the status for the selected
                // day only.
                adapter = new AttendaceTeacherAdapter(getActivity(),
                        Global.attendancemodels, dateStrval);
                lvattendance.setAdapter(adapter);

                /**
                 * set the absent,leave,seak  student in quickview
                 */
                edtabsantstr = "";
                edtLeaveStr = "";
                edtSeaklleavestr = "";

                // Prefills the quick-view fields from the selected day's stored statuses, joining
                // roll numbers with commas. A comma is added unless the student is last overall.
                // For example, three students with only roll 1 absent give "1,", and split(",") on
                // save drops that trailing empty piece.
                for (int i = 0; i < Global.attendancemodels.size(); i++) {
                    AttendanceModelABPS attendanceModelABPS = new AttendanceModelABPS(Global.attendancemodels.get(i).getMap().get(dateStrval));
                    if (attendanceModelABPS.isAbsant()) {
                        edtabsantstr += Global.attendancemodels.get(i).getRollNo();
                        if (i != Global.attendancemodels.size() - 1) {
                            edtabsantstr += ",";
                        }
                    } else if (attendanceModelABPS.isLeave()) {
                        edtLeaveStr += Global.attendancemodels.get(i).getRollNo();
                        if (i != Global.attendancemodels.size() - 1) {
                            edtLeaveStr += ",";
                        }
                    } else if (attendanceModelABPS.isSikleave()) {
                        edtSeaklleavestr += Global.attendancemodels.get(i).getRollNo();
                        if (i != Global.attendancemodels.size() - 1) {
                            edtSeaklleavestr += ",";
                        }
                    }
                }
                /**
                 * if edttext is contains any data to set directly show data else set hint to absent ,leave,seak leave
                 */
                if (edtabsantstr.equalsIgnoreCase("null") || edtabsantstr.equalsIgnoreCase(null) || edtabsantstr.equalsIgnoreCase("")) {

                    edt_absent.setText("");
                    edt_absent.setHint("absent");
                    edt_absent.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));

                    edt_absent.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            /**
                             * set color on hint while textcolor change
                             */
                            edt_absent.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                } else {
                    edt_absent.setText(edtabsantstr);
                    edt_absent.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));
                }
                /**
                 * if edttext is contains any data to set directly show data else set hint to absent ,leave,seak leave
                 */
                if (edtLeaveStr.equalsIgnoreCase("null") || edtLeaveStr.equalsIgnoreCase(null) || edtLeaveStr.equalsIgnoreCase("")) {
                    edtleave.setText("");
                    edtleave.setHint("leave");
                    edtleave.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));

                    edtleave.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            /**
                             * set color on hint while textcolor change
                             */
                            edtleave.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                } else {

                    edtleave.setText(edtLeaveStr);
                    edtleave.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));

                }
                if (edtSeaklleavestr.equalsIgnoreCase("null") || edtSeaklleavestr.equalsIgnoreCase(null) || edtSeaklleavestr.equalsIgnoreCase("")) {
                    /**
                     * if edttext is contains any data to set directly show data else set hint to absent ,leave,seak leave
                     */
                    edt_seakleave.setText("");
                    edt_seakleave.setHint("Seak leave");
                    edt_seakleave.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));

                    edt_seakleave.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            /**
                             * set color on hint while textcolor change
                             */
                            edt_seakleave.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                } else {

                    edt_seakleave.setText(edtSeaklleavestr);
                    edt_seakleave.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));

                }


            } else {
                lvattendance.setAdapter(null);
                btn_save.setClickable(false);
                btn_save.setBackgroundColor(getResources().getColor(R.color.gray_color_code));
                ganratereport.setClickable(false);
                ganratereport.setBackgroundColor(getResources().getColor(R.color.gray_color_code));

            }
            // Restores the working-day checkbox from the saved record for the selected day, or
            // unchecks it when there is none.
            chk_isWorking.setChecked(editworkingFromDate());


        } else if ("AttendanceListForStudent".equalsIgnoreCase(Request)) {
            JSONArray array;

            Global.attendancemodels = new ArrayList<AtteandanceModel>();
            try {
                // A "success":0 body leaves the list empty, so the list view is cleared.
                Global.attendancemodels.clear();

                /**
                 if result is contains json object string get the data from webservices
                 else get the data is empty and set the data to null
                 */
                if (!result.contains("\"success\":0")) {
                    array = new JSONArray(result);

                    for (int j = 0; j < array.length(); j++) {

                        JSONObject obj = array.getJSONObject(j);
                        AtteandanceModel model = new AtteandanceModel();

                        model.setStudentAttRegMasterID(obj.getString("StudentAttendenceID"));
                        model.setDateOfAttendence(obj.getString("DateOfAttendence"));
                        model.setAttencenceType_Term(obj.getString("AttendenceType_Term"));

                        Global.attendancemodels.add(model);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            /**
             *  set the student attendance adapter on the list
             */

            if (Global.attendancemodels != null && Global.attendancemodels.size() > 0) {
                // The student adapter also receives dateStrval, which is empty when today fell
                // outside the batch.
                AttendanceStudentAdapter student = new AttendanceStudentAdapter(getActivity(),
                        Global.attendancemodels, dateStrval);
                lvattendance.setAdapter(student);
            } else {
                lvattendance.setAdapter(null);
            }

        } else if ("SaveAttendance".equalsIgnoreCase(Request)) {
            Log.d("attendanceResponse", result);
            try {
                // When the response contains the "success":0 marker, the saved toast is shown and
                // the teacher list is reloaded; any other body only reaches the log.
                if (result.contains(("\"success\":0"))) {

                    Utility.toast(mContext, "Attendance Saved Successfully");
                    AttendanceListTeacher();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("SendPushNotification".equalsIgnoreCase(Request)) {

            AttendanceListTeacher();
        }
    }

    /**
     * Sends the notification request with no parameters; its response lands in the
     * "SendPushNotification" branch.
     */
    public void sendPushNotification() {

        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        new AsynsTaskClass(mContext, list, false,
                AttendanceFragment.this).execute("SendPushNotification",
                "https://erp.school.example/Services/apk_Notification.asmx");


    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {

        // position indexes Global.StandardModels directly, relying on the spinner having been
        // built from that list in the same order.
        gradeIdStr = Global.StandardModels.get(position).getStandrdId();
        divisionIdStr = Global.StandardModels.get(position).getDivisionId();

        AttendanceListTeacher();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            // Counts are zeroed on every press, but totalStudents is only reassigned when an
            // adapter exists.
            onLeaveStudent = 0;
            preasentStudents = 0;
            abcentStudent = 0;
            if (isQuickView == false) {

                if (adapter != null) {

                    // Normal view: statuses come from the adapter's edited list, read at the
                    // dateStrval key of each student's map.
                    ArrayList<AtteandanceModel> list = adapter.getModifyAttendanceList();

                    Log.d("getTotalStudnet", String.valueOf(list.size()));

                    totalStudents = list.size();

                    currenttxtdate = Utility.dateFormate(txtday.getText().toString(), "MM-dd-yyyy", "dd-MMM-yyyy");
                    studentDataStr = "";
                    for (int i = 0; i < list.size(); i++) {
                        studentDataStr += list.get(i).getMemberID() + ",";
                        // "Present" or the text "null" counts as present. "Absent" counts as
                        // absent, and both "Leave" and "Sick Leave" count as on leave. For
                        // example, statuses Present, Absent and Sick Leave give counts 1, 1 and 1
                        // and a payload of "A,Present#B,Absent#C,Sick Leave#".
                        if (list.get(i).getMap().get(dateStrval).equalsIgnoreCase("Present") || list.get(i).getMap().get(dateStrval).equalsIgnoreCase("null") || list.get(i).getMap().get(dateStrval).equalsIgnoreCase(null)) {

                            Log.d("getPresentStudent", String.valueOf(++preasentStudents));
                            studentDataStr += "Present#";
                        } else {

                            if (list.get(i).getMap().get(dateStrval).equalsIgnoreCase("Absent")) {
                                Log.d("getbasentStudents", String.valueOf(++abcentStudent));
                                studentDataStr += "Absent#";
                            } else if (list.get(i).getMap().get(dateStrval).equalsIgnoreCase("Leave")) {
                                Log.d("getLeaveStudnet", String.valueOf(++onLeaveStudent));
                                studentDataStr += "Leave#";
                            } else if (list.get(i).getMap().get(dateStrval).equalsIgnoreCase("Sick Leave")) {
                                Log.d("getSeakStudnet", String.valueOf(++onLeaveStudent));
                                studentDataStr += "Sick Leave#";
                            }

                        }

                    }

                    /**
                     * ask for confirmation before saving the attendance
                     */
                    OpenDialogforAttendanceConfirmation(preasentStudents, abcentStudent, onLeaveStudent);
                }
            } else {

                // Quick view: each student's roll number is looked up in the three comma lists
                // typed by the teacher, and the student is counted present when it is in none of
                // them.
                if (adapter != null) {
                    ArrayList<AtteandanceModel> list = adapter.getModifyAttendanceList();
                    totalStudents = list.size();
                    currenttxtdate = Utility.dateFormate(txtday.getText().toString(), "MM-dd-yyyy", "dd-MMM-yyyy");
                    studentDataStr = "";
                    for (int i = 0; i < list.size(); i++) {
                        studentDataStr += list.get(i).getMemberID() + ",";
                        // The three fields are reread and split on every student, so each student
                        // is checked against the current field text.
                        edtleavestr = edtleave.getText().toString();
                        edtabsantstr = edt_absent.getText().toString();
                        edtseakleavestr = edt_seakleave.getText().toString();

                        String[] leavarray = edtleavestr.split(",");
                        String[] absentarray = edtabsantstr.split(",");
                        String[] seakleavearray = edtseakleavestr.split(",");

                        // isAbsent makes absent win over leave and leave over sick leave. For
                        // example, absent "3,5" with leave "5,7" marks roll 5 Absent only and roll
                        // 7 Leave.
                        boolean isAbsent = false;
                        if (absentarray != null && absentarray.length > 0) {

                            for (int j = 0; j < absentarray.length; j++) {
                                if (absentarray[j].equalsIgnoreCase(list.get(i).getRollNo())) {
                                    abcentStudent++;
                                    studentDataStr += "Absent#";
                                    RollNolist.add(list.get(i).getRollNo());
                                    isAbsent = true;
                                }
                            }

                        }
                        if (leavarray != null && leavarray.length > 0 && isAbsent == false) {
                            for (int j = 0; j < leavarray.length; j++) {
                                if (leavarray[j].equalsIgnoreCase(list.get(i).getRollNo())) {
                                    onLeaveStudent++;
                                    studentDataStr += "Leave#";
                                    RollNolist.add(list.get(i).getRollNo());
                                    isAbsent = true;
                                }
                            }

                        }
                        if (seakleavearray != null && seakleavearray.length > 0 && isAbsent == false) {
                            for (int j = 0; j < seakleavearray.length; j++) {
                                if (seakleavearray[j].equalsIgnoreCase(list.get(i).getRollNo())) {
                                    onLeaveStudent++;
                                    studentDataStr += "Sick Leave#";
                                    RollNolist.add(list.get(i).getRollNo());
                                    isAbsent = true;
                                }
                            }

                        }

                        if (isAbsent == false) {
                            preasentStudents++;
                            studentDataStr += "Present#";

                        }
                    }
                }
                Log.v("attendancestudentstr", studentDataStr);
                Log.v("absentstudent", String.valueOf(abcentStudent));
                Log.v("presentstudent", String.valueOf(preasentStudents));
                Log.v("leavestudent", String.valueOf(onLeaveStudent));
                /**
                 * save the attendance built from the entered roll numbers
                 */
                saveAttendance();
            }
        }
        if (v.getId() == R.id.btn_changeView) {

            /**
             * switch between quick view and normal view on clicks
             */
            if (isQuickView == true) {
                /**
                 * set ui to normal view
                 */
                isQuickView = false;
                btn_changeView.setText(getResources().getString(R.string.quick));
                lvattendance.setVisibility(View.VISIBLE);
                quickview.setVisibility(View.GONE);

            } else {
                try {
                    // Quick view is only offered when the loaded list has students. If the list is
                    // null, the exception is caught and nothing changes.
                    if (Global.attendancemodels.size() > 0) {

                        /**
                         * if roll no contain blank data show toast and open normal view
                         */
                        for (int i = 0; i < Global.attendancemodels.size(); i++) {
                            // A blank roll number at any position forces the normal view and
                            // returns, even if earlier iterations already switched to quick view,
                            // because typed roll numbers could not identify that student.
                            if (Global.attendancemodels.get(i).getRollNo().equalsIgnoreCase("")) {
                                Utility.toast(getActivity(), "Roll Number Not Found");
                                isQuickView = false;
                                btn_changeView.setText(getResources().getString(R.string.quick));
                                lvattendance.setVisibility(View.VISIBLE);
                                quickview.setVisibility(View.GONE);
                                return;
                            }
                            /**
                             * switch to quick view
                             */
                            edtabsantstr = "";
                            edtLeaveStr = "";
                            edtSeaklleavestr = "";
                            isQuickView = true;
                            btn_changeView.setClickable(true);
                            btn_changeView.setText(getResources().getString(R.string.normal));
                            lvattendance.setVisibility(View.GONE);
                            quickview.setVisibility(View.VISIBLE);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * confirmation dialog shown before saving the attendance
     */
    private void OpenDialogforAttendanceConfirmation(int greenCount, int redCount, int blueCount) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.error_dialog);

        TextView tv_alert_title = (TextView) dialog.findViewById(R.id.tv_alert_title);
        TextView txtdetail = (TextView) dialog.findViewById(R.id.txtdetail);
        TextView txtno = (TextView) dialog.findViewById(R.id.txtno);
        tv_alert_title.setText(getResources().getString(R.string.confirmationattendancemessage));
        txtdetail.setText("Present student is " + String.valueOf(greenCount)
                + " Absent student is " + String.valueOf(redCount)
                + " and  on Leave student is " + String.valueOf(blueCount));

        TextView txtyes = (TextView) dialog.findViewById(R.id.txtyes);
        txtyes.setText(getResources().getString(R.string.save));
        txtno.setText(getResources().getString(R.string.Cancel));
        txtno.setVisibility(View.VISIBLE);

        txtyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveAttendance();
                dialog.dismiss();
            }

        });

        txtno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * set download pdf on download folder
     */
    private void saveDownload(String str) {
        // The timestamp name is the default; the last path segment of the URL replaces it, for
        // example ".../reports/abc.pdf" gives "abc.pdf".
        String filename = System.currentTimeMillis() + ".pdf";

        String[] array = str.split("/");
        if (array != null) {
            if (array.length > 0) {
                filename = array[array.length - 1];
            }
        }

        ArrayList<File> files = getfile(new File(Utility
                .getDownloadFilename("")));

        for (int i = 0; i < files.size(); i++) {
            files.get(i).getName().equalsIgnoreCase(filename);
        }

        // Queues the file with the system DownloadManager into the public Downloads folder over
        // Wi-Fi or mobile data, with a notification that stays after completion.
        DownloadManager downloadManager = (DownloadManager) mContext
                .getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(str);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setAllowedNetworkTypes(
                        DownloadManager.Request.NETWORK_WIFI
                                | DownloadManager.Request.NETWORK_MOBILE)
                .setTitle("Sample Academy " + filename)
                .setDescription("Downloading")
                .setMimeType("application/pdf")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        filename)
                .setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        downloadManager.enqueue(request);
        Utility.Longtoast(
                mContext,
                getResources().getString(R.string.downloadstarting)
                        + "\n"
                        + Utility.getDownloadFilename(filename)
                        + filename);
    }

    /**
     * Returns the directory's entries as a list, or an empty list when listFiles gives null or
     * nothing.
     */
    public ArrayList<File> getfile(File dir) {

        File listFile[] = dir.listFiles();
        ArrayList<File> listFileee = new ArrayList<File>();

        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                listFileee.add(listFile[i]);
            }
        }
        return listFileee;
    }

    /**
     * Orders StandardModel entries by standard name with String.compareTo, which is case-sensitive
     * and character-wise, so "10" sorts before "9".
     */
    public class SortedDate implements Comparator<StandardModel> {

        @Override
        public int compare(StandardModel lhs, StandardModel rhs) {
            return lhs.getStandardName().compareTo(rhs.getStandardName());
        }
    }
}
