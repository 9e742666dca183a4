package com.selretra.erp.deendayalian;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.activities.DashBoardActivity;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.ReadWriteSettingModel;
import com.selretra.erp.deendayalian.parse.LoginParse;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.SchoolServer;

/**
 * Runs the app as a phone would, against the stand-in web service: each test gets a freshly seeded
 * server on a free loopback port, the permissions the splash asks for granted, and helpers to let
 * the main looper run, follow the activities the app starts and read what the screen shows.
 */
public abstract class AppRun {

    /** Anita Sharma, the seed's teacher, and the parent's account acting for Aarav (5th A). */
    protected static final String TEACHER_ACCOUNT = "f123267a-cd65-4f84-9ec4-7e4e06db41af";
    protected static final String AARAV_ACCOUNT = "01ceb63a-fc61-4621-baff-87807f572630";

    protected SchoolServer server;
    protected Application app;
    protected final List<Activity> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // calls and loggedCode read this file through stub.log, so each test has its own empty log
        // and its counts start at zero.
        Path log = Files.createTempFile("stub", ".log");
        System.setProperty("stub.log", log.toString());
        System.setProperty("stub.files", Files.createTempDirectory("stub-files").toString());
        // Port 0 lets the system pick a free port; erp.server then carries the address actually
        // bound.
        server = SchoolServer.start(0);
        System.setProperty("erp.server", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Drops the database instance a previous test left open, so this test's app starts with
        // its own.
        ERPOrataroDatabase.destroyInstance();
        // A phone starts the manifest's providers with the app; Robolectric only the ones queried, which
        // Picasso's never is (it hands Picasso.get() the context).
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.WAKE_LOCK);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("erp.server");
    }

    /**
     * Leaves a member signed in as the app's login does: the account's login row from the stand-in
     * (userselection) read by LoginParse and saved, and the role's rights kept in Global (a teacher
     * gets every right, as the app gives them).
     */
    protected LoginModel logIn(String userId) throws Exception {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("UserID", userId);
        params.put("DeviceIdentity", "");
        params.put("DeviceTypeTerm", "android");
        String reply = WebserviceCall.call("userselection", params, "http://erp.example/Services/apk_registration.asmx");
        // Only the first element of the reply is read; an empty array throws here.
        LoginModel login = LoginParse.PaserLoginModelFromJSONObject(new JSONArray(reply).getJSONObject(0), reply);
        new UserSharedPrefrence(app).setLoginModel(login);
        PreferenceData.setLogin(true);

        params = new LinkedHashMap<>();
        params.put("UserID", userId);
        params.put("ClientID", login.getClientID());
        params.put("InstituteID", login.getInstituteID());
        params.put("RoleID", login.getRoleID());
        JSONArray rights = new JSONArray(WebserviceCall.call("GetUserRoleRightList", params, "http://erp.example/Services/apk_login.asmx"));
        // A fresh list each time, so rights from an earlier logIn do not carry over.
        Global.readWriteSettingList = new ArrayList<>();
        // The literal goes first, so a null role name gives false instead of throwing.
        boolean teacher = "teacher".equalsIgnoreCase(login.getRoleName());
        for (int i = 0; i < rights.length(); i++) {
            JSONObject right = rights.getJSONObject(i);
            ReadWriteSettingModel model = new ReadWriteSettingModel();
            model.setRightID(right.getString("RightID"));
            model.setRightName(right.getString("RightName"));
            model.setIsView(teacher ? "true" : right.getString("IsView"));
            model.setIsEdit(teacher ? "true" : right.getString("IsEdit"));
            model.setIsCreate(teacher ? "true" : right.getString("IsCreate"));
            model.setIsDelete(teacher ? "true" : right.getString("IsDelete"));
            Global.readWriteSettingList.add(model);
        }
        return login;
    }

    /** Starts an activity with the intent, as the system would. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        started.add(activity);
        return activity;
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    /** Lets the main looper run (timers included) until the condition holds, for at most 15 s of waiting. */
    protected void settle(BooleanSupplier until) {
        // The deadline is wall-clock time. idleFor moves the looper's clock 500 ms a round, and
        // the 20 ms sleep lets background work post its results.
        long end = System.currentTimeMillis() + 15000;
        while (!until.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever became due during the last round before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another, and starts that one. */
    protected Activity next(Activity from) {
        // peek leaves the intent in place, and the get below takes it. If nothing starts within 15
        // s, this fails.
        settle(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The dashboard opened and its menu entry tapped: the screen the entry opens. */
    protected Activity fromDashboard(String menu) {
        return next(tapped(menu));
    }

    /** The dashboard opened and its menu entry tapped; the screen is asked for, not started. */
    protected DashBoardActivity tapped(String menu) {
        DashBoardActivity dashboard = launch(DashBoardActivity.class);
        GridView grid = dashboard.findViewById(R.id.dashboard_gridView);
        // An array because the lambda cannot assign a local. If several entries match, the last
        // one wins.
        int[] at = {-1};
        settle(() -> {
            // The adapter may still be null until the dashboard has loaded its menu.
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
                if (texts(grid.getAdapter().getView(i, null, grid)).contains(menu)) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        // A freshly built entry view is clicked, so the entry's own click listener runs, not the
        // grid's item click.
        grid.getAdapter().getView(at[0], null, grid).performClick();
        return dashboard;
    }

    /** The home host on the wall, as the login opens it, its first page asked for. */
    protected Activity wall() {
        Activity home = launch(HomeWorkFragmentActivity.class,
                new Intent(app, HomeWorkFragmentActivity.class).putExtra("position", app.getString(R.string.Wall)));
        // Counts the calls the server logged, so this waits until the wall's first page was
        // requested.
        settle(() -> calls("GetGeneralWallData") > 0);
        return home;
    }

    /** Lets the looper run briefly: calls in flight finish, timers up to the given time fire. */
    protected void runFor(Duration time) {
        // Always waits 1.5 s of real time, whatever time is given, so calls in flight can post
        // their results. Only then does the looper clock move by time.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    protected String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The last code the stand-in logged (an OTP or a sign-in SMS) for the number. */
    protected String loggedCode(String kind, String mobile) throws Exception {
        String log = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.log"))));
        // mobile goes into the pattern unescaped, and the lazy digits allow a country prefix. For
        // example, "OTP +919876543210 4821" with mobile 9876543210 yields 4821. The last match
        // wins, and the result is null if none matches.
        Matcher m = Pattern.compile(kind + " \\+?\\d*?" + mobile + " (\\d+)").matcher(log);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** How often the stand-in was called with the method so far. */
    protected int calls(String method) {
        try {
            String log = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.log"))));
            // The limit -1 keeps the trailing empty piece, so a call at the end of the log still
            // counts; occurrences are pieces minus 1. The space or newline after the method keeps
            // "GetX" from matching "GetXList".
            return log.split(" " + method + "( |\\n)", -1).length - 1;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls a list down from its top, as a finger would to refresh it. */
    protected static void pull(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        // 400 dp in pixels, so the pull is the same length at any density: 800 px at density 2.
        float far = 400 * list.getResources().getDisplayMetrics().density;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10, 10 + far, 0));
    }

    /** Taps the shown row of the list that holds the text, once the list shows it. */
    protected void tapRow(ListView list, String text) {
        int[] at = {-1};
        settle(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) at[0] = i;
            }
            return at[0] >= 0;
        });
        // Child indices count only the rows laid out; adding the first visible position gives the
        // list's own position.
        list.performItemClick(list.getChildAt(at[0]), list.getFirstVisiblePosition() + at[0], 0);
    }

    /**
     * The width of the picture that a data row of the list shows in the image view, the list laid out
     * on a tall screen so the row's picture is asked for: 0 while it shows none, the placeholder's
     * width while it waits, the loaded picture's as scaled for the view.
     */
    protected static int picture(AbsListView list, int position, int imageId) {
        // A 720 px width and up to 4000 px of height lay out many rows, so their adapters ask for
        // pictures.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        // position counts data rows, so headers are added. A row that is not laid out gives a null
        // child and so 0.
        return picture(list.getChildAt(position + headers - list.getFirstVisiblePosition()), imageId);
    }

    /** The width of the picture that the row's image view shows, 0 while none. */
    protected static int picture(View row, int imageId) {
        // Any drawable that is not a BitmapDrawable also counts as 0.
        Drawable d = row == null ? null : ((ImageView) row.findViewById(imageId)).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : 0;
    }

    /** The texts of every shown TextView under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
