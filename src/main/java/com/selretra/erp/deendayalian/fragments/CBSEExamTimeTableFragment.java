/*
 * Loads and shows the CBSE exam timetable for the logged-in student. Each time the fragment
 * resumes while online, it builds request parameters from the stored login data and starts an
 * async web call with this fragment as the callback. The reply is a JSON array of exam groups,
 * each with a nested "data" array of rows. response() turns it into a list of group names and one
 * flat list of ExamTimingModel rows, then hands both to ExamTimingListAdapter on the RecyclerView.
 * The two lists are fields that are cleared before each parse, so a repeated fetch replaces the
 * data instead of appending to it.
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

public class CBSEExamTimeTableFragment extends Fragment implements ResponseWebServices {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    LinearLayout headerlayout;
    RecyclerView examTimingList;
    private TextView txtNoDataFound;
    List<String> GroupExamList = new ArrayList<>();

    /**
     * Holds every row from all groups in one flat list, in the same order as the reply.
     */
    ArrayList<ExamTimingModel> ExamList = new ArrayList<>();

    /**
     * Holds only the most recently parsed row, because a new instance is created for each row.
     */
    ExamTimingModel examtimingModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the route-list layout and inflates it with no parent.
        View view = inflater.inflate(R.layout.activity_route_list, null);
        mContext = getActivity();
        ((Activity) mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Initialization(view);
        return view;
    }

    private void Initialization(View view) {
        mContext = getActivity();
        headerlayout = view.findViewById(R.id.headerLayout);
        // Hides the header block of the shared layout, which this screen does not use.
        headerlayout.setVisibility(View.GONE);
        examTimingList = view.findViewById(R.id.routelist);
        txtNoDataFound = view.findViewById(R.id.txt_nodatafound);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume. When offline nothing is requested, and whatever list is
        // already shown stays on screen.
        if (Utility.isNetworkAvailable(mContext)) {

            getCBSEExamTimeTableList(true);
        }
    }

    private void getCBSEExamTimeTableList(boolean mShowDialog) {
        ArrayList<PropertyVo> mPropertyVo = new ArrayList<>();
        // Each parameter reads the login model from preferences again, so the values are those
        // stored at call time.
        mPropertyVo.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        mPropertyVo.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        mPropertyVo.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        mPropertyVo.add(new PropertyVo("StudentID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        mPropertyVo.add(new PropertyVo("ExamType", "CBSE"));
        Log.d("weeklyexamtitmetableReq", mPropertyVo.toString());
        // Sends the web method name and the service endpoint, and passes the dialog flag through.
        // The task reports back through response().
        new AsynsTaskClass(mContext, mPropertyVo, mShowDialog, CBSEExamTimeTableFragment.this).execute("GetExamResultTimeTable", "https://erp.portal.example/Services/PORTAL/apk_Exam.asmx");

    }

    @Override
    public void response(String result, String Tag) {
        Log.d("getExamResult", result);
        // Only the exact text "[]" counts as empty. Any other reply goes to the parser, and if it
        // is not a valid array, the exception is printed and the views are left unchanged.
        if (result.equals("[]")) {
            examTimingList.setAdapter(null);
            examTimingList.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        } else {
            try {
                GroupExamList.clear();
                ExamList.clear();
                JSONArray mjsnarr = new JSONArray(result);
                // For example, two groups with 3 and 2 rows give GroupExamList two names and
                // ExamList five models.
                for (int i = 0; i < mjsnarr.length(); i++) {
                    JSONObject jsonObject = mjsnarr.getJSONObject(i);
                    GroupExamList.add(jsonObject.getString("ExamName"));

                    // getJSONArray throws if "data" is missing, which abandons parsing of this
                    // group and of every later group.
                    JSONArray newarr = jsonObject.getJSONArray("data");

                    for (int j = 0; j < newarr.length(); j++) {
                        JSONObject jsonObject1 = newarr.getJSONObject(j);

                        examtimingModel = new ExamTimingModel();

                        examtimingModel.setStdExaScheduleID(jsonObject1.getString("StdExaScheduleID"));
                        examtimingModel.setStartDate(jsonObject1.getString("StartDate"));
                        examtimingModel.setDateOfExam(jsonObject1.getString("DateOfExam"));
                        examtimingModel.setSubjectName(jsonObject1.getString("EndDate"));
                        examtimingModel.setExamDayName(jsonObject1.getString("ExamDayName"));
                        examtimingModel.setSubjectName(jsonObject1.getString("SubjectName"));
                        examtimingModel.setPaperTypeName(jsonObject1.getString("PaperTypeName"));
                        examtimingModel.setStartTime(jsonObject1.getString("StartTime"));
                        examtimingModel.setEndTime(jsonObject1.getString("EndTime"));
                        examtimingModel.setExamMasterID(jsonObject1.getString("ExamMasterID"));
                        examtimingModel.setExamName(jsonObject1.getString("ExamName"));

                        ExamList.add(examtimingModel);
                        Log.d("getAllExamList", ExamList.toString());
                    }

                    // A new adapter is built after each group, so the one set last covers all
                    // groups. An empty array in any other form sets no adapter at all.
                    ExamTimingListAdapter mExamTimingListAdapter = new ExamTimingListAdapter(mContext, (ArrayList<String>) GroupExamList,ExamList);
                    examTimingList.setAdapter(mExamTimingListAdapter);
                    examTimingList.setVisibility(View.VISIBLE);
                    txtNoDataFound.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // The failure is only printed, and whatever is already shown stays as it was.
                e.printStackTrace();
            }

        }

    }

}
