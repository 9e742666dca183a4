// Stand-in for com.firebase.jobdispatcher.Lifetime (firebase-jobdispatcher).
package com.firebase.jobdispatcher;

public final class Lifetime {
    public static final int FOREVER = 2;

    private Lifetime() {
    }
}
