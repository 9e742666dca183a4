/*
 * Lists the replies students uploaded for one homework, identified by the AssociationID extra. On
 * each onResume the activity asks the student-reply service for data: teachers get every member's
 * reply for the association, and other users get their own details by MemberID. response tells the
 * two replies apart by RequestType and treats two fixed error bodies as empty or failed. Otherwise
 * it wraps the JSON array so Gson can map it to uploadHomeworkResModel, then shows it in a
 * RecyclerView with the adapter for that role. For teachers the parsed list is kept in
 * StudentList, which the options menu filters into FilterStudentList by approval or submission
 * state.
 */
package com.selretra.erp.deendayalian.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.Interface.OnUploadedHomeworkItemClickListener;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.UploadedHomeworkListAdapter;
import com.selretra.erp.deendayalian.adapter.UploadedHomeworkListAdapterForParent;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.uploadHomeworkResModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowUploadedHomeworkActivity extends AppCompatActivity implements ResponseWebServices, View.OnClickListener {
    LinearLayout lyl_show_uploaded_homework, lyl_show_uploaded_homework_parent;
    RecyclerView uploade_homework_list;
    LinearLayoutManager linearLayoutManager;
    Context mContext;
    /**
     * Read from the intent in Initialization and sent as AssociationID in both requests.
     */
    String ASSOCIATIONID = "";
    uploadHomeworkResModel uploadhwListResModel;
    Toolbar toolbar;
    private ImageView imgLeftheader;
    public TextView header_text;
    public TextView txt_no_data_found;

    /**
     * Holds the teacher reply from the last successful parse, and every menu filter starts from
     * it; the parent reply never fills it.
     */
    ArrayList<uploadHomeworkResModel.Data> StudentList = new ArrayList<>();
    /**
     * Scratch list reused by every filter choice and cleared before each refill.
     */
    ArrayList<uploadHomeworkResModel.Data> FilterStudentList = new ArrayList<>();
    private OnUploadedHomeworkItemClickListener onUploadedHomeworkItemClickListener = data -> {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list_activity);
        Initialization();
    }

    private void Initialization() {
        mContext = ShowUploadedHomeworkActivity.this;
        ASSOCIATIONID = getIntent().getStringExtra("AssociationID");
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Show Uploaded Homework");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txt_no_data_found = findViewById(R.id.txt_no_data_found);
        uploade_homework_list = findViewById(R.id.student_list);
        linearLayoutManager = new LinearLayoutManager(ShowUploadedHomeworkActivity.this);
        uploade_homework_list.setLayoutManager(linearLayoutManager);

        lyl_show_uploaded_homework = findViewById(R.id.lyl_show_uploaded_homework);
        lyl_show_uploaded_homework_parent = findViewById(R.id.lyl_show_uploaded_homework_parent);

        // Uses the same Utility.isTeacher check as onResume and onCreateOptionsMenu, so the
        // visible container matches the request and adapter used for this user.
        if (Utility.isTeacher(mContext)) {
            lyl_show_uploaded_homework.setVisibility(View.VISIBLE);
        } else {
            lyl_show_uploaded_homework_parent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false for non-teachers means no menu is shown, so the filters can only run on
        // teacher data held in StudentList.
        if (Utility.isTeacher(mContext))
        {
            getMenuInflater().inflate(R.menu.main, menu);
            return true;
        }
        else
            return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        // The checked flag is only flipped for display; each tap recomputes the filter from
        // StudentList and never reads the flag. Example: with three replies of which two are
        // approved, approved shows two rows and unapproved shows one.
        if (item.getItemId() == R.id.approved) {
            if (item.isChecked())
                item.setChecked(false);
            else
                item.setChecked(true);
            FilterStudentList.clear();
            // When StudentList is empty this block is skipped, and the list and the no-data text
            // keep their current state.
            if (StudentList.size() > 0 || !StudentList.isEmpty()) {
                for (int i = 0; i < StudentList.size(); i++) {
                    if (StudentList.get(i).getIsApprove()) {
                        FilterStudentList.add(StudentList.get(i));
                    }
                }
                // A filter with no matches clears the adapter and shows the no-data text rather
                // than an empty list.
                if (FilterStudentList.size() > 0) {
                    UploadedHomeworkListAdapter suhl = new UploadedHomeworkListAdapter(mContext, FilterStudentList, onUploadedHomeworkItemClickListener);
                    uploade_homework_list.setAdapter(suhl);
                    uploade_homework_list.setVisibility(View.VISIBLE);
                    txt_no_data_found.setVisibility(View.GONE);
                } else {
                    uploade_homework_list.setAdapter(null);
                    uploade_homework_list.setVisibility(View.GONE);
                    txt_no_data_found.setVisibility(View.VISIBLE);
                }
            }
        } else if (item.getItemId() == R.id.unapproved) {
            if (item.isChecked())
                item.setChecked(false);
            else
                item.setChecked(true);
            FilterStudentList.clear();
            if (StudentList.size() > 0 || !StudentList.isEmpty()) {
                for (int i = 0; i < StudentList.size(); i++) {
                    if (!StudentList.get(i).getIsApprove()) {
                        FilterStudentList.add(StudentList.get(i));
                    }
                }
                if (FilterStudentList.size() > 0) {
                    UploadedHomeworkListAdapter suhl = new UploadedHomeworkListAdapter(mContext, FilterStudentList, onUploadedHomeworkItemClickListener);
                    uploade_homework_list.setAdapter(suhl);
                    uploade_homework_list.setVisibility(View.VISIBLE);
                    txt_no_data_found.setVisibility(View.GONE);
                } else {
                    uploade_homework_list.setAdapter(null);
                    uploade_homework_list.setVisibility(View.GONE);
                    txt_no_data_found.setVisibility(View.VISIBLE);
                }
            }
        } else if (item.getItemId() == R.id.nonsubmitted) {
            // Keeps the replies whose StudentReplayID equals the marker described below, compared
            // ignoring case.
            if (item.isChecked())
                item.setChecked(false);
            else
                item.setChecked(true);
            FilterStudentList.clear();
            if (StudentList.size() > 0 || !StudentList.isEmpty()) {
                for (int i = 0; i < StudentList.size(); i++) {
                    // an all-zero reply ID means the student has not submitted
                    if (StudentList.get(i).getStudentReplayID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
                        FilterStudentList.add(StudentList.get(i));
                        // Logs the whole filtered list each time a match is added.
                        Log.d("filterstudent123", FilterStudentList.toString());
                    }
                }
                if (FilterStudentList.size() > 0) {
                    UploadedHomeworkListAdapter suhl = new UploadedHomeworkListAdapter(mContext, FilterStudentList, onUploadedHomeworkItemClickListener);
                    uploade_homework_list.setAdapter(suhl);
                    uploade_homework_list.setVisibility(View.VISIBLE);
                    txt_no_data_found.setVisibility(View.GONE);
                } else {
                    uploade_homework_list.setAdapter(null);
                    uploade_homework_list.setVisibility(View.GONE);
                    txt_no_data_found.setVisibility(View.VISIBLE);
                }
            }
        } else if (item.getItemId() == R.id.all) {
            if (item.isChecked())
                item.setChecked(false);
            else
                item.setChecked(true);
            // True only when StudentList is empty; otherwise the full unfiltered list is shown.
            if (StudentList.size() <= 0 && StudentList.isEmpty()) {
                uploade_homework_list.setAdapter(null);
                uploade_homework_list.setVisibility(View.GONE);
                txt_no_data_found.setVisibility(View.VISIBLE);
            } else {
                UploadedHomeworkListAdapter suhl = new UploadedHomeworkListAdapter(mContext, StudentList, onUploadedHomeworkItemClickListener);
                uploade_homework_list.setAdapter(suhl);
                uploade_homework_list.setVisibility(View.VISIBLE);
                txt_no_data_found.setVisibility(View.GONE);
            }
        }
        // Returns true for every item, so the selection counts as handled here after the super
        // call.
        return true;
    }

    /**
     * Refetches each time the activity returns to the foreground, so StudentList and the adapter
     * are replaced and any filter chosen earlier is not reapplied; the full list shows again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Utility.isTeacher(mContext)) {
            try {
                getUploadedHomework();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                getUploadedHomeworkForParent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getUploadedHomeworkForParent() {
        ArrayList<PropertyVo> mPropertyVoList = new ArrayList<>();
        // onResume calls this only for non-teachers, so on that path MemberID is always sent,
        // first in the list.
        if (!Utility.isTeacher(mContext))
            mPropertyVoList.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        mPropertyVoList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        mPropertyVoList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        mPropertyVoList.add(new PropertyVo("AssociationID", ASSOCIATIONID));
        mPropertyVoList.add(new PropertyVo("AssociationType", "Homework"));

        Log.d("getPrenbtRequest", mPropertyVoList.toString());
        new AsynsTaskClass(mContext, mPropertyVoList, true, this).execute("StudentReplay_GetAssociationDetailsByMember", "https://erp.school.example/Services/apk_StudentReplay.asmx");

    }

    /**
     * Unlike the parent request, this one omits MemberID and so asks for every member's reply to
     * the association.
     */
    private void getUploadedHomework() {
        // Start and end timestamps are logged around the request and the parse.
        Log.d("starttime", Calendar.getInstance().getTime().toString());
        ArrayList<PropertyVo> mPropertyVoList = new ArrayList<>();
        mPropertyVoList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        mPropertyVoList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        mPropertyVoList.add(new PropertyVo("AssociationID", ASSOCIATIONID));
        mPropertyVoList.add(new PropertyVo("AssociationType", "Homework"));
        Log.d("getPrenbtRequest", mPropertyVoList.toString());
        new AsynsTaskClass(mContext, mPropertyVoList, true, this).execute("StudentReplay_GetAllMemberDetailsByAssociation", "https://erp.school.example/Services/apk_StudentReplay.asmx");
    }

    @Override
    public void response(String response, String RequestType) {
        if ("StudentReplay_GetAllMemberDetailsByAssociation".equals(RequestType)) {
            Log.d("getuploadedresult", response);
            // Error replies are recognised by exact substrings, so any change in spacing or
            // wording from the server sends them to the JSON parse branch instead.
            if (response.contains("[{\"message\":\"No Data Found\",\"success\":0}]")) {
                uploade_homework_list.setAdapter(null);
                uploade_homework_list.setVisibility(View.GONE);
                txt_no_data_found.setVisibility(View.VISIBLE);
            } else if (response.contains("[{\"message\":\"Server is not responding, Please Try after some time.\",\"success\":0}]")) {
                uploade_homework_list.setAdapter(null);
                uploade_homework_list.setVisibility(View.GONE);
                Utility.showToast("Server is not responding, Please Try after some time", mContext);
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    Log.d("end", Calendar.getInstance().getTime().toString());
                    // The server returns a bare JSON array; wrapping it under "data" lets Gson map
                    // it onto uploadHomeworkResModel, whose list is read back with getData().
                    jsonObject.put("data", new JSONArray(response));
                    uploadhwListResModel = new Gson().fromJson(jsonObject.toString(), uploadHomeworkResModel.class);
                    // Stored so that the menu filters can later work on this result.
                    StudentList = uploadhwListResModel.getData();
                    UploadedHomeworkListAdapter suhl = new UploadedHomeworkListAdapter(mContext, uploadhwListResModel.getData(), onUploadedHomeworkItemClickListener);
                    uploade_homework_list.setAdapter(suhl);
                    uploade_homework_list.setVisibility(View.VISIBLE);
                    txt_no_data_found.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    uploade_homework_list.setVisibility(View.GONE);
                    txt_no_data_found.setVisibility(View.VISIBLE);
                }
            }
        } else if ("StudentReplay_GetAssociationDetailsByMember".equals(RequestType)) {
            Log.d("uploadedHomework", response);
            if (response.contains("[{\"message\":\"No Data Found\",\"success\":0}]")) {
                uploade_homework_list.setAdapter(null);
                uploade_homework_list.setVisibility(View.GONE);
                txt_no_data_found.setVisibility(View.VISIBLE);
            } else if (response.contains("[{\"message\":\"Server is not responding, Please Try after some time.\",\"success\":0}]")) {
                uploade_homework_list.setAdapter(null);
                uploade_homework_list.setVisibility(View.GONE);
                Utility.showToast("Server is not responding, Please Try after some time", mContext);
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("data", new JSONArray(response));
                    // This local model shadows the field, so the parent result is not kept and
                    // StudentList is left untouched.
                    uploadHomeworkResModel uploadhwListResModel = new Gson().fromJson(jsonObject.toString(), uploadHomeworkResModel.class);
                    Log.d("getResultJson", uploadhwListResModel.getData().toString());
                    // Parents get UploadedHomeworkListAdapterForParent instead of the teacher
                    // adapter.
                    UploadedHomeworkListAdapterForParent suhl = new UploadedHomeworkListAdapterForParent(mContext, uploadhwListResModel.getData(), onUploadedHomeworkItemClickListener);
                    uploade_homework_list.setAdapter(suhl);
                    uploade_homework_list.setVisibility(View.VISIBLE);
                    txt_no_data_found.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    uploade_homework_list.setVisibility(View.GONE);
                    txt_no_data_found.setVisibility(View.VISIBLE);
                }

            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
