/*
 * Shows the semester exam timetable grouped by exam. onCreateView inflates the layout, hides the
 * soft keyboard and finds the views. onResume requests GetExamResultTimeTable whenever the
 * fragment resumes while online, so the screen reloads each time it is shown again. response()
 * shows the no-data text for an empty "[]" reply. Otherwise it collects each group's ExamName into
 * GroupExamList and every schedule entry into ExamList, and hands both lists to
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

public class SemesterExamTimeTableFragment extends Fragment implements ResponseWebServices {

	private Context mContext;
    RecyclerView examTimingList;
    LinearLayout headerlayout;
    ExamTimingModel examtimingModel;
    private TextView txtNoDataFound;
    private LayoutInflater mLayoutInflater;
    /**
     * GroupExamList holds one name per reply group, in reply order, while ExamList is one flat
     * list across all groups. The cast to ArrayList below works because the list is created as an
     * ArrayList.
     */
    List<String> GroupExamList = new ArrayList<String>();
    ArrayList<ExamTimingModel> ExamList = new ArrayList<>();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_route_list, null);
        mContext = getActivity();
        // Keeps the soft keyboard hidden when this screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Initialization(v);
        return v;
    }

    private void Initialization(View v) {
        mContext = getActivity();
        headerlayout=(LinearLayout)v.findViewById(R.id.headerLayout);
        headerlayout .setVisibility(View.GONE);
          examTimingList = (RecyclerView) v.findViewById(R.id.routelist);
          txtNoDataFound = (TextView) v.findViewById(R.id.txt_nodatafound);
    }
            /**
             * The load happens here rather than in onCreateView so it repeats on every resume.
             * When offline nothing happens and no alert is shown.
             */
            @Override
            public void onResume() {
               super.onResume();
                if (Utility.isNetworkAvailable(mContext)) {
                    getSemesterExamTimeTableList(true);
                }
            }

    /**
     * b is passed to AsynsTaskClass as its progress flag; onResume always passes true.
     */
    private void getSemesterExamTimeTableList(boolean b) {
        ArrayList<PropertyVo> propertyList = new ArrayList<PropertyVo>();
        propertyList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        propertyList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        propertyList.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        propertyList.add(new PropertyVo("StudentID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        propertyList.add(new PropertyVo("ExamType", "SEMESTER"));
        Log.d("weeklyexamtitmetableReq", propertyList.toString());
        new AsynsTaskClass(mContext, propertyList, b, this).execute(new String[]{"GetExamResultTimeTable", "https://erp.school-portal.example/Services/PORTAL/apk_Exam.asmx"});
    }

    @Override
    public void response(String responseString, String servicename) {
        // servicename is not checked, so every reply is treated as timetable data.
        Log.d("getExamResult",responseString);

        // Only the exact text "[]" reaches this branch. An empty array written any other way
        // parses to zero groups, so no adapter is bound and the placeholder's visibility is left
        // as it was.
        if(responseString.equals("[]")){
            examTimingList.setAdapter(null);
            examTimingList.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        }
        else {
            try {

                // Both lists are cleared for each reply, so reloading on resume does not duplicate
                // entries.
                GroupExamList.clear();
                ExamList.clear();
                JSONArray jsonArr = new JSONArray(responseString);
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject obj_class = jsonArr.getJSONObject(i);
                    GroupExamList.add(obj_class.getString("ExamName"));
                    JSONArray dataarray = obj_class.getJSONArray("data");
                    for (int j = 0; j < dataarray.length(); j++) {
                        JSONObject getobj = dataarray.getJSONObject(j);
                        examtimingModel = new ExamTimingModel();
                        examtimingModel.setStdExaScheduleID(getobj.getString("StdExaScheduleID"));
                        examtimingModel.setStartDate(getobj.getString("StartDate"));
                        examtimingModel.setDateOfExam(getobj.getString("DateOfExam"));
                        examtimingModel.setSubjectName(getobj.getString("EndDate"));
                        examtimingModel.setExamDayName(getobj.getString("ExamDayName"));
                        examtimingModel.setSubjectName(getobj.getString("SubjectName"));
                        examtimingModel.setPaperTypeName(getobj.getString("PaperTypeName"));
                        examtimingModel.setStartTime(getobj.getString("StartTime"));
                        examtimingModel.setEndTime(getobj.getString("EndTime"));
                        examtimingModel.setExamMasterID(getobj.getString("ExamMasterID"));
                        examtimingModel.setExamName(getobj.getString("ExamName"));
                        ExamList.add(examtimingModel);
                        Log.d("getAllExamList", ExamList.toString());
                    }
                    // This runs inside the outer loop, so the adapter is rebuilt once per group.
                    // The last one covers every group that parsed.
                    ExamTimingListAdapter expendableadapter = new ExamTimingListAdapter(mContext, (ArrayList<String>) GroupExamList, ExamList);
                    examTimingList.setAdapter(expendableadapter);
                    examTimingList.setVisibility(View.VISIBLE);
                    txtNoDataFound.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
