/*
 * Loads the logged-in student's semester exam results into a RecyclerView. onCreateView inflates
 * the layout and calls Initialization, which sets up the list, stores "Semester" in the static
 * ServiceResource.FROMEXAMTYPE, sets the activity title and, when online, requests
 * GetExamsResultList. response() flattens each reply group's "data" array into ExamList and binds
 * an ExamListAdapter to it.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.ExamListAdapter;
import com.selretra.erp.deendayalian.model.Exam;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.ServiceResource;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SemesterExamFragment extends Fragment implements ResponseWebServices {

    private Context mContext;
    RecyclerView recyclerView;
    private LayoutInflater mLayoutInflater;
    LinearLayout headerLayout;
    Exam examModel;
    /**
     * The same list instance is reused; it is cleared at the start of each parsed reply.
     */
    ArrayList<Exam> ExamList = new ArrayList<Exam>();
    private LinearLayoutManager mLayoutManager;
    ExamListAdapter examListAdapter;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        View v = inflater.inflate(R.layout.checked_student_list_activity, null);
        mLayoutInflater = inflater;
        Initialization(v);
        return v;
    }

    private void Initialization(View v) {
        headerLayout = (LinearLayout) v.findViewById(R.id.headerLayout);
        headerLayout.setVisibility(View.GONE);
        recyclerView = (RecyclerView) v.findViewById(R.id.student_list);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // FROMEXAMTYPE is static, so this value stays set after the fragment is gone and is
        // visible to any code that reads it.
        ServiceResource.FROMEXAMTYPE = "Semester";

        try {
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.ExamResult) + "(" + Utility.GetFirstName(mContext) + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When offline, only an alert is shown; no request is made and the list stays empty with
        // no placeholder.
        try {
            if (Utility.isNetworkAvailable(mContext)) {
                GetSemesterExamList();
            } else {
                Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetSemesterExamList() {
        ArrayList<PropertyVo> propertyList = new ArrayList<PropertyVo>();
        propertyList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        // The student is identified by the login model's MemberID, and ExamType is fixed to
        // "SEMESTER".
        propertyList.add(new PropertyVo("StudentID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        propertyList.add(new PropertyVo("ExamType", "SEMESTER"));
        Log.d("ExamRequest", propertyList.toString());
        new AsynsTaskClass(mContext, propertyList, true, this).execute(new String[]{"GetExamsResultList", "https://erp.school-portal.example/Services/PORTAL/apk_Exam.asmx"});
    }

    @Override
    public void response(String responseString, String servicename) {
        // The reply is expected to be an array of groups, each holding a "data" array of exam
        // records. Only the records are kept, so two groups with 2 and 3 records give an ExamList
        // of 5.
        if ("GetExamsResultList".equalsIgnoreCase(servicename)) {
            try {
                ExamList.clear();
                JSONArray jsonArr = new JSONArray(responseString);
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject obj_class = jsonArr.getJSONObject(i);
                    JSONArray dataArray = obj_class.getJSONArray("data");
                    for (int j = 0; j < dataArray.length(); j++) {
                        JSONObject getobj = dataArray.getJSONObject(j);
                        // A new Exam is built for each record; the examModel field is left holding
                        // the last one.
                        examModel = new Exam();
                        examModel.setID(getobj.getString("ID"));
                        examModel.setExamName(getobj.getString("ExamName"));
                        examModel.setExamType(getobj.getString("ExamType"));
                        examModel.setStandard(getobj.getString("Standard"));
                        examModel.setDivision(getobj.getString("Division"));
                        examModel.setYear(getobj.getString("Year"));
                        examModel.setPublishDate(getobj.getString("PublishDate"));
                        examModel.setClientID(getobj.getString("ClientID"));
                        examModel.setInstituteID(getobj.getString("InstituteID"));
                        ExamList.add(examModel);
                    }
                }
                // An adapter is bound only when at least one record was read; an empty reply binds
                // nothing.
                if (ExamList.size() > 0) {
                    examListAdapter= new ExamListAdapter(getActivity(),ExamList);
                    recyclerView.setAdapter(examListAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
