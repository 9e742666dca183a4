/*
 * Shows the logged-in student's weekly exam results as an expandable list grouped by exam name.
 * When the view is built, it sets the shared exam-type flag and writes a header title into the
 * host activity. If the network is up, it then starts an asynchronous request built from the
 * stored login details. The reply arrives in response(), which parses a JSON array of exams, each
 * carrying a data array of per-subject marks, into a list of group titles and a map from title to
 * results. It then binds both to a new ExpandableListAdapter.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.ExpandableListAdapter;
import com.selretra.erp.deendayalian.model.ExamModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.ServiceResource;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyExamFragment extends Fragment implements ResponseWebServices {

    /**
     * Set from getActivity() in onCreateView and used by every request, dialog and preference
     * lookup below.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    /**
     * Group titles in the order the server sends them; the list is replaced on each reply.
     */
    List<String> GroupExamList;
    /**
     * Subject rows keyed by group title; a fresh map is built on each reply.
     */
    HashMap<String, List<ExamModel>> ExamlistChild;
    /**
     * Holds only the most recently parsed row; each row gets a new instance before it is added to
     * its list.
     */
    ExamModel examModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        // Inflated with a null parent, so layout parameters from the container are not applied to
        // the root view.
        View view = inflater.inflate(R.layout.exam_list_activity, null);
        mLayoutInflater = inflater;
        Initialization(view);
        return view;
    }

    private void Initialization(View v) {
        // This static field is shared across the app; this screen overwrites it with WeeklyExam
        // each time its view is built.
        ServiceResource.FROMEXAMTYPE="WeeklyExam";
        try {
            // The header is another activity's static view, so it is only written when that field
            // is non-null; any exception here, such as from a detached activity, is printed and
            // ignored so list loading still runs.
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.ExamResult) + "(" + Utility.GetFirstName(mContext) + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        expListView = (ExpandableListView) v.findViewById(R.id.lvExp);
        // Gives the field an empty value before the reply arrives.
        GroupExamList = new ArrayList<String>();

        try {
            // Without a connection only an alert is shown, and no adapter is ever set on the list.
            if (Utility.isNetworkAvailable(mContext)) {
                GetWeeklyExamList();
             
            } else {
                Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetWeeklyExamList() {
        // Each ID comes from the stored login model through a new UserSharedPrefrence, and the
        // fixed ExamType WEEKLY selects weekly exams only.
        ArrayList<PropertyVo> requestParams = new ArrayList<>();
        requestParams.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        requestParams.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        requestParams.add(new PropertyVo("StudentID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        requestParams.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        requestParams.add(new PropertyVo("ExamType", "WEEKLY"));
        // The first argument is the service method name, which comes back as methoudName in
        // response(); the second is the endpoint, and true asks for a progress indicator.
        new AsynsTaskClass(mContext, requestParams, true, this).execute("GetExamsScheduleList", "https://erp.school.example/Services/ERP/apk_Exam.asmx");
    }


    @Override
    public void response(String result, String methoudName) {
        // Replies for any other method name are ignored.
        if ("GetExamsScheduleList".equalsIgnoreCase(methoudName)) {
            JSONArray jsonArray = null;
            try {
                // Fresh collections on each reply keep a repeated call from appending to earlier
                // results.
                GroupExamList = new ArrayList<String>();
                ExamlistChild = new HashMap<String, List<ExamModel>>();
                jsonArray = new JSONArray(result);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // For example, [{"ExamName":"Week 1","data":[{...Maths...},{...Science...}]}]
                    // gives one group, Week 1, with two child rows.
                    GroupExamList.add(jsonObject.getString("ExamName"));

                    JSONArray jsonData = jsonObject.getJSONArray("data");
                    List<ExamModel> studentModelList;
                    studentModelList = new ArrayList<ExamModel>();
                    for (int j = 0; j < jsonData.length(); j++) {
                        JSONObject jsonObjectData = jsonData.getJSONObject(j);

                        examModel = new ExamModel();
                        examModel.setPercentage(jsonObjectData.getDouble("Percentage"));
                        examModel.setTotalMarks(jsonObjectData.getDouble("TotalMarks"));
                        examModel.setObtainedMarks(jsonObjectData.getDouble("ObtainedMarks"));
                        examModel.setClassHighest(jsonObjectData.getDouble("ClassHighest"));
                        examModel.setClassLowest(jsonObjectData.getDouble("ClassLowest"));
                        examModel.setDivisionHighest(jsonObjectData.getDouble("DivisionHighest"));
                        // The key is read exactly as spelled in the server's JSON.
                        examModel.setDivisionLowest(jsonObjectData.getDouble("DivsionLowest"));
                        examModel.setStr_DateOfExam(jsonObjectData.getString("Str_DateOfExam"));
                        examModel.setSubjectName(jsonObjectData.getString("SubjectName"));
                        examModel.setExamTypeName(jsonObjectData.getString("ExamTypeName"));
                        examModel.setExamName(jsonObjectData.getString("ExamName"));
                        studentModelList.add(examModel);

                    }

                    // Keyed by exam name: if two exams share a name, the later list replaces the
                    // earlier one in the map, while GroupExamList holds the name twice.
                    ExamlistChild.put(GroupExamList.get(i), studentModelList);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Built outside the try, so the list is rebound even when parsing stopped early or
            // produced no groups.
            listAdapter = new ExpandableListAdapter(getActivity(), GroupExamList, ExamlistChild);

            expListView.setAdapter(listAdapter);


        }
    }

}
