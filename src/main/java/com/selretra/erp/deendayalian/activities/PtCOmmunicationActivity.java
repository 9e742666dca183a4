/*
 * Shows the communication threads between the logged-in user and one other member, lets the user
 * start a new thread by title, and keeps a local database cache of the list. Opening or resuming
 * the screen, and pulling to refresh, read cached rows through the DAO and, when the network is
 * up, call the GetPTCommunicationList service. Its reply arrives in response(), which wipes that
 * member's cached rows, stores the parsed ones and rebuilds the adapter from the database.
 * Creating a thread calls a second service whose reply triggers a list reload and then a
 * push-notification request. Teachers and students fill the request fields from opposite sources:
 * the logged-in user's IDs come from the stored login, and the other member's come from the intent
 * extras.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.PtCommunicationListAdapter;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.database.PTCommMemberModel;
import com.selretra.erp.deendayalian.database.PTCommunicationListDataDao;
import com.selretra.erp.deendayalian.database.PtCommunicationModel;
import com.selretra.erp.deendayalian.database.StdDivSubModel;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.CustomDialog;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PtCOmmunicationActivity extends Activity implements ResponseWebServices, View.OnClickListener {

	Context mContext;
	ImageView imgLeftheader, imgRightheader;
	TextView txtHeader, txt_nodatafound;
	LinearLayout ll_add_new;
	EditText edt_title;
	PullAndLoadListView lvPtCommunication;
	PTCommunicationListDataDao ptCommunicationListDataDao;
	ArrayList<PtCommunicationModel> ptCommunicationModels;
	PtCommunicationListAdapter adapter;
	/**
	 * Rows last read from the DAO; each reload replaces the whole list instead of appending to it.
	 */
	private List<PtCommunicationModel> PTcommunicationList = new ArrayList<PtCommunicationModel>();
	/**
	 * Add-thread dialog built in showPopup; kept as a field so both of its button listeners can
	 * dismiss it.
	 */
	private Dialog mPoweroffDialog;
	/**
	 * The other side of the conversation, from the "model" extra: a student when the user is a
	 * teacher, a teacher otherwise. Its MemberID keys every DAO query and delete, so callers must
	 * supply this extra.
	 */
	PTCommMemberModel memberModel;
	/**
	 * Class, division and subject from the "modelStandard" extra; read only on the teacher
	 * branches and when building the adapter.
	 */
	StdDivSubModel standardModel;
	/**
	 * One instance that ParsePTCommunicationList refills for each JSON row before inserting it.
	 */
	PtCommunicationModel ptCommunicationModel = new PtCommunicationModel();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ptcommunication);
		// Keeps the soft keyboard closed when the screen opens, even though the search field is on
		// it.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		mContext = PtCOmmunicationActivity.this;
		ptCommunicationListDataDao = ERPOrataroDatabase.getERPOrataroDatabase(
				PtCOmmunicationActivity.this).ptCommunicationListDataDao();
		standardModel = (StdDivSubModel) getIntent().getSerializableExtra(
				"modelStandard");
		memberModel = (PTCommMemberModel) getIntent().getSerializableExtra(
				"model");
		
		imgLeftheader = (ImageView) findViewById(R.id.img_home);
		imgRightheader = (ImageView) findViewById(R.id.img_menu);
		txtHeader = (TextView) findViewById(R.id.header_text);
		txt_nodatafound = (TextView) findViewById(R.id.txt_nodatafound);
		edt_title = (EditText) findViewById(R.id.edt_title);
		lvPtCommunication = (PullAndLoadListView) findViewById(R.id.lvPtcoomunication);
		ll_add_new = (LinearLayout) findViewById(R.id.ll_add_new);
		ll_add_new.setOnClickListener(this);
		// A teacher sees the add panel only when the read/write setting for this section allows
		// create; otherwise a toast is shown and the panel keeps its layout visibility. Any other
		// user always sees it.
		if (Utility.isTeacher(mContext)) {
		if (Utility.ReadWriteSetting("PT Communicatoin").getIsCreate())
		{
			ll_add_new.setVisibility(View.VISIBLE);
		}
		else{
			Utility.toast(mContext, "Sorry , You do not have permission to visit this section.");
		}
		}else
		{
			ll_add_new.setVisibility(View.VISIBLE);
		}
		
		imgLeftheader.setImageResource(R.drawable.back);
		imgRightheader.setVisibility(View.INVISIBLE);
		imgLeftheader.setOnClickListener(this);
		txtHeader
				.setText(getResources().getString(R.string.PTCOMMUNICATION));

		// Filters the current adapter with the lower-cased text, using the default locale. Until
		// the first list is shown, adapter is null and typing does nothing.
		edt_title.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String text = edt_title.getText().toString()
						.toLowerCase(Locale.getDefault());
				if (adapter != null) {
					adapter.filter(text);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		// Pull-to-refresh runs the same load path as onResume.
		lvPtCommunication.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				GetPTCommunicationList();
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Loading here rather than in onCreate re-reads the cache and the server each time the
		// screen returns to the front.
		GetPTCommunicationList();
	}

	/**
	 * Teachers read cached rows with the student's MemberID, and students use the student query
	 * with the teacher's MemberID. When online, an empty cache triggers a fetch with a progress
	 * indicator, while a non-empty cache is shown at once and the fetch runs without one. When
	 * offline, only the cache is shown; an empty cache ends in the no-data text through the
	 * adapter setter.
	 */
	private void GetPTCommunicationList() {
		if (Utility.isNetworkAvailable(mContext)) {
			if (Utility.isTeacher(mContext)) {

				PTcommunicationList = ptCommunicationListDataDao
						.getPTComunicationList(memberModel.MemberID);
			} else {
				PTcommunicationList = ptCommunicationListDataDao
						.getPTComunicationListForStudent(memberModel.MemberID);
			}
			Log.d("getptcommulist", PTcommunicationList.toString());
			if (PTcommunicationList.isEmpty() || PTcommunicationList.size() == 0 || PTcommunicationList == null)
				PtcommunicationList(true);
			else {
				if (PTcommunicationList != null) {
					// show cached rows first, then refresh silently from the server
					setPTCommunicationlistAdapter(PTcommunicationList);
					PtcommunicationList(false);
				}
			}
		} else {
			if (Utility.isTeacher(mContext)) {

				PTcommunicationList = ptCommunicationListDataDao
						.getPTComunicationList(memberModel.MemberID);
			} else {
				PTcommunicationList = ptCommunicationListDataDao
						.getPTComunicationListForStudent(memberModel.MemberID);
			}

			if (PTcommunicationList != null) {
				setPTCommunicationlistAdapter(PTcommunicationList);
			}
		}
	}

	/**
	 * Builds a new adapter on each call, and the search watcher filters that instance. An empty
	 * list hides the list view and shows the no-data text instead.
	 */
	private void setPTCommunicationlistAdapter(
			List<PtCommunicationModel> listPTcommu) {
		Log.d("getlist1111", listPTcommu.toString());
		if (listPTcommu != null && listPTcommu.size() > 0) {
			Log.d("getlist11", listPTcommu.toString());
			adapter = new PtCommunicationListAdapter(mContext, listPTcommu,
					standardModel);
			lvPtCommunication.setAdapter(adapter);
			txt_nodatafound.setVisibility(View.GONE);
			lvPtCommunication.setVisibility(View.VISIBLE);
		} else {
			txt_nodatafound.setVisibility(View.VISIBLE);
			lvPtCommunication.setVisibility(View.GONE);
		}

	}
	
	/**
	 * Sends the title together with the institute, client, user, member type and batch taken from
	 * the stored login. By role, the user's own MemberID fills their side and memberModel fills
	 * the other. A teacher takes grade, division and subject from standardModel; a student takes
	 * grade and division from the login and subject from memberModel. A progress indicator is
	 * shown while it runs.
	 */
	public void createPtCommunication(String title) {

		ArrayList<PropertyVo> propertyvoList = new ArrayList<PropertyVo>();

		propertyvoList.add(new PropertyVo("InstituteID",
				(new UserSharedPrefrence(mContext)).getLoginModel()
						.getInstituteID()));
		propertyvoList.add(new PropertyVo("ClientID",
				(new UserSharedPrefrence(mContext)).getLoginModel()
						.getClientID()));
		propertyvoList.add(new PropertyVo("UserID",
				(new UserSharedPrefrence(mContext)).getLoginModel()
						.getUserID()));
		propertyvoList.add(new PropertyVo("MemberType",
				(new UserSharedPrefrence(mContext)).getLoginModel()
						.getMemberType()));
		if (Utility.isTeacher(mContext)) {
			propertyvoList.add(new PropertyVo("StudentMemberID", memberModel.getMemberID()));
			propertyvoList.add(new PropertyVo("TeacherMemberID",
					(new UserSharedPrefrence(mContext)).getLoginModel()
							.getMemberID()));
			propertyvoList.add(new PropertyVo("DivisionID", standardModel.getDivisionId()));
			propertyvoList.add(new PropertyVo("GradeID", standardModel.getStandrdId()));
			propertyvoList.add(new PropertyVo("SujbectID", standardModel.getSubjectId()));
		} else {
			propertyvoList.add(new PropertyVo("StudentMemberID", (new UserSharedPrefrence(mContext))
					.getLoginModel().getMemberID()));
			propertyvoList.add(new PropertyVo("TeacherMemberID", memberModel.getMemberID()));
			propertyvoList.add(new PropertyVo("DivisionID", (new UserSharedPrefrence(mContext)).getLoginModel()
				.getDivisionID()));
			propertyvoList.add(new PropertyVo("GradeID", (new UserSharedPrefrence(mContext)).getLoginModel()
					.getGradeID()));
			propertyvoList.add(new PropertyVo("SujbectID", memberModel.getSubjectID()));	
		}
		propertyvoList.add(new PropertyVo("Title", title));
		propertyvoList.add(new PropertyVo("BeachID",
				(new UserSharedPrefrence(mContext)).getLoginModel()
						.getBatchID()));

		Log.d("getptRequest", propertyvoList.toString());

		// This activity is passed as the callback, and response() tells replies apart by the
		// method name given as the first execute argument.
		AsynsTaskClass calssforobj = new AsynsTaskClass(mContext,
				propertyvoList, true, PtCOmmunicationActivity.this);

		calssforobj
				.execute(new String[] {
						"CreateNewPTCommnunication",
						"https://school-portal.example/Services/apk_ptcommunication.asmx" });

	}

	/**
	 * Fetches the thread list for this pair of members, sourcing fields by role as
	 * createPtCommunication does. It keys the subject as SubjectID and sends no UserID, title or
	 * batch. GetPTCommunicationList passes true for isPregress only when it has no cached rows to
	 * show.
	 */
	public void PtcommunicationList(boolean isPregress) {

		ArrayList<PropertyVo> propertyvoList = new ArrayList<PropertyVo>();

		propertyvoList.add(new PropertyVo("InstituteID",
				(new UserSharedPrefrence(mContext)).getLoginModel()
						.getInstituteID()));
		propertyvoList.add(new PropertyVo("ClientID",
				(new UserSharedPrefrence(mContext)).getLoginModel()
						.getClientID()));
		if (Utility.isTeacher(mContext)) {
			propertyvoList.add(new PropertyVo("MemberType",
					(new UserSharedPrefrence(mContext)).getLoginModel()
							.getMemberType()));
			propertyvoList.add(new PropertyVo("GradeID", standardModel.getStandrdId()));
			propertyvoList.add(new PropertyVo("DivisionID", standardModel.getDivisionId()));
			propertyvoList.add(new PropertyVo("SubjectID", standardModel.getSubjectId()));
			propertyvoList.add(new PropertyVo("TeacherMemberID",
					(new UserSharedPrefrence(mContext)).getLoginModel().getMemberID()));  
			propertyvoList.add(new PropertyVo("StudentMemberID", memberModel.getMemberID()));
		} else {
			propertyvoList.add(new PropertyVo("MemberType",
					(new UserSharedPrefrence(mContext)).getLoginModel()
							.getMemberType()));
			propertyvoList.add(new PropertyVo("GradeID", (new UserSharedPrefrence(mContext)).getLoginModel()
					.getGradeID()));
			propertyvoList.add(new PropertyVo("DivisionID", (new UserSharedPrefrence(mContext))
					.getLoginModel().getDivisionID()));
			propertyvoList.add(new PropertyVo("SubjectID", memberModel.getSubjectID()));
			propertyvoList.add(new PropertyVo("TeacherMemberID",
					memberModel.getMemberID()));  
			propertyvoList.add(new PropertyVo("StudentMemberID", (new UserSharedPrefrence(mContext))
					.getLoginModel().getMemberID()));
		}

		Log.d("ptrequest", propertyvoList.toString());

		AsynsTaskClass calssforobj = new AsynsTaskClass(mContext,
				propertyvoList, isPregress, PtCOmmunicationActivity.this);

		calssforobj
				.execute(new String[] {
						"GetPTCommunicationList",
						"https://school-portal.example/Services/apk_ptcommunication.asmx" });

	}

	@Override
	public void response(String response, String method) {
		// Matches the method name case-insensitively; replies under any other name, such as the
		// push-notification call, fall through and are ignored.
		if ("GetPTCommunicationList"
				.equalsIgnoreCase(method)) {

			parseptcommunicationlist(response);
		}
		else if ("CreateNewPTCommnunication"
				.equalsIgnoreCase(method)) {
			Log.d("getResponse1234", response);
			// The reload runs first, showing cached rows and fetching from the server, and then
			// the notification request is sent.
			GetPTCommunicationList();
			sendPushNotification();

		}
	}

	/**
	 * The teacher side deletes by the student's MemberID and the student side by the teacher's ID,
	 * which mirrors the two read queries.
	 */
	private void parseptcommunicationlist(String response) {
		Log.d("getstudentResult", response);
		// clear the cached rows for this member before storing the fresh ones
		if (Utility.isTeacher(mContext)) {

			ptCommunicationListDataDao
					.deletePTCommunicationByMemberID(memberModel.MemberID);
		} else {
			ptCommunicationListDataDao
					.deletePTCommunicationByTeacherID(memberModel.MemberID);
		}
		// The delete runs before parsing, so a reply that is not a JSON array leaves this member's
		// cache empty while the screen keeps its previous rows.
		try {
			JSONArray jsonArray = new JSONArray(response);
			for (int i = 0; i < jsonArray.length(); i++) {
				ParsePTCommunicationList(jsonArray.getJSONObject(i));
			}
			// The list is re-read from the database rather than built from the JSON, so the screen
			// shows exactly what the DAO query returns after the inserts.
			if (Utility.isTeacher(mContext)) {
				if (ptCommunicationListDataDao.getPTComunicationList(memberModel.MemberID).size() > 0) {
					
					Log.d("getlis123", ptCommunicationListDataDao.getPTComunicationList(memberModel.MemberID).toString());
					setPTCommunicationlistAdapter(ptCommunicationListDataDao.getPTComunicationList(memberModel.MemberID));
				} else {
					txt_nodatafound.setVisibility(View.VISIBLE);
					lvPtCommunication.setVisibility(View.GONE);
				}

			} else {
				if (ptCommunicationListDataDao.getPTComunicationListForStudent(memberModel.MemberID).size() > 0) {
					setPTCommunicationlistAdapter(ptCommunicationListDataDao
							.getPTComunicationListForStudent(memberModel.MemberID));
				} else {
					txt_nodatafound.setVisibility(View.VISIBLE);
					lvPtCommunication.setVisibility(View.GONE);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies seven string fields from one row into the shared model and inserts it. If a key is
	 * missing, getString throws there, so the fields after it keep the previous row's values, and
	 * the insert still runs.
	 */
	private void ParsePTCommunicationList(JSONObject jsonObject) {
		try {
			ptCommunicationModel.setCommunicationID(jsonObject
					.getString("CommunicationID"));
			ptCommunicationModel.setCommunicationDetail(jsonObject
					.getString("CommunicationDetail"));
			ptCommunicationModel.setUserName(jsonObject
					.getString("UserName"));
			ptCommunicationModel.setUnReadCount(jsonObject
					.getString("UnReadCount"));
			ptCommunicationModel.setSeqNo(jsonObject
					.getString("SeqNo"));
			ptCommunicationModel.setMemberID(jsonObject
					.getString("MemberID"));
			ptCommunicationModel.setTeacherID(jsonObject
					.getString("TeacherID"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		ptCommunicationListDataDao.insertPTCommunicationDataList(ptCommunicationModel);

		// Logging only; the teacher-side query runs once per row whatever the user's role.
		Log.d("getmemberidhere", memberModel.getMemberID());
		Log.d("getptlisttt", ptCommunicationListDataDao.getPTComunicationList(memberModel.getMemberID()).toString());
	}
	
	/**
	 * Calls the notification service with an empty property list and no progress indicator. Its
	 * reply reaches response(), which has no branch for SendPushNotification.
	 */
	public void sendPushNotification() {
		
		ArrayList<PropertyVo> propertyvoList = new ArrayList<PropertyVo>();
		AsynsTaskClass calssforobj = new AsynsTaskClass(mContext, propertyvoList, false,
				PtCOmmunicationActivity.this);

		calssforobj.execute(new String[] {
				"SendPushNotification",
				"https://school-portal.example/Services/apk_Notification.asmx" });

	}

	@Override
	public void onClick(View v) {
		// Only the add panel and the header's back image are wired to this listener.
		if (v.getId() == R.id.ll_add_new) {
			showPopup();

		} else if(v.getId() == R.id.img_home) {
			finish();
		} 
	}
	public void showPopup() {
		// Sets the shared Constants.ForDialogStyle flag before the dialog is built. The dialog
		// reuses the logout/password layout, with a new title, the prompt hidden, and the title
		// field and divider shown.
		Constants.ForDialogStyle = "Logout";
		mPoweroffDialog = CustomDialog.ShowDialog(mContext,
				R.layout.dialog_logout_password, true);
		final LinearLayout ll_logout = (LinearLayout) mPoweroffDialog
				.findViewById(R.id.ll_submit);
		TextView header = (TextView) mPoweroffDialog
				.findViewById(R.id.tv_header);
		header.setText(getResources().getString(
				R.string.AddPtCommunication));

		TextView txt_say_something = (TextView) mPoweroffDialog
				.findViewById(R.id.tv_say_something);
		txt_say_something.setVisibility(View.GONE);
		// This is the dialog's field, and it shadows the activity's search field of the same name.
		final EditText edt_title = (EditText) mPoweroffDialog
				.findViewById(R.id.edt_title);
		View view_line = mPoweroffDialog.findViewById(R.id.view_line);
		view_line.setVisibility(View.VISIBLE);
		edt_title.setVisibility(View.VISIBLE);

		ll_logout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only a completely empty title is rejected, so whitespace-only text passes. The
				// dialog is dismissed before the create request starts.
				if (!edt_title.getText().toString().equalsIgnoreCase("")) {
					mPoweroffDialog.dismiss();
					createPtCommunication(edt_title.getText().toString());
				} else {
					Utility.toast(mContext, "Please Enter Title");
				}

			}
		});

		ImageView close_button = (ImageView) mPoweroffDialog
				.findViewById(R.id.img_close);
		close_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPoweroffDialog.dismiss();
				
			}
		});

	}

}
