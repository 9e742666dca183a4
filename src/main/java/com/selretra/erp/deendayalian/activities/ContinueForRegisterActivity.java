/*
 * Verifies a one-time password for the mobile number passed in the MOBILE extra, then chains
 * web-service requests whose replies all come back through response(), keyed by service name. A
 * successful OTP reply is parsed into Global.userdataModel and saved to preferences. The push
 * token is then registered, role rights are fetched and a login log is saved before the wall
 * opens. When several accounts match, the chain stops after the token step and the switch-account
 * view opens instead. The fields isLogin and isMoreChild carry the outcome of the first reply into
 * the later callbacks, so every later step depends on that reply having been handled first.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.ReadWriteSettingModel;
import com.selretra.erp.deendayalian.parse.LoginParse;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContinueForRegisterActivity extends Activity implements View.OnClickListener, ResponseWebServices, TextWatcher {

    private Context mContext;
    private Button btn_continue;
    private FrameLayout fl_back;
    private TextView txt_title;
    /**
     * Static, so the field can be reached without a reference to the activity; every onCreate
     * reassigns it to the newest layout.
     */
    public static EditText edt_optnumber;
    private String regId = "";
    /**
     * Set while the OTP reply is handled and read again in the SaveLoginLog step to decide whether
     * the user is stored and the wall opened.
     */
    private boolean isLogin = false;
    /**
     * Taken from the MOBILE extra; it stays empty when the intent has no extras, which the checks
     * before verifyOtp reject with an alert.
     */
    private String mobileNumber = "";
    /**
     * True when more than one non-excluded account came back; it sends each later step to the
     * switch-account view instead of continuing the single-account chain.
     */
    private boolean isMoreChild;
    private String userNameStr = "";

    /**
     * Runs after every edit, applying the same network, OTP and mobile checks as the continue
     * button, so typing a sixth character or pasting a longer code both send a request.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Verify automatically once a full OTP has been entered
        if (s.length() >= 6) {
            if (Utility.isNetworkAvailable(mContext)) {
                // The text already has at least six characters here, so this check only fails when
                // all of them are whitespace.
                if (edt_optnumber.getText().toString().trim().length() == 0) {
                    Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseEnterotp), "Error");
                } else if (mobileNumber != null && mobileNumber.length() == 0) {
                    Utility.showAlertDialog(mContext, getResources().getString(R.string.Pleasemobilenumber), "Error");
                } else {
                    verifyOtp();
                }
            } else {
                Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Assigned in onStart, so instance() returns null until this screen has started at least once.
     */
    private static ContinueForRegisterActivity inst;

    public static ContinueForRegisterActivity instance() {
        return inst;
    }

    @Override
    public void onStart() {
        super.onStart();
        inst = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_continue);
        mContext = this;
        btn_continue = (Button) findViewById(R.id.btn_continue);
        txt_title = (TextView) findViewById(R.id.txt_title);
        edt_optnumber = (EditText) findViewById(R.id.edt_optnumber);
        // The watcher lets a completed OTP send itself without a tap on continue.
        edt_optnumber.addTextChangedListener(this);
        fl_back = (FrameLayout) findViewById(R.id.fl_back);
        fl_back.setOnClickListener(this);
        btn_continue.setOnClickListener(this);

        // Without extras the mobile number keeps its empty default.
        if (getIntent().getExtras() != null) {
            mobileNumber = getIntent().getExtras().getString("MOBILE");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Manual path for the same verification the watcher runs automatically.
            case R.id.btn_continue:
                if (Utility.isNetworkAvailable(mContext)) {
                    if (edt_optnumber.getText().toString().trim().length() == 0) {
                        Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseEnterotp), "Error");
                    } else if (mobileNumber != null && mobileNumber.length() == 0) {
                        Utility.showAlertDialog(mContext, getResources().getString(R.string.Pleasemobilenumber), "Error");
                    } else {
                        verifyOtp();
                    }
                } else {
                    Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                }
                break;
            case R.id.fl_back:
                // Going back opens the registration screen and closes this one with no transition
                // animation.
                Intent i = new Intent(mContext, RegisterActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * Puts the given OTP into the field; the text watcher then verifies it once it reaches six
     * characters.
     */
    public void updateList(final String otp) {
        edt_optnumber.setText(otp);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is consumed on this screen
                return true;
            default: {
                return super.onKeyDown(keyCode, event);
            }
        }
    }

    /**
     * Sends the mobile number and the untrimmed field text to the OTP login service, passing this
     * activity as the callback so the reply reaches response() under the same service name.
     */
    public void verifyOtp() {
        ArrayList<PropertyVo> addpvList = new ArrayList<PropertyVo>();
        addpvList.add(new PropertyVo("MobileNumber", mobileNumber));
        addpvList.add(new PropertyVo("OTPNumber", edt_optnumber.getText().toString()));
        String ServiceName = "User_RegistrationAndLoginByOTP_Login";
        AsynsTaskClass taskClass = new AsynsTaskClass(mContext, addpvList, true, ContinueForRegisterActivity.this);
        taskClass.execute(ServiceName, "https://api.example/Services/apk_registration.asmx");
    }

    /**
     * Dispatches on the name each request was sent with; the chain is OTP login, then
     * ChangeGCMID_In_All_DB, then GetUserRoleRightList, then SaveLoginLog, and isMoreChild can end
     * it early at the token or rights step.
     */
    @Override
    public void response(String result, String methodName) {
        if ("User_RegistrationAndLoginByOTP_Login".equalsIgnoreCase(methodName)) {
            try {
                Global.userdataModel = new LoginModel();
                // A reply containing success 0 marks a wrong OTP; any other text is treated as a
                // JSON array of matching accounts, and a parse failure lands in the catch as a
                // failed login.
                if (result.contains("\"success\":0")) {
                    isLogin = false;
                } else {
                    // The login flag, the raw reply file and the stored user data are all written
                    // before the array is parsed, so they stay set even if parsing then throws.
                    PreferenceData.setLogin(true);
                    Utility.writeToFile(result, methodName, mContext);
                    UserSharedPrefrence prefrence = new UserSharedPrefrence(mContext);
                    prefrence.setLOGIN_USERNAME(userNameStr);
                    JSONArray jArray = new JSONArray(result);
                    String str;
                    str = result;
                    Global.userdataModel.setLoginJson(str);
                    PreferenceData.saveLoginUserData(str);
                    Log.d("getData", PreferenceData.getLoginUserData().toString());
                    Log.d("result123", result);
                    // With exactly one account, that account becomes the current user directly,
                    // with no institute filtering.
                    if (jArray.length() == 1) {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject json = jArray.getJSONObject(i);
                            Global.userdataModel = new LoginModel();
                            Global.userdataModel = LoginParse.PaserLoginModelFromJSONObject(json, str);
                            Global.userdataModel.setLoginJson(str);
                            PreferenceData.saveLoginUserData(str);
                            Log.d("getData", PreferenceData.getLoginUserData().toString());
                            Log.d("result123", result);
                            isLogin = true;
                            isMoreChild = false;
                        }
                    } else {
                        // Count the accounts that do not belong to the excluded institutes
                        int cnt = 0;
                        int pos = 0;
                        // indexOf is a substring test, so an institute ID counts as excluded when
                        // it appears anywhere in the fixed list string; for three accounts where
                        // only the second ID is listed, cnt ends at 2 and pos at 2, the last
                        // unlisted index.
                        for (int i = 0; i < jArray.length(); i++) {
                            Log.d("jsonarraysize", String.valueOf(jArray.length()));
                            JSONObject jsonObject = jArray.getJSONObject(i);
                            String instituteId = jsonObject.getString("InstituteID");
                            String INSTITUTEID = "fca54e19-7d1c-47db-a134-1fbb4e82f897,FCA54E19-7D1C-47DB-A134-1FBB4E82F897";
                            int chk = INSTITUTEID.indexOf(instituteId);
                            if (chk < 0) {
                                cnt++;
                                pos = i;
                            }

                        }
                        // pos holds the last unlisted account, which is the only one when cnt is
                        // 1. When every account is excluded, neither branch runs and isLogin keeps
                        // its earlier value, which is false on a first attempt.
                        if (cnt == 1) {
                            JSONObject json = jArray.getJSONObject(pos);
                            Global.userdataModel = new LoginModel();
                            Global.userdataModel = LoginParse.PaserLoginModelFromJSONObject(json, str);
                            Global.userdataModel.setLoginJson(str);
                            PreferenceData.saveLoginUserData(str);
                            Log.d("getData", PreferenceData.getLoginUserData().toString());
                            Log.d("getData123", str);
                            isLogin = true;
                            isMoreChild = false;
                        } else if (cnt > 1) {
                            UserSharedPrefrence sPrefrence = new UserSharedPrefrence(mContext);
                            sPrefrence.setISMULTIPLE(true);
                            isMoreChild = true;
                            isLogin = true;
                        }

                    }
                }
            } catch (JSONException e) {
                isLogin = false;
                e.printStackTrace();
            }
            // On success, the mobile number, not a user name, is sent along with the push token.
            if (isLogin) {
                Log.d("islogin", "true");
                UserSharedPrefrence sPrefrence = new UserSharedPrefrence(mContext);
                changeGCMID(mobileNumber);
            } else {
                Log.d("islogin", "false");
                Utility.showToast(getResources().getString(R.string.InvalidMobileNumberOrPassword), mContext);
            }


        } else if ("ChangeGCMID_In_All_DB".equalsIgnoreCase(methodName)) {

            // With several accounts the chain ends here, skipping the rights and login-log
            // requests.
            if (isMoreChild) {
                Global.userdataModel.setSave(true);
                Intent intent = new Intent(mContext, HomeWorkFragmentActivity.class);
                intent.putExtra("position", getResources().getString(R.string.SwitchAccount));
                intent.putExtra("isFrom", "fromLogin");
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            } else {
                GetUserRoleRightList();
            }

        } else if ("GetUserRoleRightList".equalsIgnoreCase(methodName)) {
            try {
                // The raw rights reply is written to a file and to preferences before parsing, so
                // a later parse failure still leaves it stored.
                Utility.writeToFile(result, methodName, mContext);
                JSONArray jsonArray = new JSONArray(result);
                UserSharedPrefrence sPrefrence = new UserSharedPrefrence(mContext);
                sPrefrence.setREADWRITESETTING(result);
                // A new list replaces any rights from an earlier login rather than appending to
                // them.
                Global.readWriteSettingList = new ArrayList<ReadWriteSettingModel>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    ReadWriteSettingModel rModel = new ReadWriteSettingModel();
                    rModel.setRightID(json.getString("RightID"));
                    rModel.setRightName(json.getString("RightName"));
                    // Teachers get all four rights set to true whatever the server sends; other
                    // roles copy the server values as strings.
                    if (!Global.userdataModel.getRoleName().equalsIgnoreCase("teacher")) {
                        rModel.setIsView(json.getString("IsView"));
                        rModel.setIsEdit(json.getString("IsEdit"));
                        rModel.setIsCreate(json.getString("IsCreate"));
                        rModel.setIsDelete(json.getString("IsDelete"));
                    } else {
                        rModel.setIsView("true");
                        rModel.setIsEdit("true");
                        rModel.setIsCreate("true");
                        rModel.setIsDelete("true");
                    }
                    Global.readWriteSettingList.add(rModel);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // This request is only made from the single-account path, so saveLoginLog is the
            // expected next step.
            if (isMoreChild) {
                Global.userdataModel.setSave(true);
                Intent intent = new Intent(mContext, HomeWorkFragmentActivity.class);
                intent.putExtra("position", getResources().getString(R.string.SwitchAccount));
                intent.putExtra("isFrom", "fromLogin");
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            } else {
                saveLoginLog();
            }

        } else if ("MemberAllTypeOfCounts".equalsIgnoreCase(methodName)) {
            try {
                // The homework list is reset to empty before the counts are read.
                Global.homeworkModels = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jsonArray1 = jsonObject.getJSONArray("Table");
                JSONArray jsonArray2 = jsonObject.getJSONArray("Table1");
                JSONArray jsonArray3 = jsonObject.getJSONArray("Table2");

                // Each row writes the same preference in turn, so with several rows in a table the
                // value written last is the one that remains.
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject json = jsonArray1.getJSONObject(i);
                    UserSharedPrefrence prefrence = new UserSharedPrefrence(mContext);
                    prefrence.setLOGIN_NOTIFICATIONCOUNT(json.getString("NotificationCount"));
                }
                for (int i = 0; i < jsonArray2.length(); i++) {
                    JSONObject json = jsonArray2.getJSONObject(i);
                    UserSharedPrefrence prefrence = new UserSharedPrefrence(mContext);
                    prefrence.setLOGIN_FRIENDCOUNT(json.getString("FriendCount"));
                }
                for (int i = 0; i < jsonArray3.length(); i++) {
                    JSONObject json = jsonArray3.getJSONObject(i);
                    UserSharedPrefrence prefrence = new UserSharedPrefrence(mContext);
                    prefrence.setLEAVECOUNT(json.getString("LeaveApplication"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if ("SaveLoginLog".equalsIgnoreCase(methodName)) {
            // Same switch-account exit as the earlier steps, for replies that arrive while several
            // accounts are selected.
            if (isMoreChild) {

                Global.userdataModel.setSave(true);
                Intent intent = new Intent(mContext, HomeWorkFragmentActivity.class);
                intent.putExtra("position", getResources().getString(R.string.SwitchAccount));
                intent.putExtra("isFrom", "fromLogin");
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            } else {
                // Final step of the single-account chain: the parsed user and the remember flag
                // are stored, then the wall opens; when isLogin is false nothing happens.
                if (isLogin) {
                    UserSharedPrefrence sPrefrence = new UserSharedPrefrence(mContext);
                    sPrefrence.setLoginModel(Global.userdataModel);
                    new UserSharedPrefrence(mContext).setISREMEMBAR(true);
                    Intent intent = new Intent(mContext, HomeWorkFragmentActivity.class);
                    intent.putExtra("position", mContext.getResources().getString(R.string.Wall));
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The user type is chosen by substring on the member type: Student is tested before Parent,
     * and anything matching neither is sent as teacher.
     */
    public void isERP() {

        ArrayList<PropertyVo> addISERP = new ArrayList<PropertyVo>();
        addISERP.add(new PropertyVo("ClientID", Global.userdataModel.getClientID()));
        addISERP.add(new PropertyVo("InstituteID", Global.userdataModel.getInstituteID()));
        addISERP.add(new PropertyVo("UserID", Global.userdataModel.getERPMemberID()));

        // Needs Global.userdataModel to hold a parsed account, since every parameter comes from
        // it.
        if (Global.userdataModel.getMemberType().contains("Student")) {
            addISERP.add(new PropertyVo("UserType", "student"));
        } else if (Global.userdataModel.getMemberType().contains("Parent")) {
            addISERP.add(new PropertyVo("UserType", "parent"));
        } else {
            addISERP.add(new PropertyVo("UserType", "teacher"));
        }
        AsynsTaskClass taskClass = new AsynsTaskClass(mContext, addISERP, false, ContinueForRegisterActivity.this);
        taskClass.execute("ChkInstituteORUserExistInERP ", "https://fees.example/Services/PORTAL/apk_feeCollection.asmx");
    }

    /**
     * The parameter is sent as UserName; response() passes the mobile number.
     */
    public void changeGCMID(String s) {
        Log.d("insidegcmtoken", "sdzfc");
        // The literal text null is treated as a missing token, the same as an empty string, and
        // only then is a refresh requested.
        if (PreferenceData.getToken().equalsIgnoreCase(null) || PreferenceData.getToken().equalsIgnoreCase("null") || PreferenceData.getToken().equalsIgnoreCase("") || PreferenceData.getToken().isEmpty()) {
            try {
                // A refresh failure is only printed, and registration still goes ahead with
                // whatever token is stored.
                Utility.RefreshFirebaseToken(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<PropertyVo> addChanageGCMIDList = new ArrayList<PropertyVo>();
        addChanageGCMIDList.add(new PropertyVo("UserName", s));
        // The token is read again after the possible refresh, so a token that was already stored
        // by now is the one sent.
        addChanageGCMIDList.add(new PropertyVo("GCMID", PreferenceData.getToken()));
        AsynsTaskClass taskClass = new AsynsTaskClass(mContext, addChanageGCMIDList, false, ContinueForRegisterActivity.this);
        taskClass.execute("ChangeGCMID_In_All_DB", "https://api.example/Services/apk_login.asmx");

    }

    /**
     * Records the session with the user, client, institute and member IDs of the single parsed
     * account; its reply triggers the final navigation in response().
     */
    public void saveLoginLog() {
        ArrayList<PropertyVo> addLoginlog = new ArrayList<PropertyVo>();
        addLoginlog.add(new PropertyVo("UserID", Global.userdataModel.getUserID()));
        addLoginlog.add(new PropertyVo("ClientID", Global.userdataModel.getClientID()));
        addLoginlog.add(new PropertyVo("InstituteID", Global.userdataModel.getInstituteID()));
        addLoginlog.add(new PropertyVo("MemberID", Global.userdataModel.getMemberID()));
        AsynsTaskClass taskClass = new AsynsTaskClass(mContext, addLoginlog, false, ContinueForRegisterActivity.this);
        taskClass.execute("SaveLoginLog", "https://api.example/Services/apk_login.asmx");
    }

    /**
     * Requests the rights for the parsed user's role; it relies on Global.userdataModel having
     * been filled on the single-account path, because the IDs come from that model.
     */
    public void GetUserRoleRightList() {
        ArrayList<PropertyVo> addLoginlog = new ArrayList<PropertyVo>();
        addLoginlog.add(new PropertyVo("UserID", Global.userdataModel.getUserID()));
        addLoginlog.add(new PropertyVo("ClientID", Global.userdataModel.getClientID()));
        addLoginlog.add(new PropertyVo("InstituteID", Global.userdataModel.getInstituteID()));
        addLoginlog.add(new PropertyVo("RoleID", Global.userdataModel.getRoleID()));
        AsynsTaskClass taskClass = new AsynsTaskClass(mContext, addLoginlog, false, ContinueForRegisterActivity.this);
        taskClass.execute("GetUserRoleRightList", "https://api.example/Services/apk_login.asmx");
    }
}
