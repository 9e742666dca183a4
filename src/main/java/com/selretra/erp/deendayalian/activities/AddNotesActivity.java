/*
 * Collects a note's text, dress code, date range and target classes and sends them with
 * CreateNotesWithMulty_Memberselection_New. On create it resets Global.StandardModels and, with
 * network, requests the teacher's classes and the dress-code terms. Their replies fill the class
 * dialog and the spinner, and in edit mode restore the saved class and dress code. The chosen
 * classes live in gradeDivisionIdStr, a string of "gradeId,divisionId#" pairs. It is set from the
 * extras or the edited note, replaced by the class dialog, and read both when marking parsed
 * classes as checked and when saving.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.StanderdAdapter;
import com.selretra.erp.deendayalian.database.NoticeListModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.StandardModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * A teacher writes a note (title, details, dress code, start and end date) for one or more of the
 * teacher's classes, picked in a dialog; a class may come in the extras "gradeId" and "divisionId"
 * ("subjectId", "subjectName" with it). With "isEdit" the note in "model" is changed. Saving makes
 * the notes list reload when it shows again.
 */
public class AddNotesActivity extends Activity implements View.OnClickListener, ResponseWebServices {

    private Context mContext;
    private EditText edt_subject_name, edt_notes_title, edt_note_details;
    private TextView txtGradeDivision, tv_start_date, tv_end_date;
    private Spinner edt_dress_code;
    /**
     * Filled only from the GetProjectType reply. Its order is the spinner's order, so an index in
     * this list is a spinner position.
     */
    private final ArrayList<String> dressCodes = new ArrayList<>();
    /**
     * Empty means no class is chosen, which blocks saving. Example: grade 4 division 7 plus grade
     * 4 division 8 gives "4,7#4,8#".
     */
    private String gradeDivisionIdStr = "";
    private String subjectId;
    private boolean isEdit;
    /**
     * Set only in edit mode; its NotesID marks the note to update.
     */
    private NoticeListModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notes);
        mContext = this;
        String gradeId = getIntent().getStringExtra("gradeId");
        String divisionId = getIntent().getStringExtra("divisionId");
        String subjectName = getIntent().getStringExtra("subjectName");
        subjectId = getIntent().getStringExtra("subjectId");
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        ((TextView) findViewById(R.id.header_text)).setText(getString(R.string.Notes));
        // The attachment and status controls of the layout are hidden, and the save request sends
        // no file.
        findViewById(R.id.ll_imgattechment).setVisibility(View.GONE);
        findViewById(R.id.spn_status).setVisibility(View.GONE);
        edt_subject_name = (EditText) findViewById(R.id.edt_subject_name);
        edt_notes_title = (EditText) findViewById(R.id.edt_notes_title);
        edt_note_details = (EditText) findViewById(R.id.edt_note_details);
        txtGradeDivision = (TextView) findViewById(R.id.txtGradeDivision);
        edt_dress_code = (Spinner) findViewById(R.id.edt_dress_code);
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.iv_save).setOnClickListener(this);
        txtGradeDivision.setOnClickListener(this);
        tv_start_date.setOnClickListener(this);
        tv_end_date.setOnClickListener(this);
        txtGradeDivision.setVisibility(View.VISIBLE);

        if (Utility.hasValue(subjectName)) {
            edt_subject_name.setText(subjectName);
            edt_subject_name.setEnabled(false);
        } else {
            edt_subject_name.setVisibility(View.GONE);
        }
        // Both IDs are needed to form a pair; with only one, no class is preselected. When
        // editing, the note's own class, set below, replaces this pair.
        if (Utility.hasValue(gradeId) && Utility.hasValue(divisionId)) {
            gradeDivisionIdStr = gradeId + "," + divisionId + "#";
        }
        if (isEdit) {
            model = (NoticeListModel) getIntent().getSerializableExtra("model");
            edt_notes_title.setText(model.getNoteTitle());
            edt_note_details.setText(model.getNoteDetails());
            tv_start_date.setText(Utility.dateFormate(model.getActionStartDate(), "dd-MM-yyyy", "dd/MM/yyyy"));
            tv_end_date.setText(Utility.dateFormate(model.getActionEndDate(), "dd-MM-yyyy", "dd/MM/yyyy"));
            if (Utility.hasValue(model.getGradeID()) && Utility.hasValue(model.getDivisionID())) {
                gradeDivisionIdStr = model.getGradeID() + "," + model.getDivisionID() + "#";
            }
        }

        // Cleared before the requests so the class dialog never shows classes left from an earlier
        // screen. If the dialog opens before the reply, or without network, it lists nothing.
        Global.StandardModels = new ArrayList<>();
        if (Utility.isNetworkAvailable(mContext)) {
            getStandardDivisionList();
            getDressCodes();
        } else {
            Utility.showAlertDialog(mContext, getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.iv_save) {
            // Checks run in order: title, class, start date, end date. Details and dress code may
            // be empty.
            if (!Utility.hasValue(edt_notes_title.getText().toString())) {
                Utility.toast(mContext, getString(R.string.enternotetitle));
            } else if (gradeDivisionIdStr.isEmpty()) {
                Utility.toast(mContext, getString(R.string.eventstddivValidation));
            } else if (!Utility.hasValue(tv_start_date.getText().toString())) {
                Utility.toast(mContext, getString(R.string.enterstartdate));
            } else if (!Utility.hasValue(tv_end_date.getText().toString())) {
                Utility.toast(mContext, getString(R.string.enterenddate));
            } else {
                addNote();
            }
        } else if (id == R.id.tv_start_date || id == R.id.tv_end_date) {
            // Both date fields share one picker method. Each tap opens on today's date, not on the
            // date already shown.
            pickDate((TextView) v);
        } else if (id == R.id.txtGradeDivision) {
            showStandardPopup();
        }
    }

    private void pickDate(final TextView target) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                target.setText(String.format(Locale.ENGLISH, "%02d-%02d-%04d", day, month + 1, year));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The teacher's classes with check boxes; OK keeps the checked ones as "gradeId,divisionId#...". */
    private void showStandardPopup() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customelistdialog);
        final StanderdAdapter adapter = new StanderdAdapter(mContext, Global.StandardModels, true, true);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(getString(R.string.selectstandard));
        ((ListView) dialog.findViewById(R.id.custome_Dialog_List)).setAdapter(adapter);
        ((Button) dialog.findViewById(R.id.custome_Dialog_DOne_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK replaces the whole choice with what is checked now, so unchecking every class
                // clears gradeDivisionIdStr. Cancel leaves the earlier choice as it was.
                dialog.dismiss();
                showSelected(adapter.getSelectedDivision());
            }
        });
        ((Button) dialog.findViewById(R.id.custome_Dialog_cancle_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showSelected(ArrayList<StandardModel> selected) {
        // Rebuilds both the label and the ID string from scratch. The label reads "Grade-Division,
        // Grade-Division" in list order.
        StringBuilder names = new StringBuilder();
        gradeDivisionIdStr = "";
        for (StandardModel standard : selected) {
            names.append(names.length() == 0 ? "" : ", ").append(standard.getStandardName()).append("-").append(standard.getDivisionName());
            gradeDivisionIdStr = gradeDivisionIdStr + standard.getStandrdId() + "," + standard.getDivisionId() + "#";
        }
        txtGradeDivision.setText(names.toString());
    }

    private void getStandardDivisionList() {
        ArrayList<PropertyVo> list = new ArrayList<>();
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        list.add(new PropertyVo("Role", new UserSharedPrefrence(mContext).getLoginModel().getMemberType()));
        new AsynsTaskClass(mContext, list, false, this).execute("GetGradeDivisionSubjectbyTeacher",
                "https://service.example/Services/apk_gradedivisionsubject.asmx");
    }

    private void getDressCodes() {
        ArrayList<PropertyVo> list = new ArrayList<>();
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("Category", "DressCode"));
        new AsynsTaskClass(mContext, list, false, this).execute("GetProjectType", "https://service.example/Services/apk_login.asmx");
    }

    private void addNote() {
        ArrayList<PropertyVo> list = new ArrayList<>();
        // Editing sends the note's NotesID as EditID; a new note sends null.
        list.add(new PropertyVo("EditID", isEdit ? model.getNotesID() : null));
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("WallID", new UserSharedPrefrence(mContext).getLoginModel().getWallID()));
        list.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        list.add(new PropertyVo("BeachID", null));
        list.add(new PropertyVo("GradeDivisoinID", gradeDivisionIdStr));
        list.add(new PropertyVo("SubjectID", subjectId));
        list.add(new PropertyVo("File", null));
        list.add(new PropertyVo("FileName", null));
        list.add(new PropertyVo("FileType", null));
        list.add(new PropertyVo("FileMineType", null));
        list.add(new PropertyVo("NoteTitle", edt_notes_title.getText().toString()));
        list.add(new PropertyVo("Rating", "0"));
        // Without dress-code terms the spinner has no selected item, and an empty dress code is
        // sent.
        list.add(new PropertyVo("DressCode", edt_dress_code.getSelectedItem() == null ? "" : edt_dress_code.getSelectedItem().toString()));
        // Apostrophes are removed from the details only, so "don't" goes out as "dont"; the title
        // is sent as typed.
        list.add(new PropertyVo("NoteDetails", edt_note_details.getText().toString().replace("'", "")));
        // Both dates pass through Utility.dateFormate with the same pair of patterns, so start and
        // end are sent in matching form.
        list.add(new PropertyVo("ActionStartDate", Utility.dateFormate(tv_start_date.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy")));
        list.add(new PropertyVo("ActionEndDate", Utility.dateFormate(tv_end_date.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy")));
        list.add(new PropertyVo("InstitutionWallID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteWallId()));
        list.add(new PropertyVo("Timing", null));
        list.add(new PropertyVo("EndTime", null));
        new AsynsTaskClass(mContext, list, true, this).execute("CreateNotesWithMulty_Memberselection_New",
                "https://service.example/Services/apk_notes.asmx");
    }

    @Override
    public void response(String result, String methodName) {
        try {
            // One callback serves all three requests, told apart by method name. A bad reply is
            // only logged, so a failed class or dress-code load leaves the dialog or spinner
            // empty.
            if ("GetGradeDivisionSubjectbyTeacher".equalsIgnoreCase(methodName)) {
                parseStandards(result);
            } else if ("GetProjectType".equalsIgnoreCase(methodName)) {
                parseDressCodes(result);
            } else if ("CreateNotesWithMulty_Memberselection_New".equalsIgnoreCase(methodName)) {
                JSONObject reply = new JSONArray(result).getJSONObject(0);
                Utility.toast(mContext, reply.getString("message"));
                // The server message is shown either way. Only success 1 marks the notes list for
                // reload and closes the screen.
                if (reply.optInt("success") == 1) {
                    Utility.ISLOADNOTE = true;
                    finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Each grade and division once; those already picked come checked. */
    private void parseStandards(String result) throws JSONException {
        // A reply holding "success":0 is treated as having no classes and leaves the list empty.
        if (result.contains("\"success\":0")) {
            return;
        }
        JSONArray array = new JSONArray(result);
        Global.StandardModels = new ArrayList<>();
        ArrayList<StandardModel> picked = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            // Each row is compared with every class already kept. If the reply repeats a grade and
            // division, only the first such row is kept, so its subject name and ID are the ones
            // stored.
            boolean listed = false;
            for (StandardModel standard : Global.StandardModels) {
                listed |= standard.getStandrdId().equalsIgnoreCase(object.getString("GradeID"))
                        && standard.getDivisionId().equalsIgnoreCase(object.getString("DivisionID"));
            }
            if (listed) {
                continue;
            }
            StandardModel standard = new StandardModel();
            standard.setStandardName(object.getString("Grade"));
            standard.setStandrdId(object.getString("GradeID"));
            standard.setDivisionName(object.getString("Division"));
            standard.setDivisionId(object.getString("DivisionID"));
            standard.setSubjectId(object.getString("SubjectID"));
            standard.setSubjectName(object.getString("Subject"));
            // Checked when its pair appears in gradeDivisionIdStr, which restores the class from
            // the extras or the edited note.
            standard.setChecked(gradeDivisionIdStr.contains(standard.getStandrdId() + "," + standard.getDivisionId() + "#"));
            if (standard.isChecked()) {
                picked.add(standard);
            }
            Global.StandardModels.add(standard);
        }
        // If any class matched, showSelected() rewrites the label and the ID string from the
        // matched classes only. If none matched, the string from the extras or note stays and the
        // label stays blank.
        if (!picked.isEmpty()) {
            showSelected(picked);
        }
    }

    private void parseDressCodes(String result) throws JSONException {
        // As with classes, "success":0 leaves the spinner without items.
        if (result.contains("\"success\":0")) {
            return;
        }
        JSONArray array = new JSONArray(result);
        dressCodes.clear();
        for (int i = 0; i < array.length(); i++) {
            // Only rows whose Category is exactly DressCode are kept, and their Term text becomes
            // the spinner entry.
            if ("DressCode".equals(array.getJSONObject(i).getString("Category"))) {
                dressCodes.add(array.getJSONObject(i).getString("Term"));
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, dressCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        edt_dress_code.setAdapter(adapter);
        // When editing, the note's dress code is selected if its text matches a term exactly;
        // otherwise the spinner stays on its first entry.
        if (isEdit && model.getDressCode() != null) {
            int at = dressCodes.indexOf(model.getDressCode());
            if (at >= 0) {
                edt_dress_code.setSelection(at);
            }
        }
    }
}
