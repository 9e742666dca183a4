/*
 * The dashboard shown after login sends a user without a stored user ID back to registration.
 * Otherwise it shows the menu grid from a local database cache and refreshes it from the server,
 * and it loads role rights, from the server when online or from a file saved on an earlier run
 * when offline. It also asks whether the client is in maintenance and, at most once per calendar
 * day, whether the account is active on another device. Each request goes through AsynsTaskClass
 * with this activity as the callback, and every reply arrives in response(), which picks a branch
 * by web method name. The shared state is Global.menuPermissionList, Global.readWriteSettingList,
 * the DAO cache and the user preferences, which every sign-out path copies the mobile number and
 * password out of before clearing them.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.adapter.DashBoardGridAdapter;
import com.selretra.erp.deendayalian.database.DashboardMenuDataDao;
import com.selretra.erp.deendayalian.database.DashboardMenuModel;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.MenuPermissionModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.ReadWriteSettingModel;
import com.selretra.erp.deendayalian.parse.LoginParse;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.CircleImageView;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.CustomDialog;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UUIDSharedPrefrance;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoardActivity extends Activity implements View.OnClickListener, RefreshListner, ResponseWebServices {

	private GridView gridView;
	private TextView txt_instituteName;
	private Context mContext;
	private DashBoardGridAdapter adapter;
	/**
	 * Scratch model: DisplayDashboardMenu assigns a fresh instance on each loop pass, so entries
	 * added to the global list never share one object.
	 */
	MenuPermissionModel menuPermissionModel;
	private ImageView img_back, img_power_off;
	/**
	 * One instance is reused for every row inserted in parseMenuPermission; each row's three
	 * fields are overwritten before its insert.
	 */
	DashboardMenuModel dashboardMenuModel = new DashboardMenuModel();
	DashboardMenuDataDao dashboardMenuDataDao;
	/**
	 * Holds the rows last read from the DAO; it is reloaded after each cache read or server
	 * refresh.
	 */
	private List<DashboardMenuModel> dashboardmenuList = new ArrayList<DashboardMenuModel>();
	/**
	 * Kept as a field so the close button's listener, created inside onClick, can dismiss it.
	 */
	private Dialog mPoweroffDialog;
	CircleImageView iv_school_icon;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dash_board);
		// Set first because every preference helper, task and database call below takes this
		// context.
		mContext = DashBoardActivity.this;

		// No valid stored login: go back to registration
		if (new UserSharedPrefrence(this).getLoginModel().getUserID().equalsIgnoreCase(null) || new UserSharedPrefrence(mContext).getLoginModel().getUserID().equalsIgnoreCase("null") || new UserSharedPrefrence(mContext).getLoginModel().getUserID().equalsIgnoreCase("") || new UserSharedPrefrence(mContext).getLoginModel().getUserID().equalsIgnoreCase("NAN")) {
			// The mobile number and password are copied into the UUID preferences before
			// clearPrefrence runs, because clearing first would lose them.
			new UUIDSharedPrefrance(mContext).setMOBILE_NUMNBER(new UserSharedPrefrence(mContext).getLOGIN_MOBILENUMBER());
			new UUIDSharedPrefrance(mContext).setPASSWORD(new UserSharedPrefrence(mContext).getLOGIN_PASSWORD());
			Intent intent = new Intent(mContext, RegisterActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			new UserSharedPrefrence(mContext).clearPrefrence();
			startActivity(intent);
			finish();
			// Returning stops the view binding and network calls for an activity that is already
			// finishing.
			return;
		}


		gridView = (GridView) findViewById(R.id.dashboard_gridView);
		txt_instituteName = (TextView) findViewById(R.id.txt_instituteName);
		img_back = (ImageView) findViewById(R.id.img_back);
		img_power_off = (ImageView) findViewById(R.id.img_power_off);
		iv_school_icon = (CircleImageView) findViewById(R.id.iv_school_icon);
		// The DAO is fetched before the branch because both the online path and the offline path
		// read the cached menu from it.
		dashboardMenuDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).dashboardMenuDataDao();

		if (Utility.isNetworkAvailable(mContext)) {
			try {
				// The reply is handled asynchronously in the CheckClientIsInMaintenance branch of
				// response(); a failure while building the request only logs.
				CheckAPIForMaintenance(new UserSharedPrefrence(mContext).getLoginModel().getClientID());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The reply is written to a file in response(), which gives the offline branch below
			// something to parse on a later start.
			GetUserRoleRightList();
			dashboardmenuList = dashboardMenuDataDao.getDashboardMenuList();
			// A non-empty cache is shown at once and refreshed in the background with no progress
			// flag; when the cache is empty, as on a first launch, the request runs with
			// isProgress true because the grid has nothing to show yet.
			if (dashboardmenuList.size() > 0) {
				DisplayDashboardMenu(dashboardmenuList);
				GetMenuPermissionList(false);
			} else {
				GetMenuPermissionList(true);
			}


		} else {
			dashboardmenuList = dashboardMenuDataDao.getDashboardMenuList();
			if (dashboardmenuList.size() > 0) {
				DisplayDashboardMenu(dashboardmenuList);
			}

			// Offline, rights come from the reply saved by the last online run.
			RollWriteParsing(Utility.readFromFile("GetUserRoleRightList", mContext));
		}
		Log.d("getMobileNumber", new UserSharedPrefrence(mContext).get_MOBILENUMBER());

		try {
			// The placeholder shows until the institute logo loads, and DiskCacheStrategy.ALL lets
			// the logo come from Glide's disk cache on later starts.
			RequestOptions requestOptions = new RequestOptions()
					.centerCrop()
					.placeholder(R.drawable.photo)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.priority(Priority.HIGH)
					.dontAnimate()
					.dontTransform();

			Glide.with(mContext)
					.load(new String(new UserSharedPrefrence(mContext).getLoginModel().getInstituteLogo().replaceAll("//img/", "img/"))).apply(requestOptions)
					.into(iv_school_icon);

			// Check the logged-in device at most once per day
			if (Utility.isNetworkAvailable(mContext)) {
				// The stored value is written in response() as today's date in dd-MM-yyyy. Once it
				// equals today's formatted date, later starts that day skip the device check.
				if (!new UserSharedPrefrence(mContext).getDATE_FOR_API_CALL_ONCE().equalsIgnoreCase(Utility.getDate(System.currentTimeMillis(), "dd-MM-yyyy"))) {
					String userId = UserSharedPrefrence.loadLoginData(mContext).getUserID();
					// Device identity and type go out empty; the device comparison happens on the
					// reply, against this device's ANDROID_ID.
					CheckAPIForUserLoggedIn(userId, "", "");
				}
			} else {
				// The alert only informs; the cached menu was already shown above.
				Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
			}


			txt_instituteName.setText(new UserSharedPrefrence(mContext).getLoginModel().getInstituteName());


		} catch (Exception e) {
			e.printStackTrace();
		}
		img_power_off.setOnClickListener(this);
		// The power-off icon is hidden, but it keeps its listener. The back icon is reused as the
		// language-change button.
		img_power_off.setVisibility(View.INVISIBLE);
		img_back.setImageResource(R.drawable.langchange);
		img_back.setOnClickListener(this);


	}

	/**
	 * Sends only the client ID; the reply's InMaintenance flag decides whether the blocking
	 * maintenance dialog opens.
	 */
	private void CheckAPIForMaintenance(String clientID) {
		ArrayList<PropertyVo> userParam = new ArrayList<PropertyVo>();
		userParam.add(new PropertyVo("ClientID", clientID));
		Log.d("userselectionrequest", userParam.toString());
		AsynsTaskClass userSelectionAsyncTask = new AsynsTaskClass(mContext, userParam, false, this, false);
		userSelectionAsyncTask.execute("CheckClientIsInMaintenance", "https://erp.school.example/Services/apk_login.asmx");

	}


	/**
	 * Rebuilds Global.menuPermissionList from the cached rows, keeping only rows with isView set.
	 * For teachers it also drops the names listed below. Pocket money rows need a hostel
	 * registration ID, and transportation rows depend on the bus registration ID. Fixed entries
	 * are then inserted: with dynamic rows A and B and multiple accounts, the list becomes
	 * Profile, Wall, A, B, Switch Account, About, Notification settings.
	 */
	private void DisplayDashboardMenu(List<DashboardMenuModel> dashboardmenuList) {
		Global.menuPermissionList.clear();
		for (int i = 0; i < dashboardmenuList.size(); i++) {
			// Teacher rows are filtered by display name first, then the same view and registration
			// checks apply as for other users.
			if (Utility.isTeacher(mContext)) {
				if (!dashboardmenuList.get(i).getMenuName().equalsIgnoreCase("Fees") &&
						!dashboardmenuList.get(i).getMenuName().equalsIgnoreCase("Receipt") &&
						!dashboardmenuList.get(i).getMenuName().equalsIgnoreCase("Exam Result") &&
						!dashboardmenuList.get(i).getMenuName().equalsIgnoreCase("Pocket Money") &&
						!dashboardmenuList.get(i).getMenuName().equalsIgnoreCase("Transportation") &&
						!dashboardmenuList.get(i).getMenuName().equalsIgnoreCase("Exam Timing")) {
					menuPermissionModel = new MenuPermissionModel();
					if (dashboardmenuList.get(i).isView()) {
						if (dashboardmenuList.get(i).getDefaultValue().equalsIgnoreCase(getResources().getString(R.string.pocketmoney))) {
							if (!new UserSharedPrefrence(mContext).getLoginModel().getStudentHostelRegID().equalsIgnoreCase("")) {
								menuPermissionModel.setMenuName(dashboardmenuList.get(i).getMenuName());
								menuPermissionModel.setMenuIconName(dashboardmenuList.get(i).getDefaultValue());
								menuPermissionModel.setView(dashboardmenuList.get(i).isView());
								menuPermissionModel.setStatic(false);
								Global.menuPermissionList.add(menuPermissionModel);
							}
						} else if (dashboardmenuList.get(i).getDefaultValue().equalsIgnoreCase(getResources().getString(R.string.transpotation))) {
							// In this branch the transportation row is added when the bus
							// registration ID is empty.
							if (new UserSharedPrefrence(mContext).getLoginModel().getStudentBusRegMasterID().equalsIgnoreCase("")) {
								menuPermissionModel.setMenuName(dashboardmenuList.get(i).getMenuName());
								menuPermissionModel.setMenuIconName(dashboardmenuList.get(i).getDefaultValue());
								menuPermissionModel.setView(dashboardmenuList.get(i).isView());
								menuPermissionModel.setStatic(false);
								Global.menuPermissionList.add(menuPermissionModel);
							}
						} else {
							menuPermissionModel.setMenuName(dashboardmenuList.get(i).getMenuName());
							menuPermissionModel.setMenuIconName(dashboardmenuList.get(i).getDefaultValue());
							menuPermissionModel.setView(dashboardmenuList.get(i).isView());
							menuPermissionModel.setStatic(false);
							Global.menuPermissionList.add(menuPermissionModel);
						}
					}
				}
			} else {
				menuPermissionModel = new MenuPermissionModel();
				if (dashboardmenuList.get(i).isView()) {
					if (dashboardmenuList.get(i).getDefaultValue().equalsIgnoreCase(getResources().getString(R.string.pocketmoney))) {
						if (!new UserSharedPrefrence(mContext).getLoginModel().getStudentHostelRegID().equalsIgnoreCase("") && !new UserSharedPrefrence(mContext).getLoginModel().getStudentHostelRegID().equalsIgnoreCase("null") && !new UserSharedPrefrence(mContext).getLoginModel().getStudentHostelRegID().equalsIgnoreCase(null)) {
							menuPermissionModel.setMenuName(dashboardmenuList.get(i).getMenuName());
							menuPermissionModel.setMenuIconName(dashboardmenuList.get(i).getDefaultValue());
							menuPermissionModel.setView(dashboardmenuList.get(i).isView());
							menuPermissionModel.setStatic(false);
							Global.menuPermissionList.add(menuPermissionModel);
						}
					} else if (dashboardmenuList.get(i).getDefaultValue().equalsIgnoreCase("Transportation")) {
						if (!new UserSharedPrefrence(mContext).getLoginModel().getStudentBusRegMasterID().equalsIgnoreCase("null")) {
							menuPermissionModel.setMenuName(dashboardmenuList.get(i).getMenuName());
							menuPermissionModel.setMenuIconName(dashboardmenuList.get(i).getDefaultValue());
							menuPermissionModel.setView(dashboardmenuList.get(i).isView());
							menuPermissionModel.setStatic(false);
							Global.menuPermissionList.add(menuPermissionModel);
						}
					} else {
						menuPermissionModel.setMenuName(dashboardmenuList.get(i).getMenuName());
						menuPermissionModel.setMenuIconName(dashboardmenuList.get(i).getDefaultValue());
						menuPermissionModel.setView(dashboardmenuList.get(i).isView());
						menuPermissionModel.setStatic(false);
						Global.menuPermissionList.add(menuPermissionModel);
					}
				}
			}
		}
		if (new UserSharedPrefrence(mContext).getISMULTIPLE()) {
			// Switch Account is appended before Profile and Wall are inserted at the front and
			// before About and settings are added, so it ends up just ahead of those last two.
			Global.menuPermissionList.add(Global.menuPermissionList.size(), new MenuPermissionModel(mContext.getResources().getString(R.string.SwitchAccount), "Switch Account", true, true));
		}
		Global.menuPermissionList.add(0, new MenuPermissionModel(mContext.getResources().getString(R.string.Profile), "profile", true, true));
		Global.menuPermissionList.add(1, new MenuPermissionModel(mContext.getResources().getString(R.string.Wall), "wall", true, true));
		Global.menuPermissionList.add(new MenuPermissionModel(mContext.getResources().getString(R.string.Aboutorataro), "aboutorataro", true, true));
		Global.menuPermissionList.add(new MenuPermissionModel(mContext.getResources().getString(R.string.notificationsettings), "settings", true, true));


		if (Global.menuPermissionList.size() > 0) {
			adapter = new DashBoardGridAdapter(this, this, Global.menuPermissionList);
			gridView.setAdapter(adapter);
		}

	}

	/**
	 * The reply is matched in the userselection branch, where a DeviceIdentity that differs from
	 * this device signs the user out.
	 */
	private void CheckAPIForUserLoggedIn(String userId, String deviceIdentity, String deviceType) {

		ArrayList<PropertyVo> userParam = new ArrayList<PropertyVo>();
		userParam.add(new PropertyVo("UserID", userId));
		userParam.add(new PropertyVo("DeviceIdentity", deviceIdentity));
		userParam.add(new PropertyVo("DeviceTypeTerm", deviceType));
		Log.d("userselectionrequest", userParam.toString());
		AsynsTaskClass userSelectionAsyncTask = new AsynsTaskClass(mContext, userParam, false, this, false);
		userSelectionAsyncTask.execute("userselection", "https://erp.school.example/Services/apk_registration.asmx");


	}


	/**
	 * Set by the first back press and reset two seconds later by a delayed task.
	 */
	private boolean doubleBackToExitPressedOnce;

	// Exit only when back is pressed twice within two seconds
	@Override
	public void onBackPressed() {

		if (doubleBackToExitPressedOnce) {
			super.onBackPressed();
			return;
		}

		this.doubleBackToExitPressedOnce = true;
		Utility.showToast("Please click BACK again to exit", mContext);

		// With a 2000 ms window, a back press at 0 s shows the toast and a second at 1.5 s exits;
		// a second at 2.5 s only shows the toast again.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				doubleBackToExitPressedOnce = false;

			}
		}, 2000);

	}

	/**
	 * Logs in again with the stored mobile number and OTP; the reply is processed in the
	 * User_RegistrationAndLoginByOTP_Login branch of response().
	 */
	private void GetLoginResponse() {


		ArrayList<PropertyVo> userParam = new ArrayList<PropertyVo>();
		userParam.add(new PropertyVo("MobileNumber", new UserSharedPrefrence(mContext).get_MOBILENUMBER()));
		userParam.add(new PropertyVo("OTPNumber", new UserSharedPrefrence(mContext).getOTP()));


		AsynsTaskClass otpLoginAsyncTask = new AsynsTaskClass(mContext, userParam, false, this, false);
		otpLoginAsyncTask.execute("User_RegistrationAndLoginByOTP_Login", "https://erp.school.example/Services/apk_registration.asmx");


	}

	/**
	 * isProgress is passed through to the task; the reply replaces the DAO cache in
	 * parseMenuPermission.
	 */
	private void GetMenuPermissionList(boolean isProgress) {


		ArrayList<PropertyVo> userParam = new ArrayList<PropertyVo>();
		userParam.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		userParam.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		Log.d("menurequest", userParam.toString());


		AsynsTaskClass otpLoginAsyncTask = new AsynsTaskClass(mContext, userParam, isProgress, this, false, false);
		otpLoginAsyncTask.execute("InstituteMenuPermission", "https://erp.school.example/Services/apk_login.asmx");


	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * The IDs come from the stored login model, so this must run after a login model has been
	 * saved.
	 */
	public void GetUserRoleRightList() {
		ArrayList<PropertyVo> userParam = new ArrayList<PropertyVo>();
		userParam.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
		userParam.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		userParam.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		userParam.add(new PropertyVo("RoleID", new UserSharedPrefrence(mContext).getLoginModel().getRoleID()));

		AsynsTaskClass otpLoginAsyncTask = new AsynsTaskClass(mContext, userParam, false, this, false, false);
		otpLoginAsyncTask.execute("GetUserRoleRightList", "https://erp.school.example/Services/apk_login.asmx");

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.img_power_off:
				Constants.ForDialogStyle = "Logout";
				// The dialog-style constant is set to Logout before the dialog is built.
				mPoweroffDialog = CustomDialog.ShowDialog(mContext, R.layout.dialog_logout_password, true);
				LinearLayout ll_submit = (LinearLayout) mPoweroffDialog.findViewById(R.id.ll_submit);

				ll_submit.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Same order as in onCreate: credentials are copied out before the user
						// preferences are cleared.
						new UUIDSharedPrefrance(mContext).setMOBILE_NUMNBER(new UserSharedPrefrence(mContext).getLOGIN_MOBILENUMBER());
						new UUIDSharedPrefrance(mContext).setPASSWORD(new UserSharedPrefrence(mContext).getLOGIN_PASSWORD());
						Intent intent = new Intent(mContext, RegisterActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						new UserSharedPrefrence(mContext).clearPrefrence();
						startActivity(intent);
						finish();
						overridePendingTransition(0, 0);
					}
				});

				ImageView img_close = (ImageView) mPoweroffDialog.findViewById(R.id.img_close);

				img_close.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mPoweroffDialog.dismiss();
					}
				});
				break;
			case R.id.img_back:
				// The extra tells the language screen it was opened from here; the dashboard
				// finishes, so it is rebuilt when reopened.
				Intent intent = new Intent(this, ChangeLangActivity.class);
				intent.putExtra("isFrom","fromDashboard");
				startActivity(intent);
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void refresh(String result) {

	}

	/**
	 * Builds a fresh rights list from a JSON array with one ReadWriteSettingModel per element. If
	 * the array itself fails to parse, the exception is caught before the global list is replaced,
	 * so the previous list stays. A failure part-way through leaves a partly filled new list.
	 */
	public void RollWriteParsing(String result) {
		try {
			JSONArray jarray = new JSONArray(result);
			Global.readWriteSettingList = new ArrayList<ReadWriteSettingModel>();
			for (int i = 0; i < jarray.length(); i++) {
				JSONObject jObject = jarray.getJSONObject(i);

				ReadWriteSettingModel readWriteSettingModel = new ReadWriteSettingModel();
				readWriteSettingModel.setRightID(jObject.getString("RightID"));
				readWriteSettingModel.setRightName(jObject.getString("RightName"));
				// Teachers get every right
				if (!new UserSharedPrefrence(mContext).getLoginModel().getRoleName().equalsIgnoreCase("teacher")) {
					readWriteSettingModel.setIsView(jObject.getString("IsView"));
					readWriteSettingModel.setIsEdit(jObject.getString("IsEdit"));
					readWriteSettingModel.setIsCreate(jObject.getString("IsCreate"));
					readWriteSettingModel.setIsDelete(jObject.getString("IsDelete"));
				} else {
					readWriteSettingModel.setIsView("true");
					readWriteSettingModel.setIsEdit("true");
					readWriteSettingModel.setIsCreate("true");
					readWriteSettingModel.setIsDelete("true");
				}
				Global.readWriteSettingList.add(readWriteSettingModel);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void response(String result, String webName) {

		if ("GetUserRoleRightList".equalsIgnoreCase(webName)) {
			Log.d("GetResult1", result);
			// The reply is saved before parsing so that the offline start parses exactly the last
			// reply received.
			Utility.writeToFile(result, "GetUserRoleRightList", mContext);
			RollWriteParsing(result);
		} else if ("CheckClientIsInMaintenance".equalsIgnoreCase(webName)) {
			Log.d("getResult", result);
			try {
				JSONArray array = new JSONArray(result);
				// Only the first element is read. A missing InMaintenance key or an empty array
				// throws a JSONException, which is logged, and no dialog opens.
				JSONObject object = array.getJSONObject(0);
				if (object.getBoolean("InMaintenance")) {
					OpenDialogForMaintenanceMessage();
				} else {
					Log.d("yes", "no");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ("userselection".equalsIgnoreCase(webName)) {
			Log.d("GetResult2", result);
			// A no-data reply is detected by substring match and does not store today's date, so
			// the check repeats on the next start.
			if (result.contains("[{\"message\":\"No data found...!!!\",\"success\":0}]")) {
				Utility.Longtoast(mContext, "No Data Found");
			} else {
				try {
					// The date is stored before parsing, so even a reply that fails to parse
					// counts as today's one check.
					new UserSharedPrefrence(mContext).setDATE_FOR_API_CALL_ONCE(Utility.getDate(System.currentTimeMillis(), "dd-MM-yyyy"));
					JSONArray jsonArray = new JSONArray(result);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object1 = jsonArray.getJSONObject(i);
						// Each element is compared with this device's ANDROID_ID, ignoring case;
						// any element that differs runs the sign-out.
						String android_id = Settings.Secure.getString(getContentResolver(),
								Settings.Secure.ANDROID_ID);
						// Logged in on another device: drop the local session
						if (android_id.equalsIgnoreCase(object1.getString("DeviceIdentity"))) {

						} else {
							try {
								RemoveSavedLoginData();
								Utility.Longtoast(mContext, mContext.getResources().getString(R.string.loginintootherdevice));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				} catch (JSONException e) {

					e.printStackTrace();
				}
			}
		} else if ("InstituteMenuPermission".equalsIgnoreCase(webName)) {
			Log.d("GetResult3", result);
			parseMenuPermission(result);

		} else if ("User_RegistrationAndLoginByOTP_Login".equalsIgnoreCase(webName)) {
			// The global login model and account list are reset before parsing, so accounts from
			// an earlier reply never mix with this one.
			Global.userdataModel = new LoginModel();
			Global.userdataList = new ArrayList<LoginModel>();

			try {
				new UserSharedPrefrence(mContext).setDATE_FOR_API_CALL_ONCE(Utility.getDate(System.currentTimeMillis(), "dd-MM-yyyy"));
				JSONArray jsonArray = new JSONArray(result);
				Global.userdataModel.setLoginJson(result);

				PreferenceData.INSTANCE.saveLoginUserData(result);
				Log.d("getData", PreferenceData.INSTANCE.getLoginUserData().toString());
				Log.d("result123", result);
				// A single-element reply also marks the user as logged in through PreferenceData;
				// that element's message decides between sign-out and saving a new login model.
				if (jsonArray.length() == 1) {
					PreferenceData.INSTANCE.setLogin(true);
					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject jsonObject = jsonArray.getJSONObject(i);
						String message = jsonObject.getString("message");
						if (message.equalsIgnoreCase("No Data Found")) {
							try {
								RemoveSavedLoginData();
								Utility.Longtoast(mContext, message);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							if (message.equalsIgnoreCase("Invalid Mobile Number And OTP Number...!!!")) {
								try {
									RemoveSavedLoginData();
									Utility.Longtoast(mContext, mContext.getResources().getString(R.string.loginintootherdevice));
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								Global.userdataModel = new LoginModel();
								Global.userdataModel = LoginParse.PaserLoginModelFromJSONObject(jsonObject, result);
								Global.userdataModel.setLoginJson(result);
								new UserSharedPrefrence(mContext).setLoginModel(Global.userdataModel);

								PreferenceData.INSTANCE.saveLoginUserData(result);
								Log.d("getData", PreferenceData.INSTANCE.getLoginUserData().toString());
								Log.d("result123", result);
							}

						}
					}
				} else {
					// With several accounts, each element is parsed and appended. After each
					// append the list is scanned for the stored login's UserID: if the stored user
					// is U2 and elements arrive as U1, U2, U3, the match is made once U2 is
					// appended, and U2 stays the active login.
					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject jsonObject = jsonArray.getJSONObject(i);

						String message = jsonObject.getString("message");
						if (message.equalsIgnoreCase("No Data Found")) {
							try {
								RemoveSavedLoginData();
								Utility.Longtoast(mContext, message);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							if (message.equalsIgnoreCase("Invalid Mobile Number And OTP Number...!!!")) {
								try {
									RemoveSavedLoginData();
									Utility.Longtoast(mContext, mContext.getResources().getString(R.string.loginintootherdevice));
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								Global.userdataModel = new LoginModel();
								Global.userdataModel = LoginParse.PaserLoginModelFromJSONObject(jsonObject, result);
								PreferenceData.INSTANCE.saveLoginUserData(result);
								Global.userdataList.add(Global.userdataModel);


								// Keep the currently selected account as the active login
								for (int j = 0; j < Global.userdataList.size(); j++) {
									if (new UserSharedPrefrence(mContext).getLoginModel().getUserID().equalsIgnoreCase(Global.userdataList.get(j).getUserID())) {
										new UserSharedPrefrence(mContext).setLoginModel(Global.userdataList.get(j));
										Global.userdataModel = Global.userdataList.get(j);
									}
								}
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The dialog cannot be cancelled, by touch or otherwise. Its only button dismisses it and
	 * repeats the maintenance request, so while the client stays in maintenance a new dialog opens
	 * after each press.
	 */
	private void OpenDialogForMaintenanceMessage() {
		final Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.error_dialog);
		TextView txt_tt = dialog.findViewById(R.id.tv_alert_title);
		TextView txt_msg = dialog.findViewById(R.id.txtdetail);
		TextView txtno_1 = dialog.findViewById(R.id.txtno);

		txt_tt.setText(getResources().getString(R.string.maintenance));
		txt_msg.setText(getResources().getString(R.string.maintenance_message));
		TextView txtyes_1 = dialog.findViewById(R.id.txtyes);
		txtyes_1.setText(getResources().getString(R.string.ok));

		txtno_1.setText(getResources().getString(R.string.Later));
		txtno_1.setVisibility(View.GONE);
		txtyes_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				try {
					CheckAPIForMaintenance(new UserSharedPrefrence(mContext).getLoginModel().getClientID());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		dialog.show();
	}

	/**
	 * Same credential copy and preference wipe as the other sign-out paths, and it also clears
	 * LOGIN_USER_DATA. commit writes synchronously, so the data is gone before the registration
	 * screen starts.
	 */
	private void RemoveSavedLoginData() {
		new UUIDSharedPrefrance(mContext).setMOBILE_NUMNBER(new UserSharedPrefrence(mContext).getLOGIN_MOBILENUMBER());
		new UUIDSharedPrefrance(mContext).setPASSWORD(new UserSharedPrefrence(mContext).getLOGIN_PASSWORD());
		Intent intent = new Intent(mContext, RegisterActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		new UserSharedPrefrence(mContext).clearPrefrence();
		SharedPreferences pref = mContext.getSharedPreferences("LOGIN_USER_DATA", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.clear();
		editor.commit();
		startActivity(intent);
		finish();
		overridePendingTransition(0, 0);
	}

	/**
	 * A reply containing "success":0 leaves the cache and the grid unchanged. Any other reply
	 * clears the global list and the DAO table, inserts each element, reads the table back and
	 * redraws the grid. If parsing fails after the delete, the cache stays empty until the next
	 * good reply.
	 */
	private void parseMenuPermission(String result) {
		try {
			if (result.contains("\"success\":0")) {

			} else {

				Log.d("getMenuResult", result);
				Global.menuPermissionList.clear();
				dashboardMenuDataDao.deleteDashboardMenu();
				JSONArray jsonArray = new JSONArray(result);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);

					dashboardMenuModel.setDefaultValue(object.getString("DefaultValue"));
					dashboardMenuModel.setMenuName(object.getString("MenuName"));
					// getBoolean throws a JSONException when IsView is missing or not
					// boolean-like, which ends the loop with only the earlier rows inserted.
					dashboardMenuModel.setView(object.getBoolean("IsView"));

					dashboardMenuDataDao.insertDashboardMenuList(dashboardMenuModel);
				}
				dashboardmenuList = dashboardMenuDataDao.getDashboardMenuList();
				DisplayDashboardMenu(dashboardmenuList);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
