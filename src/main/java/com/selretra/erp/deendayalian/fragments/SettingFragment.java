/*
 * Builds the notification-settings screen: three checkboxes read their start state from
 * UserSharedPrefrence and write each toggle straight back to it, a clear-cache button opens a
 * dialog with two date fields, and a logout icon starts a sign-out flow. Each date field opens a
 * year/month/day NumberPicker dialog whose ranges are clamped between a start date and today
 * through setMonthPickerFromYear and setDatePickerFromYearAndMonth, which share the np_year,
 * np_month, np_days and _month fields. Logout sends ChangeGCMID_In_All_DB through AsynsTaskClass,
 * and response() then wipes local data and opens RegisterActivity.
 */
package com.selretra.erp.deendayalian.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.RegisterActivity;
import com.selretra.erp.deendayalian.customeview.NumberPicker;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.CustomDialog;
import com.selretra.erp.deendayalian.util.UUIDSharedPrefrance;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as the web-service callback for the logout request and as the click listener for the logout
 * icon.
 */
public class SettingFragment extends Fragment implements ResponseWebServices, View.OnClickListener {

    private String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday","Saturday"};
    private Context mContext;
    /**
     * Kept as a field so the listeners created in Logout can dismiss the same dialog they belong
     * to.
     */
    private Dialog mPoweroffDialog;
    ImageView img_logout;
    private CheckBox chksoundnotification,chkvibrationnotification,chkledonnotification;
    private Button btnClearCache;




    /**
     * Inflates the layout, sets the host activity's header and wires the notification checkboxes,
     * the clear-cache button and the logout icon.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.settingfragment, null);

        mContext = getActivity();
        // The header is a static view of HomeWorkFragmentActivity, so any failure here is only
        // logged and the rest of the screen still builds.
        try {
            HomeWorkFragmentActivity.txt_header.setText(getResources().getString(R.string.notificationsettings)+" (" + Utility.GetFirstName(mContext) + ")");
            HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 60, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        img_logout=(ImageView)rootView.findViewById(R.id.img_logout);
        img_logout.setOnClickListener(this);
        chksoundnotification = (CheckBox) rootView.findViewById(R.id.soundnotification);
        chkvibrationnotification = (CheckBox) rootView.findViewById(R.id.vibrationnotification);
        chkledonnotification = (CheckBox) rootView.findViewById(R.id.ledonnotification);
        btnClearCache = (Button) rootView.findViewById(R.id.btnClearCache);

        // The stored values are applied before any listener is attached, so setting the start
        // state does not write the same values back to preferences.
        chkledonnotification.setChecked(new UserSharedPrefrence(getActivity()).getIsLedNotification());
        chksoundnotification.setChecked(new UserSharedPrefrence(getActivity()).getIsSoundNotification());
        chkvibrationnotification.setChecked(new UserSharedPrefrence(getActivity()).getIsVibrationNotification());

        // Each toggle saves its new state at once; there is no separate save step.
        chksoundnotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                new UserSharedPrefrence(getActivity()).setIsSoundNotification(b);
            }
        });

        chkvibrationnotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                new UserSharedPrefrence(getActivity()).setIsVibrationNotification(b);
            }
        });

        chkledonnotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                new UserSharedPrefrence(getActivity()).setIsLedNotification(b);
            }
        });

        btnClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingClearCatchDialog();
            }
        });

        return rootView;
    }

    /**
     * Shows a non-cancelable dialog with a start-date field, an end-date field and content-type
     * checkboxes; the cross icon is the way it closes.
     */
    public  void  settingClearCatchDialog()
    {

        final Dialog dialog=new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogsetting);
        TextView tv_start_date = (TextView) dialog.findViewById(R.id.tv_start_date);
        TextView tv_end_date = (TextView) dialog.findViewById(R.id.tv_end_date);
        Button button= (Button) dialog.findViewById(R.id.btndelete);
        ImageView imgcross= (ImageView) dialog.findViewById(R.id.imgcross);
        CheckBox chk_circular = (CheckBox) dialog.findViewById(R.id.chk_circular);
        CheckBox chk_classwork = (CheckBox) dialog.findViewById(R.id.chk_classwork);
        CheckBox chk_homework = (CheckBox) dialog.findViewById(R.id.chk_homework);
        CheckBox chk_notes = (CheckBox) dialog.findViewById(R.id.chk_notes);
        CheckBox chk_todos = (CheckBox) dialog.findViewById(R.id.chk_todos);
        CheckBox chk_notification = (CheckBox) dialog.findViewById(R.id.chk_notification);
        CheckBox chk_poll = (CheckBox) dialog.findViewById(R.id.chk_poll);
        CheckBox chk_photoVideo= (CheckBox) dialog.findViewById(R.id.chk_photoVideo);
        CheckBox chk_wall = (CheckBox) dialog.findViewById(R.id.chk_wall);
        CheckBox chk_profile= (CheckBox) dialog.findViewById(R.id.chk_profile);
        CheckBox chk_otherwall= (CheckBox) dialog.findViewById(R.id.chk_otherwall);

        // Both fields start on today's date as dd-MMM-yyyy, for example "05-Mar-2024";
        // showMonthYearPicker later splits this text on "-" to preselect the wheels.
        tv_start_date.setText(Utility.getDate(System.currentTimeMillis(), "dd-MMM-yyyy"));
        tv_end_date.setText(Utility.getDate(System.currentTimeMillis(), "dd-MMM-yyyy"));

        tv_start_date.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                    // The picker is bounded from 1 Jan 1970 to today, both given as MM-dd-yyyy,
                    // the order showMonthYearPicker splits them in.
                    showMonthYearPicker("01-01-1970", Utility.getDate(System.currentTimeMillis(), "MM-dd-yyyy"), tv_start_date);

            }
        });

        tv_end_date.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                    showMonthYearPicker("01-01-1970", Utility.getDate(System.currentTimeMillis(), "MM-dd-yyyy"), tv_end_date);

            }
        });

        imgcross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Parses a month abbreviation in the default locale and returns it 1-based, so "Mar" gives 3;
     * if parsing fails, the current month plus one is returned.
     */
    public int getMonth(String month) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM");
        try
        {
            cal.setTime(sdf.parse(month));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return (cal.get(Calendar.MONTH)+1);
    }

    private String[] monthArray = {"JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE", "JULY", "AUGUST" ,"SEPTMBER", "OCTOBER", "NOVEMBER","DECEMBER"};
    /**
     * Set to the twelve month abbreviations by showMonthYearPicker before setMonthPickerFromYear
     * reads it, so it must be assigned before that method runs.
     */
    private String[] _month = null;
    private Calendar calendar;

    private int year, month, day;
    private String monthstrvalue = "";
    private int[] dayCount;
    private Dialog numPickerDialog;
    /**
     * Shared by the picker helpers; they point at the wheels of the dialog most recently opened by
     * showMonthYearPicker.
     */
    private NumberPicker np_year, np_month, np_days;
    private String[] selectedMonthArray;
    private String yearStrval = "";
    private String dateStrval = "";

    /**
     * Takes a 0-based month and returns that month's length, for example (2024, 1) gives 29; the
     * day is set to 1 first so a current day such as the 31st cannot push the calendar into the
     * next month.
     */
    public int getNumberOfDays(int year,int month){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH,1);
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
    /**
     * Parses an English month abbreviation and returns it 0-based, so "Mar" gives 2.
     */
    public int getMonthNumber(String month){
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
     * Fills the month wheel for the chosen year: the final year shows only January through the end
     * month, and every other year shows the start month through December.
     */
    public void setMonthPickerFromYear(int year_frm_date, int month_frm_date,int year_to_date, int month_to_date,int yearSelected){


        if(yearSelected==year_to_date)

        {
            np_month.setMinValue(1);
            np_month.setMaxValue(month_to_date);
            // With month_to_date 5 the wheel runs 1 to 5 and shows Jan to May.
            String[] months = new String[month_to_date];
            for(int i=0;i<month_to_date;i++)
            {
                months[i]=_month[i];
            }
            np_month.setDisplayedValues(months);
            np_month.initializeSelectorWheelIndices();

        } else {
            Log.e("Months",""+(12-(month_frm_date)));
            np_month.setMinValue(1);
            np_month.setMaxValue(12-(month_frm_date-1));
            // With month_frm_date 1 this gives 12 entries, Jan to Dec; with 4 it gives 9, Apr to
            // Dec, and wheel value 1 means Apr.
            String[] months = new String[12 - (month_frm_date-1)];
            for (int i = 0; i < months.length; i++) {
                months[i] = _month[i+(month_frm_date-1)];
            }
            np_month.setDisplayedValues(months);
            np_month.initializeSelectorWheelIndices();
        }
    }
    /**
     * Sets the day wheel's range for the chosen year and month, where monthSelected is 0-based and
     * the from/to months are 1-based.
     */
    public void setDatePickerFromYearAndMonth(int year_frm_date,int month_frm_date,int day_frm_date, int year_to_date, int month_to_date,int day_to_date,int yearSelected, int monthSelected){

        // Reads the month back from the label shown on the wheel rather than from its value,
        // because the labels can start at a month other than January.
        int numberOfDays=getNumberOfDays(np_year.getValue(),getMonthNumber(np_month.getDisplayedValues()[np_month.getValue() - 1]));



        // In the end month the days run only up to the end day, so no date after today can be
        // picked.
        if(yearSelected==year_to_date && (monthSelected+1)== month_to_date)
        {



            np_days.setMinValue(1);
            np_days.setMaxValue(day_to_date);
            String[] days = new String[day_to_date];
            for(int i=0;i<day_to_date;i++)
            {
                days[i]=i+1+"";
            }
            np_days.initializeSelectorWheelIndices();



        }else{
            // In the start month the days begin at the start day; every other month runs from 1 to
            // its full length.
            if (yearSelected == year_frm_date && ((monthSelected+1) == month_frm_date)) {
                Log.e("Months",""+(12-(month_frm_date)));
                np_days.setMinValue(day_frm_date);
                np_days.setMaxValue(numberOfDays);
                np_days.initializeSelectorWheelIndices();
            } else {
                np_days.setMinValue(1);
                np_days.setMaxValue(numberOfDays);
                String[] days = new String[numberOfDays];
                for (int i = 0; i < days.length; i++) {
                    days[i] = i + 1 + "";
                }
                np_days.initializeSelectorWheelIndices();
            }
        }
    }

    /**
     * Opens the date dialog for txtday; From and To are MM-dd-yyyy bounds, and txtday must already
     * hold a dd-MMM-yyyy date, which is read to preselect the wheels.
     */
    public void showMonthYearPicker( String From, String To, final TextView txtday) {
        String datetofromdateto_arr[] = From.split("-");
        String datetofromDateTo_arr[] = To.split("-");


        // both bounds come in as MM-dd-yyyy
        final int year_frm_date = Integer.valueOf(datetofromdateto_arr[2]);
        final int month_frm_date = Integer.valueOf(datetofromdateto_arr[0]);
        final int day_frm_date = Integer.valueOf(datetofromdateto_arr[1]);
        final int year_to_date = Integer.valueOf(datetofromDateTo_arr[2]);
        final int month_to_date = Integer.valueOf(datetofromDateTo_arr[0]);
        final int day_to_date =Integer.valueOf(datetofromDateTo_arr[1]);

        Calendar cal = Calendar.getInstance();
        System.out.println("Current time => " + cal.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String todate = sdf.format(cal.getTime());

        final Dialog numPickerDialog = new Dialog(mContext, R.style.SampleTheme_Light);
        numPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        numPickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        numPickerDialog.setContentView(R.layout.dialoge_number_picker);

        TextView selectTxt = (TextView) numPickerDialog.findViewById(R.id.tv_search_job);
        selectTxt.setText("Select Date");


        Button okBtn = (Button) numPickerDialog.findViewById(R.id.btn_ok);
        Button noBtn = (Button) numPickerDialog.findViewById(R.id.btn_cancel);
        np_year = (NumberPicker) numPickerDialog.findViewById(R.id.np_year);
        np_month = (NumberPicker) numPickerDialog.findViewById(R.id.np_month);
        np_days = (NumberPicker) numPickerDialog.findViewById(R.id.np_days);





        // The year wheel uses real year numbers as values, 1970 to the current year for this
        // screen.
        np_year.setMinValue(year_frm_date);
        np_year.setMaxValue(year_to_date);
        np_year.setFocusable(true);
        np_year.setFocusableInTouchMode(true);
        final String[] months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        // Must be assigned before the first setMonthPickerFromYear call, which copies its labels
        // from this array.
        _month = months;
        np_month.setFocusable(true);
        np_month.setFocusableInTouchMode(true);



        /*
         * set Current date*/
        np_year.setValue(Integer.valueOf(txtday.getText().toString().split("-")[2]));

        // The month wheel is built for the preselected year first, so the setValue calls below
        // fall inside its range.
        int yearSelected = np_year.getValue();
        setMonthPickerFromYear(year_frm_date, month_frm_date, year_to_date, month_to_date, yearSelected);

        // In the start year the wheel begins at the start month, so the value is shifted: start
        // month 1 and "Mar" give getMonthNumber 2, b = 2 + 1 - 1 = 2, value 3; other years use the
        // month number plus one directly.
        if (Integer.valueOf(txtday.getText().toString().split("-")[2]) == year_frm_date) {

            int b = getMonthNumber(txtday.getText().toString().split("-")[1]) + 1 - month_frm_date;
            np_month.setValue(b + 1);
        } else {
            np_month.setValue(getMonthNumber(txtday.getText().toString().split("-")[1]) + 1);
        }

        // Rebuilt once the month value is set, using the year still on the wheel.
        int yearSelected1 = np_year.getValue();
        //set month Picker according to the Year Selected...
        setMonthPickerFromYear(year_frm_date, month_frm_date, year_to_date, month_to_date, yearSelected1);

        int yearSelected2 = np_year.getValue();

        // Wheel values start at 1 and label arrays at 0, hence the minus one; the label is turned
        // into a 0-based month for the day-range check.
        int monthSelected = getMonthNumber(np_month.getDisplayedValues()[np_month.getValue() - 1]);//because values will reduced as -1
        setDatePickerFromYearAndMonth(year_frm_date, month_frm_date, day_frm_date, year_to_date, month_to_date, day_to_date, yearSelected2, monthSelected);

        /*
         * to set Date  */

        np_days.setValue(Integer.valueOf(txtday.getText().toString().split("-")[0]));

        //To Check if another year selected...
        np_year.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            // A new year can change which months are allowed, so the month wheel is rebuilt first
            // and the day range is then recomputed from the month now shown.
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setMonthPickerFromYear(year_frm_date, month_frm_date, year_to_date, month_to_date, newVal);
                setDatePickerFromYearAndMonth(year_frm_date, month_frm_date, day_frm_date, year_to_date, month_to_date, day_to_date, np_year.getValue(), getMonthNumber(np_month.getDisplayedValues()[np_month.getValue() - 1]));
            }
        });

        //To check month selected and day will change according to the month selected....
        np_month.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            // Only the day range depends on the month, so only the day wheel is rebuilt.
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setDatePickerFromYearAndMonth(year_frm_date, month_frm_date, day_frm_date, year_to_date, month_to_date, day_to_date, np_year.getValue(), getMonthNumber(np_month.getDisplayedValues()[np_month.getValue() - 1]));
            }
        });

        //To set the selected date and then dismiss the Dialog...


        okBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Calendar calender = Calendar.getInstance();//it give the current system date....
                // Built as d-MMM-yyyy, for example "5-Mar-2024", to match the pattern passed to
                // Utility.dateToMilliSeconds.
                String date = "" + np_days.getValue() + "-"+ np_month.getDisplayedValues()[np_month.getValue()-1]+ "-" + np_year.getValue();

                long CurrentDate = Utility.dateToMilliSeconds(date, "dd-MMM-yyyy");
                long currentMiliseconds=calender.getTimeInMillis();
                // A date later than the current moment is refused with an alert and the field
                // keeps its old text.
                if(currentMiliseconds < CurrentDate) {
                    Utility.showAlertDialog(mContext,mContext.getResources().getString(R.string.pleaseselectpreviousday),"Error");
                }
                else
                {
                    txtday.setText("" + np_days.getValue() + "-" + np_month.getDisplayedValues()[np_month.getValue() - 1] + "-" + np_year.getValue());
                    // Keeps the chosen month 1-based, the year and a yyyy-MM-dd copy of the date
                    // in fields for later use.
                    monthstrvalue = "" + getMonth(np_month.getDisplayedValues()[np_month.getValue() - 1]);
                    yearStrval = "" + np_year.getValue();

                    String monthstrvalue1 = "";
                    // Pads month and day to two digits, so 5 Mar 2024 becomes "2024-03-05".
                    if ((getMonthNumber(np_month.getDisplayedValues()[np_month.getValue() - 1]) + 1) < 10) {
                        monthstrvalue1 = "0" + (getMonthNumber(np_month.getDisplayedValues()[np_month.getValue() - 1]) + 1);
                    } else {
                        monthstrvalue1 = (getMonthNumber(np_month.getDisplayedValues()[np_month.getValue() - 1]) + 1) + "";
                    }
                    String dateval="";
                    if(np_days.getValue()<10)
                    {
                        dateval = "0" + (np_days.getValue());
                    }else{
                        dateval= "" + (np_days.getValue());
                    }
                    dateStrval = np_year.getValue() + "-" + monthstrvalue1 + "-" +dateval;
                }
              // Reached after both branches, so the dialog also closes when the date was refused.
              numPickerDialog.dismiss();
            }
        });

        //To Dismiss the Dailog without date selected...
        noBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                numPickerDialog.dismiss();
            }
        });
        numPickerDialog.show();
        return;

    }


    @Override
    public void onClick(View view) {
        // Only the logout icon is registered with this listener; errors from the logout flow are
        // only printed.
        switch (view.getId()) {
            case R.id.img_logout:
                try {
                    Logout();
                }catch(Exception e)
                {
                    e.printStackTrace();
                }
                break;
        }
    }
    /**
     * Constants.ForDialogStyle is set before CustomDialog builds the password dialog; submitting
     * closes it and starts the device-ID reset, the close icon only dismisses it.
     */
    private void Logout() {
        Constants.ForDialogStyle = "Logout";

        mPoweroffDialog = CustomDialog.ShowDialog(mContext, R.layout.dialog_logout_password, true);

        LinearLayout ll_submit = (LinearLayout) mPoweroffDialog.findViewById(R.id.ll_submit);
        ll_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mPoweroffDialog.dismiss();
                try {
                    // The mobile number comes from the stored login model; any exception, such as
                    // no stored login, is printed and nothing is sent.
                    changeGCMID(new UserSharedPrefrence(mContext).getLoginModel().getMobileNumber());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        ImageView img = (ImageView) mPoweroffDialog.findViewById(R.id.img_close);
        img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mPoweroffDialog.dismiss();
            }
        });

    }
    /**
     * Sends the user name with an empty GCMID to the login service; the reply arrives in
     * response() because this fragment is passed as the callback.
     */
    public void changeGCMID(String loginID) {

        ArrayList<PropertyVo> request = new ArrayList<PropertyVo>();
        PropertyVo vo = new PropertyVo("UserName", loginID);
        request.add(vo);
        vo = new PropertyVo("GCMID", "");
        request.add(vo);
        Log.d("requestlogin", request.toString());
        new AsynsTaskClass(mContext, request, true, this).execute("ChangeGCMID_In_All_DB", "https://erpservice.example/Services/apk_login.asmx");
    }
    @Override
    public void response(String changeGCMID, String requestType) {
        // Only the ChangeGCMID_In_All_DB reply triggers the local sign-out.
        if ("ChangeGCMID_In_All_DB".equalsIgnoreCase(requestType)) {
            ERPOrataroDatabase.getERPOrataroDatabase(mContext).clearAllTables();
            // The login mobile number and password are copied into UUIDSharedPrefrance before
            // UserSharedPrefrence is cleared below, since clearing first would leave nothing to
            // copy.
            new UUIDSharedPrefrance(mContext).setMOBILE_NUMNBER(new UserSharedPrefrence(mContext).getLOGIN_MOBILENUMBER());
            new UUIDSharedPrefrance(mContext).setPASSWORD(new UserSharedPrefrence(mContext).getLOGIN_PASSWORD());
            Intent inn = new Intent(mContext, RegisterActivity.class);
            inn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            inn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            new UserSharedPrefrence(mContext).clearPrefrence();
            SharedPreferences prefs = mContext.getSharedPreferences("LOGIN_USER_DATA", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            // commit writes synchronously, so LOGIN_USER_DATA is already empty when
            // RegisterActivity starts.
            editor.commit();
            startActivity(inn);
            // The host activity is finished with no transition animation, so the register screen
            // replaces it directly.
            getActivity().finish();
            getActivity().overridePendingTransition(0, 0);
        }
    }
}
