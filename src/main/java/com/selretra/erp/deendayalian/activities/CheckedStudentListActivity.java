/*
 * Shows which members have read and approved a notice, for an association picked on the previous
 * screen. Initialization reads the association, grade and division IDs from the launching intent,
 * wires the header and list views, then fires one web request if the device is online.
 * CheckedStudentList packs those IDs with the stored client and institute IDs into a PropertyVo
 * list. It hands this activity to AsynsTaskClass as the ResponseWebServices listener, and
 * response() parses the JSON array into CheckedStudentModel rows for the RecyclerView.
 */
package com.selretra.erp.deendayalian.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.CheckedStudentListAdapter;
import com.selretra.erp.deendayalian.model.CheckedStudentModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as both the web-service listener for the read/approve request and the click handler for the
 * header's back image.
 */
public class CheckedStudentListActivity extends AppCompatActivity implements ResponseWebServices,
        View.OnClickListener {

    //widgets
    public TextView txt_no_data_found, header_text;
    RecyclerView recyclerView;
    CheckedStudentListAdapter studentListAdapter;

    CheckedStudentModel studentModel;
    private LinearLayoutManager mLayoutManager;
    private ImageView imgLeftheader;
    private Context mContext = this;
    LinearLayout lyl_checked_student_header;

    //variable
    String FROMSTR = "";
    String AssociationID = "";
    String AssociationType = "";
    String GradeID = "";
    String DivisionID = "";
    /**
     * Reused across responses; response() clears it first so a repeated reply does not duplicate
     * rows.
     */
    ArrayList<CheckedStudentModel> StudentList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checked_student_list_activity);
        Initialization();
    }

    private void Initialization() {


        Intent intent = getIntent();
        if (intent != null) {

            // getStringExtra returns null for a missing key, so any absent extra replaces the
            // empty-string default with null, and that null is sent in the request.
            AssociationID = intent.getStringExtra("AssociationID");
            AssociationType = intent.getStringExtra("AssociationType");
            // The extra is read under the key "FROMSSTR", not "FROMSTR".
            FROMSTR = intent.getStringExtra("FROMSSTR");

            GradeID = intent.getStringExtra("GradeID");
            DivisionID = intent.getStringExtra("DivisionID");

        }


        imgLeftheader = (ImageView) findViewById(R.id.img_back);
        imgLeftheader.setOnClickListener(this);
        header_text = (TextView) findViewById(R.id.header_text);

        header_text.setText(getResources().getString(R.string.viewandcheckedlist));


        txt_no_data_found = (TextView) findViewById(R.id.txt_no_data_found);
        lyl_checked_student_header = (LinearLayout) findViewById(R.id.lyl_checked_student_header);

        // The column header row for the checked list is shown explicitly, since the layout may
        // start with it hidden.
        lyl_checked_student_header.setVisibility(View.VISIBLE);


        recyclerView = (RecyclerView) findViewById(R.id.student_list);


        mLayoutManager = new LinearLayoutManager(CheckedStudentListActivity.this);

        recyclerView.setLayoutManager(mLayoutManager);
        // Offline, only an error dialog appears and no request is made, so the list stays empty.
        if (Utility.isNetworkAvailable(mContext)) {
            try {
                CheckedStudentList(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }
    }

    /**
     * setProgress is passed straight through to the task; the only call here passes true.
     */
    private void CheckedStudentList(boolean setProgress) {

        ArrayList<PropertyVo> PropertyList = new ArrayList<>();
        PropertyList.add(new PropertyVo("AssID", AssociationID));
        PropertyList.add(new PropertyVo("GradeID", GradeID));
        PropertyList.add(new PropertyVo("DivisionID", DivisionID));
        PropertyList.add(new PropertyVo("AssType", AssociationType));
        // Client and institute IDs come from the login model saved in shared preferences, not from
        // the intent.
        PropertyList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        PropertyList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));


        Log.d("getRequestchecked",PropertyList.toString());

        new AsynsTaskClass(mContext, PropertyList, setProgress, this).execute("ReadApproveGetMemberReadApproveList", "https://erp.example/Services/apk_notifications.asmx");
    }

    @Override
    public void response(String result, String status) {

        Log.d("getResultchecked", result);

        try {
            StudentList.clear();
            // The reply must be a top-level JSON array; anything else throws and is caught below,
            // leaving the screen unchanged.
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // A fresh model per element keeps every list entry a distinct object; reusing one
                // instance would make all rows show the last element.
                studentModel = new CheckedStudentModel();
                studentModel.setContactNo1(jsonObject.getString("ContactNo1"));
                studentModel.setFullName(jsonObject.getString("FullName"));
                studentModel.setReadApproveID(jsonObject.getString("ReadApproveID"));
                // getBoolean accepts a JSON boolean or the string "true"/"false"; any other value
                // throws and stops the loop before an adapter is set.
                studentModel.setApprove(jsonObject.getBoolean("IsApprove"));
                studentModel.setRead(jsonObject.getBoolean("IsRead"));
                studentModel.setRollNo(jsonObject.getString("RollNo"));
                StudentList.add(studentModel);

                Log.d("getstudentlist",StudentList.toString());
            }
            // For example, a reply of "[]" leaves the size at 0, so the no-data text is shown and
            // the list is hidden.
            if (StudentList.size() > 0) {
                studentListAdapter = new CheckedStudentListAdapter(mContext, StudentList);
                recyclerView.setAdapter(studentListAdapter);
            } else {
                txt_no_data_found.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
