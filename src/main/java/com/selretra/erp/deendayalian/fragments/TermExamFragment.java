/*
 * Loads the logged-in student's term exam results and lists them. onCreateView calls
 * Initialization, which sets up the RecyclerView, sets the static ServiceResource.FROMEXAMTYPE,
 * updates the shared header and, when online, calls GetTermExamList. That method sends the request
 * through AsynsTaskClass with this fragment as the callback, and response parses the returned JSON
 * into Exam objects for ExamListAdapter. The RecyclerView is set up before the request starts,
 * because response binds the adapter to it.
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

public class TermExamFragment extends Fragment implements ResponseWebServices {

    ArrayList<Exam> ExamList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private LinearLayoutManager mLayoutManager;
    RecyclerView recyclerView;
    LinearLayout headerLayout;
    ExamListAdapter examListAdapter;
    Exam examModel;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        // Inflating with a null parent means the root's XML layout params are not applied.
        View rootView = inflater.inflate(R.layout.checked_student_list_activity, null);
        mLayoutInflater = inflater;
        Initialization(rootView);
        return rootView;
    }

    private void Initialization(View rootView) {
        headerLayout = (LinearLayout) rootView.findViewById(R.id.headerLayout);
        headerLayout.setVisibility(View.GONE);
        recyclerView = rootView.findViewById(R.id.student_list);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // FROMEXAMTYPE is static, so "Term" outlives this fragment and is seen by any code that
        // reads it later.
        ServiceResource.FROMEXAMTYPE = "Term";
        try {
            if (HomeWorkFragmentActivity.txt_header != null) {
                // The student's first name is appended in parentheses with no space, giving the
                // string resource followed by "(FirstName)".
                HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.ExamResult) +
                        "(" + Utility.GetFirstName(mContext) + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // When offline only an alert is shown and no request is made, so the list stays empty.
            if (Utility.isNetworkAvailable(mContext))
                GetTermExamList();
            else {
                Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request parameters come from the stored login model, and MemberID is sent as StudentID.
     * ExamType is the upper-case "TERM", unlike the "Term" stored in FROMEXAMTYPE. The first array
     * element is the method name that response later receives.
     */
    private void GetTermExamList() {
        ArrayList<PropertyVo> pro = new ArrayList<>();
        pro.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        pro.add(new PropertyVo("StudentID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        pro.add(new PropertyVo("ExamType", "TERM"));
        new AsynsTaskClass(mContext, pro, true, this).execute(new String[]{"GetExamsResultList", "https://erp.school-portal.example/Services/SCHOOLPORTAL/apk_Exam.asmx"});
    }

    @Override
    public void response(String result, String methodName) {
        // The method name is compared case-insensitively, and responses for any other method are
        // ignored.
        if ("GetExamsResultList".equalsIgnoreCase(methodName)) {
            Log.d("getResult", result);
            try {
                // Clearing first keeps a repeated response from adding duplicates. The result is
                // flattened in order: [{"data":[a,b]},{"data":[c]}] gives the three exams a, b, c.
                ExamList.clear();
                JSONArray jsonArray = new JSONArray(result);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    JSONArray dataObject = jsonObject.getJSONArray("data");
                    for (int k = 0; k < dataObject.length(); k++) {
                        JSONObject exam = dataObject.getJSONObject(k);
                        examModel = new Exam();
                        // getString throws if any key is missing, which stops the whole parse
                        // before an adapter is set.
                        examModel.setID(exam.getString("ID"));
                        examModel.setExamName(exam.getString("ExamName"));
                        examModel.setExamType(exam.getString("ExamType"));
                        examModel.setStandard(exam.getString("Standard"));
                        examModel.setDivision(exam.getString("Division"));
                        examModel.setYear(exam.getString("Year"));
                        examModel.setPublishDate(exam.getString("PublishDate"));
                        examModel.setClientID(exam.getString("ClientID"));
                        examModel.setInstituteID(exam.getString("InstituteID"));
                        ExamList.add(examModel);
                    }
                }
                // An adapter is only created when at least one exam was parsed; an empty result
                // leaves the list unchanged.
                if (ExamList.size() > 0) {
                    examListAdapter = new ExamListAdapter(getActivity(), ExamList);
                    recyclerView.setAdapter(examListAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
