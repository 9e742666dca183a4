// Stand-in for com.firebase.jobdispatcher.JobParameters (firebase-jobdispatcher).
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    Bundle getExtras();
}
