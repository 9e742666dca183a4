package com.selretra.erp.deendayalian.util;

import com.google.firebase.FirebaseApp;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.Utilities.SharedPreferenceUtil;

/**
 * The app's Application: sets up the preference stores that the static helpers read without a
 * Context, and Firebase.
 */
public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceUtil.init(this);
        PreferenceData.init(this);
        FirebaseApp.initializeApp(this);
    }
}
