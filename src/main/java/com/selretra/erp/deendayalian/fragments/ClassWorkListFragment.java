/*
 * Shows a list of class work entries, reading them first from a local Room-style cache and, when
 * the device is online, fetching them again from a web service. The flow is DisplayClassworkList,
 * then classwork to start the request, then response, then parseClasswork and ParseClassworkList,
 * which replace the cached rows, and finally setClassworklistAdapter, which sorts the rows, marks
 * month headers and binds the adapter. The first load happens in onCreateView, and later reloads
 * come from pull-to-refresh, from onResume when Utility.ISLOADCLASSWORK is set, and from the
 * adapter through refresh. Typing in the search box filters the adapter that is bound at that
 * time.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.FragmentActivity.ListSelectionActivity;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.ClassworkAdapter;
import com.selretra.erp.deendayalian.database.ClassWorkListModel;
import com.selretra.erp.deendayalian.database.ClassworkListDataDao;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.ClassWorkModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassWorkListFragment extends Fragment implements ResponseWebServices, RefreshListner {


    private static final String TAG = ClassWorkListFragment.class.getCanonicalName();
    private int[] teacher_img = {R.drawable.teacher_0, R.drawable.teacher_1, R.drawable.teacher_2};
    private TextView txtHeader;
    private ImageView imgLeftHeader, imgRightHeader;
    PullAndLoadListView lvClassWork;
    private EditText edtTeacherName;
    /**
     * Static, so it is shared by every instance of this fragment, and the search watcher reads it;
     * it is only assigned once a non-empty list has been bound.
     */
    public static ClassworkAdapter adapter;
    private Context mContext;
    private TextView txt_nodatafound;
    private LinearLayout ll_add_new;
    private View view_header;
    /**
     * Holds the rows last read from the DAO by DisplayClassworkList.
     */
    private List<ClassWorkListModel> ClassworkList = new ArrayList<>();
    /**
     * Replaced with a new instance for each JSON item that ParseClassworkList handles, so each
     * insert gets its own object.
     */
    ClassWorkListModel classworkmodel=new ClassWorkListModel();
    ClassworkListDataDao classworkListDataDao;
    LinearLayout searchlayout;
    /**
     * Set to "true" when the device is online but the cache is empty, just before the request that
     * shows progress is sent.
     */
    public String ISDataExist ="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.classworklist, container, false);
        mContext = getActivity();
        lvClassWork = (PullAndLoadListView) view.findViewById(R.id.lv_classwork);
        ll_add_new=(LinearLayout) view.findViewById(R.id.ll_add_new);
        txt_nodatafound=(TextView) view.findViewById(R.id.txt_nodatafound);
        searchlayout=(LinearLayout) view.findViewById(R.id.searchlayout);
        edtTeacherName = (EditText) view.findViewById(R.id.edtsearchStudent);

        if(HomeWorkFragmentActivity.txt_header!=null)
        {
            // Header text is the Classwork string followed by the user's first name in
            // parentheses; this is skipped when the host activity's static header view has not
            // been set.
            HomeWorkFragmentActivity.txt_header.setText(getResources().getString(R.string.Classwork)+" ("+ Utility.GetFirstName(mContext)+")");
            HomeWorkFragmentActivity.txt_header.setPadding(0,0,50,0);
        }

        classworkListDataDao = ERPOrataroDatabase.getERPOrataroDatabase(getActivity()).classworkListDataDao();
        // The add button is shown only to teachers whose "Class Work" permission allows create;
        // all other users never see it.
        if (Utility.isTeacher(mContext))
        {
            if(Utility.ReadWriteSetting("Class Work").getIsCreate())
                ll_add_new.setVisibility(View.VISIBLE);
            else
                ll_add_new.setVisibility(View.GONE);
        }
        else
        {
            ll_add_new.setVisibility(View.GONE);
        }

        ll_add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                   // Opens the selection screen, tagged as coming from classwork, with no
                   // transition animation.
                   Intent intent= new Intent(mContext,ListSelectionActivity.class);
                    intent.putExtra("isFrom","classwork");
                    startActivity(intent);
                    getActivity().overridePendingTransition(0, 0);

            }
        });


        // Cleared before the first load so that onResume does not reload a list that was just
        // shown, unless something sets the flag again.
        Utility.ISLOADCLASSWORK =false;
        try
        {
            DisplayClassworkList();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }


        // Pull-to-refresh runs the same cache-then-network load as the first display.
        lvClassWork.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try
                {
                    DisplayClassworkList();
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });
        edtTeacherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is lowercased with the default locale before it is passed to the
                // adapter's filter.
                String text = edtTeacherName.getText().toString().toLowerCase(Locale.getDefault());
                adapter.filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // Reloads only when the shared flag asks for it; otherwise the list built in onCreateView
        // is kept.
        if(Utility.ISLOADCLASSWORK)
        {
            try
            {
                DisplayClassworkList();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
        super.onResume();
    }

    // Shows cached class work; when online, also refreshes it from the server
    private void DisplayClassworkList() {
        // Online with cached rows: those rows are shown at once and a refresh is fetched with the
        // progress flag off. Online with an empty cache: the fetch runs with the progress flag on.
        // Offline: only the cache is shown.
        if(Utility.isNetworkAvailable(mContext))
        {
            ClassworkList = classworkListDataDao.getClassworkList();
            if(!ClassworkList.isEmpty()&& ClassworkList.size()!= 0)
            {
                if (ClassworkList != null)
                {
                    setClassworklistAdapter(ClassworkList);
                    classwork(false);

                }
            }
            else {
                ISDataExist = "true";
                classwork(true);
            }
        }
        else
        {
            ClassworkList = classworkListDataDao.getClassworkList();
            if(ClassworkList != null)
            {
                setClassworklistAdapter(ClassworkList);
            }
        }
    }

    private void setClassworklistAdapter(List<ClassWorkListModel> classworkList) {
        if(classworkList!=null&&classworkList.size()>0)
        {
            searchlayout.setVisibility(View.VISIBLE);
            // Sorts ascending by the stored millisecond text and then reverses, so the newest
            // class work comes first.
            Collections.sort(classworkList, new SortedDate());
            Collections.reverse(classworkList);
            // Show the month header only where month or year changes from the previous item
            for(int i=0;i<classworkList.size();i++)
            {
                // Worked case: months Mar, Mar, Feb in the same year give visible, hidden,
                // visible, so each month group shows its header once. The first item always shows
                // it.
                if(i!=0)
                {
                    if(classworkList.get(i-1).getMonth().equalsIgnoreCase(classworkList.get(i).getMonth()))
                    {
                        // The same month name in a different year still starts a new group, so the
                        // header is shown.
                        if(classworkList.get(i).getYear().equalsIgnoreCase(classworkList.get(i-1).getYear()))
                        {
                            classworkList.get(i).setVisibleMonth(false);
                        }
                        else
                        {
                            classworkList.get(i).setVisibleMonth(true);
                        }
                    }
                    else
                    {
                        classworkList.get(i).setVisibleMonth(true);
                    }
                }
                else
                {
                    classworkList.get(i).setVisibleMonth(true);
                }
            }
        }

        if (classworkList != null && classworkList.size() > 0) {
            // The fragment passes itself as the RefreshListner so the adapter can trigger refresh,
            // which reloads through DisplayClassworkList.
            adapter = new ClassworkAdapter(mContext, classworkList,this);
            lvClassWork.setAdapter(adapter);
            txt_nodatafound.setVisibility(View.GONE);
            lvClassWork.setVisibility(View.VISIBLE);
        } else {
            lvClassWork.setVisibility(View.GONE);
            txt_nodatafound.setVisibility(View.VISIBLE);
            // An empty or null list hides the ListView and shows the not-available message
            // instead.
            txt_nodatafound.setText(getResources().getString(R.string.ClassWorkNotAvailable));
        }
    }
    public void classwork(boolean isProgress) {

        ArrayList<PropertyVo> listProperty = new ArrayList<>();
        // Each value is read from the stored login model, and a fresh UserSharedPrefrence is
        // created for every read.
        listProperty.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        listProperty.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        listProperty.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        listProperty.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));

        // Teachers send null division and grade. Other users send their batch under the key
        // "BeachID", along with their division and grade.
        if (Utility.isTeacher(mContext)) {
            listProperty.add(new PropertyVo("DivisionID", null));
            listProperty.add(new PropertyVo("GradeID", null));
        }
        else
        {
            listProperty.add(new PropertyVo("BeachID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
            listProperty.add(new PropertyVo("DivisionID", new UserSharedPrefrence(mContext).getLoginModel().getDivisionID()));
            listProperty.add(new PropertyVo("GradeID", new UserSharedPrefrence(mContext).getLoginModel().getGradeID()));
        }

        Log.d("getsdfxfg",listProperty.toString());
        // The fragment is passed as the callback, so the result comes back to response tagged with
        // the method name "GetClassWorkList".
        new AsynsTaskClass(mContext, listProperty,isProgress, ClassWorkListFragment.this).execute("GetClassWorkList", "https://erp.campus-portal.example/Services/apk_classwork.asmx");
    }

    @Override
    public void response(String result, String mMethodeName) {
        // Only results for GetClassWorkList are handled; other method names are ignored.
        if ("GetClassWorkList".equalsIgnoreCase(mMethodeName)) {
            parseClasswork(result, "Update");
        }
    }
    @Override
    public void refresh(String refreshFor) {
        try
        {
            DisplayClassworkList();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    public void parseClasswork(String result, String fromUpdate) {
        try {
            Global.classWorkModels = new ArrayList<>();
            // The array is parsed before the cache is cleared, so a response that is not a JSON
            // array throws here and leaves the cached rows untouched.
            JSONArray responseServicesJsonArray = new JSONArray(result);
            // All cached rows are removed so the server's list fully replaces them and no
            // duplicates build up.
            classworkListDataDao.deleteClassworkListItem();
            for (int i = 0; i < responseServicesJsonArray.length(); i++) {
                // Each item has its own try, so one bad entry is skipped and the rest are still
                // stored.
                try {
                    ClassWorkModel classWorkModel = new ClassWorkModel();
                    JSONObject jsonObject = responseServicesJsonArray.getJSONObject(i);
                    ParseClassworkList(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            List<ClassWorkListModel> list = classworkListDataDao.getClassworkList();
            // The view is rebuilt only when rows were stored; if the server returns an empty
            // array, the cache is emptied but the rows on screen stay as they were.
            if(list.size()>0)
            {
                setClassworklistAdapter(classworkListDataDao.getClassworkList());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void ParseClassworkList(JSONObject jsonClasswork) {
        classworkmodel = new ClassWorkListModel();
        try {

            // A value such as "/Date(1234)/" loses its wrapper and becomes "1234", which is read
            // as epoch milliseconds. If this field fails, a JSONException skips the whole item,
            // while a NumberFormatException propagates to the per-item catch in parseClasswork.
            String monthname = jsonClasswork.getString("DateOfClassWork").replace("/Date(", "").replace(")/", "");
            // This weekday/day/month/year text is kept for splitting below. The stored date is
            // then replaced with the "dd MMM yyyy" form further down.
            String monthfinalname = Utility.getDate(Long.valueOf(monthname), "EEEE/dd/MMM/yyyy/");
            classworkmodel.setDateOfClassWork(monthfinalname);



            // The completion date has its own try, so a missing or bad value leaves that field
            // unset and the item is still saved.
            try
            {
                String monthname1 = jsonClasswork.getString("ExpectingDateOfCompletion").replace("/Date(", "").replace(")/", "");
                String monthfinalname1 = Utility.getDate(Long.valueOf(monthname1), "dd MMM yyyy");
                classworkmodel.setExpectingDateOfCompletion(monthfinalname1);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }

            try
            {
                String monthname2 = jsonClasswork.getString("DateOfClassWork").replace("/Date(", "").replace(")/", "");
                String monthfinalname2 = Utility.getDate(Long.valueOf(monthname2), "dd MMM yyyy");
                classworkmodel.setDateOfClassWork(monthfinalname2);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }


            String startTime = jsonClasswork.getString("strStartTime");
            String endTime = jsonClasswork.getString("strEndTime");
            // Parts: weekday / day / month / year
            String[] FinalDate = monthfinalname.split("/");

            if (FinalDate != null && FinalDate.length > 0)
            {
                Log.v("date", FinalDate[0] +FinalDate[1]+FinalDate[2]);
                // Day is the day number followed by the first three letters of the weekday, so
                // "Monday" and "05" give "05 Mon".
                classworkmodel.setDay(FinalDate[1] +" " + FinalDate[0].substring(0,3));
                // Month and year are what setClassworklistAdapter compares when it decides where
                // month headers go.
                classworkmodel.setMonth(FinalDate[2]);
                classworkmodel.setYear(FinalDate[3]);
            }


            // The raw millisecond text is stored, and SortedDate orders rows by it.
            classworkmodel.setDateInMillisecond(jsonClasswork.getString("DateOfClassWork").replace("/Date(", "").replace(")/", ""));
            classworkmodel.setClassWorkID(jsonClasswork.getString("ClassWorkID"));
            classworkmodel.setClassWorkTitle(jsonClasswork.getString("ClassWorkTitle"));
            classworkmodel.setClassWorkDetails(jsonClasswork.getString("ClassWorkDetails"));
            classworkmodel.setDivisionID(jsonClasswork.getString("DivisionID"));
            classworkmodel.setEndTime(endTime);
            classworkmodel.setGradeID(jsonClasswork.getString("GradeID"));
            classworkmodel.setPostID(jsonClasswork.getString("PostID"));
            classworkmodel.setReferenceLink(jsonClasswork.getString("ReferenceLink"));
            classworkmodel.setStartTime(startTime);
            classworkmodel.setSubjectID(jsonClasswork.getString("SubjectID"));
            classworkmodel.setSubjectName(jsonClasswork.getString("SubjectName"));
            classworkmodel.setUserName(jsonClasswork.getString("UserName"));
            classworkmodel.setTeacherID(jsonClasswork.getString("TeacherID"));
            classworkmodel.setTechearName(jsonClasswork.getString("TecherName"));
            classworkmodel.setTeacherImg(jsonClasswork.getString("ProfilePicture"));
            // The Photo file name is appended to a fixed server data-files path to form the image
            // address.
            classworkmodel.setImgUrl("http://erp.campus-portal.example/DataFiles/"+jsonClasswork.getString("Photo"));
            classworkmodel.setGradeName(jsonClasswork.getString("GradeName"));
            classworkmodel.setDivisionName(jsonClasswork.getString("DivisionName"));
            classworkmodel.setStrDateOfClasswork(jsonClasswork.getString("strDateOfClasswork"));

            // Any field missing from here up throws a JSONException, and that item is not
            // inserted.
            String getisReadS= jsonClasswork.getString("IsRead");
            String getisCheckedS= jsonClasswork.getString("IsChecked");

            Log.d("getisRead",getisReadS);
            Log.d("getisChecked",getisCheckedS);

            // Only a case-insensitive "true" counts as checked; any other text, including "null",
            // gives false.
            if(getisCheckedS.equalsIgnoreCase("true"))
            {
                classworkmodel.setCheck(true);
            }
            else {
                classworkmodel.setCheck(false);
            }

            // Read state uses the same rule: only "true" in any case sets it.
            if(getisReadS.equalsIgnoreCase("true"))
            {
                classworkmodel.setRead(true);
            }
            else {
                classworkmodel.setRead(false);
            }

            // The row is inserted only after every required field has parsed.
            classworkListDataDao.insertClassworkList(classworkmodel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Compares the stored millisecond strings with String.compareTo, giving the ascending order
     * that setClassworklistAdapter then reverses.
     */
    public class SortedDate implements Comparator<ClassWorkListModel>
    {
        @Override
        public int compare(ClassWorkListModel classWorkListModel, ClassWorkListModel classWorkListModel2) {
            return classWorkListModel.getDateInMillisecond().compareTo(classWorkListModel2.getDateInMillisecond());
        }
    }
}
