/*
 * Lists the logged-in student's weekly exam timetable in a RecyclerView, or a no-data message when
 * the server returns nothing. The views are looked up once in onCreateView, but the request is
 * sent on every onResume while the network is up, so the list reloads each time the screen
 * returns. response() parses a JSON array of exams, each with a data array of scheduled papers,
 * into one flat list of ExamTimingModel rows plus a list of exam names. It hands both lists to
 * ExamTimingListAdapter.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.ExamTimingListAdapter;
import com.selretra.erp.deendayalian.model.ExamTimingModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyExamTimeTableFragment extends Fragment implements ResponseWebServices {


    RecyclerView examTimingList;
    ExamTimingModel examtimingModel;
    LinearLayout headerlayout;
    private TextView txtNoDataFound;
    /**
     * Must stay an ArrayList because it is cast to ArrayList<String> when the adapter is built.
     */
    List<String> GroupExamList = new ArrayList<>();
    /**
     * One flat list of papers across all exams; it is cleared at the start of each parse.
     */
    ArrayList<ExamTimingModel> ExamList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_route_list, null);
        mContext = getActivity();
        // This applies to the host activity's whole window, not only this fragment, and remains
        // set after the fragment goes away.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Initialization(view);
        return view;
    }

    private void Initialization(View view) {
        mContext = getActivity();
        headerlayout = (LinearLayout) view.findViewById(R.id.headerLayout);
        // The layout's header row is hidden on this screen.
        headerlayout.setVisibility(View.GONE);
        examTimingList = (RecyclerView) view.findViewById(R.id.routelist);
        txtNoDataFound = (TextView) view.findViewById(R.id.txt_nodatafound);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When offline, nothing is requested and no message is shown; the views keep whatever they
        // last displayed.
        if (Utility.isNetworkAvailable(mContext)) {
            getWeeklyExamTimeTableList(true);
        }
    }

    /**
     * isShowProgress is passed straight to AsynsTaskClass; onResume always passes true.
     */
    private void getWeeklyExamTimeTableList(boolean isShowProgress) {
        ArrayList<PropertyVo> requestParams = new ArrayList<>();
        requestParams.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        requestParams.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        requestParams.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        requestParams.add(new PropertyVo("StudentID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        // Limits the timetable to weekly exams.
        requestParams.add(new PropertyVo("ExamType", "WEEKLY"));
        Log.d("weeklyexamtitmetableReq", requestParams.toString());
        // The method name is returned to response(), which does not check it.
        new AsynsTaskClass(mContext, requestParams, isShowProgress, this).execute("GetExamResultTimeTable", "https://erp.school.example/Services/ERP/apk_Exam.asmx");
    }


    @Override
    public void response(String result, String methoudName) {
        Log.d("getExamResult", result);
        // Only the exact string "[]" counts as empty; any other text, including an array of exams
        // whose data arrays are empty, goes to the parsing branch.
        if (result.equals("[]")) {
            examTimingList.setAdapter(null);
            examTimingList.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        } else {
            JSONArray jsonArray = null;
            try {


                // Cleared in place, so the same list objects are reused across replies.
                GroupExamList.clear();
                ExamList.clear();
                jsonArray = new JSONArray(result);


                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    GroupExamList.add(jsonObject.getString("ExamName"));
                    JSONArray jsonData = jsonObject.getJSONArray("data");

                    for (int j = 0; j < jsonData.length(); j++) {

                        JSONObject jsonObjectData = jsonData.getJSONObject(j);
                        // One new model per paper; each row keeps its own ExamName, which ties it
                        // back to a group title in GroupExamList.
                        examtimingModel = new ExamTimingModel();
                        examtimingModel.setStdExaScheduleID(jsonObjectData.getString("StdExaScheduleID"));
                        examtimingModel.setStartDate(jsonObjectData.getString("StartDate"));
                        examtimingModel.setDateOfExam(jsonObjectData.getString("DateOfExam"));
                        examtimingModel.setSubjectName(jsonObjectData.getString("EndDate"));
                        examtimingModel.setExamDayName(jsonObjectData.getString("ExamDayName"));
                        examtimingModel.setSubjectName(jsonObjectData.getString("SubjectName"));
                        examtimingModel.setPaperTypeName(jsonObjectData.getString("PaperTypeName"));
                        examtimingModel.setStartTime(jsonObjectData.getString("StartTime"));
                        examtimingModel.setEndTime(jsonObjectData.getString("EndTime"));
                        examtimingModel.setExamMasterID(jsonObjectData.getString("ExamMasterID"));
                        examtimingModel.setExamName(jsonObjectData.getString("ExamName"));
                        ExamList.add(examtimingModel);
                        Log.d("getAllExamList", ExamList.toString());
                    }
                    // Runs once per exam, so the adapter is rebuilt after each group. With two
                    // exams, the first adapter sees one title and that exam's papers, the second
                    // sees both; the final one holds everything.
                    ExamTimingListAdapter classScheduleAdapter = new ExamTimingListAdapter(mContext, (ArrayList<String>) GroupExamList, ExamList);
                    examTimingList.setAdapter(classScheduleAdapter);
                    examTimingList.setVisibility(View.VISIBLE);
                    txtNoDataFound.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
