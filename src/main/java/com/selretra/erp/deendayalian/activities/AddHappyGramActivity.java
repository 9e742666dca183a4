/*
 * Shows either the class's students, fetched from PTCommunicationGetStudentList, or only the
 * happy-gram being edited, in a HappygramAdapter where the teacher checks students and fills in
 * their entries. Saving sends one SaveHappyGram request at a time. saveHappyGrams() sends the
 * first checked student not yet saved, and response() records that student and calls
 * saveHappyGrams() again until the last one succeeds. The queue and savedIds fields carry this
 * chain between calls. savedIds keeps its contents after a failure, so a later save resends only
 * the students still missing.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.HappygramAdapter;
import com.selretra.erp.deendayalian.database.StdDivSubModel;
import com.selretra.erp.deendayalian.model.MyHappyGramModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gives happy-grams: lists the students of the class ("gradeId", "divisionId", "subjectId"), each
 * with a check box, an appreciation, a note and an emoji, and saves one SaveHappyGram per checked
 * student. With "isEdit" it shows the happy-gram given as "model", which a teacher with the edit
 * right may change and save again.
 */
public class AddHappyGramActivity extends Activity implements View.OnClickListener, ResponseWebServices {

    private Context mContext;
    private RecyclerView rv_students;
    private TextView txt_nodatafound;
    private HappygramAdapter adapter;
    /**
     * Replaced when the student list arrives; the adapter is built over this list.
     */
    private ArrayList<MyHappyGramModel> students = new ArrayList<MyHappyGramModel>();
    private String gradeId, divisionId, subjectId;
    private boolean isEdit;
    private MyHappyGramModel model;
    /**
     * The checked students still to send, rebuilt from the adapter's selection on each round; its
     * first entry is the one whose reply is awaited.
     */
    private ArrayList<MyHappyGramModel> queue = new ArrayList<MyHappyGramModel>();
    /**
     * MemberIDs whose SaveHappyGram succeeded while this screen is open; they are skipped on later
     * rounds and on later presses of save.
     */
    private ArrayList<String> savedIds = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_happygram);
        mContext = this;
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        model = (MyHappyGramModel) getIntent().getSerializableExtra("model");
        StdDivSubModel stdModel = (StdDivSubModel) getIntent().getSerializableExtra("stdmodel");
        gradeId = getIntent().getStringExtra("gradeId");
        divisionId = getIntent().getStringExtra("divisionId");
        subjectId = getIntent().getStringExtra("subjectId");
        // A passed stdmodel overrides the separate extras for grade, division and subject.
        if (stdModel != null) {
            gradeId = stdModel.getStandrdId();
            divisionId = stdModel.getDivisionId();
            subjectId = stdModel.getSubjectId();
        }

        findViewById(R.id.img_home).setOnClickListener(this);
        findViewById(R.id.img_menu).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.header_text)).setText(getString(R.string.Happygram) + " (" + Utility.GetFirstName(mContext) + ")");
        txt_nodatafound = (TextView) findViewById(R.id.txt_nodatafound);
        rv_students = (RecyclerView) findViewById(R.id.rv_students);
        rv_students.setLayoutManager(new LinearLayoutManager(mContext));
        View btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
        // Save shows only for teachers, and then only with the Happy Gram edit right when editing
        // or the create right when adding.
        boolean allowed = Utility.isTeacher(mContext) && (isEdit ? Utility.ReadWriteSetting("Happy Gram").getIsEdit()
                : Utility.ReadWriteSetting("Happy Gram").getIsCreate());
        btnSave.setVisibility(allowed ? View.VISIBLE : View.GONE);

        final EditText edt_search = (EditText) findViewById(R.id.edtsearchStudent);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is null until the list is shown, so typing before then filters
                // nothing. The query is lower-cased with the device locale before filtering.
                if (adapter != null) {
                    adapter.filter(edt_search.getText().toString().toLowerCase(Locale.getDefault()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Editing skips the student request: the passed happy-gram is pre-checked and shown alone,
        // and the search box is hidden because there is nothing to filter.
        if (isEdit && model != null) {
            edt_search.setVisibility(View.GONE);
            model.setChecked(true);
            students.add(model);
            setAdapter();
        } else {
            getStudentList();
        }
    }

    private void setAdapter() {
        // With no students the adapter stays null, so a later save reports that no student is
        // selected.
        if (students.size() > 0) {
            adapter = new HappygramAdapter(mContext, students);
            rv_students.setAdapter(adapter);
            txt_nodatafound.setVisibility(View.GONE);
        } else {
            txt_nodatafound.setVisibility(View.VISIBLE);
            txt_nodatafound.setText(getString(R.string.nostudentavailable));
        }
    }

    private void getStudentList() {
        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        list.add(new PropertyVo("GradeID", gradeId));
        list.add(new PropertyVo("DivisionID", divisionId));
        list.add(new PropertyVo("SubjectID", subjectId));
        new AsynsTaskClass(mContext, list, true, this).execute("PTCommunicationGetStudentList", "https://erp.example/Services/apk_ptcommunication.asmx");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_home) {
            finish();
        } else if (v.getId() == R.id.btn_save) {
            saveHappyGrams();
        }
    }

    private void saveHappyGrams() {
        // Every checked student needs an appreciation before anything is sent. The first one
        // missing it is named in the message, and nothing is sent on that round.
        ArrayList<MyHappyGramModel> selected = adapter == null ? null : adapter.getSelectedStudentList();
        if (selected == null || selected.size() == 0) {
            Utility.toast(mContext, getString(R.string.selectstudent));
            return;
        }
        for (MyHappyGramModel student : selected) {
            if (!Utility.hasValue(student.getHg_apprication())) {
                Utility.toast(mContext, getString(R.string.enterappreciation) + " " + student.getFullName());
                return;
            }
        }
        // Example: with A, B and C checked, the first round queues all three and sends A. After A
        // succeeds, savedIds holds A, the next round queues B and C and sends B, and when only C
        // remains its success closes the screen. If B fails, pressing save again queues B and C.
        queue = new ArrayList<MyHappyGramModel>();
        for (MyHappyGramModel student : selected) {
            if (!savedIds.contains(student.getMemberID())) {
                queue.add(student);
            }
        }
        // An empty queue means every checked student is already saved, so nothing is sent.
        if (!queue.isEmpty()) {
            MyHappyGramModel student = queue.get(0);
            ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
            // When editing, the happy-gram's own ID is sent so the server updates it; new entries
            // send null.
            list.add(new PropertyVo("HappyGramID", isEdit ? student.getHappyGramID() : null));
            list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
            list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
            list.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
            list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
            list.add(new PropertyVo("BeachID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
            list.add(new PropertyVo("StudentMemberID", student.getMemberID()));
            list.add(new PropertyVo("GradeID", gradeId));
            list.add(new PropertyVo("DivisionID", divisionId));
            list.add(new PropertyVo("SubjectID", subjectId));
            list.add(new PropertyVo("Appreciation", student.getHg_apprication()));
            list.add(new PropertyVo("Note", student.getHg_note()));
            list.add(new PropertyVo("Emotion", student.getEmotion()));
            new AsynsTaskClass(mContext, list, true, this).execute("SaveHappyGram", "https://erp.example/Services/apk_happygram.asmx");
        }
    }

    @Override
    public void response(String result, String methodName) {
        if ("PTCommunicationGetStudentList".equalsIgnoreCase(methodName)) {
            // The list is reset before parsing. A parse failure keeps the students read before the
            // bad row and still shows them, or shows the no-student text if none were read.
            students = new ArrayList<MyHappyGramModel>();
            try {
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    MyHappyGramModel student = new MyHappyGramModel();
                    student.setMemberID(object.getString("MemberID"));
                    student.setFullName(object.getString("FullName"));
                    student.setRegistationNo(object.getString("RegistrationNo"));
                    student.setRollNo(object.getString("RollNo"));
                    students.add(student);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setAdapter();
        } else if ("SaveHappyGram".equalsIgnoreCase(methodName)) {
            // Success is recognised only by the exact text "success":1 in the reply. Otherwise the
            // chain stops with an error and no ID is recorded.
            if (!result.contains("\"success\":1")) {
                Utility.toast(mContext, getString(R.string.somethingwrongmessage));
            } else {
                // queue.get(0) is the student whose request just returned; a queue of size one
                // means it was the last.
                savedIds.add(queue.get(0).getMemberID());
                if (queue.size() == 1) {
                    Utility.toast(mContext, getString(R.string.happygramsaved));
                    finish();
                } else {
                    // The next round re-reads the adapter's selection, so checks changed while a
                    // request was running are picked up.
                    saveHappyGrams();
                }
            }
        }
    }
}
