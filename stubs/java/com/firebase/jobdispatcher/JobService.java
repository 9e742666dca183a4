// Stand-in for com.firebase.jobdispatcher.JobService (firebase-jobdispatcher): a platform
// android.app.job.JobService that passes the platform's start/stop calls to the library-style methods.
package com.firebase.jobdispatcher;

import android.os.Bundle;

/**
 * Unlike the library's JobService, which extends android.app.Service, this one is a platform
 * JobService.
 */
public abstract class JobService extends android.app.job.JobService {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public final boolean onStartJob(android.app.job.JobParameters params) {
        return onStartJob(wrap(params));
    }

    @Override
    public final boolean onStopJob(android.app.job.JobParameters params) {
        return onStopJob(wrap(params));
    }

    private static JobParameters wrap(android.app.job.JobParameters params) {
        final Bundle extras = new Bundle(params.getExtras());
        return () -> extras;
    }
}
