/*
 * Shows a teacher a list of standard, division and subject rows and opens the screen for the
 * chosen task. onCreateView reads the mode flags that newInstance stored in the arguments. In
 * standard mode it first shows rows cached in the local table: rows tagged "YES" in leave mode,
 * "NO" otherwise. It then requests fresh rows through AsynsTaskClass, whose response callback
 * hands them to parse or parseWithCount, which replace the cached rows and rebind the list.
 * Division and subject modes instead run DivisionList or SubjectList, which fill the shared Global
 * lists and bind them to the same ListView. A tap re-reads the cached rows and starts an activity
 * chosen by the "from" string.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.FragmentActivity.StudentTeacherListActivity;
import com.selretra.erp.deendayalian.Interface.ICancleAsynkTask;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.AddDataByTeacherActivity;
import com.selretra.erp.deendayalian.activities.AddNotesActivity;
import com.selretra.erp.deendayalian.activities.ListLeaveActivity;
import com.selretra.erp.deendayalian.activities.StudentInformationActivity;
import com.selretra.erp.deendayalian.adapter.DivisionAdapter;
import com.selretra.erp.deendayalian.adapter.StdDivSubAdapter;
import com.selretra.erp.deendayalian.adapter.SubjectListAdapter;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.database.HolidaysModel;
import com.selretra.erp.deendayalian.database.StdDivSubDataDao;
import com.selretra.erp.deendayalian.database.StdDivSubModel;
import com.selretra.erp.deendayalian.model.DivisionModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.SubjectModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.LoaderProgress;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the back image's click listener, the ListView's item listener and the
 * ResponseWebServices callback for the AsynsTaskClass requests it starts.
 */
public class ListselectionFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,ResponseWebServices {

    Context mContext;
    private LinearLayout header_layout;
    ImageView imgLeftHeader;
    ImageView imgRightHeader;
    TextView txt_header;
    ListView lv_standard;
    TextView txt_nodatafound;
    /**
     * Standard mode is on by default and is switched off in onCreateView when either the division
     * or the subject flag arrives true.
     */
    boolean isStanderd = true;
    TextView txtSubject;
    boolean isSubject;
    boolean isDivision;
    boolean isClassWork;
    boolean isHomeWork;
    String gradeId;
    /**
     * Index shared by two paths: DivisionList uses it on the cached "NO" rows and SubjectList uses
     * it on Global.divisionModels.
     */
    int pos = 0;
    /**
     * Mode string, compared case-insensitively: "leave" picks the "YES" cache and the leave-count
     * request, and every value picks the target activity in onItemClick.
     */
    String from;
    /**
     * Argument keys for newInstance and onCreateView; ISFROM is also reused as an intent extra key
     * in onItemClick.
     */
    private static final String ISDIVISION = "isDivision";
    private static final String ISSUBJECT = "isSubject";
    private static final String ISCLASSWORK = "isClassWork";
    private static final String ISHOMEWORK = "isHomeWork";
    private static final String GRADEID = "gradeId";
    private static final String ISFROM = "isFrom";
    private static final String POS = "pos";
    private static final String ISACTIVITY = "isActivity";
    private static final String ISWITHOUTSUBJECT = "isWithoutSubject";
    StdDivSubDataDao stdDivSubDataDao;
    private List<StdDivSubModel> StdDivSubList = new ArrayList<>();
    StdDivSubModel stdDivSubModel = new StdDivSubModel();
    private boolean isNote;
    /**
     * When true, parse and parseWithCount skip the SubjectID and Subject fields, so cached rows
     * carry no subject.
     */
    boolean isWIthoutSubject;
    /**
     * Chooses which header receives the title: this fragment's own header layout, or the static
     * header of HomeWorkFragmentActivity.
     */
    boolean isActivity;

    /**
     * Puts all nine values into the arguments Bundle so they survive recreation of the fragment,
     * and onCreateView reads them back under the same keys. The constructor argument 2 is only an
     * initial capacity, and the Bundle grows to hold all nine entries.
     */
    public static final ListselectionFragment newInstance(boolean isDivision, boolean isSubject, boolean isClassWork,
                                                          boolean isHomeWork, String gradeId, String from,
                                                          int pos,boolean isActivity,boolean isWithoutSubject) {
        ListselectionFragment f = new ListselectionFragment();
        Bundle bdl = new Bundle(2);
        bdl.putBoolean(ISHOMEWORK, isHomeWork);
        bdl.putBoolean(ISCLASSWORK, isClassWork);
        bdl.putBoolean(ISSUBJECT, isSubject);
        bdl.putBoolean(ISDIVISION, isDivision);
        bdl.putString(GRADEID, gradeId);
        bdl.putString(ISFROM, from);
        bdl.putInt(POS, pos);
        bdl.putBoolean(ISACTIVITY, isActivity);
        bdl.putBoolean(ISWITHOUTSUBJECT,isWithoutSubject);
        f.setArguments(bdl);
        return f;
    }

    /**
     * Default Constructor
     */
    public ListselectionFragment() {

    }



    /**
     * Reads the arguments, sets the header title, then loads data for each active mode. Both
     * division and subject can run if both flags are true.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without a parent, so the root's XML layout parameters are not
        // resolved against container.
        View view = inflater.inflate(R.layout.activity_list_selection, null);
        mContext = getActivity();
        // This DAO is the single local table that onCreateView, parse, parseWithCount, onItemClick
        // and DivisionList all read or rewrite.
        stdDivSubDataDao = ERPOrataroDatabase.getERPOrataroDatabase(getActivity()).stdDivSubDataDao();
        txt_header = (TextView) view.findViewById(R.id.header_text);
        header_layout = (LinearLayout) view.findViewById(R.id.header_layout);
        imgLeftHeader = (ImageView) view.findViewById(R.id.img_back);
        imgRightHeader = (ImageView) view.findViewById(R.id.img_menu);

        lv_standard = (ListView) view.findViewById(R.id.lv_standard);

        imgLeftHeader.setImageResource(R.drawable.back);
        imgRightHeader.setVisibility(View.INVISIBLE);
        imgLeftHeader.setOnClickListener(this);

        txtSubject = (TextView) view.findViewById(R.id.txtSubject);

        // Resets the shared Global.StandardModels to an empty list each time the view is built; no
        // method in this class reads it afterwards.
        Global.StandardModels = new ArrayList<>();

        txt_nodatafound = (TextView) view.findViewById(R.id.txt_nodatafound);

        // Without arguments every flag keeps its field default, so the fragment stays in standard
        // mode.
        if (getArguments() != null) {
            isDivision = getArguments().getBoolean(ISDIVISION, false);
            isSubject = getArguments().getBoolean(ISSUBJECT, false);
            isClassWork = getArguments().getBoolean(ISCLASSWORK, false);
            isHomeWork = getArguments().getBoolean(ISHOMEWORK, false);
            isWIthoutSubject = getArguments().getBoolean(ISWITHOUTSUBJECT);
            gradeId = getArguments().getString(GRADEID);
            from = getArguments().getString(ISFROM);
            pos = getArguments().getInt(POS, 0);
            isActivity = getArguments().getBoolean(ISACTIVITY,false);
            // Either selection mode disables the cached standard list, so only DivisionList or
            // SubjectList fills the view.
            if (isDivision || isSubject) {
                isStanderd = false;
            }
        }
        // Any exception while setting either header is caught and ignored, so a missing header
        // never stops the view from being built. HomeWorkFragmentActivity's header is null-checked
        // because it is a static field that may not be set.
        try {
        if (isActivity ){
            header_layout.setVisibility(View.VISIBLE);
            try {
                txt_header.setText(getResources().getString(R.string.ListSelection) + " (" + Utility.GetFirstName(mContext) + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else{
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header.setText(getResources().getString(R.string.ListSelection) + " (" + Utility.GetFirstName(mContext) + ")");
            }
        }
        }catch (Exception e){

        }
        // In leave mode the subject caption is made INVISIBLE rather than GONE, so it still
        // occupies its space in the layout.
        if (from.equalsIgnoreCase("leave")) {
            txtSubject.setVisibility(View.INVISIBLE);
        }

        // Cache first, then refresh. For example, online with 5 cached rows, the 5 rows show at
        // once and a request with false follows. Online with 0 cached rows, nothing is shown and
        // the request goes with true. Offline, only the cache is shown, and an empty cache gives
        // the no-data message through setStdDivlistAdapter.
        if (isStanderd) {
            // The literal comes first here, so a null from does not throw at this check.
            if ("leave".equalsIgnoreCase(from)) {
                if (Utility.isNetworkAvailable(mContext)) {
                    StdDivSubList = stdDivSubDataDao.getStdDivList("YES");
                    if (StdDivSubList.isEmpty() || StdDivSubList.size() == 0) {
                        StandardGradeListWithLeaveCount(true);
                    } else {
                        if (StdDivSubList != null) {
                            setStdDivlistAdapter(StdDivSubList);
                            StandardGradeListWithLeaveCount(false);
                        } else {
                            StandardGradeListWithLeaveCount(true);
                        }
                    }
                } else {
                    // Offline leave mode never calls the service; the list stays whatever the last
                    // parseWithCount stored.
                    StdDivSubList = stdDivSubDataDao.getStdDivList("YES");
                    if (StdDivSubList != null) {
                        setStdDivlistAdapter(StdDivSubList);
                    }
                }
            } else {
                if (Utility.isNetworkAvailable(mContext)) {
                    StdDivSubList = stdDivSubDataDao.getStdDivList("NO");
                    if (StdDivSubList.isEmpty() || StdDivSubList.size() == 0) {
                        StandardGradeList(true);
                    } else {
                        if (StdDivSubList != null) {
                            setStdDivlistAdapter(StdDivSubList);
                            StandardGradeList(false);
                        } else {
                            StandardGradeList(true);
                        }
                    }
                } else {
                    StdDivSubList = stdDivSubDataDao.getStdDivList("NO");
                    if (StdDivSubList != null) {
                        setStdDivlistAdapter(StdDivSubList);
                    }
                }
            }
        }

        // Division mode has no cache fallback: without a network it only shows an error alert and
        // the list stays empty.
        if (isDivision) {
            if (Utility.isNetworkAvailable(mContext)) {
                new DivisionList().execute();
            } else {
                Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
            }
        }
        // SubjectList indexes Global.divisionModels at pos, so that list must already hold an
        // entry at pos from an earlier division load.
        if (isSubject) {
            if (Utility.isNetworkAvailable(mContext)) {
                new SubjectList().execute();
            } else {
                Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
            }
        }

        // One listener serves whichever adapter ends up bound: cached rows, divisions or subjects.
        lv_standard.setOnItemClickListener(this);
        return view;
    }


    /**
     * A non-empty list gets a fresh StdDivSubAdapter that also receives from. An empty list shows
     * the no-data text and leaves any adapter already bound in place.
     */
    private void setStdDivlistAdapter(List<StdDivSubModel> StdDivSubList) {
        if (StdDivSubList.size() > 0) {
            StdDivSubAdapter adapter = new StdDivSubAdapter(mContext,StdDivSubList, from);
            lv_standard.setAdapter(adapter);
        } else {
            txt_nodatafound.setVisibility(View.VISIBLE);
            txt_nodatafound.setText(getResources().getString(R.string.NoDataAvailable));
        }
    }

    @Override
    public void onClick(View v) {
        //back button pressed
        if (v.getId() == R.id.img_back) {
            // Back goes straight to the dashboard instead of popping this fragment.
            Utility.RedirectToDashboard(getActivity());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View childview, int position, long id) {
        // A tap from the list never forces the host to finish; the remove flag is only true when
        // the two-argument overload is called directly.
        onItemClick(position,false);
    }

    /**
     * Builds the four login properties from the shared-preference login model. If that model is
     * missing, Utility.getUserModelData is called first so the getters below have data. The flag
     * only reaches AsynsTaskClass; the reply returns through response.
     */
    public void StandardGradeList(boolean isTrue) {
        ArrayList<PropertyVo> request = new ArrayList<>();
        if (new UserSharedPrefrence(mContext).getLoginModel() == null) {
            Utility.getUserModelData(mContext);
        }
        request.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        request.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        request.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        request.add(new PropertyVo("Role", new UserSharedPrefrence(mContext).getLoginModel().getMemberType()));
        Log.d("getstdrequest", request.toString());
        // This method name must match the string tested in response, or the reply is never parsed.
        new AsynsTaskClass(mContext, request,isTrue,this).execute("GetGradeDivisionSubjectbyTeacher",
                "https://erp.example/Services/apk_gradedivisionsubject.asmx");
    }


    /**
     * The same request without the Role property. Its reply is routed by response to
     * parseWithCount, which writes the "YES" rows.
     */
    public void StandardGradeListWithLeaveCount(boolean isTrue) {
        ArrayList<PropertyVo> request = new ArrayList<>();
        if (new UserSharedPrefrence(mContext).getLoginModel() == null) {
            Utility.getUserModelData(mContext);
        }
        request.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        request.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        request.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        Log.d("isstdRequest", request.toString());
        new AsynsTaskClass(mContext, request,isTrue,this).execute("LeaveCountByGradeDivision",
                "https://erp.example/Services/apk_leave.asmx");
    }

    @Override
    public void response(String result, String method) {
        // Routing is by method name, case-insensitively. A reply for any other method name is
        // ignored.
        if ("GetGradeDivisionSubjectbyTeacher".equalsIgnoreCase(method)) {
            parse(result);
        } else if ("LeaveCountByGradeDivision".equalsIgnoreCase(method)) {
            parseWithCount(result);
        }
    }

    /**
     * The position indexes the list that matches the mode. For every mode it is the list re-read
     * from the local table, so it matches what setStdDivlistAdapter showed.
     */
    public void onItemClick(int position, boolean remove) {
        // Branches are tested in order with case-insensitive matches on from. A value that matches
        // none falls to the final else, which sends the same extras as classwork. Each branch
        // re-reads the table because parse may have rewritten it since the list was shown.
        if (from.equalsIgnoreCase("classwork")) {
            StdDivSubList = stdDivSubDataDao.getStdDivList("NO");
            Intent i = new Intent(mContext, AddDataByTeacherActivity.class);
            // The position must be within the freshly read list; a position past its end throws
            // IndexOutOfBoundsException.
            i.putExtra("gradeId", StdDivSubList.get(position).getStandrdId());
            i.putExtra("divisionId", StdDivSubList.get(position).getDivisionId());
            i.putExtra("subjectId", StdDivSubList.get(position).getSubjectId());
            i.putExtra(ISFROM, from);
            startActivity(i);
            // Finishing the host removes the selection screen, so back from the opened activity
            // does not return here.
            getActivity().finish();
        } else if (from.equalsIgnoreCase("homework")) {
            StdDivSubList = stdDivSubDataDao.getStdDivList("NO");
            Log.d("getlisthere",StdDivSubList.toString());
            Intent i = new Intent(mContext, AddDataByTeacherActivity.class);
            i.putExtra("gradeId", StdDivSubList.get(position).getStandrdId());
            i.putExtra("divisionId", StdDivSubList.get(position).getDivisionId());
            i.putExtra("subjectId", StdDivSubList.get(position).getSubjectId());
            // Homework adds the subject name, which the classwork branch does not send.
            i.putExtra("subjectName", StdDivSubList.get(position).getSubjectName());
            i.putExtra(ISFROM, from);
            startActivity(i);
            getActivity().finish();
        } else if (from.equalsIgnoreCase("myhappygram")) {
            StdDivSubList = stdDivSubDataDao.getStdDivList("NO");
            Intent i = new Intent(mContext, HappygramFragment.class);
            i.putExtra("gradeId", StdDivSubList.get(position).getStandrdId());
            i.putExtra("divisionId", StdDivSubList.get(position).getDivisionId());
            i.putExtra("subjectId", StdDivSubList.get(position).getSubjectId());
            i.putExtra("subjectName", StdDivSubList.get(position).getSubjectName());
            // Passing the whole row relies on StdDivSubModel being Serializable or Parcelable,
            // since putExtra accepts only those object types.
            i.putExtra("model",StdDivSubList.get(position));
            i.putExtra(ISFROM, from);
            // This branch does not finish the host, so back from the opened screen returns to this
            // list; ptcommunication and leave behave the same way.
            startActivity(i);
        } else if (from.equalsIgnoreCase("Noteteacher")) {
            StdDivSubList = stdDivSubDataDao.getStdDivList("NO");
              Intent intent = new Intent(mContext, AddNotesActivity.class);
             intent.putExtra("gradeId", StdDivSubList.get(position).getStandrdId());
            intent.putExtra("divisionId", StdDivSubList.get(position).getDivisionId());
            intent.putExtra("subjectId", StdDivSubList.get(position).getSubjectId());
            intent.putExtra("subjectName", StdDivSubList.get(position).getSubjectName());
             intent.putExtra(ISFROM, from);
             startActivity(intent);
            getActivity().finish();
            } else if (from.equalsIgnoreCase("myhappygram")){
            StdDivSubList = stdDivSubDataDao.getStdDivList("NO");
            Intent i = new Intent(mContext, HappygramFragment.class);
            i.putExtra("gradeId", StdDivSubList.get(position).getStandrdId());
            i.putExtra("divisionId", StdDivSubList.get(position).getDivisionId());
            i.putExtra("subjectId", StdDivSubList.get(position).getSubjectId());
            i.putExtra("subjectName", StdDivSubList.get(position).getSubjectName());
            i.putExtra("model",StdDivSubList.get(position));
            i.putExtra(ISFROM, from);
            startActivity(i);
            getActivity().finish();
        } else if (from.equalsIgnoreCase("ptcommunication")) {
            StdDivSubList = stdDivSubDataDao.getStdDivList("NO");
            Intent i = new Intent(mContext, StudentTeacherListActivity.class);
            i.putExtra("model",StdDivSubList.get(position));
            startActivity(i);
        } else if (from.equalsIgnoreCase("leave")) {
            // Leave mode indexes the "YES" rows, which parseWithCount writes and which
            // onCreateView shows in leave mode.
            StdDivSubList = stdDivSubDataDao.getStdDivList("YES");
            Intent i = new Intent(mContext, ListLeaveActivity.class);
            i.putExtra("model",StdDivSubList.get(position));
            startActivity(i);
        } else if (from.equalsIgnoreCase(("studentInformation"))){
            StdDivSubList = stdDivSubDataDao.getStdDivList("NO");
            Intent i = new Intent(mContext,StudentInformationActivity.class);
            i.putExtra("model",StdDivSubList.get(position));
            startActivity(i);
            getActivity().finish();
        }else {
            StdDivSubList = stdDivSubDataDao.getStdDivList("NO");
            Intent intent = new Intent(mContext, AddDataByTeacherActivity.class);
            intent.putExtra("gradeId", StdDivSubList.get(position).getStandrdId());
            intent.putExtra("divisionId", StdDivSubList.get(position).getDivisionId());
            intent.putExtra("subjectId", StdDivSubList.get(position).getSubjectId());
            intent.putExtra(ISFROM, from);
            startActivity(intent);
            getActivity().finish();
        }
// With remove true, the host is finished even for branches that keep it open, such as leave and
// ptcommunication.
if(remove){
    getActivity().finish();
}

    }




    /**
     * Fetches the subjects of one grade and division with Type "Subject". It shows a cancellable
     * loader, calls the SOAP service on a background thread, fills Global.subjectModels, and binds
     * that list on the UI thread.
     */
    public class SubjectList extends AsyncTask<Void, Void, Void> implements ICancleAsynkTask {

        String result;
        JSONArray resultArray;
        JSONObject mJsonObject;
        private LoaderProgress LoaderProgress;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            LoaderProgress = new LoaderProgress(mContext, this);
            LoaderProgress.setMessage(mContext.getResources().getString(R.string.pleasewait));
            // The task hands itself to LoaderProgress as an ICancleAsynkTask; onCancleTask then
            // cancels the task with interruption.
            LoaderProgress.setCancelable(true);
            LoaderProgress.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            WebserviceCall wsCall = new WebserviceCall();

            HashMap<Integer, HashMap<String, String>> request = new HashMap<>();

            HashMap<String, String> secondWSRequest = new HashMap<>();

            // The grade comes from the arguments and the division from the shared division list at
            // pos, so the two must describe the same selection.
            secondWSRequest.put("GradeID", gradeId);
            secondWSRequest.put("DivisionID", Global.divisionModels.get(pos).getDivisionId());
            secondWSRequest.put("TeacherID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
            secondWSRequest.put("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID());
            secondWSRequest.put("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID());
            secondWSRequest.put("Type", "Subject");
            secondWSRequest.put("SubjectID", null);

            request.put(2, secondWSRequest);

            result = wsCall.getJSONFromSOAPWS("GetGradeDivisionSubject", request,
                    "https://erp.example/Services/apk_gradedivisionsubject.asmx");
            try {

                Global.holidaysModel = new HolidaysModel();
                // A reply containing "success":0 is treated as no data and leaves
                // Global.subjectModels as it was. Any other reply must parse as a JSON array.
                if (!result.contains("\"success\":0")) {

                    JSONArray jsonArray = new JSONArray(result);
                    // The list is replaced before the loop, so a JSONException partway through
                    // keeps the entries already added. For example, if the third of three items
                    // lacks SubjectName, two subjects remain and onPostExecute shows them.
                    Global.subjectModels = new ArrayList<SubjectModel>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SubjectModel subjectModel = new SubjectModel();
                        subjectModel.setSubjectId(jsonObject.getString("SubjectID"));
                        subjectModel.setSubjectname(jsonObject.getString("SubjectName"));
                        Global.subjectModels.add(subjectModel);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (LoaderProgress != null) {
                    LoaderProgress.dismiss();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The loader may already have been dismissed in the catch block; dismissing here again
            // covers the normal path.
            if (LoaderProgress != null) {
                LoaderProgress.dismiss();
            }
            // The subject adapter is set only while Global.subjectModels is non-empty. Otherwise
            // the no-standard message is shown.
            if (Global.subjectModels != null && Global.subjectModels.size() > 0) {
                SubjectListAdapter adapter = new SubjectListAdapter(mContext, Global.subjectModels);
                lv_standard.setAdapter(adapter);
                txt_nodatafound.setVisibility(View.GONE);
            } else {
                txt_nodatafound.setVisibility(View.VISIBLE);
                txt_nodatafound.setText(getResources().getString(R.string.NoStandardAvailable));
            }
        }

        @Override
        public void onCancleTask() {
            // After cancel(true), AsyncTask calls onCancelled instead of onPostExecute, so neither
            // the adapter nor the no-data text is set.
            cancel(true);
        }
    }

    /**
     * Loads the divisions of the standard at pos in the cached "NO" rows. The result goes into
     * Global.divisionModels, which SubjectList later reads by the same pos.
     */
    public class DivisionList extends AsyncTask<Void, Void, Void> implements ICancleAsynkTask {

        String result;
        JSONArray resultArray;
        JSONObject mJsonObject;
        private LoaderProgress LoaderProgress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            LoaderProgress = new LoaderProgress(mContext, this);
            LoaderProgress.setMessage(mContext.getResources().getString(R.string.pleasewait));
            LoaderProgress.setCancelable(true);
            LoaderProgress.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            WebserviceCall wsCall = new WebserviceCall();

            HashMap<Integer, HashMap<String, String>> request = new HashMap<>();

            HashMap<String, String> secondWSRequest = new HashMap<>();

            // The cached "NO" rows need an entry at pos, or this throws on the background
            // thread.
            secondWSRequest.put("GradeID", stdDivSubDataDao.getStdDivList("NO").get(pos).getStandrdId());
            secondWSRequest.put("DivisionID", null);
            secondWSRequest.put("TeacherID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
            secondWSRequest.put("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID());
            secondWSRequest.put("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID());
            secondWSRequest.put("Type", "Division");
            secondWSRequest.put("SubjectID", null);

            request.put(2, secondWSRequest);
            Log.d("getDivList",request.toString());
            result = wsCall.getJSONFromSOAPWS("GetGradeDivisionSubject", request,
                    "https://erp.example/Services/apk_gradedivisionsubject.asmx");
            try {
                Global.holidaysModel = new HolidaysModel();
                // As in SubjectList, a "success":0 reply keeps the previous Global.divisionModels,
                // and a JSONException partway through keeps the divisions parsed so far.
                if (!result.contains("\"success\":0")) {
                    JSONArray jsonArray = new JSONArray(result);
                    Global.divisionModels = new ArrayList<DivisionModel>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        DivisionModel divisionModel = new DivisionModel();
                        divisionModel.setDivisionId(jsonObject.getString("DivisionID"));
                        divisionModel.setDivisionName(jsonObject.getString("DivisionName"));
                        Global.divisionModels.add(divisionModel);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (LoaderProgress != null) {
                    LoaderProgress.dismiss();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (LoaderProgress != null) {
                LoaderProgress.dismiss();
            }
            // Unlike SubjectList, an empty result shows no message and leaves the previously bound
            // adapter on screen.
            if (Global.divisionModels != null && Global.divisionModels.size() > 0) {
                DivisionAdapter adapter = new DivisionAdapter(mContext, Global.divisionModels);
                lv_standard.setAdapter(adapter);
            }
        }

        @Override
        public void onCancleTask() {
            cancel(true);
        }
    }

    /**
     * Replaces every "NO" row with the rows in the reply. The old rows are deleted before parsing.
     * A "success":0 reply therefore leaves the table empty, and the list is not rebound, so rows
     * already on screen stay visible. A reply of 4 rows inserts 4, reads back 4 and rebuilds the
     * adapter. If parsing fails partway, the rows inserted so far stay in the table and the list
     * is not rebound.
     */
    public void parse(String result) {
        Log.d("getLeaveresult", result);
        stdDivSubDataDao.deleteStdDivSubItem("NO");
        try {
            if (result.contains("\"success\":0")) {
                stdDivSubDataDao.deleteStdDivSubItem("NO");
            } else {
                JSONArray resultArray = new JSONArray(result);
                for (int i = 0; i < resultArray.length(); i++) {
                    JSONObject mJsonObject = resultArray.getJSONObject(i);

                    StdDivSubModel stdDivSubModel = new StdDivSubModel();
                    stdDivSubModel.setStandardName(mJsonObject.getString("Grade"));
                    stdDivSubModel.setStandrdId(mJsonObject.getString("GradeID"));
                    stdDivSubModel.setDivisionId(mJsonObject.getString("DivisionID"));
                    stdDivSubModel.setDivisionName(mJsonObject.getString("Division"));
                    // The "NO" tag separates these rows from the leave-count rows that share the
                    // same table.
                    stdDivSubModel.setIsLeave("NO");

                    if(!isWIthoutSubject) {
                        stdDivSubModel.setSubjectId(mJsonObject.getString("SubjectID"));
                        stdDivSubModel.setSubjectName(mJsonObject.getString("Subject"));
                    }
                    stdDivSubDataDao.insertStdDivSub(stdDivSubModel);
                }
                // The table is read back rather than using the parsed objects, so the adapter
                // shows exactly what onItemClick will later index.
                if (stdDivSubDataDao.getStdDivList("NO").size() > 0) {
                    setStdDivlistAdapter(stdDivSubDataDao.getStdDivList("NO"));
                }
                }} catch(JSONException e){
                    e.printStackTrace();
                }
            }
    /**
     * Mirrors parse for the leave-count reply, rewriting the "YES" rows. The division name key
     * here is "DivisionName" rather than "Division", and each row also stores leaveCount as a
     * string.
     */
    public void parseWithCount(String result) {
        Log.d("getLeaveresult", result);
        stdDivSubDataDao.deleteStdDivSubItem("YES");
        try {
            if (result.contains("\"success\":0")) {
                stdDivSubDataDao.deleteStdDivSubItem("YES");
            } else {
                JSONArray resultArray = new JSONArray(result);
                for (int i = 0; i < resultArray.length(); i++) {
                    JSONObject mJsonObject = resultArray.getJSONObject(i);

                    StdDivSubModel stdDivSubModel = new StdDivSubModel();
                    stdDivSubModel.setStandardName(mJsonObject.getString("Grade"));
                    stdDivSubModel.setStandrdId(mJsonObject.getString("GradeID"));
                    stdDivSubModel.setDivisionId(mJsonObject.getString("DivisionID"));
                    stdDivSubModel.setDivisionName(mJsonObject.getString("DivisionName"));
                    stdDivSubModel.setCountleave(mJsonObject.getString("leaveCount"));
                    stdDivSubModel.setIsLeave("YES");
                    if(!isWIthoutSubject) {
                        stdDivSubModel.setSubjectId(mJsonObject.getString("SubjectID"));
                        stdDivSubModel.setSubjectName(mJsonObject.getString("Subject"));
                    }
                    stdDivSubDataDao.insertStdDivSub(stdDivSubModel);
                }
                // The rebind happens only when at least one row was stored; an empty reply keeps
                // the cached list on screen.
                if (stdDivSubDataDao.getStdDivList("YES").size() > 0) {
                    setStdDivlistAdapter(stdDivSubDataDao.getStdDivList("YES"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Always returns true. It does not override any Fragment method, so it takes effect only where
     * other code calls it.
     */
    public boolean onBackPressed() {
        return true;
    }


}
