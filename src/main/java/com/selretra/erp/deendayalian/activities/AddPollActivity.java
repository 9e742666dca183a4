/*
 * Builds a poll form and sends it to the poll service. onCreate reads the intent extras. In edit
 * mode it fills the title, details and dates from the passed model and asks GetPollResult for the
 * flags and options, which response then applies. A new poll starts with two blank option rows.
 * The two Calendar fields hold the dates: the pickers change them and showDates redraws both
 * labels from them. savePoll reads every option row back out of ll_options, validates, and posts
 * SavePoll; response closes the screen only when the reply reports success.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.PollModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a poll (title, details, start and end date, its options, whether several options may be
 * picked, whether all are notified, whether results show as percentages), or with "isEdit" edits
 * the poll given as "model", whose options are loaded with GetPollResult. Saving sends SavePoll
 * and closes the screen.
 */
public class AddPollActivity extends Activity implements View.OnClickListener, ResponseWebServices {

    private Context mContext;
    private EditText edt_title, edt_details;
    private TextView txt_start_date, txt_end_date;
    private LinearLayout ll_options;
    private CheckBox chk_multichoice, chk_notify, chk_percentage;
    /**
     * Poll being edited; null on a new poll, and then an edit request behaves like an add.
     */
    private PollModel model;
    private boolean isEdit;
    /**
     * Chosen start day; both calendars begin at the current moment, so their time of day is when
     * the screen opened.
     */
    private final Calendar startDate = Calendar.getInstance();
    private final Calendar endDate = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_poll);
        mContext = this;
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        model = (PollModel) getIntent().getSerializableExtra("model");

        ((ImageView) findViewById(R.id.img_home)).setOnClickListener(this);
        findViewById(R.id.img_menu).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.header_text)).setText(getString(isEdit ? R.string.editpoll : R.string.addpoll));
        edt_title = (EditText) findViewById(R.id.edt_title);
        edt_details = (EditText) findViewById(R.id.edt_details);
        txt_start_date = (TextView) findViewById(R.id.txt_start_date);
        txt_end_date = (TextView) findViewById(R.id.txt_end_date);
        ll_options = (LinearLayout) findViewById(R.id.ll_options);
        chk_multichoice = (CheckBox) findViewById(R.id.chk_multichoice);
        chk_notify = (CheckBox) findViewById(R.id.chk_notify);
        chk_percentage = (CheckBox) findViewById(R.id.chk_percentage);
        txt_start_date.setOnClickListener(this);
        txt_end_date.setOnClickListener(this);
        findViewById(R.id.ll_add_option).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

        // The default end is a week after the start, e.g. opened on the 3rd the end shows the
        // 10th; edit mode overwrites both.
        endDate.add(Calendar.DAY_OF_MONTH, 7);
        if (isEdit && model != null) {
            edt_title.setText(model.getTitle());
            edt_details.setText(model.getDetails());
            // The model's dates must be epoch milliseconds as text; anything else makes parseLong
            // throw here.
            startDate.setTimeInMillis(Long.parseLong(model.getStartDate()));
            endDate.setTimeInMillis(Long.parseLong(model.getEndDate()));
            ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
            list.add(new PropertyVo("PollID", model.getPollID()));
            // No options are added here: rows for the edited poll appear only when the
            // GetPollResult reply reaches response.
            new AsynsTaskClass(mContext, list, true, this).execute("GetPollResult", "https://erp.example/Services/apk_poll.asmx");
        } else {
            // Two blank rows, matching the minimum of two options that savePoll insists on.
            addOption("");
            addOption("");
        }
        showDates();
    }

    private void showDates() {
        txt_start_date.setText(Utility.getDate(startDate.getTimeInMillis(), "dd-MM-yyyy"));
        txt_end_date.setText(Utility.getDate(endDate.getTimeInMillis(), "dd-MM-yyyy"));
    }

    private void addOption(String text) {
        // Inflating with the parent but without attaching lets the row take ll_options' layout
        // params; addView then attaches it, so rows keep their order of addition.
        View row = LayoutInflater.from(mContext).inflate(R.layout.poll_option_row, ll_options, false);
        ((EditText) row.findViewById(R.id.edt_option)).setText(text);
        ll_options.addView(row);
    }

    /**
     * Both pickers share this method; the listener writes into whichever Calendar was passed, so
     * startDate and endDate stay separate.
     */
    private void pickDate(final Calendar date) {
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based like Calendar's, so the month goes in
                // unchanged; set leaves the hour and minute as they were.
                date.set(year, month, day);
                showDates();
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_home) {
            finish();
        } else if (v.getId() == R.id.txt_start_date) {
            pickDate(startDate);
        } else if (v.getId() == R.id.txt_end_date) {
            pickDate(endDate);
        } else if (v.getId() == R.id.ll_add_option) {
            addOption("");
        } else if (v.getId() == R.id.btn_save) {
            savePoll();
        }
    }

    private void savePoll() {
        StringBuilder options = new StringBuilder();
        int count = 0;
        // Empty or whitespace-only rows are skipped and not counted, e.g. rows "Yes", "" and " No
        // " give "Yes#No#" and a count of 2.
        for (int i = 0; i < ll_options.getChildCount(); i++) {
            String option = ((EditText) ll_options.getChildAt(i).findViewById(R.id.edt_option)).getText().toString().trim();
            if (!option.equals("")) {
                options.append(option).append("#");
                count++;
            }
        }
        // Both days go through the same dd-MM-yyyy text, so the later comparison works on days as
        // that text shows them and the times of day drop out; a start at 18:00 and an end at 09:00
        // on the same day pass.
        String startStr = Utility.getDate(startDate.getTimeInMillis(), "dd-MM-yyyy");
        String endStr = Utility.getDate(endDate.getTimeInMillis(), "dd-MM-yyyy");
        // Checks run in this order and only the first failure is shown: title, then at least two
        // options, then end not before start.
        if (edt_title.getText().toString().trim().equals("")) {
            Utility.toast(mContext, getString(R.string.enterpolltitle));
        } else if (count < 2) {
            Utility.toast(mContext, getString(R.string.entertwooptions));
        } else if (Utility.dateToMilliSeconds(endStr, "dd-MM-yyyy") < Utility.dateToMilliSeconds(startStr, "dd-MM-yyyy")) {
            Utility.toast(mContext, getString(R.string.datevalidation));
        } else {
            ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
            // A new poll sends a null PollID; an edit sends the id of the poll given in the
            // intent.
            list.add(new PropertyVo("PollID", isEdit && model != null ? model.getPollID() : null));
            list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
            list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
            list.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
            list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
            list.add(new PropertyVo("BeachID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
            list.add(new PropertyVo("Title", edt_title.getText().toString().trim()));
            list.add(new PropertyVo("Details", edt_details.getText().toString().trim()));
            // The dd-MM-yyyy text is re-expressed with the MM-dd-yyyy pattern before sending.
            list.add(new PropertyVo("StartDate", Utility.dateFormate(startStr, "MM-dd-yyyy", "dd-MM-yyyy")));
            list.add(new PropertyVo("EndDate", Utility.dateFormate(endStr, "MM-dd-yyyy", "dd-MM-yyyy")));
            list.add(new PropertyVo("IsMultiChoice", chk_multichoice.isChecked()));
            list.add(new PropertyVo("IsNotifyAll", chk_notify.isChecked()));
            list.add(new PropertyVo("IsPercentege", chk_percentage.isChecked()));
            // one option after another, each ended by "#", as the vote list joins its ids
            list.add(new PropertyVo("PollOptionsByHash", options.toString()));
            new AsynsTaskClass(mContext, list, true, this).execute("SavePoll", "https://erp.example/Services/apk_poll.asmx");
        }
    }

    @Override
    public void response(String result, String methodName) {
        // The GetPollResult reply holds the poll row in Table, whose flags set the three boxes,
        // and one row per option in Table1. Each option is appended after any rows already
        // present.
        if ("GetPollResult".equalsIgnoreCase(methodName)) {
            try {
                JSONObject object = new JSONObject(result);
                JSONArray poll = object.getJSONArray("Table");
                if (poll.length() > 0) {
                    chk_multichoice.setChecked(poll.getJSONObject(0).optBoolean("IsMultiChoice"));
                    chk_notify.setChecked(poll.getJSONObject(0).optBoolean("IsNotifyAll"));
                    chk_percentage.setChecked(poll.getJSONObject(0).optBoolean("IsPercentege"));
                }
                JSONArray options = object.getJSONArray("Table1");
                for (int i = 0; i < options.length(); i++) {
                    addOption(options.getJSONObject(i).getString("Option"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("SavePoll".equalsIgnoreCase(methodName)) {
            // Success is found by matching the text "success":1 in the reply; on failure the form
            // stays open with its contents so it can be sent again.
            if (result.contains("\"success\":1")) {
                Utility.toast(mContext, getString(R.string.pollsaved));
                finish();
            } else {
                Utility.toast(mContext, getString(R.string.somethingwrongmessage));
            }
        }
    }
}
