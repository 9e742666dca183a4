/*
 * Shows the logged-in student's exam timetable as a list grouped by exam. On every resume with a
 * network connection, it builds a request from the saved login IDs and starts AsynsTaskClass,
 * passing this fragment as the callback that receives the raw reply. response parses a JSON array
 * of exams, each with a name and a "data" array of schedule rows, into a list of exam names and a
 * flat list of ExamTimingModel. It then hands both lists to ExamTimingListAdapter. The views found
 * in Initialization must exist before a reply arrives, since response writes to them.
 */
package com.selretra.erp.deendayalian.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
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


public class ExamTimingFragment extends Fragment implements ResponseWebServices {
    private Context mContext;
    private TextView txtNoDataFound;
    private String school_time, school_time_string;
    LinearLayout headerLayout;
    ImageView imgLeftHeader, imgRightHeader;
    TextView txtHeader;
    RecyclerView examTimingList;
    /**
     * Holds one exam name per top-level JSON entry, in reply order, while ExamList holds the
     * schedule rows of all exams in one flat sequence.
     */
    List<String> GroupExamList = new ArrayList<>();
    ArrayList<ExamTimingModel> ExamList = new ArrayList<>();
    /**
     * Reassigned for each parsed row, so after parsing it only refers to the last row created.
     */
    ExamTimingModel examtimingModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_route_list, null);
        mContext = getActivity();
        ((Activity) mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Initialization(v);
        return v;
    }

    private void Initialization(View v) {
        mContext = getActivity();
        examTimingList = v.findViewById(R.id.routelist);
        txtNoDataFound = v.findViewById(R.id.txt_nodatafound);
        headerLayout = v.findViewById(R.id.headerLayout);
        // The layout's own header is hidden; the title goes into the static header text of
        // HomeWorkFragmentActivity, which must already be set when this runs.
        headerLayout.setVisibility(View.GONE);

        imgLeftHeader = v.findViewById(R.id.img_home);
        imgRightHeader = v.findViewById(R.id.img_menu);
        txtHeader = v.findViewById(R.id.header_text);

        // The title is the ExamTiming resource text followed by the user's first name in
        // parentheses.
        HomeWorkFragmentActivity.txt_header.setText(getResources().getString(R.string.ExamTiming) + " " + "(" + Utility.GetFirstName(mContext) + ")");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen refetches the timetable; with no
        // network nothing is requested and the views keep whatever they showed before.
        if (Utility.isNetworkAvailable(mContext)) {
            getExamTimeTableList(true);
        }
    }

    /**
     * Requests the exam time table of the logged-in student.
     *
     * @param isLoader whether a loader is shown while the request runs
     */

    private void getExamTimeTableList(boolean isLoader) {
        ArrayList<PropertyVo> request = new ArrayList<>();
        // Each ID is read through a fresh UserSharedPrefrence; MemberID is sent under the key
        // StudentID.
        String ClientID = new UserSharedPrefrence(mContext).getLoginModel().getClientID();
        String InstituteID = new UserSharedPrefrence(mContext).getLoginModel().getInstituteID();
        String BatchID = new UserSharedPrefrence(mContext).getLoginModel().getBatchID();
        String MemberID = new UserSharedPrefrence(mContext).getLoginModel().getMemberID();
        request.add(new PropertyVo("ClientID", ClientID));
        request.add(new PropertyVo("InstituteID", InstituteID));
        request.add(new PropertyVo("BatchID", BatchID));
        request.add(new PropertyVo("StudentID", MemberID));
        Log.d("routeListRequest", request.toString());
        AsynsTaskClass go = new AsynsTaskClass(mContext, request, isLoader, ExamTimingFragment.this);
        // Passes the operation name and the service address to the task; the reply comes back
        // through response.
        go.execute(new String[]{"GetExamResultTimeTable", "https://erp.school.example/Services/Portal/apk_Exam.asmx"});
    }

    @Override
    public void response(String response, String tag) {
        Log.d("getExamResult", response);
        try {
            // Clearing first stops a repeated resume from appending the same exams and rows a
            // second time.
            GroupExamList.clear();
            ExamList.clear();
            // A reply that is not a JSON array, or a missing key below, throws JSONException; the
            // handler only logs it.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                GroupExamList.add(object.getString("ExamName"));
                // Every field is read with getString, so one missing field aborts parsing of all
                // remaining entries.
                JSONArray list = object.getJSONArray("data");
                for (int k = 0; k < list.length(); k++){
                    JSONObject object1 = list.getJSONObject(k);
                    examtimingModel = new ExamTimingModel();
                    examtimingModel.setStdExaScheduleID(object1.getString("StdExaScheduleID"));
                    examtimingModel.setStartDate(object1.getString("StartDate"));
                    examtimingModel.setDateOfExam(object1.getString("DateOfExam"));
                    examtimingModel.setEndDate(object1.getString("EndDate"));
                    examtimingModel.setExamDayName(object1.getString("ExamDayName"));
                    examtimingModel.setSubjectName(object1.getString("SubjectName"));
                    examtimingModel.setPaperTypeName(object1.getString("PaperTypeName"));
                    examtimingModel.setStartTime(object1.getString("StartTime"));
                    examtimingModel.setEndTime(object1.getString("EndTime"));
                    examtimingModel.setExamMasterID(object1.getString("ExamMasterID"));
                    examtimingModel.setExamName(object1.getString("ExamName"));
                    ExamList.add(examtimingModel);
                    Log.d("getAllExamList",ExamList.toString());
                }
                // Rebuilt after each exam's rows, so the adapter left after the loop is the last
                // one built, holding every group. The cast holds because GroupExamList is created
                // as an ArrayList. An empty array skips the loop, so no adapter is set and the
                // no-data text keeps its visibility.
                ExamTimingListAdapter adapter = new ExamTimingListAdapter(mContext, (ArrayList<String>) GroupExamList,ExamList);
                examTimingList.setAdapter(adapter);
                examTimingList.setVisibility(View.VISIBLE);
                txtNoDataFound.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // A failed parse is only printed; the list and no-data views are not changed here.
            e.printStackTrace();
        }

    }


}
