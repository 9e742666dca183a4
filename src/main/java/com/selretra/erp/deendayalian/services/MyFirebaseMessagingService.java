/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message bumps a static counter that
 * serves as its notification id, and the message goes to NotificationUtil only while
 * PreferenceData reports a logged-in user. New registration tokens are saved through
 * PreferenceData. scheduleJob stores the notification title and body in preferences and schedules
 * MyJobService with the data payload as extras. MyJobService then reads the title and body back
 * from preferences.
 */
package com.selretra.erp.deendayalian.services;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.util.MultipleNotificationUtil;
import com.selretra.erp.deendayalian.util.NotificationUtil;
import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {



    private static final String CHANNEL_NAME = "FCM";
    private static final String CHANNEL_DESC = "Firebase Cloud Messaging";
    public static final String FCM_PARAM = "associationtype";
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    public Bundle bundle;
    /**
     * Incremented before each use, so the first message gets id 1. Being static, it is shared by
     * all instances in the process and starts again at 0 when the process restarts.
     */
    public static int notificationId = 0;
    private NotificationUtil notificationUtils;

    private int numMessages=0;
    @Override
    public void onMessageReceived(RemoteMessage message) {
        notificationId++;

            FireNotification(message);

    }

    public void FireNotification(RemoteMessage remoteMessage) {

        // Messages that arrive while no user is logged in are dropped without a notification.
        boolean IsLogin = PreferenceData.getIsLogin();

        if (IsLogin) {
            if(MultipleNotificationUtil.isAppIsInBackground(getApplicationContext())) {
                notificationUtils = new NotificationUtil(this);
                notificationUtils.FireNotification(remoteMessage,notificationId);
            }else {
                notificationUtils = new NotificationUtil(this);
                notificationUtils.FireNotification(remoteMessage, notificationId);
            }
        }
    }

    public void playSound() {
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.e("NEW_TOKEN", token);
        // Persisting the token keeps the latest one available to other parts of the app.
        PreferenceData.setToken(token);
    }

    private void scheduleJob(RemoteMessage remoteMessage) {
        // The title and body are saved to preferences because MyJobService builds its notification
        // from there, not from the job extras.
        PreferenceData.saveFirebaseMessageTitle(remoteMessage.getNotification().getTitle());
        PreferenceData.saveFirebaseMessageMessage(remoteMessage.getNotification().getBody());


        Bundle bundle = new Bundle();
        // Job extras take a Bundle, so the data map is copied into one key by key.
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }


// Create a new dispatcher using the Google Play driver.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));

        // ON_ANY_NETWORK delays the job until some network is available. Lifetime.FOREVER keeps
        // the job scheduled across device reboots.
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setConstraints(Constraint.ON_ANY_NETWORK)
                .setLifetime(Lifetime.FOREVER)
                .setExtras(bundle)
                .setTag("my-job")
                .build();
        dispatcher.schedule(myJob);
    }
}
