// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidCredentialsException (Firebase Authentication).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    /** errorCode is accepted as in the library but not kept. */
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(message);
    }
}
