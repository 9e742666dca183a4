/*
 * Lets a user fill in an event form and send it to a web service, with teachers also picking the
 * grade and division pairs it applies to. On creation it loads the teacher's grade, division and
 * subject rows through AsynsTaskClass, and response() parses them into Global.StandardModels,
 * which the selection popup then lists. The three date fields share one managed date-picker
 * dialog; the date field set in onClick decides which field onDateSet writes. Saving runs
 * Validation and then addEvent, whose AddEvent_New reply comes back through response() and closes
 * the screen on success. The speech buttons append recognised text to the title or the details
 * through onActivityResult.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.StanderdAdapter;
import com.selretra.erp.deendayalian.database.HolidaysModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.StandardModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener and as the ResponseWebServices callback, so every network reply
 * from both requests arrives in response() and is told apart by method name.
 */
public class CreateEventActivity extends AppCompatActivity implements View.OnClickListener, ResponseWebServices {

    /**
     * Passed to showDialog and matched in onCreateDialog; because the dialog is managed, it is
     * built once and reused for the start, end and reminder fields.
     */
    private static final int DATE_DIALOG_ID = 111;
    /**
     * The two request codes let onActivityResult route a speech result to the title field or to
     * the details field.
     */
    protected static final int RESULT_SPEECH = 121;
    protected static final int RESULT_SPEECH_DESCRIPTION = 122;
    TextView txtGradeDivision, tv_start_date, tv_end_date, tv_reminder_date, header_text;
    String spnTypeStr;
    EditText edt_event_title, edt_event_details, edt_referanceLink;
    ArrayAdapter<String> eventTypeadapter;
    Context context;
    Spinner spn_event_type;
    ImageView img_back, iv_save, img_speack, img_speack_description;
    LinearLayout ll_save;
    /**
     * Holds one "gradeId,divisionId#" piece per selected division, rebuilt from scratch each time
     * Done is pressed in the popup; it stays empty until then.
     */
    private String gradeDivisionIdStr = "";
    /**
     * Seeded with the current date in Initialization and overwritten by each picked date; they
     * only seed the picker when the managed dialog is first created.
     */
    private Calendar c;
    private int myear;
    private int month;
    private int day;
    private int mHour;
    private int mMinute;
    /**
     * Selector for the shared picker: 1 is end, 2 is start, 3 is reminder, and 0 means no field is
     * waiting.
     */
    private int date;
    /**
     * Results of the three date comparisons, refreshed at the start of each Validation call and
     * read only there.
     */
    public boolean DateCompare, StartDateComparison, ReminderDateComparison;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_event_activity);
        Initialization();
    }

    /**
     * Acts only on RESULT_OK and reads the first recognition result of the extras list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_SPEECH) {
                ArrayList<String> text = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // The text is appended with no separator, so a second dictation joins the first
                // directly.
                edt_event_title.setText(edt_event_title.getText().toString() + text.get(0));
            }
            if (requestCode == RESULT_SPEECH_DESCRIPTION) {
                ArrayList<String> text = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                edt_event_details.setText(edt_event_details.getText().toString() + text.get(0));
            }
        }
    }

    /**
     * Binds the views, wires the listeners, records today's date and starts the grade-division
     * request; it must run after setContentView because every lookup reads that layout.
     */
    private void Initialization() {

        context = CreateEventActivity.this;

        edt_referanceLink = (EditText) findViewById(R.id.edt_referanceLink);
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        tv_reminder_date = (TextView) findViewById(R.id.tv_reminder_date);
        txtGradeDivision = (TextView) findViewById(R.id.txtGradeDivision);
        edt_event_title = (EditText) findViewById(R.id.edt_event_title);
        edt_event_details = (EditText) findViewById(R.id.edt_event_details);
        spn_event_type = (Spinner) findViewById(R.id.spn_event_type);
        img_back = (ImageView) findViewById(R.id.img_back);
        iv_save = (ImageView) findViewById(R.id.iv_save);
        ll_save = (LinearLayout) findViewById(R.id.ll_save);
        img_speack = (ImageView) findViewById(R.id.img_speack);
        img_speack_description = (ImageView) findViewById(R.id.img_speack_description);
        header_text = (TextView) findViewById(R.id.header_text);
        // The grade-division field is shown only to teachers; Validation and addEvent make the
        // same isTeacher check, so the three places must stay in step.
        if (!Utility.isTeacher(context)) {
            txtGradeDivision.setVisibility(View.GONE);
        } else {
            txtGradeDivision.setVisibility(View.VISIBLE);
        }
        // Spinner entries come from the eventType string array; position 0 is the placeholder,
        // which leaves spnTypeStr empty and blocks saving.
        eventTypeadapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, getResources()
                .getStringArray(R.array.eventType));
        eventTypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_event_type.setAdapter(eventTypeadapter);
        spn_event_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the first entry is the placeholder, not a real event type
                if (position == 0) {
                    spnTypeStr = "";
                } else {
                    spnTypeStr = parent.getItemAtPosition(position).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        txtGradeDivision.setOnClickListener(this);
        tv_end_date.setOnClickListener(this);
        tv_start_date.setOnClickListener(this);
        tv_reminder_date.setOnClickListener(this);
        iv_save.setOnClickListener(this);
        img_back.setOnClickListener(this);
        img_speack.setOnClickListener(this);
        img_speack_description.setOnClickListener(this);
        ll_save.setOnClickListener(this);

        // The current year, month and day seed the picker and build todayDate.
        c = Calendar.getInstance();
        myear = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        // todayDate is dd-MM-yyyy with zero padding and a one-based month; for example day 5 and
        // month index 2 give "05-03-" followed by the year.
        todayDate = ((day < 10) ? "0" + day : day) + "-"
                + (((month + 1) < 10) ? "0" + (month + 1) : (month + 1)) + "-"
                + (myear);
        // Without a network the list is never requested, so the popup later has nothing new to
        // show and an alert is raised instead.
        if (Utility.isNetworkAvailable(context)) {
            getStandarDivisionList();
        } else {
            Utility.showAlertDialog(context, context.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }
    }

    /**
     * Today's date in dd-MM-yyyy form, set once in Initialization and used by addEvent as a
     * fallback for empty end and reminder dates.
     */
    private String todayDate;

    /**
     * Sends the institute, client, member and role values from the stored login model; the reply
     * reaches response() under the method name GetGradeDivisionSubjectbyTeacher.
     */
    public void getStandarDivisionList() {

        ArrayList<PropertyVo> propertyvos = new ArrayList<>();
        propertyvos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(context).getLoginModel().getInstituteID()));
        propertyvos.add(new PropertyVo("ClientID", new UserSharedPrefrence(context).getLoginModel().getClientID()));
        propertyvos.add(new PropertyVo("MemberID", new UserSharedPrefrence(context).getLoginModel().getMemberID()));
        propertyvos.add(new PropertyVo("Role", new UserSharedPrefrence(context).getLoginModel().getMemberType()));
        new AsynsTaskClass(context, propertyvos, false, CreateEventActivity.this).execute(new String[]{"GetGradeDivisionSubjectbyTeacher", "https://erp.school-portal.example/Services/apk_gradedivisionsubject.asmx"});

    }

    /**
     * Routes each click by view id; both save controls run the same Validation, and the three date
     * fields differ only in the selector value they set before opening the shared picker.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_start_date:
                // The selector must be set before showDialog, since onDateSet reads it when the
                // user confirms.
                date = 2;
                showDialog(DATE_DIALOG_ID);
                break;
            case R.id.ll_save:
                Validation();
                break;
            case R.id.tv_end_date:
                date = 1;
                showDialog(DATE_DIALOG_ID);
                break;
            case R.id.tv_reminder_date:
                date = 3;
                showDialog(DATE_DIALOG_ID);
                break;
            case R.id.iv_save:
                Validation();
                break;
            case R.id.txtGradeDivision:
                showStanderdPopup();
                break;
            case R.id.img_speack:
                intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "en-US");
                try {
                    startActivityForResult(intent, RESULT_SPEECH);
                } catch (ActivityNotFoundException a) {
                    // When no speech recogniser can handle the intent, a toast is shown and a
                    // store page for a recogniser app is opened instead.
                    Utility.showToast("Opps! Your device doesn't support Speech to Text", context);
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://market.android.com/details?id=com.google.android.googlequicksearchbox"));
                    startActivity(marketIntent);
                    overridePendingTransition(0, 0);
                }
                break;
            case R.id.img_speack_description:
                intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "en-US");
                try {
                    startActivityForResult(intent, RESULT_SPEECH_DESCRIPTION);
                } catch (ActivityNotFoundException a) {
                    Utility.showToast("Opps! Your device doesn't support Speech to Text", context);
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://market.android.com/details?id=com.google.android.googlequicksearchbox"));
                    startActivity(marketIntent);
                    overridePendingTransition(0, 0);
                }
                break;
            case R.id.img_back:
                // Clearing the shared flag before finishing marks that no event was added; only a
                // successful reply in response sets it true.
                Utility.ISLOADEVENT = false;
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Resets the shared flag the same way as the back icon, so leaving by either route reports
     * that nothing was saved.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utility.ISLOADEVENT = false;
        finish();
    }

    /**
     * Checks the form in a fixed order and shows only the first failing message. The three date
     * comparisons are computed before any emptiness check. If a date field cannot be parsed, the
     * ParseException is swallowed. The comparison flags then keep their values from the previous
     * call, which start as false. Utility.hasValue is used here so that a false result means the
     * field is empty.
     */
    private void Validation() {
        SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // Parses run left to right, so an empty start field fails before any flag is assigned;
            // an empty reminder still updates DateCompare but leaves the other two flags
            // unchanged.
            DateCompare = Utility.CompareDates(simpleDate, simpleDate.parse(tv_start_date.getText().toString()), simpleDate.parse(tv_end_date.getText().toString()));
            // Later branches test the reminder field for emptiness before these two flags are
            // read, so an unparsed reminder is caught before its stale flags are used.
            ReminderDateComparison = Utility.CompareDates(simpleDate, simpleDate.parse(tv_end_date.getText().toString()), simpleDate.parse(tv_reminder_date.getText().toString()));
            StartDateComparison = Utility.CompareDates(simpleDate, simpleDate.parse(tv_reminder_date.getText().toString()), simpleDate.parse(tv_start_date.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Branches run in form order: title, event type, grade-division for teachers, start, end,
        // date order, reminder, reminder range.
        if (!Utility.hasValue(edt_event_title.getText().toString())) {
            edt_event_title.setError(context.getResources().getString(R.string.enternotetitle));
        } else if (spnTypeStr.equalsIgnoreCase("")) {
            Utility.toast(context, context.getResources().getString(R.string.eventTypeValidation));
        } else if (Utility.isTeacher(context) && txtGradeDivision.getText().toString().equalsIgnoreCase("")) {
            Utility.toast(context, context.getResources().getString(R.string.eventstddivValidation));
        } else if (!Utility.hasValue(tv_start_date.getText().toString())) {
            Utility.toast(context, context.getResources().getString(R.string.enterstartdate));
        } else if (!Utility.hasValue(tv_end_date.getText().toString())) {
            Utility.toast(context, context.getResources().getString(R.string.enterenddate));
        } else if (DateCompare) {
            Utility.toast(context, context.getResources().getString(R.string.datevalidation));
        } else if (!Utility.hasValue(tv_reminder_date.getText().toString())) {
            Utility.toast(context, context.getResources().getString(R.string.enterreminderdate));
        } else if (!tv_start_date.getText().toString().trim().isEmpty() && !tv_end_date.getText().toString().isEmpty() && ReminderDateComparison && !StartDateComparison) {
            Utility.toast(context, context.getResources().getString(R.string.reminderdatevalidation));
        } else {
            addEvent();
        }
    }

    /**
     * Reads the login model and the form, builds the request parameters in PropertyVo order and
     * posts AddEvent_New; the reply is handled in response().
     */
    private void addEvent() {
        Utility.getUserModelData(context);
        ContentValues cv = new ContentValues();
        cv.put("InstituteID", new UserSharedPrefrence(context).getLoginModel().getInstituteID());
        cv.put("ClientID", new UserSharedPrefrence(context).getLoginModel().getClientID());
        cv.put("WallID", new UserSharedPrefrence(context).getLoginModel().getWallID());
        cv.put("ReferenceLink", edt_referanceLink.getText().toString());
        cv.put("UserID", new UserSharedPrefrence(context).getLoginModel().getUserID());
        cv.put("MemberID", new UserSharedPrefrence(context).getLoginModel().getMemberID());
        cv.put("BatchID", "");
        if (Utility.isTeacher(context)) {
            cv.put("GradeIDDivisionID", gradeDivisionIdStr);
        } else {
            cv.put("GradeIDDivisionID", "");
        }
        String eventType = "";
        try {
            eventType = spn_event_type.getSelectedItem().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        cv.put("Title", edt_event_title.getText().toString());
        cv.put("EventType", eventType);
        cv.put("Details", edt_event_details.getText().toString().replace("'", ""));
        cv.put("StartDate", Utility.dateFormate(tv_start_date.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy"));
        if (tv_end_date.getText().toString().equalsIgnoreCase("")) {
            cv.put("EndDate", Utility.dateFormate(todayDate, "MM-dd-yyyy", "dd-MM-yyyy"));
        } else {
            cv.put("EndDate", Utility.dateFormate(tv_end_date.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy"));
        }

        // This list is what goes to the service; BatchID here comes from the login model.
        ArrayList<PropertyVo> array = new ArrayList<>();
        array.add(new PropertyVo("InstituteID", new UserSharedPrefrence(context).getLoginModel().getInstituteID()));
        array.add(new PropertyVo("ClientID", new UserSharedPrefrence(context).getLoginModel().getClientID()));
        array.add(new PropertyVo("WallID", new UserSharedPrefrence(context).getLoginModel().getWallID()));
        array.add(new PropertyVo("ReferenceLink", edt_referanceLink.getText().toString()));
        array.add(new PropertyVo("UserID", new UserSharedPrefrence(context).getLoginModel().getUserID()));
        array.add(new PropertyVo("MemberID", new UserSharedPrefrence(context).getLoginModel().getMemberID()));
        array.add(new PropertyVo("BatchID", new UserSharedPrefrence(context).getLoginModel().getBatchID()));
        // Teachers send the joined grade-division id string with null GradeID and DivisionID;
        // other users send an empty id string and their own grade and division from the login
        // model.
        if (Utility.isTeacher(context)) {
            array.add(new PropertyVo("GradeIDDivisionID", gradeDivisionIdStr));
            array.add(new PropertyVo("GradeID", null));
            array.add(new PropertyVo("DivisionID", null));
        } else {
            array.add(new PropertyVo("GradeIDDivisionID", ""));
            array.add(new PropertyVo("GradeID", new UserSharedPrefrence(context).getLoginModel().getGradeID()));
            array.add(new PropertyVo("DivisionID", new UserSharedPrefrence(context).getLoginModel().getDivisionID()));
        }
        try {
            // The event type sent is the spinner's selected text; Validation has already rejected
            // the placeholder at position 0.
            eventType = spn_event_type.getSelectedItem().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        array.add(new PropertyVo("Title", edt_event_title.getText().toString()));
        array.add(new PropertyVo("EventType", eventType));
        // Single quotes are removed from the details before sending; the title is sent as typed.
        array.add(new PropertyVo("Details", edt_event_details.getText().toString().replace("'", "")));
        // The fields hold dd-MM-yyyy text from the picker; Utility.dateFormate is given that
        // pattern and MM-dd-yyyy for each date sent.
        array.add(new PropertyVo("StartDate", Utility.dateFormate(tv_start_date.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy")));
        if (tv_end_date.getText().toString().equalsIgnoreCase("")) {
            array.add(new PropertyVo("EndDate", Utility.dateFormate(todayDate, "MM-dd-yyyy", "dd-MM-yyyy")));
        } else {
            array.add(new PropertyVo("EndDate", Utility.dateFormate(tv_end_date.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy")));
        }
        if (tv_reminder_date.getText().toString().equalsIgnoreCase("")) {
            array.add(new PropertyVo("ReminderDate", Utility.dateFormate(todayDate, "MM-dd-yyyy", "dd-MM-yyyy")));
        } else {
            array.add(new PropertyVo("ReminderDate", Utility.dateFormate(tv_reminder_date.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy")));
        }
        Log.d("CreateEventRequest", array.toString());
        // With no network nothing is sent and no message is shown, so the screen stays open with
        // the form intact.
        if (Utility.isNetworkAvailable(context)) {
            new AsynsTaskClass(context, array, true, CreateEventActivity.this).execute(new String[]{"AddEvent_New", "https://erp.school-portal.example/Services/apk_event.asmx"});
        }

    }

    /**
     * Shows a dialog listing Global.StandardModels through StanderdAdapter and, on Done, writes
     * both the readable selection and the id string.
     */
    public void showStanderdPopup() {

        final Dialog dialogStandard = new Dialog(context);
        dialogStandard.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogStandard.setContentView(R.layout.customelistdialog);
        // A new adapter is built each time the popup opens, over the shared list filled by
        // parsestddivisionlist.
        final StanderdAdapter Standardadapter = new StanderdAdapter(context, Global.StandardModels, true, true);
        TextView header = (TextView) dialogStandard.findViewById(R.id.dialog_title);
        final EditText edtSearch = (EditText) dialogStandard.findViewById(R.id.searchCity);
        edtSearch.setVisibility(View.VISIBLE);
        ListView changeCityLst = (ListView) dialogStandard.findViewById(R.id.custome_Dialog_List);
        Button btnDone = (Button) dialogStandard.findViewById(R.id.custome_Dialog_DOne_btn);
        Button btnCancle = (Button) dialogStandard.findViewById(R.id.custome_Dialog_cancle_btn);
        edtSearch.setHint(context.getResources().getString(R.string.entergroupmember));
        header.setText(context.getResources().getString(R.string.selectgroupmember));
        edtSearch.setVisibility(View.GONE);
        // The header is set twice and the search field hidden after being shown; the last calls
        // win, so the dialog shows the select-standard title with no search box.
        header.setText(context.getResources().getString(R.string.selectstandard));
        // The adapter is attached only when the list has entries; otherwise the dialog opens with
        // an empty list.
        if (Global.StandardModels != null && Global.StandardModels.size() > 0) {
            changeCityLst.setAdapter(Standardadapter);
        }
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                edtSearch.getText().toString().toLowerCase(Locale.getDefault());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing first does not affect the adapter, whose selection is read right
                // after.
                dialogStandard.dismiss();
                Standardadapter.getSelectedDivision();
                // Both strings are rebuilt from nothing, so Done with no selection leaves them
                // empty and a teacher's Validation then fails on the grade-division check.
                String gradeDivision = "";
                gradeDivisionIdStr = "";
                // Entries are joined with commas and the last ends with a period; for standards
                // "5" and "6" with divisions "A" and "B" and ids 10/3 and 11/4 this gives
                // "5-A,6-B." and "10,3#11,4#".
                for (int i = 0; i < Standardadapter.getSelectedDivision().size(); i++) {
                    if (i == Standardadapter.getSelectedDivision().size() - 1) {
                        gradeDivision += Standardadapter.getSelectedDivision().get(i).getStandardName() + "-"
                                + Standardadapter.getSelectedDivision().get(i).getDivisionName() + ".";
                    } else {
                        gradeDivision += Standardadapter.getSelectedDivision().get(i).getStandardName() + "-"
                                + Standardadapter.getSelectedDivision().get(i).getDivisionName() + ",";
                    }
                    String str = Standardadapter.getSelectedDivision().get(i).getStandrdId() + "," +
                            Standardadapter.getSelectedDivision().get(i).getDivisionId() + "#";
                    gradeDivisionIdStr += str;
                }
                // The displayed text is what Validation checks for emptiness, while
                // gradeDivisionIdStr is what addEvent sends.
                txtGradeDivision.setText(gradeDivision);
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogStandard.dismiss();
            }
        });
        dialogStandard.show();

    }

    /**
     * Called by the managed-dialog mechanism only for DATE_DIALOG_ID; any other id gets no dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                DatePickerDialog mDatePickerdialog = new DatePickerDialog(this, datePickerListener, myear, month, day);
                // Subtracting one second keeps today selectable while earlier days are blocked.
                mDatePickerdialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                // Blocking descendant focus stops the picker's inner text fields from taking
                // keyboard input, so dates change only by the picker controls.
                mDatePickerdialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
                return mDatePickerdialog;
        }
        return null;
    }

    /**
     * Writes the chosen date into the field picked by the date selector and stores it as the seed
     * values.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            view.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            // DatePicker months are zero-based, so month + 1 is written below.
            myear = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            // Show selected date
            if (date == 1) {
                // Each field gets dd-MM-yyyy with zero padding; day 7 with month index 0 gives
                // "07-01-" followed by the year, matching the pattern Validation parses.
                tv_end_date.setText(new StringBuilder().append((day < 10) ? "0" + day : day).append("-")
                        .append(((month + 1) < 10) ? "0" + (month + 1) : (month + 1)).append("-")
                        .append(myear));
            } else if (date == 2) {
                tv_start_date.setText(new StringBuilder().append((day < 10) ? "0" + day : day).append("-")
                        .append(((month + 1) < 10) ? "0" + (month + 1) : (month + 1)).append("-")
                        .append(myear));
            } else if (date == 3) {
                tv_reminder_date.setText(new StringBuilder().append((day < 10) ? "0" + day : day).append("-")
                        .append(((month + 1) < 10) ? "0" + (month + 1) : (month + 1)).append("-")
                        .append(myear));
            }
            // Resetting the selector means a callback without a fresh field click writes to no
            // field.
            date = 0;
        }
    };

    /**
     * Dispatches by method name; both requests share this callback and may be handled in either
     * order.
     */
    @Override
    public void response(String result, String methodName) {
        if ("GetGradeDivisionSubjectbyTeacher".equalsIgnoreCase(methodName)) {
            // The raw reply is written out through Utility.writeToFile before it is parsed.
            Utility.writeToFile(result, methodName, context);
            parsestddivisionlist(result);
        }
        if ("AddEvent_New".equalsIgnoreCase(methodName)) {
            // Success is decided by finding the text "success":1 in the raw reply; a null or any
            // other reply shows the error toast and keeps the form open for another try.
            if (result == null || !result.contains("\"success\":1")) {
                Utility.showToast(getResources().getString(R.string.somethingwrongmessage), context);
            } else {
                // On success the shared flag is set true, a push notification is sent and the
                // screen closes.
                Utility.ISLOADEVENT = true;
                Utility.sendPushNotification(context);
                Utility.showToast(getResources().getString(R.string.eventsuccessmessage), context);
                finish();
            }
        }
    }

    /**
     * Rebuilds Global.StandardModels from the reply, keeping one entry per grade and division
     * pair.
     */
    private void parsestddivisionlist(String result) {
        try {
            Global.holidaysModel = new HolidaysModel();
            boolean isPresentModel = false;
            // A reply containing "success":0 is treated as no data, and the shared list keeps
            // whatever it held before.
            if (!result.contains("\"success\":0")) {
                // The reply must otherwise be a JSON array; a JSONException is caught below,
                // leaving the list with the entries added so far.
                JSONArray jsonArray = new JSONArray(result);
                Global.StandardModels = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    StandardModel standardModel = new StandardModel();
                    // Each object must carry Grade, GradeID, DivisionID, Division, SubjectID and
                    // Subject; a missing key throws and stops parsing at that row.
                    standardModel.setStandardName(obj.getString("Grade"));
                    standardModel.setStandrdId(obj.getString("GradeID"));
                    standardModel.setDivisionId(obj.getString("DivisionID"));
                    standardModel.setDivisionName(obj.getString("Division"));
                    standardModel.setSubjectId(obj.getString("SubjectID"));
                    standardModel.setSubjectName(obj.getString("Subject"));
                    // The flag is cleared for each row so only matches against earlier rows count.
                    isPresentModel = false;
                    // Pairs are compared ignoring case on both ids; rows for GradeID 1 and
                    // DivisionID 2 with Maths and then Science give one entry that keeps Maths.
                    if (Global.StandardModels != null && Global.StandardModels.size() > 0) {
                        for (int currunt = 0; currunt < Global.StandardModels.size(); currunt++) {
                            if (Global.StandardModels.get(currunt).getDivisionId().equalsIgnoreCase(standardModel.getDivisionId())
                                    && Global.StandardModels.get(currunt).getStandrdId().equalsIgnoreCase(standardModel.getStandrdId())) {
                                isPresentModel = true;
                            }
                        }
                    }
                    // Only the first row of each pair is kept, so its subject is the one stored.
                    if (!isPresentModel) {
                        Global.StandardModels.add(standardModel);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
