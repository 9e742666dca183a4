/*
 * Runs the launch screen and decides where the app goes next. On Android 6 and later it first
 * requests any missing runtime permissions; once they are granted it reads the installed version
 * and branches on network and login state. For a stored login it may replay the OTP login once per
 * calendar day. When a CTOKEN is stored it also asks the server for the latest version of this
 * package, re-sends the push token, and then shows a blocking update dialog or routes to the home,
 * registration or language screen after three seconds. Every server call goes through
 * AsynsTaskClass with this activity as callback, and results are kept in shared preferences and in
 * static fields on Global.
 */
package com.selretra.erp.deendayalian.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.MenuPermissionModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.ReadWriteSettingModel;
import com.selretra.erp.deendayalian.parse.LoginParse;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UUIDSharedPrefrance;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own ResponseWebServices listener: each request passes SplashActivity.this, so
 * every reply comes back through response tagged with the method name that started it.
 */
public class SplashActivity extends Activity implements ResponseWebServices {

    /**
     * Holds the activity itself; Permissions casts it back to Activity to request permissions, and
     * the dialogs use it as their window context.
     */
    private Context mContext = this;
    private String TAG = SplashActivity.class.getSimpleName();
    /**
     * Starts as a non-numeric placeholder and is overwritten with the package versionName in
     * getCurrentVersion, which runs before the version request whose reply compares it.
     */
    private String currentVersion = "A";
    /**
     * Filled from the first row's AppVersionName in the version reply; if that reply cannot be
     * parsed it keeps its earlier value, empty on a fresh launch, which sends the flow straight to
     * AfterCheckVersion.
     */
    private String latestVersion = "";
    /**
     * Sent as AppName in the version request and used to build the store link in UpdateDialog.
     */
    private String packageName;
    PackageManager pm;

    public static final int PERMISSION_RECEIVESMS = 100;
    public static final int PERMISSION_CALLPHONE = 200;
    public static final int PERMISSION_GROUP_CALENDAR = 300;
    public static final int PERMISSION_READSMS = 400;
    public static final int PERMISSION_GROUPSTORAGE = 500;
    public static final int PERMISSION_ACESSNETWORKSTATE = 600;
    public static final int PERMISSION_GETACCOUNT = 700;
    public static final int PERMISSION_READPHONESTATE = 800;
    public static final int PERMISSION_CAMERA = 900;
    public static final int PERMISSION_WAKELOCK = 1000;
    /**
     * Both flags are set by loginParse; only isLogin decides where that method navigates.
     */
    private boolean isLogin = false, isValidDevice = false;
    private String regId, authorizedEntity;
    MenuPermissionModel menuPermissionModel;
    private static int PLAY_SERVICES_RESOLUTION_REQUEST = 1001;
    /**
     * Looked up in onCreate and read by getCurrentVersion for the version name and package name;
     * stays null if the lookup throws.
     */
    PackageInfo pInfo = null;
    private boolean isMoreChild;
    private boolean isMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        authorizedEntity = "YOUR_SENDER_ID";
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_activity);

        pm = getPackageManager();

        Utility.setLanguage(mContext, new UUIDSharedPrefrance(mContext).getLang());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.get("notification") != null) {
                String notification = bundle.get("notification").toString();
            }
        }

        // getPackageInfo throws NameNotFoundException only for a package that is not installed;
        // the name looked up here is the app's own.
        try {
            pInfo = pm.getPackageInfo(getPackageName(), 0);
            packageName = getApplicationContext().getPackageName();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Runtime permission requests exist only from API 23; on older versions permissions are
        // granted at install time, so the flow goes straight to the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Permissions();
        } else {
            getCurrentVersion();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Waits three seconds through a main-thread Handler and then picks the next screen. Every
     * branch finishes this activity with no transition animation, so the splash does not stay on
     * the back stack.
     */
    public void AfterCheckVersion() {

        Handler timerThread = new Handler();
        timerThread.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The stored flag is true once a launch has gone through the language screen path;
                // when it is false, this launch is treated as the first, the flag is set, and
                // ChangeLangActivity opens.
                boolean isFirstTime = new UUIDSharedPrefrance(mContext).getIsFirstTime();

                if (isFirstTime) {
                    Log.d("Firsttimeeee", "false");
                    if (PreferenceData.getIsLogin()) {
                        Intent intent = new Intent(SplashActivity.this, HomeWorkFragmentActivity.class);
                        // The position extra carries the Wall string normally, or the
                        // SwitchAccount string when PreferenceData reports a switched account.
                        if (!PreferenceData.getIsSwitched()) {
                            intent.putExtra("position", getResources().getString(R.string.Wall));
                        } else {
                            intent.putExtra("position", getResources().getString(R.string.SwitchAccount));
                        }
                        startActivity(intent);
                        finish();
                        overridePendingTransition(0, 0);

                    } else {
                        Intent intent = new Intent(SplashActivity.this, RegisterActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                } else {
                    Log.d("Firsttimeeee", "true");
                    new UUIDSharedPrefrance(mContext).setIsFirstTime(true);
                    Intent intent = new Intent(SplashActivity.this, ChangeLangActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        }, 3000);
    }

    /**
     * Sends the member, client and institute IDs of the stored login model to
     * MemberAllTypeOfCounts; notificationparse turns the reply into three counter preferences.
     * response calls this right after the role-rights reply has been parsed.
     */
    public void notificationCount() {

        List<PropertyVo> propertyVoList = new ArrayList<PropertyVo>();
        propertyVoList.add(new PropertyVo("MemberID",new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        propertyVoList.add(new PropertyVo("ClientID",new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        propertyVoList.add(new PropertyVo("InstituteID",new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext, (ArrayList<PropertyVo>) propertyVoList, false, SplashActivity.this);
        asynsTaskClass.execute("MemberAllTypeOfCounts", "https://erp.example/Services/apk_Notification.asmx");
    }

    @Override
    public void response(String Result, String callingMethod) {

        if ("MemberAllTypeOfCounts".equalsIgnoreCase(callingMethod)) {
            notificationparse(Result);
        } else if (callingMethod.equalsIgnoreCase("LoginWithGCM")) {
            loginParse(Result);
        } else if ("GetUserRoleRightList".equalsIgnoreCase(callingMethod)) {
            // The raw rights reply is saved through Utility.writeToFile under the name
            // GetUserRoleRightList before parsing, and the count request follows the parse.
            Utility.writeToFile(Result, "GetUserRoleRightList", mContext);
            RollWriteParsing(Result);
            notificationCount();
        } else if ("PushNotificationForAppVersionByAppName".equalsIgnoreCase(callingMethod)) {

            Log.d("currentversionname", currentVersion);
            Log.d("notificationresult", Result);

            try {
                // Only the first row of the reply array is read; an empty array or a missing
                // AppVersionName throws and is caught, leaving latestVersion unchanged.
                JSONArray jsonArray = new JSONArray(Result);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                latestVersion = jsonObject.getString("AppVersionName");
                Log.d("latestversion", latestVersion);
                Log.d("latestversion123", currentVersion);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The push token is re-sent on every version reply, keyed by the stored mobile number;
            // any failure is caught here so it cannot block the navigation below.
            try {
                Log.d("globaluserid",new UserSharedPrefrence(mContext).getLOGIN_USERID());
                changeGCMID(new UserSharedPrefrence(mContext).getLoginModel().getMobileNumber());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Versions are compared as decimal numbers: with currentVersion 1.4 and latestVersion
            // 1.5 the update dialog opens, while equal values continue. A name that does not parse
            // as a number, such as 1.4.2, throws NumberFormatException and also continues through
            // AfterCheckVersion.
            if (latestVersion != null && !latestVersion.equalsIgnoreCase("")) {
                try {
                    if (Double.valueOf(currentVersion) < Double.valueOf(latestVersion)) {
                        UpdateDialog();
                    } else {
                        AfterCheckVersion();
                    }
                } catch (Exception e) {
                    AfterCheckVersion();
                }
            } else {
                AfterCheckVersion();
            }
        } else if ("ChangeGCMID_In_All_DB".equalsIgnoreCase(callingMethod)) {
            Log.i(TAG, "response: GCM TOKEN UPDATED SUCCESSFULLY");
        } else if ("User_RegistrationAndLoginByOTP_Login".equalsIgnoreCase(callingMethod)) {

            // The global login model and list are reset before parsing, so accounts from an
            // earlier reply are not mixed with this one.
            Global.userdataModel = new LoginModel();
            Global.userdataList = new ArrayList<>();

            try {

                // Stamps today's date before parsing; getCurrentVersion compares this stamp with
                // the current date, so the OTP login is not replayed again on the same day once a
                // reply has reached this branch.
                new UserSharedPrefrence(mContext).setDATE_FOR_API_CALL_ONCE(Utility.getDate(System.currentTimeMillis(), "dd-MM-yyyy"));
                JSONArray jsonArray = new JSONArray(Result);

                Global.userdataModel.setLoginJson(Result);
                PreferenceData.saveLoginUserData(Result);
                Log.d("getData", PreferenceData.getLoginUserData().toString());
                Log.d("result123", Result);
                // A single-row reply means one account: login is marked true, and the row's
                // message then decides between clearing the saved login and storing the parsed
                // model.
                if (jsonArray.length() == 1) {
                    PreferenceData.setLogin(true);
                    for (int n = 0; n < jsonArray.length(); n++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(n);
                        String message = jsonObject.getString("message");

                        // Both error messages are matched ignoring case; each clears the saved
                        // login and leads back to registration after three seconds, differing only
                        // in the toast text.
                        if (message.equalsIgnoreCase("No Data Found")) {
                            try {
                                RemoveSavedLoginData();
                                Utility.Longtoast(mContext, message);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (message.equalsIgnoreCase("Invalid Mobile Number And OTP Number...!!!")) {
                            try {
                                RemoveSavedLoginData();
                                Utility.Longtoast(mContext, mContext.getResources().getString(R.string.loginintootherdevice));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            Global.userdataModel = new LoginModel();
                            Global.userdataModel = LoginParse.PaserLoginModelFromJSONObject(jsonObject, Result);
                            Global.userdataModel.setLoginJson(Result);
                            new UserSharedPrefrence(mContext).setLoginModel(Global.userdataModel);
                            PreferenceData.saveLoginUserData(Result);
                            Log.d("getData", PreferenceData.getLoginUserData().toString());
                            Log.d("result123", Result);

                        }
                    }
                } else {
                    // With several rows, each non-error row is parsed and appended to
                    // Global.userdataList, and after each append the whole list is scanned for the
                    // UserID of the model already stored. For example, if the stored model has
                    // UserID 42 and rows for 41 and 42 arrive in either order, the row for 42 is
                    // stored again and ends up as Global.userdataModel.
                    for (int f = 0; f < jsonArray.length(); f++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(f);
                        String message = jsonObject.getString("message");
                        if (message.equalsIgnoreCase("No Data Found")) {
                            try {
                                RemoveSavedLoginData();
                                Utility.Longtoast(mContext, message);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (message.equalsIgnoreCase("Invalid Mobile Number And OTP Number...!!!")) {
                            try {
                                RemoveSavedLoginData();
                                Utility.Longtoast(mContext, mContext.getResources().getString(R.string.loginintootherdevice));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            Global.userdataModel = new LoginModel();
                            Global.userdataModel = LoginParse.PaserLoginModelFromJSONObject(jsonObject, Result);
                            PreferenceData.saveLoginUserData(Result);
                            Global.userdataList.add(Global.userdataModel);

                            for (int g = 0; g < Global.userdataList.size(); g++) {
                                if (new UserSharedPrefrence(mContext).getLoginModel().getUserID().equalsIgnoreCase(Global.userdataList.get(g).getUserID())) {
                                    new UserSharedPrefrence(mContext).setLoginModel(Global.userdataList.get(g));
                                    Global.userdataModel = Global.userdataList.get(g);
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
     * Copies the login mobile number and password into UUIDSharedPrefrance before clearing
     * UserSharedPrefrence, so those two values outlive the clear. It then empties the
     * LOGIN_USER_DATA preferences with a synchronous commit and, three seconds later, opens
     * RegisterActivity and finishes this screen.
     */
    private void RemoveSavedLoginData() {
        new UUIDSharedPrefrance(mContext).setMOBILE_NUMNBER(new UserSharedPrefrence(mContext).getLOGIN_MOBILENUMBER());
        new UUIDSharedPrefrance(mContext).setPASSWORD(new UserSharedPrefrence(mContext).getLOGIN_PASSWORD());

        new UserSharedPrefrence(mContext).clearPrefrence();
        SharedPreferences.Editor editor = mContext.getSharedPreferences("LOGIN_USER_DATA", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        Handler timerThread = new Handler();
        timerThread.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(mContext, RegisterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SplashActivity.this.startActivity(intent);
                SplashActivity.this.finish();
                overridePendingTransition(0, 0);
            }

        }, 3000);
    }


    /**
     * Expects a JSON object holding the arrays Table, Table1 and Table2. All three arrays are
     * fetched before any loop runs, so if one key is missing the JSONException is caught before
     * any count is saved. Each loop writes on every row, so with several rows the last one wins.
     * Global.homeworkModels is reset to an empty list as a side effect.
     */
    public void notificationparse(String Result) {
        try {
            Global.homeworkModels = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(Result);
            JSONArray table = jsonObject.getJSONArray("Table");
            JSONArray table1 = jsonObject.getJSONArray("Table1");
            JSONArray table2 = jsonObject.getJSONArray("Table2");

            for (int n = 0; n < table.length(); n++) {
                JSONObject subObject = table.getJSONObject(n);
                new UserSharedPrefrence(mContext).setLOGIN_NOTIFICATIONCOUNT(subObject.getString("NotificationCount"));
            }

            for (int n = 0; n < table1.length(); n++) {
                JSONObject subObject = table1.getJSONObject(n);
                new UserSharedPrefrence(mContext).setLOGIN_FRIENDCOUNT(subObject.getString("FriendCount"));
            }

            for (int n = 0; n < table2.length(); n++) {
                JSONObject subObject = table2.getJSONObject(n);
                new UserSharedPrefrence(mContext).setLEAVECOUNT(subObject.getString("LeaveApplication"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the installed version and package name, then branches on network and login state.
     * Offline, it hands off to Utility.RedirectToDashboard. Online without a login, it waits three
     * seconds, sets the first-time flag and opens the language screen. Online with a login, it may
     * start the daily OTP refresh; then, if a CTOKEN is stored, it sends the version request whose
     * reply drives navigation, and otherwise it opens registration after three seconds.
     */
    private void getCurrentVersion() {
        currentVersion = pInfo.versionName;
        packageName = pInfo.packageName;
        if (Utility.isNetworkAvailable(mContext)) {
            if(PreferenceData.getIsLogin()){

                // Both sides use the dd-MM-yyyy pattern, so a stamp from any different day, month
                // or year triggers the refresh, and a missing stamp does too.
                if (!new UserSharedPrefrence(mContext).getDATE_FOR_API_CALL_ONCE().equalsIgnoreCase(Utility.getDate(System.currentTimeMillis(), "dd-MM-yyyy"))) {
                    GetLoginResponse();
                }

                // An empty token and the literal text null are both treated as no token.
                if (!PreferenceData.getCTOKEN().isEmpty() && !PreferenceData.getCTOKEN().equalsIgnoreCase("") && !PreferenceData.getCTOKEN().equalsIgnoreCase("null") && !PreferenceData.getCTOKEN().equalsIgnoreCase(null)) {

                    // This request can be in flight together with the OTP login, and response
                    // handles each reply by its name whatever order they arrive in.
                    List<PropertyVo> property = new ArrayList<>();
                    property.add(new PropertyVo("AppName", packageName));
                    Log.d("packagename", property.toString());
                    AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext, (ArrayList<PropertyVo>) property, false, SplashActivity.this);
                    asynsTaskClass.execute("PushNotificationForAppVersionByAppName", "https://erp.example/Services/apk_Notification.asmx");
                } else {
                    Handler timerThread = new Handler();
                    timerThread.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(mContext, RegisterActivity.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(0, 0);
                        }
                    }, 3000);
                }
            }else{
                Handler timerThread = new Handler();
                timerThread.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new UUIDSharedPrefrance(mContext).setIsFirstTime(true);
                        Intent intent = new Intent(mContext, ChangeLangActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }, 3000);
            }
        } else {
            Utility.RedirectToDashboard(this);
        }
    }

    /**
     * Replays the OTP login with the mobile number and OTP kept in UserSharedPrefrence; the reply
     * lands in the User_RegistrationAndLoginByOTP_Login branch of response. This call uses the
     * AsynsTaskClass constructor that takes one more boolean than the other calls in this class.
     */
    private void GetLoginResponse() {
        List<PropertyVo> propertyVoList = new ArrayList<PropertyVo>();
        propertyVoList.add(new PropertyVo("MobileNumber", new UserSharedPrefrence(mContext).get_MOBILENUMBER()));
        propertyVoList.add(new PropertyVo("OTPNumber", new UserSharedPrefrence(mContext).getOTP()));
        Log.d("otprequest", "requesting OTP login");
        AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext, (ArrayList<PropertyVo>) propertyVoList, false, SplashActivity.this,false);
        asynsTaskClass.execute("User_RegistrationAndLoginByOTP_Login", "https://erp.example/Services/apk_registration.asmx");

    }

    /**
     * Builds a dialog that back and outside touches cannot dismiss, with its Later button hidden,
     * so update is the one visible action. Tapping it opens the store details page for packageName
     * through a market URI and dismisses the dialog; this activity is not finished, so it stays
     * open behind the store.
     */
    public void UpdateDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.error_dialog);

        TextView tvAlertTitle = (TextView) dialog.findViewById(R.id.tv_alert_title);
        TextView txt_detail = (TextView) dialog.findViewById(R.id.txtdetail);
        TextView txtno = (TextView) dialog.findViewById(R.id.txtno);

        tvAlertTitle.setText(getResources().getString(R.string.UpdateAvailable));
        txt_detail.setText(getResources().getString(R.string.Newversion));


        TextView txtyes = (TextView) dialog.findViewById(R.id.txtyes);
        txtyes.setText(getResources().getString(R.string.update));

        txtno.setText(getResources().getString(R.string.Later));
        txtno.setVisibility(View.GONE);
        txtyes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final String appPackageName = packageName;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(intent);
                dialog.dismiss();

            }
        });
        txtno.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AfterCheckVersion();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Sends the current push token with the given user name to ChangeGCMID_In_All_DB, whose reply
     * only produces a log line. When the stored token is empty or the text null, it first calls
     * Utility.RefreshFirebaseToken, and the request then carries whatever getToken returns at that
     * moment.
     */
    public void changeGCMID(String username) {

        Log.d("getToken", "token length: " + PreferenceData.getToken().length());
        if (PreferenceData.getToken().equalsIgnoreCase(null) || PreferenceData.getToken().equalsIgnoreCase("null") || PreferenceData.getToken().equalsIgnoreCase("") || PreferenceData.getToken().isEmpty()) {
            try {
                Utility.RefreshFirebaseToken(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        List<PropertyVo> propertyVoList = new ArrayList<PropertyVo>();
        propertyVoList.add(new PropertyVo("UserName", username));
        propertyVoList.add(new PropertyVo("GCMID", PreferenceData.getToken()));
        Log.d("requestlogin", "updating GCM id");
        AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext, (ArrayList<PropertyVo>) propertyVoList, false, SplashActivity.this);
        asynsTaskClass.execute("ChangeGCMID_In_All_DB", "https://erp.example/Services/apk_login.asmx");
    }

    /**
     * Turns a login reply into stored state and then navigates. A reply containing the text
     * "success":0 counts as a failure. Otherwise the raw JSON is stored, and rows pass the
     * institute check only when indexOf on the fixed comparison string returns below zero, meaning
     * the row's InstituteID does not occur in that string.
     */
    public void loginParse(String mLoginResponse) {
        try {
            if (mLoginResponse.contains("\"success\":0")) {
                isLogin = false;
            } else {
                JSONArray jsonArray = new JSONArray(mLoginResponse);
                new UserSharedPrefrence(mContext).getLoginModel().setLoginJson(mLoginResponse);
                new UserSharedPrefrence(mContext).setLOGIN_JSON(mLoginResponse);

                if (jsonArray.length() == 1) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        new UserSharedPrefrence(mContext).setLOGIN_JSON(mLoginResponse);
                        Global.userdataModel = new LoginModel();
                        Global.userdataModel = LoginParse.PaserLoginModelFromJSONObject(jsonObject, mLoginResponse);
                        isLogin = true;
                        isMoreChild = false;

                        if ("fca54e19-7d1c-47db-a134-1fbb4e82f897,FCA54E19-7D1C-47DB-A134-1FBB4E82F897".indexOf(jsonObject.getString("InstituteID")) < 0 ) {
                            isValidDevice = true;
                        } else {
                            isLogin = false;
                        }
                    }
                    new UserSharedPrefrence(mContext).setLoginModel(Global.userdataModel);
                } else {
                    // count tracks the rows that pass the institute check, and valueAt holds the
                    // index of the last such row. Example: with three rows where rows 0 and 2
                    // pass, count is 2 and valueAt is 2, so the multiple-account branch runs; if
                    // only row 1 passes, count is 1 and row 1 is parsed as the sole account.
                    int count = 0, valueAt = 0;
                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(k);
                        if ("fca54e19-7d1c-47db-a134-1fbb4e82f897,FCA54E19-7D1C-47DB-A134-1FBB4E82F897".indexOf(jsonObject.getString("InstituteID")) < 0 ){
                            count += 1;
                            isValidDevice = true;
                            valueAt = k;
                        }
                    }
                    if (count == 1) {
                        JSONObject jsonObject = jsonArray.getJSONObject(valueAt);
                        Global.userdataModel = new LoginModel();
                        Global.userdataModel = LoginParse.PaserLoginModelFromJSONObject(jsonObject, mLoginResponse);
                        new UserSharedPrefrence(mContext).setLOGIN_JSON(mLoginResponse);
                        isLogin = true;
                        isMoreChild = false;

                        if ("fca54e19-7d1c-47db-a134-1fbb4e82f897,FCA54E19-7D1C-47DB-A134-1FBB4E82F897".indexOf(jsonObject.getString("InstituteID")) < 0) {
                            isValidDevice = true;
                        } else {
                            isLogin = false;
                        }
                        new UserSharedPrefrence(mContext).setLoginModel(Global.userdataModel);
                    } else if (count > 1) {
                        new UserSharedPrefrence(mContext).setLOGIN_JSON(mLoginResponse);
                        new UserSharedPrefrence(mContext).setISMULTIPLE(true);
                        isMoreChild = true;
                        isLogin = true;
                    } else {
                        isValidDevice = false;
                    }
                }
            }
        } catch (JSONException e2) {
            isLogin = false;
            e2.printStackTrace();
        }

        // The model is reloaded from preferences rather than taken from the parse, so in the
        // multiple-account case it is whatever model was stored before this reply.
        if (isLogin) {
            Global.userdataModel = new UserSharedPrefrence(mContext).getLoginModel();
            Intent intent = new Intent(SplashActivity.this, HomeWorkFragmentActivity.class);
            intent.putExtra("position",getResources().getString(R.string.Wall));
            SplashActivity.this.startActivity(intent);
            overridePendingTransition(0, 0);
        } else {
            SplashActivity.this.startActivity(new Intent(SplashActivity.this, RegisterActivity.class));
            overridePendingTransition(0, 0);
        }
        // Finishing in every case keeps the splash off the back stack.
        SplashActivity.this.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Rebuilds Global.readWriteSettingList from an array of right rows. For the teacher role,
     * matched ignoring case, every flag is set to the string true whatever the reply says; other
     * roles copy IsView, IsEdit, IsCreate and IsDelete as strings. A row missing a key throws and
     * stops the loop, keeping the rows already added.
     */
    public void RollWriteParsing(String Result) {
        try {
            JSONArray jsonArray = new JSONArray(Result);
            Global.readWriteSettingList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ReadWriteSettingModel readWriteSettingModel = new ReadWriteSettingModel();
                readWriteSettingModel.setRightID(jsonObject.getString("RightID"));
                readWriteSettingModel.setRightName(jsonObject.getString("RightName"));
                if (!new UserSharedPrefrence(mContext).getLoginModel().getRoleName().equalsIgnoreCase("teacher")) {
                    readWriteSettingModel.setIsView(jsonObject.getString("IsView"));
                    readWriteSettingModel.setIsEdit(jsonObject.getString("IsEdit"));
                    readWriteSettingModel.setIsCreate(jsonObject.getString("IsCreate"));
                    readWriteSettingModel.setIsDelete(jsonObject.getString("IsDelete"));
                } else {
                    readWriteSettingModel.setIsView(String.valueOf(true));
                    readWriteSettingModel.setIsEdit(String.valueOf(true));
                    readWriteSettingModel.setIsCreate(String.valueOf(true));
                    readWriteSettingModel.setIsDelete(String.valueOf(true));
                }
                Global.readWriteSettingList.add(readWriteSettingModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects, out of nine permissions, those that checkSelfPermission does not report as
     * granted, and requests them together under request code 1, which onRequestPermissionsResult
     * matches. When none is missing, it moves on to getCurrentVersion directly.
     */
    public void Permissions() {
        String message;
        List<String> permissionList = new ArrayList<String>();
        List<String> permissionListToBeAsk = new ArrayList<String>();
        String str = "android.permission.READ_CALENDAR";
        if (!addPermission(permissionList, str)) {
            permissionListToBeAsk.add("READ CALENDAR");
        }
        str = "android.permission.WRITE_CALENDAR";
        if (!addPermission(permissionList, str)) {
            permissionListToBeAsk.add("WRITE CALENDAR");
        }
        str = "android.permission.READ_EXTERNAL_STORAGE";
        if (!addPermission(permissionList, str)) {
            permissionListToBeAsk.add("READ EXTERNAL STORAGE");
        }
        str = "android.permission.WRITE_EXTERNAL_STORAGE";
        if (!addPermission(permissionList, str)) {
            permissionListToBeAsk.add("WRITE EXTERNAL STORAGE");
        }
        str = "android.permission.ACCESS_NETWORK_STATE";
        if (!addPermission(permissionList, str)) {
            permissionListToBeAsk.add("ACCESS NETWORK STATE");
        }
        str = "android.permission.GET_ACCOUNTS";
        if (!addPermission(permissionList, str)) {
            permissionListToBeAsk.add("GET ACCOUNTS");
        }
        str = "android.permission.READ_PHONE_STATE";
        if (!addPermission(permissionList, str)) {
            permissionListToBeAsk.add("READ PHONE STATE");
        }
        str = "android.permission.CAMERA";
        if (!addPermission(permissionList, str)) {
            permissionListToBeAsk.add("CAMERA");
        }
        str = "android.permission.WAKE_LOCK";
        if (!addPermission(permissionList, str)) {
            permissionListToBeAsk.add("WAKE LOCK");
        }

        if (permissionList.size() > 0) {
            if (permissionListToBeAsk.size() > 0) {
                message = "You need to grant access to " + permissionListToBeAsk.get(0);
                for (int i = 0; i < permissionListToBeAsk.size(); i++) {
                    message = message + ", " + permissionListToBeAsk.get(i);
                }
                showMessageOKCancel(message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(((Activity) mContext), permissionList.toArray(new String[permissionList.size()]), 1);
                    }
                });
            } else {
                ActivityCompat.requestPermissions(((Activity) mContext), permissionList.toArray(new String[permissionList.size()]), 1);
            }
        } else {
            getCurrentVersion();
        }
    }

    /**
     * Cancel has no listener, so choosing it only closes the alert and no request is made.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(mContext).setMessage(message).setPositiveButton("OK", okListener).setNegativeButton("Cancel", null).create().show();
    }

    /**
     * Adds the permission name to permissionsList when checkSelfPermission does not return
     * PERMISSION_GRANTED.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.READ_CALENDAR, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_CALENDAR, PackageManager.PERMISSION_GRANTED);

                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                perms.put(Manifest.permission.ACCESS_NETWORK_STATE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.GET_ACCOUNTS, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);

                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WAKE_LOCK, PackageManager.PERMISSION_GRANTED);

                // Fill with results
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                // Continue only when every listed permission is granted
                if (perms.get(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED

                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

                        && perms.get(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

                        && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED

                        ) {

                    getCurrentVersion();
                } else {
                    Utility.showToast("Some Permission is Denied", mContext);
                }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
