/*
 * Fetches and shows the leave applications for a class. onCreate sets up the header, clears
 * Utility.ISLOADLEAVELIST and fetches the list when the network is up; onResume fetches again only
 * if that flag has since been set to true. getLeaveList sends a "LeaveAppList" request through
 * AsynsTaskClass with this activity as the ResponseWebServices callback. Teachers supply grade and
 * division from the "model" extra; other users supply them from the saved login. response caches
 * the raw JSON, then parseleavelist fills Global.leaveListModels, orders it newest first, marks
 * month headers and binds the adapter.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.LeaveListAdapter;
import com.selretra.erp.deendayalian.database.StdDivSubModel;
import com.selretra.erp.deendayalian.model.LeaveListModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListLeaveActivity extends Activity implements ResponseWebServices, RefreshListner {
	
	private LeaveListAdapter adapter;
	Context mContext;
	ListView mCircularListView;
	private TextView txt_nodatafound;
	ImageView imgLeftheader, imgRightheader;
	TextView txtHeader;
	LinearLayout ll_add_new;
	/**
	 * Read from the "model" extra. It is used only on teacher paths, where it supplies the grade
	 * and division IDs and the cache key.
	 */
	StdDivSubModel stdandardModel;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_leave);
		
		mContext = ListLeaveActivity.this;
		stdandardModel =(StdDivSubModel) getIntent().getSerializableExtra("model");
		mCircularListView = (ListView)findViewById(R.id.homeworklist);
		txt_nodatafound = (TextView)findViewById(R.id.txt_nodatafound);
		imgLeftheader = (ImageView)findViewById(R.id.img_home);
		imgRightheader = (ImageView)findViewById(R.id.img_menu);
		txtHeader = (TextView)findViewById(R.id.header_text);
		ll_add_new = (LinearLayout)findViewById(R.id.ll_add_new);
		
		imgLeftheader.setImageResource(R.drawable.back);
		imgRightheader.setVisibility(View.INVISIBLE);
		try {
			// If the first name cannot be read, the exception is swallowed and the header keeps
			// its layout text.
			txtHeader.setText(getResources().getString(R.string.leave)+" ("+Utility.GetFirstName(mContext)+")");
		} catch (Exception e) {
		}
		imgLeftheader.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utility.RedirectToDashboard(ListLeaveActivity.this);
			}
		});
		// onResume runs right after onCreate. With the flag false, that first onResume does not
		// repeat the fetch made just below.
		Utility.ISLOADLEAVELIST = false;
		if (Utility.isNetworkAvailable(mContext)) {
			getLeaveList(true);
		}
		
		ll_add_new.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (Utility.isNetworkAvailable(mContext)) {
					Intent intent = new Intent(mContext,AddLeaveActivity.class);
					startActivity(intent);
				} else {
					Utility.showAlertDialog(mContext,
							getResources().getString(
									R.string.PleaseCheckyourinternetconnection),
							"Error");
				}
			}
		});
		// Teachers do not get the add-leave button, even though its click listener is already
		// attached.
		if(Utility.isTeacher(mContext)){
			ll_add_new.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity, then the dashboard is opened.
		super.onBackPressed();
		Utility.RedirectToDashboard(ListLeaveActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (Utility.isNetworkAvailable(mContext) && Utility.ISLOADLEAVELIST) {
			getLeaveList(true);
		}
	}
	
	public void getLeaveList(boolean showLoader) {

		ArrayList<PropertyVo> mPropertyList = new ArrayList<PropertyVo>();
		// Each UserSharedPrefrence instance reads the saved login model again; these IDs identify
		// the caller to the service.
		mPropertyList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		mPropertyList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		mPropertyList.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		
		// Teachers query the class chosen via the "model" extra; other users query their own class
		// from the login.
		if(Utility.isTeacher(mContext)){
			mPropertyList.add(new PropertyVo("GradeID", stdandardModel.getStandrdId()));
			mPropertyList.add(new PropertyVo("DivisionID", stdandardModel.getDivisionId()));
		}
		else
		{
			mPropertyList.add(new PropertyVo("GradeID", new UserSharedPrefrence(mContext).getLoginModel().getGradeID()));
			mPropertyList.add(new PropertyVo("DivisionID", new UserSharedPrefrence(mContext).getLoginModel().getDivisionID()));
		}
		mPropertyList.add(new PropertyVo("MemberType", new UserSharedPrefrence(mContext).getLoginModel().getMemberType()));
		
		Log.d("leave",mPropertyList.toString());
		// The first argument is the method name the reply is tagged with, which response checks
		// before parsing.
		new AsynsTaskClass(mContext, mPropertyList, showLoader, ListLeaveActivity.this).execute("LeaveAppList", "https://erp.school.example/Services/apk_leave.asmx");
	}
	
	@Override
	public void response(String result, String mothodName) {
		if("LeaveAppList".equalsIgnoreCase(mothodName)){
			if(Utility.isTeacher(mContext)){
				// The cache file name is the method name followed by grade and division, so grade
				// 5 and division 2 give "LeaveAppList52".
				Utility.writeToFile(result, "LeaveAppList" + stdandardModel.getStandrdId()+stdandardModel.getDivisionId(),mContext);
			}else{
				Utility.writeToFile(result, "LeaveAppList" + new UserSharedPrefrence(mContext).getLoginModel().getGradeID()+new UserSharedPrefrence(mContext).getLoginModel().getDivisionID(),mContext);
			}
			// The list is parsed only for "LeaveAppList" replies; other method names are logged
			// and ignored.
			parseleavelist(result);
		}
		Log.e("", result.toString());
	}
	
	public void parseleavelist(String result) {
		Log.d("applicationBy", result);
		try {
			// The global list is replaced before parsing. A JSONException midway keeps the entries
			// parsed up to that point, and those are still shown below.
			Global.leaveListModels = new ArrayList<LeaveListModel>();
			JSONArray jsonArray = new JSONArray(result);
			
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);

				LeaveListModel leaveListModel = new LeaveListModel();
				String DateOfApplication=jsonObject.getString("DateOfApplication");
				// Entries whose DateOfApplication is empty or the text "null" are skipped
				// entirely.
				if(DateOfApplication != null && !DateOfApplication.equalsIgnoreCase("") && !DateOfApplication.equalsIgnoreCase("null")){
					// The "/Date(N)/" wrapper is stripped to leave the millisecond count N, which
					// is formatted as "weekday/day/month/year/". Split drops the trailing empty
					// piece, leaving four parts. The list date is the day plus the first three
					// letters of the weekday, so day "05" and weekday "Monday" give "05 Mon".
					String str = Utility.getDate(Long.parseLong(jsonObject.getString("DateOfApplication").replace("/Date(", "").replace(")/", "")), "EEEE/dd/MMM/yyyy/");
					String[] dateParts = str.split("/");
					if(dateParts != null && dateParts.length > 0){
						Log.v("date", dateParts[0] + dateParts[1] + dateParts[2] + dateParts[3]);
						leaveListModel.setCr_date(dateParts[1] +" "+ (dateParts[0]).substring(0, 3));
						leaveListModel.setCr_month(dateParts[2]);
						leaveListModel.setYear(dateParts[3]);
					}
					// The stripped millisecond string is kept for SortedDate to order by.
					leaveListModel.setMilliSecond(jsonObject.getString("DateOfApplication").replace("/Date(", "").replace(")/", ""));
					leaveListModel.setSchoolLeaveNoteID(jsonObject.getString("SchoolLeaveNoteID"));
					leaveListModel.setDateOfApplication(jsonObject.getString("DateOfApplication"));
					leaveListModel.setApplicationStatus_Term(jsonObject.getString("ApplicationStatus_Term"));
					leaveListModel.setReasonForLeave(jsonObject.getString("ReasonForLeave"));
					leaveListModel.setTeacherComment(jsonObject.getString("TeacherComment"));
					leaveListModel.setApprovedOn(jsonObject.getString("ApprovedOn"));
					leaveListModel.setStartDate(jsonObject.getString("StartDate"));
					leaveListModel.setEndDate(jsonObject.getString("EndDate"));
					leaveListModel.setStudentName(jsonObject.getString("StudentName"));
					leaveListModel.setApplicationBY(jsonObject.getString("ApplicationBY"));
					leaveListModel.setTeacherName(jsonObject.getString("TeacherName"));
					leaveListModel.setApplicationBy_Term(jsonObject.getString("ApplicationBy_Term"));
					leaveListModel.setStudentID(jsonObject.getString("StudentID"));
					leaveListModel.setDefStatus(jsonObject.getString("DefStatus"));
					leaveListModel.setIsPerApplication(jsonObject.getString("IsPerApplication"));
					leaveListModel.setApplicationToTeacherID(jsonObject.getString("ApplicationToTeacherID"));
					Global.leaveListModels.add(leaveListModel);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		if (Global.leaveListModels != null && Global.leaveListModels.size() > 0) {
			// Sorting ascending and then reversing gives newest first. The comparison is on the
			// millisecond text, which matches numeric order when the strings have the same number
			// of digits.
			Collections.sort(Global.leaveListModels, new SortedDate());
			Collections.reverse(Global.leaveListModels);
			// The first row always shows its month. Each later row shows it only when it differs
			// from the previous row's month, so months Nov, Nov, Oct give true, false, true.
			for(int i=0;i<Global.leaveListModels.size();i++){
				if(i!=0){
					if(Global.leaveListModels.get(i-1).getCr_month().equalsIgnoreCase(Global.leaveListModels.get(i).getCr_month())){
						Global.leaveListModels.get(i).setVisibleMonth(false);
					}else{
						Global.leaveListModels.get(i).setVisibleMonth(true);
					}
				}else{
					Global.leaveListModels.get(i).setVisibleMonth(true);
				}
			}
		}
		if (Global.leaveListModels != null && Global.leaveListModels.size() > 0) {
			// This activity is passed as the RefreshListner, so the adapter can call refresh.
			adapter = new LeaveListAdapter(mContext, Global.leaveListModels, ListLeaveActivity.this,stdandardModel);
			mCircularListView.setAdapter(adapter);
			txt_nodatafound.setVisibility(View.GONE);
			mCircularListView.setVisibility(View.VISIBLE);
		} else {
			mCircularListView.setVisibility(View.GONE);
			txt_nodatafound.setVisibility(View.VISIBLE);
			txt_nodatafound.setText(getResources().getString(R.string.noleave));
		}
	}
	
	/**
	 * Compares the stored millisecond strings as text, not as numbers.
	 */
	class SortedDate implements Comparator<LeaveListModel> {
		@Override
		public int compare(LeaveListModel leftModel, LeaveListModel rigthModel) {
			return leftModel.getMilliSecond().compareTo(rigthModel.getMilliSecond());
		}
	}

	@Override
	public void refresh(String issend) {
		getLeaveList(false);
	}
}
