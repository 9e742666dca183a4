// Stand-in for com.google.firebase.auth.PhoneAuthProvider (Firebase Authentication): instead of an SMS,
// the 6-digit code is logged as "SMS <phone> <code>" to stdout and to the file named by the system
// property stub.log (default target/stub-server.log).
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Codes stay in CODES for the life of the process, where the library's codes expire;
 * onVerificationCompleted is never called here, whereas the library may call it on instant
 * verification or when it reads the SMS by itself.
 */
public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    static boolean matches(String verificationId, String smsCode) {
        String sent = verificationId == null ? null : CODES.get(verificationId);
        return sent != null && sent.equals(smsCode);
    }

    /** The timeout and executor are accepted but unused; callbacks run on the main looper. */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Executor executor,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        Handler main = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || phoneNumber.trim().isEmpty()) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The phone number is empty.")));
            return;
        }
        final String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        final String verificationId = UUID.randomUUID().toString();
        CODES.put(verificationId, code);
        log("SMS " + phoneNumber + " " + code);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    private static synchronized void log(String line) {
        System.out.println(line);
        File file = new File(System.getProperty("stub.log", "target/stub-server.log"));
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (Writer out = new FileWriter(file, true)) {
            out.write(line + "\n");
        } catch (IOException e) {
            System.err.println("stub log not written: " + e);
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
