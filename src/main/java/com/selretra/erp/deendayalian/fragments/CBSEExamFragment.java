/*
 * Loads and lists a student's exam results. When the view is created, the code sets up a vertical
 * list, stores "CBSE" in a static shared field and titles the host activity's header. If the
 * device is online, it sends the client ID, student ID and exam type to a remote web method
 * through AsynsTaskClass. That task calls response with the method name. response parses the JSON
 * into Exam objects in ExamList and attaches an ExamListAdapter only when at least one exam was
 * read. With no network, an alert is shown and no request is made.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.os.Bundle;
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

public class CBSEExamFragment extends Fragment implements ResponseWebServices {

    RecyclerView recyclerView;
    LinearLayout headerLayout;
    /**
     * Reused across responses and cleared at the start of each parse, so a new result replaces the
     * old rows rather than appending to them.
     */
    ArrayList<Exam> ExamList = new ArrayList<>();
    ExamListAdapter examListAdapter;
    Exam examModel;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private LinearLayoutManager mLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        View v = inflater.inflate(R.layout.checked_student_list_activity, null);
        mLayoutInflater = inflater;
        Initialization(v);
        return v;
    }

    private void Initialization(View view) {
        headerLayout = view.findViewById(R.id.headerLayout);
        // The header row of this layout is not used on this screen, so it is hidden.
        headerLayout.setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.student_list);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // Static and shared across the app; it holds "CBSE" until other code overwrites it.
        ServiceResource.FROMEXAMTYPE = "CBSE";

        try {
            // txt_header is a static field of the activity and may be null when another host shows
            // this fragment. The separate try keeps a failure in titling from skipping the exam
            // request below.
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.ExamResult) + "(" + Utility.GetFirstName(mContext) + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Utility.isNetworkAvailable(mContext)) {
                GetCBSEExamList();
            } else {
                Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetCBSEExamList() {
        ArrayList<PropertyVo> arryOfPropertyList = new ArrayList<PropertyVo>();
        // Both IDs come from the saved login model, so a login must have been stored before this
        // view is created.
        arryOfPropertyList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        arryOfPropertyList.add(new PropertyVo("StudentID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        arryOfPropertyList.add(new PropertyVo("ExamType", "CBSE"));
        // Passing this makes the task deliver its result to response below.
        AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext, arryOfPropertyList, true, this);
        // The first argument names the remote method, and response uses the same name to recognise
        // this result.
        asynsTaskClass.execute("GetExamsResultList", "https://exam.schoolportal.example/Services/PORTAL/apk_Exam.asmx");
    }

    @Override
    public void response(String result, String MethodName) {
        // Results for any other method name are ignored.
        if ("GetExamsResultList".equalsIgnoreCase(MethodName)) {
            try {
                ExamList.clear();
                // The result must be an array of objects, each holding a "data" array. For
                // example, two groups with 3 and 2 entries yield five exams, kept in the order
                // received.
                JSONArray jsonArrayA = new JSONArray(result);
                for (int i = 0; i < jsonArrayA.length(); i++) {
                    JSONObject jsonObject = jsonArrayA.getJSONObject(i);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        // A fresh Exam is built for each row; the examModel field only keeps the
                        // last one.
                        examModel = new Exam();
                        examModel.setID(jsonObject1.getString("ID"));
                        examModel.setExamName(jsonObject1.getString("ExamName"));
                        examModel.setExamType(jsonObject1.getString("ExamType"));
                        examModel.setStandard(jsonObject1.getString("Standard"));
                        examModel.setDivision(jsonObject1.getString("Division"));
                        examModel.setYear(jsonObject1.getString("Year"));
                        examModel.setPublishDate(jsonObject1.getString("PublishDate"));
                        examModel.setClientID(jsonObject1.getString("ClientID"));
                        examModel.setInstituteID(jsonObject1.getString("InstituteID"));
                        ExamList.add(examModel);
                    }
                }
                // With zero exams no adapter is attached, so the list shows nothing.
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
