/*
 * Turns a RemoteMessage into a notification. Title and body come from its notification part, or
 * else from its data. The tap intent carries every data pair to HomeWorkFragmentActivity, and the
 * notification is posted under the caller's id.
 */
package com.selretra.erp.deendayalian.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.services.MyFirebaseMessagingService;

import java.util.Map;

/**
 * Shows a received push message as a notification on the app's channel; tapping it opens the part
 * of the app that the message's association type names.
 */
public class NotificationUtil {

    private final Context mContext;

    public NotificationUtil(Context context) {
        mContext = context;
    }

    public void FireNotification(RemoteMessage remoteMessage, int notificationId) {
        Map<String, String> data = remoteMessage.getData();
        // With no notification part and no "title" or "body" data key, the text is null.
        String title = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : data.get("title");
        String body = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : data.get("body");

        Intent intent = new Intent(mContext, HomeWorkFragmentActivity.class);
        intent.putExtra("position", data.get(MyFirebaseMessagingService.FCM_PARAM));
        // These are copied after the "position" extra, so a data key named "position" overwrites
        // it.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android 12 targets require a mutability flag on every PendingIntent. FLAG_UPDATE_CURRENT
        // gives an existing PendingIntent with the same request code these new extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // Using notificationId as the request code keeps each notification's extras apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, notificationId, intent, flags);

        // On Android 8 and later, nothing shows unless a channel with this id exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, mContext.getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_launcher)
                .setColor(ContextCompat.getColor(mContext, R.color.blue))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again with an id already shown replaces that notification.
        manager.notify(notificationId, builder.build());
    }
}
