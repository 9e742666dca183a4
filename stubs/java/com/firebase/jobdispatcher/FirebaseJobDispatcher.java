// Stand-in for com.firebase.jobdispatcher.FirebaseJobDispatcher (firebase-jobdispatcher): builds jobs
// and hands them to its driver.
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {
    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /** Returns 0 on success, 1 when the platform refused the job. */
    public int schedule(Job job) {
        // No driver-availability check, unlike the library.
        return driver.schedule(job);
    }
}
