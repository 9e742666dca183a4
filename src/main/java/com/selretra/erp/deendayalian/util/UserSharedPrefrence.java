package com.selretra.erp.deendayalian.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selretra.erp.deendayalian.Utilities.SharedPreferenceUtil;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.LoginUserModel;

/**
 * The signed-in user's preferences: the login model (as Gson JSON), the raw login reply, the
 * badge counts and the notification switches. clearPrefrence empties the whole file at logout.
 * The account picked at sign-in (a LoginUserModel) is kept apart, in the file "LOGIN_USER_DATA"
 * that the logout screens clear themselves.
 */
public class UserSharedPrefrence {

    /**
     * Renaming this file or any key below loses what is already stored on the device.
     */
    private static final String PREFERENCE_NAME = "UserSharedPrefrence";
    private static final String LOGIN_USER_DATA = "LOGIN_USER_DATA";

    private static final String LOGIN_MODEL = "LOGIN_MODEL";
    private static final String LOGIN_JSON = "LOGIN_JSON";
    private static final String LOGIN_USERNAME = "LOGIN_USERNAME";
    private static final String LOGIN_PASSWORD = "LOGIN_PASSWORD";
    private static final String LOGIN_NOTIFICATIONCOUNT = "LOGIN_NOTIFICATIONCOUNT";
    private static final String LOGIN_FRIENDCOUNT = "LOGIN_FRIENDCOUNT";
    private static final String LEAVECOUNT = "LEAVECOUNT";
    private static final String CALENDAREVENT = "CALENDAREVENT";
    private static final String CURRENTWALLID = "CURRENTWALLID";
    private static final String OTP = "OTP";
    private static final String MOBILENUMBER = "MOBILENUMBER";
    private static final String ISMULTIPLE = "ISMULTIPLE";
    private static final String ISREMEMBAR = "ISREMEMBAR";
    private static final String ISERP = "ISERP";
    private static final String READWRITESETTING = "READWRITESETTING";
    private static final String DATE_FOR_API_CALL_ONCE = "DATE_FOR_API_CALL_ONCE";
    private static final String NOTIFICATIONMESSAGE = "NOTIFICATIONMESSAGE";
    private static final String IS_LED_NOTIFICATION = "IS_LED_NOTIFICATION";
    private static final String IS_SOUND_NOTIFICATION = "IS_SOUND_NOTIFICATION";
    private static final String IS_VIBRATION_NOTIFICATION = "IS_VIBRATION_NOTIFICATION";

    /** The model getLoginModel handed out last, and the stored JSON it stands for. */
    private static LoginModel loginModel;
    /**
     * Static, so every instance shares one cached model; the JSON is what tells getLoginModel
     * whether the cache still matches the file.
     */
    private static String loginModelJson;

    private final SharedPreferences sharedPreferences;

    public UserSharedPrefrence(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    private void putString(String key, String value) {
        // Each setter commits on its own, synchronously, so a value is on disk before the call
        // returns.
        sharedPreferences.edit().putString(key, value).commit();
    }

    private void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Stores the chosen account as JSON; null removes it.
     */
    public static void saveLoginData(Context context, LoginUserModel loginUserModel) {
        // The file and its only key share the name; being a separate file from PREFERENCE_NAME,
        // clearPrefrence does not touch it.
        SharedPreferences preferences = context.getSharedPreferences(LOGIN_USER_DATA, Context.MODE_PRIVATE);
        if (loginUserModel == null) {
            preferences.edit().remove(LOGIN_USER_DATA).commit();
        } else {
            preferences.edit().putString(LOGIN_USER_DATA, new Gson().toJson(loginUserModel)).commit();
        }
    }

    /**
     * The account stored by saveLoginData; a new, empty LoginUserModel when there is none.
     */
    public static LoginUserModel loadLoginData(Context context) {
        String json = context.getSharedPreferences(LOGIN_USER_DATA, Context.MODE_PRIVATE).getString(LOGIN_USER_DATA, "");
        LoginUserModel loginUserModel = null;
        if (!json.equals("")) {
            try {
                loginUserModel = new Gson().fromJson(json, LoginUserModel.class);
            } catch (JsonSyntaxException e) {
                // Unreadable JSON is logged and then treated like nothing stored.
                e.printStackTrace();
            }
        }
        if (loginUserModel == null) {
            loginUserModel = new LoginUserModel();
        }
        return loginUserModel;
    }

    /**
     * Never null: with nothing stored (or unreadable JSON) a new, empty LoginModel is returned.
     * The same object comes back until setLoginModel or clearPrefrence replaces it, so what a
     * caller sets on it is seen by the next; only setLoginModel stores it.
     */
    public LoginModel getLoginModel() {
        String json = getString(LOGIN_MODEL, "");
        // The cached object is reused only while the stored text is exactly the text it came from;
        // any other write to LOGIN_MODEL makes the next call parse again.
        if (UserSharedPrefrence.loginModel != null && json.equals(loginModelJson)) {
            return UserSharedPrefrence.loginModel;
        }
        LoginModel loginModel = null;
        if (!json.equals("")) {
            try {
                loginModel = new Gson().fromJson(json, LoginModel.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        if (loginModel == null) {
            loginModel = new LoginModel();
            // The empty model carries userID "" rather than null.
            loginModel.setUserID("");
        }
        // The fallback is cached too, against the stored text ("" or the unreadable JSON), so it
        // is not built again until that text changes.
        UserSharedPrefrence.loginModel = loginModel;
        loginModelJson = json;
        return loginModel;
    }

    /**
     * Stores the model as JSON; null removes the stored model.
     */
    public void setLoginModel(LoginModel loginModel) {
        if (loginModel == null) {
            sharedPreferences.edit().remove(LOGIN_MODEL).commit();
            // "" is what getString reads back once the key is removed.
            loginModelJson = "";
        } else {
            // Keeping the exact text that is stored lets the next getLoginModel find them equal
            // and return this same object rather than a parsed copy.
            loginModelJson = new Gson().toJson(loginModel);
            putString(LOGIN_MODEL, loginModelJson);
        }
        // If toJson throws, neither the file nor either cache field has changed.
        UserSharedPrefrence.loginModel = loginModel;
    }

    /**
     * The LOGIN_ values below are read from the stored login model; each is "" when unset.
     */
    private static String valueOf(String value) {
        // null becomes "", so callers of the getters below never see null.
        return value == null ? "" : value;
    }

    public String getLOGIN_USERID() {
        return valueOf(getLoginModel().getUserID());
    }

    public String getLOGIN_MEMBERID() {
        return valueOf(getLoginModel().getMemberID());
    }

    public String getLOGIN_CLIENTID() {
        return valueOf(getLoginModel().getClientID());
    }

    public String getLOGIN_INSTITUTEID() {
        return valueOf(getLoginModel().getInstituteID());
    }

    public String getLOGIN_GRADEID() {
        return valueOf(getLoginModel().getGradeID());
    }

    public String getLOGIN_GRADENAME() {
        return valueOf(getLoginModel().getGradeName());
    }

    public String getLOGIN_DIVISIONNAME() {
        return valueOf(getLoginModel().getDivisionName());
    }

    public String getLOGIN_FULLNAME() {
        return valueOf(getLoginModel().getFullName());
    }

    public String getLOGIN_MOBILENUMBER() {
        return valueOf(getLoginModel().getMobileNumber());
    }

    public String getLOGIN_WALLID() {
        return valueOf(getLoginModel().getWallID());
    }

    public String getLOGIN_INSTITUTIONWALLID() {
        return valueOf(getLoginModel().getInstitutionWallID());
    }

    public String getINSTITUTENAME() {
        return valueOf(getLoginModel().getInstituteName());
    }

    public String getBATCHID() {
        return valueOf(getLoginModel().getBatchID());
    }

    /**
     * Writes the new picture into the stored login model.
     */
    public void setLOGIN_PROFILEPIC(String profilePic) {
        // This is the cached object, so holders of it see the new picture at once; setLoginModel
        // then writes every field back, not just the picture.
        LoginModel loginModel = getLoginModel();
        loginModel.setProfilePicture(profilePic);
        setLoginModel(loginModel);
    }

    public String getLOGIN_PASSWORD() {
        return getString(LOGIN_PASSWORD, "");
    }

    public void setLOGIN_USERNAME(String userName) {
        putString(LOGIN_USERNAME, userName);
    }

    /**
     * The raw login reply, kept for the home-screen widget.
     */
    /**
     * The login reply: the one saved here, else the one the login screens keep (every account of
     * the number when it has several).
     */
    public String getLOGIN_JSON() {
        String json = getString(LOGIN_JSON, "");
        // Only an empty text falls through. The own key wins, then "SWITCHLOGINUSERDATA", then
        // "LOGINUSERDATA".
        if (json.isEmpty()) {
            json = SharedPreferenceUtil.getString("SWITCHLOGINUSERDATA", "");
        }
        if (json.isEmpty()) {
            json = SharedPreferenceUtil.getString("LOGINUSERDATA", "");
        }
        return json;
    }

    public void setLOGIN_JSON(String loginJson) {
        putString(LOGIN_JSON, loginJson);
    }

    /**
     * The counts read "0" until the server has sent them, so no badge is shown.
     */
    public String getLOGIN_NOTIFICATIONCOUNT() {
        return getString(LOGIN_NOTIFICATIONCOUNT, "0");
    }

    public void setLOGIN_NOTIFICATIONCOUNT(String count) {
        putString(LOGIN_NOTIFICATIONCOUNT, count);
    }

    public String getLOGIN_FRIENDCOUNT() {
        return getString(LOGIN_FRIENDCOUNT, "0");
    }

    public void setLOGIN_FRIENDCOUNT(String count) {
        putString(LOGIN_FRIENDCOUNT, count);
    }

    public String getLEAVECOUNT() {
        return getString(LEAVECOUNT, "0");
    }

    public void setLEAVECOUNT(String count) {
        putString(LEAVECOUNT, count);
    }

    /**
     * The number of calendar events seen last, as text; "0" until set.
     */
    public String getCALENDAREVENT() {
        return getString(CALENDAREVENT, "0");
    }

    public void setCALENDAREVENT(String count) {
        putString(CALENDAREVENT, count);
    }

    public String getCURRENTWALLID() {
        return getString(CURRENTWALLID, "");
    }

    public void setCURRENTWALLID(String wallId) {
        putString(CURRENTWALLID, wallId);
    }

    public String getOTP() {
        return getString(OTP, "");
    }

    public void setOTP(String otp) {
        putString(OTP, otp);
    }

    /**
     * The mobile number typed at registration.
     */
    public String get_MOBILENUMBER() {
        return getString(MOBILENUMBER, "");
    }

    public void setMOBILENUMBER(String mobileNumber) {
        putString(MOBILENUMBER, mobileNumber);
    }

    /**
     * True when the mobile number has more than one account to switch between.
     */
    public boolean getISMULTIPLE() {
        // False until set, so the account switch stays off for a number with no stored answer.
        return sharedPreferences.getBoolean(ISMULTIPLE, false);
    }

    public void setISMULTIPLE(boolean isMultiple) {
        putBoolean(ISMULTIPLE, isMultiple);
    }

    public void setISREMEMBAR(boolean isRemember) {
        putBoolean(ISREMEMBAR, isRemember);
    }

    public void setIsERP(boolean isERP) {
        putBoolean(ISERP, isERP);
    }

    /**
     * The raw reply of the role rights call.
     */
    public void setREADWRITESETTING(String readWriteSetting) {
        putString(READWRITESETTING, readWriteSetting);
    }

    /**
     * The day (as the caller formats it) on which the once-a-day calls last ran; "" before.
     */
    public String getDATE_FOR_API_CALL_ONCE() {
        return getString(DATE_FOR_API_CALL_ONCE, "");
    }

    public void setDATE_FOR_API_CALL_ONCE(String date) {
        putString(DATE_FOR_API_CALL_ONCE, date);
    }

    public void setNOTIFICATIONMESSAGE(String message) {
        putString(NOTIFICATIONMESSAGE, message);
    }

    /**
     * The three notification switches of the settings screen are on until turned off.
     */
    public boolean getIsLedNotification() {
        return sharedPreferences.getBoolean(IS_LED_NOTIFICATION, true);
    }

    public void setIsLedNotification(boolean isLed) {
        putBoolean(IS_LED_NOTIFICATION, isLed);
    }

    public boolean getIsSoundNotification() {
        return sharedPreferences.getBoolean(IS_SOUND_NOTIFICATION, true);
    }

    public void setIsSoundNotification(boolean isSound) {
        putBoolean(IS_SOUND_NOTIFICATION, isSound);
    }

    public boolean getIsVibrationNotification() {
        return sharedPreferences.getBoolean(IS_VIBRATION_NOTIFICATION, true);
    }

    public void setIsVibrationNotification(boolean isVibration) {
        putBoolean(IS_VIBRATION_NOTIFICATION, isVibration);
    }

    public void clearPrefrence() {
        // Every key of this file goes, so afterwards the counts read "0", the strings "", and the
        // three switches on.
        sharedPreferences.edit().clear().commit();
        // The next getLoginModel finds no cached model and reads the now empty file, giving an
        // empty model.
        loginModel = null;
    }
}
