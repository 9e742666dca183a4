/*
 * Runs the push-message service and the home-screen widget service directly and checks the
 * notifications posted and the screens they open. homeworkMessage builds one message whose
 * notification keys carry a title and body and whose FCM_PARAM names the Homework part. shown
 * reads every notification the shadow NotificationManager holds. Whether someone is logged in
 * decides whether a notification is posted at all.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.firebase.messaging.RemoteMessage;
import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.services.MyFirebaseMessagingService;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.services.WidgetService;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Push notifications and the home-screen widget. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest extends AppRun {

    /**
     * The gcm.notification keys, with the gcm.n.e flag set, give the message a notification part,
     * as one sent through messaging would have. FCM_PARAM and associationid name the part and item
     * it points to.
     */
    private static RemoteMessage homeworkMessage() {
        return new RemoteMessage.Builder("school@fcm.googleapis.com")
                .addData("gcm.n.e", "1")
                .addData("gcm.notification.title", "New homework")
                .addData("gcm.notification.body", "Maths: exercise 4.2")
                .addData(MyFirebaseMessagingService.FCM_PARAM, "Homework")
                .addData("associationid", "hw-1")
                .build();
    }

    /**
     * Returns every notification posted so far, not just the latest one.
     */
    private List<Notification> shown() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensItsPart() throws Exception {
        logIn(AARAV_ACCOUNT);
        // The service is created and its onMessageReceived is called directly, the way a delivered
        // message would reach it.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(homeworkMessage());

        assertEquals(1, shown().size());
        Notification notification = shown().get(0);
        assertEquals("New homework", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Maths: exercise 4.2", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent recovers the intent wrapped in the notification's PendingIntent, so
        // launching it opens the same screen a tap would.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        launch(HomeWorkFragmentActivity.class, tap);
        assertTrue(HomeWorkFragmentActivity.txt_header.getText().toString().startsWith(app.getString(R.string.Homework)));
    }

    @Test
    public void noNotificationWithNobodyLoggedIn() {
        // With no login saved, the same message posts nothing.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(homeworkMessage());
        assertTrue(shown().isEmpty());
    }

    @Test
    public void theWidgetListsTheAccountsAndOpensHomeworkForTheOneTapped() throws Exception {
        String url = "http://erp.example/Services/apk_registration.asmx";
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("MobileNumber", "9876500002");
        // Logs in the way the app's OTP flow does: ask for a code for the number, then log in with
        // the code issued for it.
        WebserviceCall.call("User_RegistrationAndLoginByOTP_SetOTP", params, url);
        params.put("OTPNumber", loggedCode("OTP", "9876500002"));
        String reply = WebserviceCall.call("User_RegistrationAndLoginByOTP_Login", params, url);
        // Saves the login reply, which lists the accounts on this number, and marks the app as
        // logged in.
        PreferenceData.switchsaveLoginUserData(reply);
        PreferenceData.setLogin(true);

        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(WidgetService.class).onGetViewFactory(new Intent());
        // The widget has one row per account on the number: two.
        assertEquals(2, rows.getCount());
        RemoteViews diya = rows.getViewAt(1);
        List<String> shown = texts(diya.apply(app, new FrameLayout(app)));
        assertTrue(shown.contains("Diya Verma"));

        // A widget tap carries the menu position and the tapped account's index. Opening the host
        // with userposition 1 switches the saved login to that second account before showing
        // Homework.
        Intent tap = new Intent(app, HomeWorkFragmentActivity.class).putExtra("position", 3).putExtra("userposition", 1);
        launch(HomeWorkFragmentActivity.class, tap);
        assertEquals("Diya Verma", new UserSharedPrefrence(app).getLoginModel().getFullName());
        assertTrue(HomeWorkFragmentActivity.txt_header.getText().toString().startsWith(app.getString(R.string.Homework)));
    }
}
