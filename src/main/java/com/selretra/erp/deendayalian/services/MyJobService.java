/*
 * When a scheduled job starts, shows a notification whose title and text come from PreferenceData
 * and which opens SplashActivity when tapped. The job extras are used only for a toast and a log
 * line. onStartJob returns false, so the dispatcher treats the job as done as soon as the
 * notification is posted. SendNotification is a second builder that takes the title and message as
 * arguments and picks between framework and compat builders by API level.
 */
package com.selretra.erp.deendayalian.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.activities.SplashActivity;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {

    private static final String TAG = "MyJobService";
    String Title = "", Message = "", Type = "";

    @Override
    public boolean onStartJob(JobParameters job) {
        Log.d(TAG, "Performing long running task in scheduled job");
        // The extras are the message data payload copied by the scheduler, and associationid is
        // one of its keys.
        Toast.makeText(getApplicationContext(),job.getExtras().getString("associationid") , Toast.LENGTH_LONG).show();

        Log.d("shceduledtask",job.getExtras().getString("associationid"));
        // Exceptions while building the notification are printed, so the job still returns
        // normally.
        try {
            FireNotification(job.getExtras());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false means all work finished synchronously, so jobFinished is never called.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // Returning false tells the dispatcher not to reschedule a job that is stopped early.
        return false;
    }


    /**
     * Ignores the bundle it receives. Title and text come from preferences saved before
     * scheduling, so they reflect the last message stored.
     */
    private void FireNotification(Bundle bundle) {
        String title = PreferenceData.getFirebaseMessageTitle();
        String message = PreferenceData.getFirebaseMessageMessage();

        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification
        // from this method.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(getApplicationContext(),
                        getString(R.string.default_notification_channel_id))
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setContentIntent(resultPendingIntent)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                        .setColor(getResources().getColor(R.color.blue))
                        .setLights(Color.RED, 1000, 300)
                        .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                        .setSmallIcon(R.drawable.ic_launcher);
        NotificationManager manager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating a channel that already exists does not
        // change its importance, lights or vibration, so these settings apply only on first
        // creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id),
                    "FCM", NotificationManager.IMPORTANCE_DEFAULT);

            channel.setDescription("Demo Description");
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400,
                    500});
            manager.createNotificationChannel(channel);
        }

        // Fixed id 0, so each new notification from this method replaces the one before it.
        manager.notify(0, builder.build());
    }

    /**
     * Uses the same channel id as FireNotification but with high importance. Whichever method
     * creates the channel first fixes its importance.
     */
    private void SendNotification(String title, String message) {
        NotificationCompat.Builder localBuilder = new NotificationCompat.Builder(getApplicationContext());

        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT makes the tap intent usable once, and CLEAR_TOP brings SplashActivity to
        // the top of an existing task.
        PendingIntent pendingIntent2 = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        String default_notification_channel_id = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(default_notification_channel_id, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(notificationChannel);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = new Notification.Builder(getApplicationContext())
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSound(defaultSoundUri)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.blue))
                    .setChannelId(default_notification_channel_id)
                    .setContentIntent(pendingIntent2)
                    .build();
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Setting FLAG_AUTO_CANCEL directly has the same effect as setAutoCancel(true): the
            // notification is removed when tapped.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(0, notification);
        } else {
            // Below O there is no channel, so the compat builder posts directly, with the message
            // as a single inbox-style line under the same id 0.
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            inboxStyle.addLine(message);
            Notification notification = localBuilder
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setTicker(title)
                    .setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentIntent(pendingIntent2)
                    .setStyle(inboxStyle)
                    .setSound(defaultSoundUri)
                    .setColor(getResources().getColor(R.color.blue))
                    .setContentText(message)
                    .build();
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notification);
        }
    }


}
