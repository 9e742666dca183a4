package com.selretra.erp.deendayalian.util;

import com.google.firebase.FirebaseApp;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.Utilities.SharedPreferenceUtil;

/**
 * The app's Application: sets up the preference stores that the static helpers read without a
 * Context, and Firebase.
 */
public class Application extends android.app.Application {

    /**
     * How many images the gallery picker lets the user select; set by ImageSelectionActivity from
     * its caller's "count".
     */
    private int selectionLimit = 0;

    /**
     * Holds the limit for the life of the process. It is 0 until set.
     */
    public void setSelectionLimit(int selectionLimit) {
        this.selectionLimit = selectionLimit;
    }

    public int getSelectionLimit() {
        return selectionLimit;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity, service or receiver is created, so static preference readers
        // find their stores ready.
        SharedPreferenceUtil.init(this);
        PreferenceData.init(this);
        FirebaseApp.initializeApp(this);
    }
}
