/*
 * Shows one leave application passed in through the intent, and lets the user pick a new status
 * and note and send them to web services. onCreate fills the read-only fields from the model and
 * requests the teacher list. That reply resolves the assigned teacher's name and fills the status
 * spinner. Save starts a chain of requests (status change, push notification, count refresh), each
 * started from the previous reply in response, and the activity finishes with result 1 once the
 * counts are stored. The teacher lookup and the spinner selection share spnPosition.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.database.StdDivSubModel;
import com.selretra.erp.deendayalian.model.GroupMemberModel;
import com.selretra.erp.deendayalian.model.LeaveListModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewLeaveDetailActivity extends Activity implements View.OnClickListener, ResponseWebServices, AdapterView.OnItemSelectedListener {

    /**
     * Leave record read from the "model" extra; every field shown and the status-change request
     * depend on it being present.
     */
    private LeaveListModel model;
    ImageView imgLeftheader, imgRightheader;
    TextView txtHeader, txtname, txtdetails, txtapplicantby, txtApprovedOn, txtstartdate,
            txtenddate, txtteachername, txtleavedate;
    private Context mContext;
    Spinner spnStatus;
    ArrayList<String> statusList;
    CheckBox chkpreapplicant;
    Button btnSave;
    EditText edtNote;
    /**
     * Read from the "stdmodel" extra; supplies the grade and division IDs sent when the status
     * changes.
     */
    StdDivSubModel stdandardModel;
    private ArrayList<GroupMemberModel> groupMemberList;
    /**
     * Written first by teacherNameFromId as the matching teacher's index, then reused as the
     * status spinner index in response.
     */
    private int spnPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_details);
        mContext = this;
        // Keeps the soft keyboard closed on entry even though the note field can take focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        imgLeftheader = (ImageView) findViewById(R.id.img_home);
        imgRightheader = (ImageView) findViewById(R.id.img_menu);
        txtHeader = (TextView) findViewById(R.id.header_text);
        model = (LeaveListModel) this.getIntent().getSerializableExtra("model");
        stdandardModel = (StdDivSubModel) getIntent().getSerializableExtra("stdmodel");
        txtname = (TextView) findViewById(R.id.txtname);
        txtdetails = (TextView) findViewById(R.id.txtdetails);
        txtapplicantby = (TextView) findViewById(R.id.txtapplicantby);
        txtApprovedOn = (TextView) findViewById(R.id.txtApprovedOn);
        txtstartdate = (TextView) findViewById(R.id.txtstartdate);
        txtenddate = (TextView) findViewById(R.id.txtenddate);
        txtteachername = (TextView) findViewById(R.id.txtteachername);

        btnSave = (Button) findViewById(R.id.btn_save);
        chkpreapplicant = (CheckBox) findViewById(R.id.chkpreapplication);

        spnStatus = (Spinner) findViewById(R.id.spn_status);
        txtleavedate = (TextView) findViewById(R.id.txtleavedate);
        edtNote = (EditText) findViewById(R.id.edtnote);

        imgLeftheader.setImageResource(R.drawable.back);
        imgRightheader.setVisibility(View.INVISIBLE);
        // If building the header text throws, the header keeps its layout text.
        try {
            txtHeader.setText(getResources().getString(R.string.leave) + "(" + Utility.GetFirstName(mContext) + ")");
        } catch (Exception e) {

        }
        imgLeftheader.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        txtdetails.setText(model.getReasonForLeave());

        String iststartdate;
        try {
            // Dates arrive wrapped as "/Date(ms)/"; stripping the wrapper leaves the epoch
            // milliseconds, e.g. "/Date(1500000000000)/" becomes 1500000000000, then formatted as
            // dd-MM-yyyy. A null date or any leftover non-digit text makes this throw, and the
            // field is left blank.
            iststartdate = model.getStartDate().replace("/Date(", "").replace(")/", "");
            txtstartdate.setText(Utility.getDate(Long.parseLong(iststartdate), "dd-MM-yyyy"));
        } catch (Exception e) {
            txtstartdate.setText("");
        }
        String istenddate;
        try {
            istenddate = model.getEndDate().replace("/Date(", "").replace(")/", "");
            txtenddate.setText(Utility.getDate(Long.parseLong(istenddate), "dd-MM-yyyy"));
        } catch (Exception e) {
            txtenddate.setText("");
        }

        chkpreapplicant.setChecked(model.getIsPerApplication());
        txtapplicantby.setText(model.getApplicationBY());
        edtNote.setText(model.getTeacherComment());
        String isapprovedate;
        try {
            isapprovedate = model.getApprovedOn().replace("/Date(", "").replace(")/", "");
            txtApprovedOn.setText(
                    Utility.getDate(Long.parseLong(isapprovedate), "dd-MM-yyyy"));

        } catch (Exception e) {
            txtApprovedOn.setText("");
        }
        txtname.setText(model.getStudentName());
        String isdate;
        try {
            isdate = model.getDateOfApplication().replace("/Date(", "").replace(")/", "");
            txtleavedate.setText(Utility.getDate(Long.parseLong(isdate), "dd-MM-yyyy"));
        } catch (Exception e) {
            txtleavedate.setText("");
        }

        Calendar calendar = Calendar.getInstance();
        Log.d("gettartDate", model.getStartDate());
        Log.d("gettartDate2", String.valueOf(calendar.getTimeInMillis()));

        // The spinner is filled only when this request's reply arrives, so Save has no status to
        // send until then.
        getWallAllTeacher();
        spnStatus.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_home) {
            // Clears the shared leave-list flag before closing; the back button does the same.
            Utility.ISLOADLEAVELIST = false;
            finish();
        } else if (v.getId() == R.id.btn_save) {
            ChangeLeaveStatus();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utility.ISLOADLEAVELIST = false;
        finish();
    }

    /**
     * Requests the institute's teacher names and member IDs; the reply is handled in the first
     * branch of response.
     */
    public void getWallAllTeacher() {
        ArrayList<PropertyVo> propertyVo = new ArrayList<>();
        propertyVo.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext)
                .getLoginModel().getInstituteID()));
        propertyVo.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext)
                .getLoginModel().getClientID()));
        new AsynsTaskClass(mContext, propertyVo, true, this).execute("GetTeacherListNameAndMemberID",
                "https://erp.example/Services/apk_friends.asmx");
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    /**
     * Dispatches each web-service reply by API name, which also sequences Save's chained requests:
     * ChangeLeaveStatus leads to SendPushNotification, then MemberAllTypeOfCounts, then finish.
     */
    @Override
    public void response(String result, String apiName) {
        if ("GetTeacherListNameAndMemberID".equalsIgnoreCase(apiName)) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                // The list is rebuilt on each reply; if parsing fails partway, the entries read
                // before the failure stay and the code below still runs.
                groupMemberList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    GroupMemberModel model = new GroupMemberModel();
                    model.setMemberId(object.getString("MemberID"));
                    model.setMemberName(object.getString("FullName"));
                    groupMemberList.add(model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getProjectType();
            // Sets spnPosition to the index of the teacher the leave was addressed to; the
            // returned name is not used here.
            teacherNameFromId(model.getApplicationToTeacherID());
            // Guards the index, since spnPosition keeps its earlier value (0 on first load) when
            // no member ID matches.
            if (groupMemberList != null && spnPosition < groupMemberList.size()) {
                txtteachername.setText(groupMemberList.get(spnPosition).getMemberName());
            }

            // The labels must match the status strings the leave model carries, because the loop
            // below selects by case-insensitive text match.
            statusList = new ArrayList<>();
            statusList.add("Approved");
            statusList.add("Reject");
            statusList.add("Pending");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, statusList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnStatus.setAdapter(adapter);
            // Applications already Approved or Reject lose the Save button; any other status, such
            // as Pending, keeps it editable.
            if (model.getApplicationStatus_Term().equalsIgnoreCase("Approved")) {
                btnSave.setVisibility(View.GONE);
            } else if (model.getApplicationStatus_Term().equalsIgnoreCase("Reject")) {
                btnSave.setVisibility(View.GONE);
            }
            // Finds the index of the current status, e.g. "Pending" gives 2; with no match
            // spnPosition keeps the teacher index set above.
            for (int i = 0; i < statusList.size(); i++) {
                if (model.getApplicationStatus_Term().equalsIgnoreCase(statusList.get(i))) {
                    spnPosition = i;
                }
            }
            spnStatus.setSelection(spnPosition);
        } else if ("ChangeLeaveStatus".equalsIgnoreCase(apiName)) {
            sendPushNotification(mContext);
        } else if ("SendPushNotification".equalsIgnoreCase(apiName)) {
            notificationCount();
        } else if ("MemberAllTypeOfCounts".equalsIgnoreCase(apiName)) {
            // Each of the three tables writes one count into preferences; with several rows the
            // last row wins, and an empty table leaves the stored count unchanged. A missing table
            // key throws and skips the tables after it, but the activity still finishes.
            try {
                Global.homeworkModels = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(result);
                JSONArray table0 = jsonObject.getJSONArray("Table");
                JSONArray table = jsonObject.getJSONArray("Table1");
                JSONArray table1 = jsonObject.getJSONArray("Table2");
                for (int i = 0; i < table0.length(); i++) {
                    JSONObject object = table0.getJSONObject(i);
                    UserSharedPrefrence userSharedPrefrence = new UserSharedPrefrence(mContext);
                    userSharedPrefrence.setLOGIN_NOTIFICATIONCOUNT(object.getString("NotificationCount"));
                }
                for (int i = 0; i < table.length(); i++) {
                    JSONObject object = table.getJSONObject(i);
                    UserSharedPrefrence userSharedPrefrence = new UserSharedPrefrence(mContext);
                    userSharedPrefrence.setLOGIN_FRIENDCOUNT(object.getString("FriendCount"));
                }
                for (int i = 0; i < table1.length(); i++) {
                    JSONObject object = table1.getJSONObject(i);
                    UserSharedPrefrence userSharedPrefrence = new UserSharedPrefrence(mContext);
                    userSharedPrefrence.setLEAVECOUNT(object.getString("LeaveApplication"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Result code 1 tells the caller that a status change went through this whole chain.
            setResult(1, new Intent());
            finish();
        }

    }

    /**
     * Sent with no parameters once the status change is confirmed; its reply triggers the count
     * refresh.
     */
    public void sendPushNotification(Context context) {
        ArrayList<PropertyVo> propertyVo = new ArrayList<>();
        new AsynsTaskClass(context, propertyVo, true, this).execute("SendPushNotification",
                "https://erp.example/Services/apk_Notification.asmx");
    }

    /**
     * Refreshes the stored user data, then sends InstituteID, ClientID and an empty Category to
     * the project-type service.
     */
    public void getProjectType() {
        Utility.getUserModelData(mContext);
        ArrayList<PropertyVo> propertyVo = new ArrayList<>();
        propertyVo.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        propertyVo.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        propertyVo.add(new PropertyVo("Category","" ));
        new AsynsTaskClass(mContext, propertyVo, true, this).execute("GetProjectType",
                "https://erp.example/Services/apk_login.asmx");
    }

    /**
     * Compares member IDs without regard to case and keeps the last match, recording its index in
     * spnPosition; returns an empty string when the list is null, empty or has no match.
     */
    public String teacherNameFromId(String id) {
        String teacherName = "";
        if (groupMemberList != null && groupMemberList.size() > 0) {
            for (int i = 0; i < groupMemberList.size(); i++) {
                if (groupMemberList.get(i).getMemberId().equalsIgnoreCase(id)) {
                    teacherName = groupMemberList.get(i).getMemberName();
                    spnPosition = i;
                }
            }
        }
        return teacherName;
    }

    /**
     * Sends the spinner's selected status, the typed note, the leave note ID, grade and division
     * from the standard model, and the login IDs. It needs the spinner to have been filled by the
     * teacher-list reply, since getSelectedItem has nothing to return before then.
     */
    public void ChangeLeaveStatus() {
        ArrayList<PropertyVo> propertyVo = new ArrayList<>();
        propertyVo.add(new PropertyVo("StudentLeaveNoteID", model.getSchoolLeaveNoteID()));
        propertyVo.add(new PropertyVo("status", spnStatus.getSelectedItem().toString()));
        propertyVo.add(new PropertyVo("GradeID", stdandardModel.getStandrdId()));
        propertyVo.add(new PropertyVo("DivisionID", stdandardModel.getDivisionId()));
        propertyVo.add(new PropertyVo("Note", edtNote.getText().toString()));
        propertyVo.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        propertyVo.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        propertyVo.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        propertyVo.add(new PropertyVo("BeachID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        new AsynsTaskClass(mContext, propertyVo, true, this).execute("ChangeLeaveStatus",
                "https://erp.example/Services/apk_leave.asmx");
    }

    /**
     * Requests the member's notification, friend and leave counts; the reply stores them and
     * closes the activity.
     */
    public void notificationCount() {
        ArrayList<PropertyVo> propertyVo = new ArrayList<>();
        propertyVo.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        propertyVo.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        propertyVo.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        new AsynsTaskClass(mContext, propertyVo, false, this).execute("MemberAllTypeOfCounts",
                "https://erp.example/Services/apk_Notification.asmx");
    }
}
