// Stand-in for com.firebase.jobdispatcher.Constraint (firebase-jobdispatcher).
package com.firebase.jobdispatcher;

/**
 * Only ON_ANY_NETWORK exists here, unlike the library, which also defines unmetered-network,
 * charging and idle constraints.
 */
public final class Constraint {
    public static final int ON_ANY_NETWORK = 2;

    private Constraint() {
    }
}
