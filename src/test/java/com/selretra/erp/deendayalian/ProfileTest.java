/*
 * Drives the dashboard's Profile and Notification entries as a logged-in parent under Robolectric,
 * checking both the screens and the stub server's tables. Notifications are listed, marked seen,
 * paged and refreshed, and each row opens the screen it names. The profile page opens albums,
 * health records and the wall, takes a new photo through ImagePreviewActivity, and logs out.
 * Logout tests first set up a home launcher in the shadow package manager, because whether badge
 * broadcasts are sent depends on it, and check that the login is cleared either way.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.selretra.erp.deendayalian.FragmentActivity.FragmentViewActivity;
import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.FragmentActivity.WallActivity;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.activities.HealthRecordActivity;
import com.selretra.erp.deendayalian.activities.ImagePreviewActivity;
import com.selretra.erp.deendayalian.activities.ListLeaveActivity;
import com.selretra.erp.deendayalian.activities.RegisterActivity;
import com.selretra.erp.deendayalian.activities.SinglePostActivity;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stub.server.Store;

/** The dashboard's Profile and Notification entries: the profile page, its photo and logout, the notifications list. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MemberRun {

    /**
     * Member ID of the child the parent acts for; notifications and the profile picture's file
     * name are keyed by it.
     */
    static final String AARAV = "daf40e25-6583-4ca1-9e66-9bb7973262ff";
    /**
     * ID of the post the first notification names; opening that row must pass it as the aId extra.
     */
    static final String POST = "fe9e862d-5840-4521-b0a3-400cff1a223c";

    /** The parent, acting for Aarav, opens the dashboard entry. */
    private HomeWorkFragmentActivity open(String entry) throws Exception {
        // Logs in again on each call, so every test that uses it starts logged in; the cast holds
        // for both entries used here.
        logIn(PARENT);
        return (HomeWorkFragmentActivity) fromDashboard(entry);
    }

    /** Taps the profile menu's row with that label. */
    private void tapRow(Activity profile, String label) {
        ListView menu = profile.findViewById(R.id.menu_list);
        for (int i = 0; i < rows(menu); i++) {
            if (find(row(menu, i), label) != null) {
                // performItemClick calls the list's item click listener with the row's view and
                // position, which is how the menu reacts to a choice.
                menu.performItemClick(row(menu, i), i, 0);
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private Activity logOut() throws Exception {
        HomeWorkFragmentActivity profile = open("Profile");
        tapRow(profile, app.getString(R.string.logout));
        // Logout needs the confirm button in the dialog the menu row shows; the activity started
        // next is returned.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_submit).performClick();
        return next(profile);
    }

    /** The home screen the device has, as the launcher package named. */
    private void homeLauncher(String pkg) {
        // Registers an activity in that package answering MAIN with HOME and DEFAULT, so resolving
        // the home intent names this package.
        ComponentName home = new ComponentName(pkg, pkg + ".Launcher");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(home);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(home, filter);
    }

    @Test
    public void notificationsListTheMembersOwnAndOpenWhatTheyName() throws Exception {
        HomeWorkFragmentActivity host = open("Notification");
        assertTrue(HomeWorkFragmentActivity.txt_header.getText().toString().startsWith("Notification (Aarav"));
        ListView list = host.findViewById(R.id.lst_notification);
        // Three notifications are listed for this member; the first names a comment on a post.
        settle(() -> rows(list) == 3);
        assertEquals("Anita Sharma commented on Annual Day rehearsal photos", texts(row(list, 0)).get(0));
        // Listing them marks the member's unseen ones seen; Diya's stays unseen.
        settle(() -> "0".equals(new UserSharedPrefrence(app).getLOGIN_NOTIFICATIONCOUNT()));
        // Every notification sent to this member must now have Isview true, and only one unseen
        // row is left in the table.
        for (Map<String, Object> n : server.store().select("Notifications", "SendToMemberID", AARAV)) {
            assertEquals(Boolean.TRUE, n.get("Isview"));
        }
        assertEquals(1, server.store().select("Notifications", "Isview", false).size());

        // The first row opens the post with its ID as aId; the third opens the leave list.
        row(list, 0).performClick();
        Activity post = next(host);
        assertTrue(post instanceof SinglePostActivity);
        assertEquals(POST, post.getIntent().getStringExtra("aId"));
        row(list, 2).performClick();
        assertTrue(next(host) instanceof ListLeaveActivity);
    }

    @Test
    public void refreshingAfterLoadingMoreStartsAgainAtTheNewestNotification() throws Exception {
        // The member's first notification is copied fifteen times, dated days 10 to 24 of one
        // month; clearing NotificationID lets insert give each copy a new ID, so with the three
        // fixtures there are 18.
        Map<String, Object> older = server.store().first("Notifications", "SendToMemberID", AARAV);
        for (int day = 10; day < 25; day++) {
            older.put("NotificationID", null);
            older.put("DateofNotification", "2024-10-" + day + "T09:00:00");
            server.store().insert("Notifications", older, "NotificationID");
        }
        PullAndLoadListView list = open("Notification").findViewById(R.id.lst_notification);
        settle(() -> rows(list) == 15);
        // Scrolled by a finger to the last row: the next page joins the list.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // First 9 plus 7 visible reaches the 16 total passed, so the last item is on screen after
        // a touch scroll; the next page then adds the remaining 3 rows, giving 18.
        list.onScroll(list, 9, 7, 16);
        settle(() -> rows(list) == 18);
        // The refresh row on top of the list tapped.
        list.getAdapter().getView(0, null, list).performClick();
        settle(() -> rows(list) > 0);
        assertEquals(3, calls("NotificationGetList"));
        assertEquals(15, rows(list));
        assertEquals("Anita Sharma commented on Annual Day rehearsal photos", texts(row(list, 0)).get(0));
    }

    @Test
    public void profileEntriesOpenTheirScreens() throws Exception {
        HomeWorkFragmentActivity profile = open("Profile");
        // The header names the child, and the Album row opens FragmentViewActivity in
        // "profilewall" mode.
        assertTrue(HomeWorkFragmentActivity.txt_header.getText().toString().startsWith(app.getString(R.string.MyProfile) + " (Aarav"));
        tapRow(profile, app.getString(R.string.Album));
        Activity albums = next(profile);
        assertTrue(albums instanceof FragmentViewActivity);
        assertEquals("profilewall", albums.getIntent().getStringExtra("isFrom"));
        profile.findViewById(R.id.imghealthrecord).performClick();
        assertTrue(next(profile) instanceof HealthRecordActivity);
        profile.findViewById(R.id.ll_profile).performClick();
        assertTrue(next(profile) instanceof WallActivity);
    }

    @Test
    public void aPhotoTakenBecomesTheProfilePicture() throws Exception {
        HomeWorkFragmentActivity profile = open("Profile");
        profile.findViewById(R.id.img_profilepic).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Peeked before next() takes it, because the profile's result must later be delivered
        // against this same intent.
        Intent previewIntent = shadowOf(profile).peekNextStartedActivity();
        ImagePreviewActivity preview = (ImagePreviewActivity) next(profile);
        Intent camera = shadowOf(preview).getNextStartedActivityForResult().intent;
        // The test writes a 120x120 blue JPEG to the camera intent's EXTRA_OUTPUT URI, as a camera
        // app would, then reports RESULT_OK with no data.
        try (OutputStream out = app.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap photo = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.BLUE);
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(preview).receiveResult(camera, Activity.RESULT_OK, null);
        preview.findViewById(R.id.imgUse).performClick();
        // Use sets the preview's result, which is then passed to the profile as its activity
        // result.
        shadowOf(profile).receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        // The uploaded picture is named ProfilePicture/<member ID>.jpg, and the login model, the
        // Members row and the server's Files dir must all agree on it.
        String name = "ProfilePicture/" + AARAV + ".jpg";
        settle(() -> name.equals(new UserSharedPrefrence(app).getLoginModel().getProfilePicture()));
        assertEquals(name, server.store().first("Members", "MemberID", AARAV).get("ProfilePicture"));
        assertTrue(Files.size(server.filesDir().resolve("Files").resolve(name)) > 0);
        // Both the reopened profile and the wall's row at index 1 must show a real photo, not the
        // placeholder.
        ImageView again = fromDashboard(app.getString(R.string.Profile)).findViewById(R.id.img_profilepic);
        settle(() -> photo(again) > 0);
        ListView wall = wall().findViewById(R.id.lst_fb_wall);
        settle(() -> wall.getChildCount() > 1 && photo(wall.getChildAt(1).findViewById(R.id.iv_profile_pic)) > 0);
    }

    /** The width of the picture the view shows, 0 while it shows none or the 48 px placeholder. */
    private static int photo(ImageView view) {
        // A 48 px bitmap counts as the placeholder and yields 0, so a loaded 120 px photo yields
        // 120 and a placeholder yields 0.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() != 48
                ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }

    @Test
    public void loggingOutFromTheProfileReturnsToRegisterAndForgetsTheLogin() throws Exception {
        // The token is set both on the device and in the parent's Users row, so logout has a token
        // to clear on the server.
        PreferenceData.setToken("device-token");
        server.store().update("Users", Store.row("GCMID", "device-token"), "UserID", PARENT);
        assertTrue(logOut() instanceof RegisterActivity);
        // The login's user ID is empty at once, while the Logout call is awaited with settle, so
        // it may finish after the screen has changed.
        assertEquals("", new UserSharedPrefrence(app).getLoginModel().getUserID());
        settle(() -> calls("Logout") == 1);
        // The device's push token is unregistered.
        assertEquals("", server.store().first("Users", "UserID", PARENT).get("GCMID"));
    }

    @Test
    public void loggingOutClearsTheBadgeOfAKnownLauncher() throws Exception {
        // With this launcher as home, logout sends BADGE_COUNT_UPDATE broadcasts, each setting the
        // count to 0 for this app's package and splash activity.
        homeLauncher("com.lge.launcher2");
        assertTrue(logOut() instanceof RegisterActivity);
        List<Intent> badges = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())).collect(Collectors.toList());
        assertFalse(badges.isEmpty());
        for (Intent badge : badges) {
            assertEquals(0, badge.getIntExtra("badge_count", -1));
            assertEquals(app.getPackageName(), badge.getStringExtra("badge_count_package_name"));
            assertEquals("com.selretra.erp.deendayalian.activities.SplashActivity", badge.getStringExtra("badge_count_class_name"));
        }
    }

    @Test
    public void withAnUnknownLauncherLogoutStillCompletes() throws Exception {
        // This launcher gets no badge broadcast, yet logout still reaches RegisterActivity and
        // clears the login.
        homeLauncher("org.example.plainhome");
        assertTrue(logOut() instanceof RegisterActivity);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().noneMatch(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())));
        assertEquals("", new UserSharedPrefrence(app).getLoginModel().getUserID());
    }
}
