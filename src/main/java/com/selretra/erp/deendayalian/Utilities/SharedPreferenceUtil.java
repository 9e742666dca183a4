package com.selretra.erp.deendayalian.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to one preferences file, so that PreferenceData can read and write without a
 * Context. The Application calls init once; every put is committed at once.
 */
public class SharedPreferenceUtil {

    private static final String PREFERENCE_NAME = "SharedPreferenceUtil";

    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        // Uses the application context so no Activity is held by the static field.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences preferences() {
        // Fails loudly instead of returning null, so a missing init shows up at the first read or
        // write.
        if (sharedPreferences == null) {
            throw new IllegalStateException("SharedPreferenceUtil.init(Context) has not been called");
        }
        return sharedPreferences;
    }

    public static void putValue(String key, String value) {
        // commit writes synchronously and blocks the calling thread until the file is written.
        preferences().edit().putString(key, value).commit();
    }

    public static void putValue(String key, boolean value) {
        preferences().edit().putBoolean(key, value).commit();
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    /**
     * Removes every value of this file, e.g. the stored login and token before a new sign-in.
     */
    public static void clear() {
        // Clears only this file; other preference files are not touched.
        preferences().edit().clear().commit();
    }
}
