/*
 * Fetches the logged-in student's term exam timetable from a web service each time the fragment
 * resumes and shows it in a RecyclerView. onCreateView inflates the layout, hides the soft
 * keyboard and binds the views through Initialization. onResume checks the network, then
 * getTermExamTimeTableList builds request properties from the stored login model and starts an
 * AsynsTaskClass with this fragment as its callback. response parses the JSON reply into two
 * shared lists, one exam name per group and a flat list of schedule rows, and hands both to an
 * ExamTimingListAdapter. A reply of "[]" shows the no-data text instead.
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

public class TermExamTimeTableFragment extends Fragment implements ResponseWebServices {

    /**
     * Set from getActivity in onCreateView and again in Initialization; used for the network
     * check, preferences, the request task and the adapter.
     */
    private Context mContext;
    LinearLayout headerlayout;
    RecyclerView examTimingList;
    private TextView txtNoDataFound;
    ExamTimingModel examtimingModel;
    private LayoutInflater mLayoutInflater;
    /**
     * These lists are fields kept across requests and cleared at the start of each non-empty
     * parse, so repeated resumes do not duplicate rows.
     */
    List<String> GroupExamList = new ArrayList<>();
    ArrayList<ExamTimingModel> ExamList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied; the view
        // is returned unattached, as a Fragment must.
        View rootView = inflater.inflate(R.layout.activity_route_list, null);
        mContext = getActivity();
        (getActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Initialization(rootView);
        return rootView;
    }

    private void Initialization(View rootView) {
        mContext = getActivity();
        headerlayout = (LinearLayout) rootView.findViewById(R.id.headerLayout);
        // The header is hidden, so only the list or the no-data text is visible.
        headerlayout.setVisibility(View.GONE);
        examTimingList = (RecyclerView)rootView.findViewById(R.id.routelist);
        txtNoDataFound = (TextView) rootView.findViewById(R.id.txt_nodatafound);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a network no request is sent, and the views keep whatever they showed before.
        if (Utility.isNetworkAvailable(mContext)) {
            // Runs on every resume, so returning to this screen refetches the timetable; true asks
            // the task to show progress.
            getTermExamTimeTableList(true);
        }
    }

    private void getTermExamTimeTableList(boolean isprogress) {
        ArrayList<PropertyVo> subjectTimeTable_prolist = new ArrayList<PropertyVo>();
        // Each value comes from a new UserSharedPrefrence, and getLoginModel must return stored
        // login data for these calls to succeed.
        subjectTimeTable_prolist.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        subjectTimeTable_prolist.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        subjectTimeTable_prolist.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        subjectTimeTable_prolist.add(new PropertyVo("StudentID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        subjectTimeTable_prolist.add(new PropertyVo("ExamType", "TERM"));
        Log.d("weeklyexamtitmetableReq", subjectTimeTable_prolist.toString());
        // Because this fragment is passed as the ResponseWebServices callback, the task's reply
        // arrives in response along with the method name.
        new AsynsTaskClass(mContext, subjectTimeTable_prolist, isprogress, TermExamTimeTableFragment.this)
                .execute("GetExamResultTimeTable", "https://erp.schoolportal.example/Services/Portal/apk_Exam.asmx");
    }

    @Override
    public void response(String result, String methodName) {
        Log.d("getExamResult",result);
        // Only the exact text "[]" counts as empty; any other body goes to JSON parsing.
        if(result.equals("[]")){
            examTimingList.setAdapter(null);
            examTimingList.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        }
        else {
            try {
                GroupExamList.clear();
                ExamList.clear();
                // Expects an array of groups, each holding an ExamName and a data array of
                // schedule objects; a missing key throws JSONException and stops parsing the rest.
                JSONArray jsonArray3 = new JSONArray(result);
                for (int j = 0; j < jsonArray3.length(); j++) {
                    JSONObject jsonObject1 = jsonArray3.getJSONObject(j);
                    // Names and rows are stored separately, e.g. two groups with 3 and 2 rows give
                    // 2 names and 5 rows, and the adapter gets both lists.
                    GroupExamList.add(jsonObject1.getString("ExamName"));
                    JSONArray jsonArray4 = jsonObject1.getJSONArray("data");
                    for (int k = 0; k< jsonArray4.length(); k++) {
                        JSONObject jsonObject2 = jsonArray4.getJSONObject(k);
                        examtimingModel = new ExamTimingModel();
                        examtimingModel.setStdExaScheduleID(jsonObject2.getString("StdExaScheduleID"));
                        examtimingModel.setStartDate(jsonObject2.getString("StartDate"));
                        examtimingModel.setDateOfExam(jsonObject2.getString("DateOfExam"));
                        examtimingModel.setSubjectName(jsonObject2.getString("EndDate"));
                        examtimingModel.setExamDayName(jsonObject2.getString("ExamDayName"));
                        examtimingModel.setSubjectName(jsonObject2.getString("SubjectName"));
                        examtimingModel.setPaperTypeName(jsonObject2.getString("PaperTypeName"));
                        examtimingModel.setStartTime(jsonObject2.getString("StartTime"));
                        examtimingModel.setEndTime(jsonObject2.getString("EndTime"));
                        examtimingModel.setExamMasterID(jsonObject2.getString("ExamMasterID"));
                        examtimingModel.setExamName(jsonObject2.getString("ExamName"));
                        ExamList.add(examtimingModel);
                        Log.d("getAllExamList", ExamList.toString());
                    }
                    // The adapter is replaced after each group; because the lists are shared, the
                    // last one set covers every group parsed.
                    ExamTimingListAdapter adapter = new ExamTimingListAdapter(mContext,(ArrayList<String>) GroupExamList, ExamList);
                    examTimingList.setAdapter(adapter);
                    examTimingList.setVisibility(View.VISIBLE);
                    txtNoDataFound.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // On a parse failure only the stack trace is printed, and the no-data text is not
                // shown.
                e.printStackTrace();
                }
            }
         }
    }
