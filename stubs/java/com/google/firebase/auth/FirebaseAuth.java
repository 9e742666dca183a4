// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication): phone sign-in only,
// checked against the codes issued by the stand-in PhoneAuthProvider.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Succeeds only when the credential's code is the one sent for its verification id. */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        if (credential != null && PhoneAuthProvider.matches(credential.getVerificationId(), credential.getSmsCode())) {
            source.setResult(new AuthResult() {
            });
        } else {
            source.setException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The SMS verification code is invalid."));
        }
        return source.getTask();
    }
}
