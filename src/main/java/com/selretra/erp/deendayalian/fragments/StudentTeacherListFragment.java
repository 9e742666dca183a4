/*
 * Shows a pull-to-refresh list of members for the homework screen: a teacher sees the students of
 * the selected standard, division and subject, and any other user sees their teachers. On resume
 * or on a pull, the list cached in the local database is shown first, then a web request is sent.
 * The reply comes back through response, which clears that cached group, parses each JSON entry
 * into the database and rebinds the list from the database. Cached rows are split by a ForMember
 * tag: "ForTeacher" holds the student list a teacher sees, and "ForStudent" holds the teacher list
 * a student sees.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.StudentTeacherAdapter;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.database.PTCommMemberModel;
import com.selretra.erp.deendayalian.database.StdDivSubModel;
import com.selretra.erp.deendayalian.database.StudentMemberListDataDao;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentTeacherListFragment extends Fragment implements ResponseWebServices, View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the selected model and onCreateView reads it back.
     */
    private static final String modelStr = "model";
    LinearLayout addLayout;
    ImageView imgRightheader, imgLeftheader;
    TextView txtHeader;
    public String ISDataExist = "";
    PullAndLoadListView homeworklist;
    private View header;
    private Context mContext;
    LinearLayout ll_header_std;
    /**
     * A single model instance that both parse methods fill and pass to the insert for each JSON
     * entry, so each entry overwrites the fields set by the one before.
     */
    PTCommMemberModel PTCommMemberModel = new PTCommMemberModel();
    StdDivSubModel model;
    /**
     * Holds what the DAO last returned for the current role; the cache-first checks in
     * GetTeacherList and GetStudentList read it.
     */
    private List<PTCommMemberModel> studentMemberList = new ArrayList<>();
    StudentMemberListDataDao studentMemberListDataDao;


    /**
     * Puts the selected standard/division/subject model into the fragment arguments, which Android
     * keeps when it re-creates the fragment; onCreateView reads it back under modelStr.
     */
    public static final StudentTeacherListFragment newInstance(StdDivSubModel model, String type) {
        StudentTeacherListFragment fragment = new StudentTeacherListFragment();
        Bundle bundle = new Bundle(2);
        bundle.putSerializable(modelStr, model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.homeworklist_fragment, null);
        mContext = getActivity();
        // Requires arguments set through newInstance; getArguments() is null for a fragment built
        // any other way, and this line would then throw.
        model = (StdDivSubModel) getArguments().getSerializable(modelStr);
        addLayout = (LinearLayout) view.findViewById(R.id.ll_add_new);
        ll_header_std = (LinearLayout) view.findViewById(R.id.ll_header_std);
        homeworklist = (PullAndLoadListView) view.findViewById(R.id.homeworklist);
        // Every cache read, delete and insert in this fragment goes through this DAO.
        studentMemberListDataDao = ERPOrataroDatabase.getERPOrataroDatabase(getActivity()).studentMemberListDataDao();
        // The role decides the title, whether the standard header row is shown, and, in onResume
        // and on refresh, which list is loaded; the static header view of HomeWorkFragmentActivity
        // is only changed when it has been set.
        if (Utility.isTeacher(mContext)) {

            ll_header_std.setVisibility(View.VISIBLE);
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header.setText(getResources().getString(R.string.StudentList));
                HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 70, 0);
            }
        } else {
            ll_header_std.setVisibility(View.GONE);
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header.setText(getResources().getString(R.string.TeacherList));
                HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 70, 0);
            }
        }
        // A pull repeats the title update and then reloads through the same cache-first path that
        // onResume uses.
        homeworklist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Utility.isTeacher(mContext)) {
                    if (HomeWorkFragmentActivity.txt_header != null) {
                        HomeWorkFragmentActivity.txt_header.setText(getResources().getString(R.string.StudentList));
                        HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 70, 0);
                    }
                    GetStudentList();
                } else {
                    if (HomeWorkFragmentActivity.txt_header != null) {
                        HomeWorkFragmentActivity.txt_header.setText(getResources().getString(R.string.TeacherList));
                        HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 70, 0);
                    }
                    GetTeacherList();
                }

            }
        });

        return view;
    }

    /**
     * Loading runs on every resume, so coming back from another screen also sends a fresh request
     * when online.
     */
    public void onResume() {
        super.onResume();

        if (Utility.isTeacher(mContext)) {
            GetStudentList();
        } else {
            GetTeacherList();
        }
    }

    /**
     * Loads the teacher list for a non-teacher user, cached under "ForStudent"; the student list
     * for teachers is cached separately, so the two never mix.
     */
    private void GetTeacherList() {
        if (Utility.isNetworkAvailable(mContext)) {
            this.studentMemberList = this.studentMemberListDataDao.getStudentMemberList("ForStudent");
            // show cached list first, then refresh silently; with no cache, load with progress
            if ((this.studentMemberList.isEmpty() || this.studentMemberList.size() == 0) || this.studentMemberList == null) {
                getTeachherList(true);
            } else {
                setStudentMemberlistAdapter(this.studentMemberList);
                getTeachherList(false);
            }
        } else {
            this.studentMemberList = this.studentMemberListDataDao.getStudentMemberList("ForStudent");
            if (this.studentMemberList != null) {
                setStudentMemberlistAdapter(this.studentMemberList);
            }
        }
    }

    private void GetStudentList() {
        if (Utility.isNetworkAvailable(mContext)) {
            this.studentMemberList = this.studentMemberListDataDao.getStudentMemberList("ForTeacher");
            // show cached list first, then refresh silently; with no cache, load with progress
            if ((this.studentMemberList.isEmpty() || this.studentMemberList.size() == 0) || this.studentMemberList == null) {
                getStudentList(true);
            } else {
                setStudentMemberlistAdapter(this.studentMemberList);
                getStudentList(false);
            }
        } else {
            this.studentMemberList = this.studentMemberListDataDao.getStudentMemberList("ForTeacher");
            if (this.studentMemberList != null) {
                setStudentMemberlistAdapter(this.studentMemberList);
            }
        }
    }

    /**
     * Binds only a non-empty list. A null or empty list keeps the previous adapter on screen, so a
     * reply with zero entries does not clear a list that is already shown.
     */
    private void setStudentMemberlistAdapter(List<PTCommMemberModel> studentMemberList) {
        if (studentMemberList != null && studentMemberList.size() > 0) {
            StudentTeacherAdapter studentTeacherAdapter = new StudentTeacherAdapter(mContext, studentMemberList, model);
            homeworklist.setAdapter(studentTeacherAdapter);
        }
    }

    /**
     * Grade and division come from the saved login of the current user, not from the selected
     * model; the first string names the service operation, and response matches that name to pick
     * the parser.
     */
    private void getTeachherList(boolean flag) {
        ArrayList<PropertyVo> pro = new ArrayList<PropertyVo>();
        pro.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        pro.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        pro.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        pro.add(new PropertyVo("GradeID", new UserSharedPrefrence(mContext).getLoginModel().getGradeID()));
        pro.add(new PropertyVo("DivisionID", new UserSharedPrefrence(mContext).getLoginModel().getDivisionID()));
        new AsynsTaskClass(mContext, pro, flag, this).execute(
                new String[]{"PTCommunicationGetTeacherList", "https://erpportal.school-portal.example/Services/apk_ptcommunication.asmx"});
    }

    /**
     * Grade, division and subject come from the model read in onCreateView, so this runs only
     * after the arguments have been read.
     */
    private void getStudentList(boolean flag) {
        ArrayList<PropertyVo> pro = new ArrayList<PropertyVo>();
        pro.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        pro.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        pro.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        pro.add(new PropertyVo("GradeID", model.getStandrdId()));
        pro.add(new PropertyVo("DivisionID", model.getDivisionId()));
        pro.add(new PropertyVo("SubjectID", model.getSubjectId()));
        new AsynsTaskClass(mContext, pro, flag, this).execute(
                new String[]{"PTCommunicationGetStudentList", "https://erpportal.school-portal.example/Services/apk_ptcommunication.asmx"});
    }

    /**
     * Finishes the host activity when the home image is clicked; clicks on any other view id do
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_home:
                getActivity().finish();
                break;
        }
    }

    /**
     * Callback from AsynsTaskClass. The method name equals the operation name sent in the request,
     * so each reply reaches only its own parser.
     */
    @Override
    public void response(String result, String methodName) {
        if (methodName.equalsIgnoreCase("PTCommunicationGetStudentList")) {
            parsestudentlist(result);
        }
        if (methodName.equalsIgnoreCase("PTCommunicationGetTeacherList")) {
            parseteacherlist(result);
        }
    }

    private void parsestudentlist(String result) {
        // Cached student rows are deleted before parsing; if the result is not a JSON array, the
        // exception leaves the cache empty while the list on screen stays as it was.
        studentMemberListDataDao.deletememberlist("ForTeacher");
        try {
            JSONArray ptstudentlist = new JSONArray(result);
            // Resets the global list to a new empty list; nothing in this method adds to it.
            Global.ptTeacherlistmodels = new ArrayList<>();
            for (int i = 0; i < ptstudentlist.length(); i++) {
                JSONObject jsonObject = ptstudentlist.getJSONObject(i);
                ParseStudentMemberList(jsonObject);
            }
            // The adapter is rebuilt from the database rather than from the parsed JSON, so the
            // list on screen shows exactly what the inserts stored.
            if (studentMemberListDataDao.getStudentMemberList("ForTeacher").size() > 0) {
                setStudentMemberlistAdapter(studentMemberListDataDao.getStudentMemberList("ForTeacher"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ParseStudentMemberList(JSONObject jsonObject) {

        try {
            PTCommMemberModel.setMemberID(jsonObject.getString("MemberID"));
            PTCommMemberModel.setFullName(jsonObject.getString("FullName"));
            PTCommMemberModel.setProfilePicture(jsonObject.getString("ProfilePicture"));
            PTCommMemberModel.setRegistrationNo(jsonObject.getString("RegistrationNo"));
            PTCommMemberModel.setRollNo(jsonObject.getString("RollNo"));
            PTCommMemberModel.setForMember("ForTeacher");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try block, so an entry that lacks a key is still inserted, with the
        // fields set before that key plus the values left from the previous entry.
        studentMemberListDataDao.insertStudentMemberList(PTCommMemberModel);

    }

    private void parseteacherlist(String result) {
        // Same order as the student reply: clear the "ForStudent" rows, insert each entry, then
        // rebind from the database.
        studentMemberListDataDao.deletememberlist("ForStudent");
        try {
            JSONArray ptteacherlist = new JSONArray(result);
            for (int i = 0; i < ptteacherlist.length(); i++) {
                JSONObject jsonObject = ptteacherlist.getJSONObject(i);
                ParseTeacherMemberList(jsonObject);
            }

            // A reply with no entries leaves the database group empty, and the adapter is not
            // touched.
            if (studentMemberListDataDao.getStudentMemberList("ForStudent").size() > 0) {
                setStudentMemberlistAdapter(studentMemberListDataDao.getStudentMemberList("ForStudent"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Teacher entries set subject ID and name but no roll number, so the roll number on the shared
     * model is whatever the last student parse left.
     */
    private void ParseTeacherMemberList(JSONObject jsonObject) {
        try {
            PTCommMemberModel.setMemberID(jsonObject.getString("MemberID"));
            PTCommMemberModel.setFullName(jsonObject.getString("FullName"));
            PTCommMemberModel.setProfilePicture(jsonObject.getString("ProfilePicture"));
            PTCommMemberModel.setRegistrationNo(jsonObject.getString("RegistrationNo"));
            PTCommMemberModel.setSubjectID(jsonObject.getString("SubjectID"));
            PTCommMemberModel.setSubjectName(jsonObject.getString("SubjectName"));
            PTCommMemberModel.setForMember("ForStudent");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        studentMemberListDataDao.insertStudentMemberList(PTCommMemberModel);
    }


}
