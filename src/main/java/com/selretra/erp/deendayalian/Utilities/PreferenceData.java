/*
 * Static accessors store and read login, member and switch flags, two tokens, Firebase message
 * fields and two JSON-encoded user lists through SharedPreferenceUtil, each under its own fixed
 * key. Each getter reads back what its setter wrote and falls back to false or an empty string
 * when nothing is stored. The two list getters parse the stored JSON with Gson. init caches the
 * default shared preferences and an editor in static fields.
 */
package com.selretra.erp.deendayalian.Utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selretra.erp.deendayalian.model.LoginUserModel;
import com.selretra.erp.deendayalian.model.UserModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PreferenceData {

    /**
     * Shared instance; every member is static, so callers can use either this instance or the
     * class name.
     */
    public static final PreferenceData INSTANCE = new PreferenceData();

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    /**
     * Only the first call sets the fields; later calls, even with a different context, keep the
     * first preferences and editor.
     */
    public static void init(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            editor = sharedPreferences.edit();
        }
    }

    public static void setToken(String token) {
        SharedPreferenceUtil.putValue("FCM_TOKEN", token);
    }

    public static String getToken() {
        return SharedPreferenceUtil.getString("FCM_TOKEN", "");
    }

    public static void setMultipleUser(boolean isMultiple) {
        SharedPreferenceUtil.putValue("ISMULTIPLE", isMultiple);
    }

    public static boolean getMultipleUser() {
        return SharedPreferenceUtil.getBoolean("ISMULTIPLE", false);
    }

    public static void setLogin(boolean login) {
        SharedPreferenceUtil.putValue("IS_USER_LOGIN", login);
    }

    public static boolean getIsLogin() {
        return SharedPreferenceUtil.getBoolean("IS_USER_LOGIN", false);
    }

    public static void setIsMember(boolean isMember) {
        SharedPreferenceUtil.putValue("IS_MEMBER", isMember);
    }

    public static boolean getIsMember() {
        return SharedPreferenceUtil.getBoolean("IS_MEMBER", false);
    }

    public static void setIsSwitched(boolean isSwitched) {
        SharedPreferenceUtil.putValue("IS_SWITCHED", isSwitched);
    }

    public static boolean getIsSwitched() {
        return SharedPreferenceUtil.getBoolean("IS_SWITCHED", false);
    }

    public static void setCTOKEN(String token) {
        SharedPreferenceUtil.putValue("CTOKEN", token);
    }

    public static String getCTOKEN() {
        return SharedPreferenceUtil.getString("CTOKEN", "");
    }


    /**
     * The data, title and message of a Firebase message are kept under three separate keys and
     * read back independently.
     */
    public static void saveFirebaseMessageData(String FirebaseMessageData) {
        SharedPreferenceUtil.putValue("FIREBASEMESSAGERESPONSE", FirebaseMessageData);
    }


    public static void saveFirebaseMessageTitle(String FirebaseMessageTitle) {
        SharedPreferenceUtil.putValue("FIREBASETITLE", FirebaseMessageTitle);
    }

    public static void saveFirebaseMessageMessage(String FirebaseMessageMessage) {
        SharedPreferenceUtil.putValue("FIREBASEMESSAGE", FirebaseMessageMessage);
    }

    public static String getFirebaseMessageData() {
        return SharedPreferenceUtil.getString("FIREBASEMESSAGERESPONSE", "");
    }

    public static String getFirebaseMessageTitle() {
        return SharedPreferenceUtil.getString("FIREBASETITLE", "");
    }

    public static String getFirebaseMessageMessage() {
        return SharedPreferenceUtil.getString("FIREBASEMESSAGE", "");
    }

    public static void saveLoginUserData(String LoginUserData) {
        SharedPreferenceUtil.putValue("LOGINUSERDATA", LoginUserData);
    }
    /**
     * The switch list is stored under a different key from the login list, so saving one never
     * overwrites the other.
     */
    public static void switchsaveLoginUserData(String LoginUserData) {
        SharedPreferenceUtil.putValue("SWITCHLOGINUSERDATA", LoginUserData);
    }
    /**
     * If nothing has been saved, the empty-string default makes Gson return null, so callers get
     * null rather than an empty list. Gson builds an ArrayList for the List type, which lets the
     * result be held as an ArrayList.
     */
    public static ArrayList<LoginUserModel> getSwitchLoginUserData() {
        Gson gson = new Gson();
        String json = SharedPreferenceUtil.getString("SWITCHLOGINUSERDATA", "");
        Type type = new TypeToken<List<LoginUserModel>>() {
        }.getType();
        ArrayList<LoginUserModel> loginUserModelList = gson.fromJson(json, type);
        return loginUserModelList;
    }

    /**
     * Parses the same way as the switch list, but reads the login key into UserModel entries and
     * likewise returns null when nothing was saved.
     */
    public static ArrayList<UserModel> getLoginUserData() {
        Gson gson = new Gson();
        String json = SharedPreferenceUtil.getString("LOGINUSERDATA", "");
        Type type = new TypeToken<List<UserModel>>() {
        }.getType();
        ArrayList<UserModel> usermodel = gson.fromJson(json, type);
        return usermodel;
    }

}
