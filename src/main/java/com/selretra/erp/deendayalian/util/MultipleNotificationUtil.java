/*
 * Scans the running processes for the app's own process in the foreground.
 */
package com.selretra.erp.deendayalian.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Helpers for showing push messages.
 */
public class MultipleNotificationUtil {

    /** True unless one of the app's processes is running in the foreground. */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list counts as background. Only a process named exactly as the package
        // matches, so a process whose name adds a ':' suffix never makes this return false.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.processName.equals(context.getPackageName())) {
                    return false;
                }
            }
        }
        return true;
    }
}
