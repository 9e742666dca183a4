/*
 * Shows the students of a class chosen on the previous screen. onCreate reads the StandardModel
 * passed in the intent and sets up the views. StudenInformationList then builds request parameters
 * from the stored login and the model's grade and division, and starts an AsynsTaskClass call. The
 * task calls back into response with the raw reply and the method name. response parses the JSON
 * array into StudentModel items and either binds them to the list through
 * StudentInformationAdapter or shows the no-data text.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.StudentInformationAdapter;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.StandardModel;
import com.selretra.erp.deendayalian.model.StudentModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentInformationActivity extends Activity implements ResponseWebServices, View.OnClickListener {

    Context mContext;
    ListView lv_studentInformation;
    ArrayList<StudentModel> list;
    StudentInformationAdapter studentinformationadapter;
    ImageView imgLeft;
    TextView txtHeader, txtnodata;
    StandardModel model;
    ImageView img_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade__wall);
        mContext = this;
        // The model must be read before StudenInformationList runs, because the request reads its
        // grade and division IDs.
        model = (StandardModel) getIntent().getSerializableExtra("model");
        imgLeft = (ImageView) findViewById(R.id.img_back);
        txtHeader = (TextView) findViewById(R.id.header_text);
        txtnodata = (TextView)findViewById(R.id.txtnodata);
        lv_studentInformation = (ListView) findViewById(R.id.lst_grade_wall);
        img_back = (ImageView) findViewById(R.id.img_back);
        txtHeader.setText(getResources().getString(R.string.studentinformation) + " (" + Utility.GetFirstName(mContext) + ")");
        // The request starts only after every view is found, since the callback writes to
        // lv_studentInformation and txtnodata.
        StudenInformationList();
        img_back.setOnClickListener(this);
    }

    public void StudenInformationList() {
        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        // If no login model is stored, Utility.getUserModelData is called first so the
        // getLoginModel calls below have data to read.
        if (new UserSharedPrefrence(mContext).getLoginModel() == null) {
            Utility.getUserModelData(mContext);
        }
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        list.add(new PropertyVo("GradeID", model.getStandrdId()));
        list.add(new PropertyVo("DivisionID", model.getDivisionId()));
        // Passing this as the callback makes the task deliver its reply to response, tagged with
        // the service method name given as the first argument.
        new AsynsTaskClass(mContext, list, true, this).execute("Members_GetStudentListForTeacherListingOnly", "https://erp-service.example/Services/apk_attendance.asmx");
    }

    @Override
    public void response(String responce, String methodName) {

        // Replies are filtered by method name, so other calls through the same interface are
        // ignored here.
        if ("Members_GetStudentListForTeacherListingOnly".equalsIgnoreCase(methodName)) {
            try {

                // The reply is parsed before the "No data" check. A reply that is not a JSON array
                // throws here and skips creating a new list, so list keeps its previous value.
                // Before any successful reply that value is null, and the branch below shows the
                // no-students text.
                JSONArray json = new JSONArray(responce);

                list = new ArrayList<StudentModel>();
                // A reply containing "No data" anywhere leaves the list empty, which leads to the
                // no-students message.
                if (responce.contains("No data")) {
                    // no students: leave the list empty

                } else {
                    for (int i = 0; i < json.length(); i++) {
                        StudentModel model = new StudentModel();
                        JSONObject obj = json.getJSONObject(i);
                        // getString throws JSONException when a key is missing. The catch then
                        // ends the loop, keeping only the students already added.
                        model.setMemberID(obj.getString("MemberID"));
                        model.setFullname(obj.getString("SFullName"));
                        model.setRegistrationNo(obj.getString("RegistrationNo"));
                        model.setRollNo(obj.getString("RollNo"));
                        model.setSContactNo(obj.getString("SContactNo"));
                        model.setMFullName(obj.getString("MFullName"));
                        model.setMContactNo(obj.getString("MContactNo"));
                        model.setFFullName(obj.getString("FFullName"));
                        model.setFContactNo(obj.getString("FContactNo"));
                        model.setPresent(obj.getString("Present"));
                        model.setProfilePic(obj.getString("ProfilePicture"));
                        model.setAbsent(obj.getString("Absent"));
                        list.add(model);
                    }
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
            // A null or empty list falls to the else branch, which hides the list and shows the
            // message.
            if (list!=null && list.size()>0){
                studentinformationadapter = new StudentInformationAdapter(mContext, list);
                lv_studentInformation.setAdapter(studentinformationadapter);
                txtnodata.setVisibility(View.GONE);
                lv_studentInformation.setVisibility(View.VISIBLE);
            }else{
                lv_studentInformation.setVisibility(View.GONE);
                txtnodata.setVisibility(View.VISIBLE);
                txtnodata.setText(getResources().getString(R.string.nostudentavailable));
            }

        }
    }

    /**
     * Orders students by full name with String.compareTo, which compares character codes, so "Zoe"
     * sorts before "adam".
     */
    public class SortName implements Comparator<StudentModel> {
        @Override
        public int compare(StudentModel left, StudentModel right) {
            return left.getFullname().compareTo(right.getFullname());
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back image is handled, and tapping it closes this screen with finish.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }

    }
}
