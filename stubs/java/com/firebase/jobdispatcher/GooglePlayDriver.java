// Stand-in for com.firebase.jobdispatcher.GooglePlayDriver (firebase-jobdispatcher): schedules on the
// platform JobScheduler instead of Google Play services. The job's service must be declared in the
// manifest with android.permission.BIND_JOB_SERVICE.
package com.firebase.jobdispatcher;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

public class GooglePlayDriver {
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    int schedule(Job job) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null || job.service == null) return 1;
        JobInfo.Builder b = new JobInfo.Builder(String.valueOf(job.tag).hashCode(), new ComponentName(context, job.service))
                .setExtras(toPersistable(job.extras));
        // Only ON_ANY_NETWORK is applied; other constraints the library honours are dropped.
        for (int c : job.constraints) {
            if (c == Constraint.ON_ANY_NETWORK) b.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        }
        try {
            // persisting needs RECEIVE_BOOT_COMPLETED; without it schedule throws, so try once without
            return scheduler.schedule(b.setPersisted(job.lifetime == Lifetime.FOREVER).build()) == JobScheduler.RESULT_SUCCESS ? 0 : 1;
        } catch (IllegalArgumentException e) {
            return scheduler.schedule(b.setPersisted(false).build()) == JobScheduler.RESULT_SUCCESS ? 0 : 1;
        }
    }

    /** Keeps the extras a PersistableBundle can hold (strings, numbers, booleans). */
    private static PersistableBundle toPersistable(Bundle extras) {
        PersistableBundle out = new PersistableBundle();
        if (extras == null) return out;
        for (String key : extras.keySet()) {
            Object v = extras.get(key);
            if (v instanceof String) out.putString(key, (String) v);
            else if (v instanceof Integer) out.putInt(key, (Integer) v);
            else if (v instanceof Long) out.putLong(key, (Long) v);
            else if (v instanceof Double) out.putDouble(key, (Double) v);
            else if (v instanceof Boolean) out.putBoolean(key, (Boolean) v);
        }
        return out;
    }
}
