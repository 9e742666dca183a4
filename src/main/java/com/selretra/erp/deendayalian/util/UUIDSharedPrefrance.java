package com.selretra.erp.deendayalian.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the device rather than of a signed-in user: the chosen language, whether the first
 * run is over, and the mobile number and password kept across a logout. UserSharedPrefrence's
 * clearPrefrence does not touch this file.
 */
public class UUIDSharedPrefrance {

    /**
     * The file name and keys are what is on disk; renaming any of them loses the stored language
     * and flags.
     */
    private static final String PREFERENCE_NAME = "UUIDSharedPrefrance";

    private static final String LANG = "LANG";
    private static final String IS_FIRST_TIME = "IS_FIRST_TIME";
    private static final String MOBILE_NUMNBER = "MOBILE_NUMNBER";
    private static final String PASSWORD = "PASSWORD";

    private final SharedPreferences sharedPreferences;

    public UUIDSharedPrefrance(Context context) {
        // MODE_PRIVATE: only this app can read the file.
        sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * An empty string means no language has been picked yet.
     */
    public String getLang() {
        return sharedPreferences.getString(LANG, "");
    }

    public void setLang(String lang) {
        // commit writes to disk before returning, unlike apply; every setter here does the same.
        sharedPreferences.edit().putString(LANG, lang).commit();
    }

    /**
     * False until the language screen has been passed once; the name reads the other way round.
     */
    public boolean getIsFirstTime() {
        return sharedPreferences.getBoolean(IS_FIRST_TIME, false);
    }

    public void setIsFirstTime(boolean isFirstTime) {
        sharedPreferences.edit().putBoolean(IS_FIRST_TIME, isFirstTime).commit();
    }

    public void setMOBILE_NUMNBER(String mobileNumber) {
        sharedPreferences.edit().putString(MOBILE_NUMNBER, mobileNumber).commit();
    }

    public void setPASSWORD(String password) {
        sharedPreferences.edit().putString(PASSWORD, password).commit();
    }
}
