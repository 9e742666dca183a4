// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidUserException (Firebase Authentication);
// the app only tests for it, the stand-ins never raise it.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidUserException extends FirebaseException {
    /** errorCode is accepted as in the library but not kept. */
    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(message);
    }
}
