/*
 * Reads the mode and class from the intent and fills the form when an existing homework or
 * classwork item is edited. On save it checks the input and sends one web-service call whose name
 * and fields follow the mode. Control then returns through response(), which shows the server's
 * message. Only on success does response() raise the reload flag matching the call name and close
 * the screen. The request parameters are built fresh on each save from the form, the extras and
 * the stored login model.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.database.ClassWorkListModel;
import com.selretra.erp.deendayalian.database.HomeWorkListModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * A teacher gives homework or classwork to the class picked before (extras "gradeId",
 * "divisionId", "subjectId", "subjectName"), or writes a circular for the whole school; "isFrom"
 * ("homework", "classwork" or "circular") says which. With "isEdit" the item in "HomeworkModel" or
 * "ClassworkModel" is changed instead. Saving makes the list screen reload when it shows again.
 */
public class AddDataByTeacherActivity extends AppCompatActivity implements View.OnClickListener, ResponseWebServices {

    private Context mContext;
    private TextView header_text, txt_subject, tv_date;
    private EditText edt_title, edt_details;
    /**
     * isFrom starts as empty text, so the equalsIgnoreCase checks never meet null. editId is set
     * only when an existing homework or classwork item is opened for editing.
     */
    private String isFrom = "", gradeId, divisionId, subjectId, subjectName, editId;
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_data_by_teacher);
        mContext = this;
        if (getIntent().getStringExtra("isFrom") != null) {
            isFrom = getIntent().getStringExtra("isFrom");
        }
        gradeId = getIntent().getStringExtra("gradeId");
        divisionId = getIntent().getStringExtra("divisionId");
        subjectId = getIntent().getStringExtra("subjectId");
        subjectName = getIntent().getStringExtra("subjectName");
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        header_text = (TextView) findViewById(R.id.header_text);
        txt_subject = (TextView) findViewById(R.id.txt_subject);
        edt_title = (EditText) findViewById(R.id.edt_title);
        edt_details = (EditText) findViewById(R.id.edt_details);
        tv_date = (TextView) findViewById(R.id.tv_date);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        tv_date.setOnClickListener(this);

        // Branch order matters: a missing or unknown isFrom falls to the last branch, which shows
        // the circular title and hides the date, since the circular request sends no date.
        if (isFrom.equalsIgnoreCase("homework")) {
            header_text.setText(getString(R.string.Homework));
        } else if (isFrom.equalsIgnoreCase("classwork")) {
            header_text.setText(getString(R.string.Classwork));
        } else {
            header_text.setText(getString(R.string.Circular));
            tv_date.setVisibility(View.GONE);
        }
        // Without a subject name the label is removed from the layout rather than left blank.
        if (Utility.hasValue(subjectName)) {
            txt_subject.setText(subjectName);
        } else {
            txt_subject.setVisibility(View.GONE);
        }

        // Only homework and classwork are prefilled. editId comes from the passed model and later
        // goes out as EditID, so the server updates that item instead of creating a new one.
        if (isEdit && isFrom.equalsIgnoreCase("homework")) {
            HomeWorkListModel model = (HomeWorkListModel) getIntent().getSerializableExtra("HomeworkModel");
            editId = model.getAssignmentID();
            edt_title.setText(model.getTitle());
            edt_details.setText(model.getHomeWorksDetails());
            tv_date.setText(Utility.dateFormate(model.getDateOfFinish(), "dd-MM-yyyy", "MM/dd/yyyy"));
        } else if (isEdit && isFrom.equalsIgnoreCase("classwork")) {
            ClassWorkListModel model = (ClassWorkListModel) getIntent().getSerializableExtra("ClassworkModel");
            editId = model.getClassWorkID();
            edt_title.setText(model.getClassWorkTitle());
            edt_details.setText(model.getClassWorkDetails());
            tv_date.setText(Utility.dateFormate(model.getExpectingDateOfCompletion(), "dd-MM-yyyy", "dd MMM yyyy"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.tv_date) {
            Calendar c = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // The picker reports a zero-based month, so one is added: day 5 with month
                    // index 2 becomes "05-03-" followed by the four-digit year. The English locale
                    // keeps the digits ASCII whatever the device language.
                    tv_date.setText(String.format(Locale.ENGLISH, "%02d-%02d-%04d", day, month + 1, year));
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        } else if (v.getId() == R.id.btn_save) {
            save();
        }
    }

    private void save() {
        String title = edt_title.getText().toString().trim();
        String details = edt_details.getText().toString().trim();
        // The date is converted before any check runs; for a circular the field is hidden and this
        // value is never sent.
        String date = Utility.dateFormate(tv_date.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy");
        // Checks run in order: title, details, homework due date, network. The first failure shows
        // its message and stops, and classwork may be saved without a date.
        if (title.isEmpty()) {
            Utility.toast(mContext, getString(R.string.EnterTitle));
            return;
        }
        if (details.isEmpty()) {
            Utility.toast(mContext, getString(R.string.EnterDetails));
            return;
        }
        if (isFrom.equalsIgnoreCase("homework") && tv_date.getText().toString().isEmpty()) {
            Utility.toast(mContext, getString(R.string.EnterLastDate));
            return;
        }
        if (!Utility.isNetworkAvailable(mContext)) {
            Utility.showAlertDialog(mContext, getString(R.string.PleaseCheckyourinternetconnection), "Error");
            return;
        }
        ArrayList<PropertyVo> list = new ArrayList<>();
        // A new item sends a null EditID. The login fields come from the stored login model, and
        // BeachID carries its batch ID.
        list.add(new PropertyVo("EditID", isEdit ? editId : null));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        list.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        list.add(new PropertyVo("BeachID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        // Homework and classwork add the chosen class and use their own field names and service. A
        // circular has no class fields and goes to the circular service.
        if (isFrom.equalsIgnoreCase("homework")) {
            addClass(list);
            list.add(new PropertyVo("Title", title));
            list.add(new PropertyVo("HomeWorksDetails", details));
            list.add(new PropertyVo("DateOfFinish", date));
            list.add(new PropertyVo("ReferenceLink", null));
            new AsynsTaskClass(mContext, list, true, this).execute("CreateHomework", "https://erp.example/Services/apk_homework.asmx");
        } else if (isFrom.equalsIgnoreCase("classwork")) {
            addClass(list);
            list.add(new PropertyVo("ClassWorkTitle", title));
            list.add(new PropertyVo("ClassWorkDetails", details));
            list.add(new PropertyVo("ExpectingDateOfCompletion", date));
            list.add(new PropertyVo("ReferenceLink", null));
            new AsynsTaskClass(mContext, list, true, this).execute("CreateClassWork", "https://erp.example/Services/apk_classwork.asmx");
        } else {
            list.add(new PropertyVo("CircularTitle", title));
            list.add(new PropertyVo("CircularDetails", details));
            list.add(new PropertyVo("ReferenceLink", null));
            new AsynsTaskClass(mContext, list, true, this).execute("CreateCircular", "https://erp.example/Services/apk_circular.asmx");
        }
    }

    /**
     * Appends the class identifiers taken from the extras; any that the caller did not pass are
     * null.
     */
    private void addClass(ArrayList<PropertyVo> list) {
        list.add(new PropertyVo("GradeID", gradeId));
        list.add(new PropertyVo("DivisionID", divisionId));
        list.add(new PropertyVo("SubjectID", subjectId));
    }

    @Override
    public void response(String result, String methodName) {
        try {
            // Expects a JSON array whose first object holds "message" and "success". The message
            // is shown in both outcomes. Only success equal to 1 marks the list for reload and
            // closes the form, so a failed save keeps the entered text for another try.
            JSONObject reply = new JSONArray(result).getJSONObject(0);
            Utility.toast(mContext, reply.getString("message"));
            if (reply.optInt("success") == 1) {
                if ("CreateHomework".equalsIgnoreCase(methodName)) {
                    Utility.ISLOADHOMEWORK = true;
                } else if ("CreateClassWork".equalsIgnoreCase(methodName)) {
                    Utility.ISLOADCLASSWORK = true;
                } else {
                    // Any other call name, here only CreateCircular, sets the circular flag.
                    Utility.ISLOADCIRCULAR = true;
                }
                finish();
            }
        } catch (Exception e) {
            // A malformed reply or a missing message key ends here with a generic error, and the
            // form stays open.
            e.printStackTrace();
            Utility.toast(mContext, getString(R.string.somethingwrongmessage));
        }
    }
}
