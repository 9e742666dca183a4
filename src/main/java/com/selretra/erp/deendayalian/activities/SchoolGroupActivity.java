/*
 * Shows either the school groups or the projects of the logged-in user, chosen by the "isFrom"
 * intent extra, and keeps a local database table of each as a cache. The display methods read the
 * cached rows first. When online, they show any cached rows and then request a fresh list from the
 * web service. When offline, they show the cache and an alert. AsynsTaskClass hands the reply back
 * through response(), which routes it by service name to a parser. The parser clears the table,
 * inserts each parsed row, rereads the table and rebinds the list. The adapters receive this
 * activity as their RefreshListner, so changes made from a list row come back through refresh()
 * and trigger a new fetch.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.ProjectListAdapter;
import com.selretra.erp.deendayalian.adapter.SchoolGroupListAdapter;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.database.GroupListDataDao;
import com.selretra.erp.deendayalian.database.GroupListModel;
import com.selretra.erp.deendayalian.database.ProjectListDataDao;
import com.selretra.erp.deendayalian.database.ProjectListModel;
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

public class SchoolGroupActivity extends Activity implements View.OnClickListener, ResponseWebServices, RefreshListner {

	private PullAndLoadListView listview;
	private ImageView img_back;
	TextView header_text;
	private LinearLayout ll_create_grp;
	Context mContext;
	SchoolGroupListAdapter adapter;
	ArrayList<GroupListModel> groupList;
	FrameLayout fl_main;
	LinearLayout ll_comming_soon;
	/**
	 * Selects the mode: "schoolgroup" or "project", compared ignoring case. Any other value leaves
	 * the list unloaded and the create button at its layout default.
	 */
	String isFrom = "";
	private List<GroupListModel> GroupList = new ArrayList<GroupListModel>();
	GroupListModel groupListModel = new GroupListModel();
	GroupListDataDao groupListDataDao;
	TextView txt_nodatafound;
	EditText edtTeacherName;
	LinearLayout searchlayout;

	private List<ProjectListModel> ProjectList = new ArrayList<ProjectListModel>();
	ProjectListModel projectListModel = new ProjectListModel();
	ProjectListDataDao projectListDataDao;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_group);
		mContext = SchoolGroupActivity.this;
		if (getIntent() != null) {
			isFrom = getIntent().getStringExtra("isFrom");
			Log.d("isFrom", isFrom);
		}
		fl_main = (FrameLayout) findViewById(R.id.fl_main);
		ll_comming_soon = (LinearLayout) findViewById(R.id.ll_comming_soon);
		fl_main.setVisibility(View.VISIBLE);
		ll_comming_soon.setVisibility(View.GONE);
		listview = (PullAndLoadListView) findViewById(R.id.group_list);
		txt_nodatafound = (TextView) findViewById(R.id.txt_nodatafound);
		ll_create_grp = (LinearLayout) findViewById(R.id.ll_create_grp);
		edtTeacherName = (EditText) findViewById(R.id.edtsearchStudent);
		searchlayout = (LinearLayout) findViewById(R.id.searchlayout);
		header_text = (TextView) findViewById(R.id.header_text);
		ll_create_grp.setOnClickListener(this);
		img_back = (ImageView) findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		groupListDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).groupListDataDao();
		projectListDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).projectListDataDao();
		// The create button is shown only to teachers whose read-write setting for "Group" or
		// "Project" allows creation. Non-teachers never see it.
		if ("schoolgroup".equalsIgnoreCase(isFrom)) {
			if (Utility.isTeacher(mContext)) {
				if (Utility.ReadWriteSetting("Group").getIsCreate()) {
					ll_create_grp.setVisibility(View.VISIBLE);
				} else {
					ll_create_grp.setVisibility(View.GONE);
				}
			} else {
				ll_create_grp.setVisibility(View.GONE);
			}
		}	if ("project".equalsIgnoreCase(isFrom)) {
			if (Utility.isTeacher(mContext)) {
				if (Utility.ReadWriteSetting("Project").getIsCreate()) {
					ll_create_grp.setVisibility(View.VISIBLE);
				} else {
					ll_create_grp.setVisibility(View.GONE);
				}
			} else {
				ll_create_grp.setVisibility(View.GONE);
			}
		}

		// onResume reloads only when one of these flags is true. Clearing them here keeps the
		// onResume that directly follows onCreate from fetching a second time on top of the load
		// below.
		Utility.ISLOADGROUP = false;
		Utility.ISLOADPROJECT = false;

		try {
			if ("schoolgroup".equalsIgnoreCase(isFrom)) {
				header_text.setText(getResources().getString(R.string.SchoolGroup) + " (" + Utility.GetFirstName(mContext) + ")");
				header_text.setPadding(20, 0, 5, 0);

				try {
					DisplaySchoolGroupList();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if ("project".equalsIgnoreCase(isFrom)) {
				header_text.setText(getResources().getString(R.string.Project) + " (" + Utility.GetFirstName(mContext) + ")");
				try {
					DisplayProjectList();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Pull-to-refresh repeats the same mode-dependent load and header update as onCreate.
		listview.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				try {
					if ("schoolgroup".equalsIgnoreCase(isFrom)) {
						try {
							DisplaySchoolGroupList();
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							header_text.setText(getResources().getString(R.string.SchoolGroup) + " (" + Utility.GetFirstName(mContext) + ")");
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if ("project".equalsIgnoreCase(isFrom)) {
						header_text.setText(getResources().getString(R.string.Project) + " (" + Utility.GetFirstName(mContext) + ")");
						try {
							DisplayProjectList();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * The header is reset on every resume, but the list is reloaded only when the matching flag is
	 * set.
	 */
	@Override
	protected void onResume() {
		try {
			if ("schoolgroup".equalsIgnoreCase(isFrom)) {
				header_text.setText(getResources().getString(R.string.SchoolGroup) + " (" + Utility.GetFirstName(mContext) + ")");
				header_text.setPadding(20, 0, 5, 0);
				if (Utility.ISLOADGROUP) {
					try {
						DisplaySchoolGroupList();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if ("project".equalsIgnoreCase(isFrom)) {
				header_text.setText(getResources().getString(R.string.Project) + " (" + Utility.GetFirstName(mContext) + ")");
				if (Utility.ISLOADPROJECT) {
					try {
						DisplayProjectList();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}

	/**
	 * With network, cached rows are shown and then refetched with isLoad false. An empty cache is
	 * fetched with isLoad true. For example, three cached projects give a three-row list at once,
	 * followed by projectList(false). Without network, the cache is shown and an error alert
	 * follows.
	 */
	private void DisplayProjectList() {
		if (Utility.isNetworkAvailable(mContext)) {
			ProjectList = projectListDataDao.getProjectList();
			if (!ProjectList.isEmpty() && ProjectList.size() != 0) {
				if (ProjectList != null) {
					setProjectlistAdapter(ProjectList);
					projectList(false);
				} else {
					projectList(true);
				}
			} else {
				projectList(true);
			}
		} else {
			ProjectList = projectListDataDao.getProjectList();
			if (ProjectList != null) {
				setProjectlistAdapter(ProjectList);
			}
			Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
		}
	}

	/**
	 * A null or empty list hides the list view and the search bar and shows the no-project text
	 * instead of binding an adapter.
	 */
	private void setProjectlistAdapter(List<ProjectListModel> projectListModels) {
		if (projectListModels != null && projectListModels.size() > 0) {
			ProjectListAdapter projectListAdapter = new ProjectListAdapter(mContext, projectListModels, this);
			listview.setAdapter(projectListAdapter);
			listview.setVisibility(View.VISIBLE);
			txt_nodatafound.setVisibility(View.GONE);
		} else {
			listview.setVisibility(View.INVISIBLE);
			searchlayout.setVisibility(View.GONE);
			txt_nodatafound.setVisibility(View.VISIBLE);
			txt_nodatafound.setText(getResources().getString(R.string.NoProjectAvailable));
		}

	}

	/**
	 * Same cache-then-fetch flow as DisplayProjectList, applied to the group table and the
	 * Group_List service.
	 */
	private void DisplaySchoolGroupList() {

		if (Utility.isNetworkAvailable(mContext)) {
			GroupList = groupListDataDao.getGroupList();
			if (!GroupList.isEmpty() && GroupList.size() != 0) {
				if (GroupList != null) {
					setGrouplistAdapter(GroupList);
					GroupList(false);
				} else {
					GroupList(true);
				}
			} else {
				GroupList(true);
			}
		} else {
			GroupList = groupListDataDao.getGroupList();
			if (GroupList != null) {
				setGrouplistAdapter(GroupList);
			}
			Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
		}
	}

	/**
	 * A new adapter is built on every call, so the list always reflects exactly the list passed
	 * in. An empty or null list switches to the no-group message.
	 */
	private void setGrouplistAdapter(List<GroupListModel> groupListModels) {

		if (groupListModels != null && groupListModels.size() > 0) {
			adapter = new SchoolGroupListAdapter(mContext, groupListModels, this);
			listview.setAdapter(adapter);
			txt_nodatafound.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);

		} else {
			listview.setVisibility(View.INVISIBLE);
			searchlayout.setVisibility(View.GONE);
			txt_nodatafound.setVisibility(View.VISIBLE);
			txt_nodatafound.setText(getResources().getString(R.string.NoGroupAvailable));
		}
	}

	@Override
	public void onClick(View v) {
		// Back returns to the dashboard. The create button opens the group or project creator that
		// matches the current mode, with the transition animation disabled.
		switch (v.getId()) {
			case R.id.img_back:
				Utility.RedirectToDashboard(SchoolGroupActivity.this);
				break;
			case R.id.ll_create_grp:
				if ("schoolgroup".equalsIgnoreCase(isFrom)) {
					Intent in = new Intent(mContext, Create_Group_Activity.class);
					startActivity(in);
					overridePendingTransition(0, 0);
				} else if ("project".equalsIgnoreCase(isFrom)) {
					Intent in = new Intent(mContext, CreateProjectActivity.class);
					startActivity(in);
					overridePendingTransition(0, 0);
				}
				break;
			default:
				break;
		}

	}

	@Override
	public void onBackPressed() {
		// super finishes this activity, and the dashboard is then started explicitly, so back
		// always lands on the dashboard.
		super.onBackPressed();
		Utility.RedirectToDashboard(SchoolGroupActivity.this);
	}

	/**
	 * The request carries the logged-in user's UserID, ClientID and InstituteID from the stored
	 * login model.
	 */
	public void GroupList(boolean isLoad) {

			ArrayList<PropertyVo> addPropertyArrList = new ArrayList<PropertyVo>();
			addPropertyArrList.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
			addPropertyArrList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
			addPropertyArrList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
			Log.d("grouplistrequest", addPropertyArrList.toString());
			// "Group_List" is both the service method and the serviceType that response() matches
			// on, so the two strings must stay identical.
			new AsynsTaskClass(mContext, addPropertyArrList, isLoad, SchoolGroupActivity.this, false).execute("Group_List", "https://erp.example/Services/apk_group.asmx");
	}

	public void projectList(boolean isLoad) {

			ArrayList<PropertyVo> addPropertyArrList = new ArrayList<PropertyVo>();
			addPropertyArrList.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
			addPropertyArrList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
			addPropertyArrList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
			// BeachID is always sent as null in this request.
			addPropertyArrList.add(new PropertyVo("BeachID", null));
			Log.d("getprojectRequest", addPropertyArrList.toString());
			new AsynsTaskClass(mContext, addPropertyArrList, isLoad, SchoolGroupActivity.this, false).execute("GetProjectList", "https://erp.example/Services/apk_projects.asmx");
	}

	@Override
	public void response(String response, String serviceType) {
		// Replies are told apart only by the service name passed to execute(). An unmatched name
		// is ignored.
		if ("Group_List".equalsIgnoreCase(serviceType)) {
			parsegrouplist(response);
		} else if ("GetProjectList".equalsIgnoreCase(serviceType)) {
			parseProject(response);
		}

	}

	@Override
	public void refresh(String openClose) {
		// "DeleteProjects" refetches projects, and any other value refetches groups. Both fetch
		// with isLoad false, because the list is already on screen.
		if ("DeleteProjects".equalsIgnoreCase(openClose)) {
			projectList(false);
		} else {
			GroupList(false);

		}
	}

	public void parsegrouplist(String result) {
		Log.d("groupresult", result);
		try {
			// Global.groupModels is reset to an empty list here and is not filled by this method.
			Global.groupModels = new ArrayList<GroupListModel>();
			// The array is parsed before the table is cleared, so a malformed reply throws here
			// and leaves the cached groups untouched.
			JSONArray groupListArray = new JSONArray(result);
			groupListDataDao.deleteGroupList();

			for (int i = 0; i < groupListArray.length(); i++) {
				JSONObject obj = groupListArray.getJSONObject(i);
				ParseGroupList(obj);
			}
			// The table is reread rather than reusing the parsed objects, so the list shows
			// exactly what the database now holds, empty included.
			List<GroupListModel> listgrop = groupListDataDao.getGroupList();
			setGrouplistAdapter(listgrop);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Every key except GroupCreatedOn is required. A missing one throws JSONException and the
	 * whole row is skipped without being inserted. The keys are read exactly as written, including
	 * "GropuID" and "TotalMemeber".
	 */
	private void ParseGroupList(JSONObject jsonObject) {
		GroupListModel groupListModel = new GroupListModel();
		try {
			groupListModel.setGroupId(jsonObject.getString("GropuID"));
			groupListModel.setGroupName(jsonObject.getString("GroupTitle"));
			groupListModel.setGroupSubject(jsonObject.getString("GroupSubject"));
			groupListModel.setGroupstatus(jsonObject.getString("AboutGroup"));
			// GroupCreatedOn is optional. If it fails, the row is still inserted without a
			// creation date.
			try {
				groupListModel.setGroupCreate(jsonObject.getString("GroupCreatedOn"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			groupListModel.setGroupImage(jsonObject.getString("GroupImage"));
			groupListModel.setTotalMemeber(jsonObject.getString("TotalMemeber"));
			groupListModel.setUserName(jsonObject.getString("UserName"));
			groupListModel.setWallID(jsonObject.getString("WallID"));
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		groupListDataDao.insertGroupList(groupListModel);
	}

	public void parseProject(String result) {

		Log.d("getprojectreult", result);
		// A null reply or this exact no-data string shows the empty state without clearing the
		// cached projects.
		if (result == null || result.toString().equals("[{\"message\":\"No Data Found\",\"success\":0}]")) {
			listview.setVisibility(View.INVISIBLE);
			searchlayout.setVisibility(View.GONE);
			txt_nodatafound.setVisibility(View.VISIBLE);
			txt_nodatafound.setText(getResources().getString(R.string.NoProjectAvailable));
		} else {

			try {
				// As with groups, parsing precedes deleteProjectList(), so invalid JSON keeps the
				// old cache.
				JSONArray jsonArray = new JSONArray(result);
				projectListDataDao.deleteProjectList();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject obj = jsonArray.getJSONObject(i);

					ParseProjectList(obj);

				}
				List<ProjectListModel> listgrop = projectListDataDao.getProjectList();

				// The list is rebound only when the table has rows. If the server returns an empty
				// array, the table is emptied but the list keeps its previous adapter.
				if (listgrop.size() > 0) {
					setProjectlistAdapter(projectListDataDao.getProjectList());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	private void ParseProjectList(JSONObject jsonObject) {
		ProjectListModel projectListModel = new ProjectListModel();
		try {
			projectListModel.setProjectID(jsonObject.getString("ProjectID"));
			try {
				// Server dates come as "/Date(millis)/"
				String StartDate = jsonObject.getString("StartDate").replace("/Date(", "");
				String Startdate = StartDate.replace(")/", "");
				String sDate = Utility.getDate(Long.valueOf(Startdate), "MM/dd/yyyy");
				projectListModel.setStartDate(sDate);

				// The fields are filled in order: start, end, CreateBy, CreateOn. A failure on
				// one, such as a missing key or a non-numeric value, skips all later ones in this
				// block. For example, a bad EndDate leaves EndDate, CreateBy and CreateOn unset.
				String EndDate = jsonObject.getString("EndDate").replace("/Date(", "");
				String EndtDate = EndDate.replace(")/", "");
				String eDate = Utility.getDate(Long.valueOf(EndtDate), "MM/dd/yyyy");
				projectListModel.setEndDate(eDate);
				projectListModel.setCreateBy(jsonObject.getString("CreateBy"));

				String CreateServerDate = jsonObject.getString("CreateOn").replace("/Date(", "");
				String createServerDate = CreateServerDate.replace(")/", "");
				String CreateDate = Utility.getDate(Long.valueOf(createServerDate), "MM/dd/yyyy");
				projectListModel.setCreateOn(CreateDate);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// These fields are required. A missing key jumps to the outer catch and the project is
			// not inserted.
			projectListModel.setUserName(jsonObject.getString("UserName"));
			projectListModel.setUpdateOn(jsonObject.getString("UpdateOn"));
			projectListModel.setProjectTitle(jsonObject.getString("ProjectTitle"));
			projectListModel.setProfilePicture(jsonObject.getString("ProfilePicture"));
			projectListModel.setWallID(jsonObject.getString("WallID"));

		} catch (JSONException e) {

			e.printStackTrace();
			return;
		}
		// Reached only when every required field was read, so each stored row has an ID, title,
		// user name, picture and wall ID.
		projectListDataDao.insertProjectList(projectListModel);
	}

}
