/*
 * Drives the login screens through Robolectric against a server object whose store the tests read
 * and change. After each flow it checks the screen that opened, the header text, the stored rows
 * and the login saved in shared preferences. The helpers chain together: continueWith fills in the
 * number and waits for the code field, askOtpByHand also asks for the typed code, verify submits a
 * code, and login combines them and returns the next activity. pick, dashboard, menuNames and open
 * then walk the parent's member list and the dashboard grid, starting from whatever host login
 * returns. The @Before hook sets the device's ANDROID_ID before each test so the login can record
 * it and later compare it.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.activities.ChangeLangActivity;
import com.selretra.erp.deendayalian.activities.ContactUsActivity;
import com.selretra.erp.deendayalian.activities.ContinueForRegisterActivity;
import com.selretra.erp.deendayalian.activities.CustomerSupportActivity;
import com.selretra.erp.deendayalian.activities.DashBoardActivity;
import com.selretra.erp.deendayalian.activities.RegisterActivity;
import com.selretra.erp.deendayalian.model.MenuPermissionModel;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.Store;

/** Logging in by OTP or phone verification, picking a child, the home host and the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppRun {

    /**
     * Mobile numbers typed into the registration field: the first one signs in straight to the
     * wall, the second one to the member list.
     */
    static final String TEACHER = "9876500001";
    static final String PARENT = "9876500002";
    /**
     * IDs the tests expect in the store and in the saved login model; DIYA_USER is the user whose
     * LoginLogs row appears once Diya is picked.
     */
    static final String TEACHER_USER = "f123267a-cd65-4f84-9ec4-7e4e06db41af";
    static final String DIYA_USER = "1ec2cb29-5299-4096-8ea3-0220f9038988";
    static final String AARAV = "daf40e25-6583-4ca1-9e66-9bb7973262ff";
    static final String DIYA = "d7f3fc25-eb99-47f2-8e98-74e451af9dca";

    /** A phone has an ANDROID_ID; the app sends it and compares it. */
    @Before
    public void deviceId() {
        // otpTypedByHandLandsOnTheWall compares the Users row's DeviceIdentity with this same
        // literal, so the two have to change together.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c41d07e3b68");
    }

    /** Types the number and taps Continue: the sign-in code is sent and the code field shows. */
    private RegisterActivity continueWith(String mobile) {
        RegisterActivity register = launch(RegisterActivity.class);
        // The enabled country spinner is the readiness signal the test waits for before typing the
        // number.
        settle(() -> register.findViewById(R.id.spn_country).isEnabled());
        ((EditText) register.findViewById(R.id.edt_mob_gr_no)).setText(mobile);
        register.findViewById(R.id.btn_continue).performClick();
        // The OTP block becoming visible shows that Continue was accepted. For an unknown number
        // it stays hidden, so unknownNumberIsTold repeats these steps itself instead of calling
        // this helper.
        settle(() -> register.findViewById(R.id.ll_opt).getVisibility() == View.VISIBLE);
        return register;
    }

    /** Asks for the code by hand too, and waits for the stand-in's answer. */
    private RegisterActivity askOtpByHand(String mobile) {
        RegisterActivity register = continueWith(mobile);
        // This asks for a second code, logged under "OTP", separate from the "SMS" one Continue
        // sends. The timer text starting with "seconds remaining" is the sign that this request
        // has been answered.
        register.findViewById(R.id.txt_code_manually).performClick();
        TextView timer = register.findViewById(R.id.txt_timer);
        settle(() -> timer.getText().toString().startsWith("seconds remaining"));
        return register;
    }

    /**
     * Enters the code and taps verify without waiting; callers then either call next or settle on
     * the outcome themselves.
     */
    private void verify(RegisterActivity register, String code) {
        ((EditText) register.findViewById(R.id.edt_optnumber)).setText(code);
        register.findViewById(R.id.btn_verify_otp).performClick();
    }

    /** Logs in with the OTP typed by hand; the screen the app opens next. */
    private Activity login(String mobile) throws Exception {
        RegisterActivity register = askOtpByHand(mobile);
        // The code is read with loggedCode for the "OTP" channel, the same one askOtpByHand asked
        // for, so the real value is typed rather than a fixed one.
        verify(register, loggedCode("OTP", mobile));
        return next(register);
    }

    /**
     * Reads the static header view on HomeWorkFragmentActivity, so it reflects whichever host set
     * it last.
     */
    private static String header() {
        return HomeWorkFragmentActivity.txt_header.getText().toString();
    }

    /** The parent's account list: taps the row of the member named. */
    private Activity pick(Activity switchHost, String name) {
        // Rows are built through the adapter's getView rather than read from laid-out children, so
        // members outside the visible area can still be found. The first row whose texts include
        // the name gets the click.
        ListView list = switchHost.findViewById(R.id.homeworklist);
        settle(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(name)) {
                row.performClick();
                return next(switchHost);
            }
        }
        // Reached when no row matches, which includes an adapter with no rows.
        throw new AssertionError("no row for " + name);
    }

    private DashBoardActivity dashboard(Activity host) {
        // btn_menu is static, so this taps the menu of the latest host; the host argument is only
        // handed to next.
        HomeWorkFragmentActivity.btn_menu.performClick();
        DashBoardActivity dash = (DashBoardActivity) next(host);
        GridView grid = dash.findViewById(R.id.dashboard_gridView);
        // Waiting for the "Homework" entry as well as the adapter means the menu items have
        // arrived, not just the adapter.
        settle(() -> grid.getAdapter() != null && menuNames(dash).contains("Homework"));
        return dash;
    }

    private static List<String> menuNames(DashBoardActivity dash) {
        GridView grid = dash.findViewById(R.id.dashboard_gridView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each item is cast to MenuPermissionModel. The list keeps adapter order, and open
            // relies on that order to turn a name back into a position.
            names.add(((MenuPermissionModel) grid.getAdapter().getItem(i)).getMenuName());
        }
        return names;
    }

    /** Taps a dashboard entry; the screen it opens. */
    private Activity open(DashBoardActivity dash, String name) {
        GridView grid = dash.findViewById(R.id.dashboard_gridView);
        // The entry's row view is built from the adapter and clicked directly, so the entry does
        // not need to be on screen.
        grid.getAdapter().getView(menuNames(dash).indexOf(name), null, grid).performClick();
        return next(dash);
    }

    @Test
    public void otpTypedByHandLandsOnTheWall() throws Exception {
        Activity home = login(TEACHER);
        assertTrue(home instanceof HomeWorkFragmentActivity);
        assertTrue(header().startsWith(app.getString(R.string.Wall)));
        // Besides the wall header, the login must leave a LoginLogs row, store the device ID set
        // in @Before on the user, and save the user in shared preferences.
        assertNotNull(server.store().first("LoginLogs", "UserID", TEACHER_USER));
        assertEquals("5f2a9c41d07e3b68", server.store().first("Users", "UserID", TEACHER_USER).get("DeviceIdentity"));
        assertEquals(TEACHER_USER, new UserSharedPrefrence(app).getLoginModel().getUserID());
    }

    @Test
    public void phoneVerificationLogsIn() throws Exception {
        RegisterActivity register = continueWith(TEACHER);
        // Here the "SMS" code that Continue sent is entered with no manual request, and exactly
        // one login call must reach the server.
        verify(register, loggedCode("SMS", TEACHER));
        assertTrue(next(register) instanceof HomeWorkFragmentActivity);
        assertTrue(header().startsWith(app.getString(R.string.Wall)));
        assertEquals(1, calls("User_RegistrationAndLoginByOTP_Login"));
    }

    @Test
    public void wrongSignInCodeShowsTheErrorAndStays() throws Exception {
        RegisterActivity register = continueWith(TEACHER);
        String sent = loggedCode("SMS", TEACHER);
        // Picks a code that is sure to differ from the sent one: if the sent code is 000000,
        // 111111 is typed instead.
        verify(register, sent.equals("000000") ? "111111" : "000000");
        String error = app.getString(R.string.invalidcodeentered);
        settle(() -> texts(register.getWindow().getDecorView()).contains(error));
        // Runs pending work once more, so a late activity start would show up in the next
        // assertion; no screen may start and no login call may be made.
        runFor(Duration.ZERO);
        assertNull(shadowOf(register).peekNextStartedActivity());
        assertEquals(0, calls("User_RegistrationAndLoginByOTP_Login"));
    }

    @Test
    public void otpScreenRejectsAWrongOtpThenLogsIn() throws Exception {
        askOtpByHand(TEACHER);
        String otp = loggedCode("OTP", TEACHER);
        // The screen is launched directly with the number in the MOBILE extra instead of being
        // reached through Register.
        ContinueForRegisterActivity screen = launch(ContinueForRegisterActivity.class,
                new Intent(app, ContinueForRegisterActivity.class).putExtra("MOBILE", TEACHER));
        EditText field = screen.findViewById(R.id.edt_optnumber);
        // There is no verify tap: setting the text alone triggers the check, and a wrong code must
        // bring up the InvalidMobileNumberOrPassword toast.
        field.setText(otp.equals("000000") ? "111111" : "000000");
        settle(() -> app.getString(R.string.InvalidMobileNumberOrPassword).equals(latestToast()));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        // Typing the right code then opens the wall, logs the login and leaves an empty GCMID on
        // the user row.
        field.setText(otp);
        assertTrue(next(screen) instanceof HomeWorkFragmentActivity);
        assertTrue(header().startsWith(app.getString(R.string.Wall)));
        assertNotNull(server.store().first("LoginLogs", "UserID", TEACHER_USER));
        assertEquals("", server.store().first("Users", "UserID", TEACHER_USER).get("GCMID"));
    }

    @Test
    public void unknownNumberIsTold() {
        RegisterActivity register = launch(RegisterActivity.class);
        // Same readiness wait as in continueWith.
        settle(() -> register.findViewById(R.id.spn_country).isEnabled());
        ((EditText) register.findViewById(R.id.edt_mob_gr_no)).setText("9000000000");
        register.findViewById(R.id.btn_continue).performClick();
        // An unknown number brings up a dialog with that message instead of the OTP block; the
        // number field stays visible and no Otps row is written.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Mobile Number Not Available For Registration"));
        assertEquals(View.VISIBLE, register.findViewById(R.id.ll_edt_mobile).getVisibility());
        assertEquals(0, server.store().select("Otps").size());
    }

    @Test
    public void parentPicksAChildAndSwitchesLaterFromTheMenu() throws Exception {
        Activity list = login(PARENT);
        assertTrue(list instanceof HomeWorkFragmentActivity);
        // For the parent, the first host shows the account list under the SwitchAccount header
        // with the menu button hidden. After a pick the wall opens, Diya is the saved member and
        // her user's login is logged.
        assertEquals(app.getString(R.string.SwitchAccount), header());
        assertEquals(View.GONE, HomeWorkFragmentActivity.btn_menu.getVisibility());

        Activity home = pick(list, "Diya Verma");
        assertTrue(header().startsWith(app.getString(R.string.Wall)));
        assertEquals(DIYA, new UserSharedPrefrence(app).getLoginModel().getMemberID());
        assertNotNull(server.store().first("LoginLogs", "UserID", DIYA_USER));

        DashBoardActivity dash = dashboard(home);
        // Opened from the dashboard, the same list now shows the menu button, and picking Aarav
        // replaces the saved member ID and first name.
        Activity switcher = open(dash, app.getString(R.string.SwitchAccount));
        assertEquals(app.getString(R.string.SwitchAccount), header());
        assertEquals(View.VISIBLE, HomeWorkFragmentActivity.btn_menu.getVisibility());
        pick(switcher, "Aarav Verma");
        assertEquals(AARAV, new UserSharedPrefrence(app).getLoginModel().getMemberID());
        assertEquals("Aarav", new UserSharedPrefrence(app).getLoginModel().getFirstName());
    }

    @Test
    public void dashboardShowsTheSchoolMenuAndOpensEachEntry() throws Exception {
        DashBoardActivity dash = dashboard(login(TEACHER));
        List<String> names = menuNames(dash);
        // The teacher's menu must hold the school entries and none of the parent-only or
        // switch-account ones; assertFalse gets the name as its message, so a failure says which
        // entry appeared.
        assertTrue(names.containsAll(List.of("Profile", "Wall", "Homework", "Circular", "Leave", "Help Desk",
                "About the app", "Notification settings")));
        for (String parentOnly : List.of("Fees", "Receipt", "Exam Result", "Transportation", "Exam Timing", "Pocket Money")) {
            assertFalse(parentOnly, names.contains(parentOnly));
        }
        assertFalse(names.contains(app.getString(R.string.SwitchAccount)));

        // The same dashboard instance is reused for each tap: Homework opens the fragment host
        // with a Homework header, and the other two entries open their own activities.
        assertTrue(open(dash, "Homework") instanceof HomeWorkFragmentActivity);
        assertTrue(header().startsWith("Homework"));
        assertTrue(open(dash, "About the app") instanceof ContactUsActivity);
        assertTrue(open(dash, "Help Desk") instanceof CustomerSupportActivity);
    }

    @Test
    public void parentsMenuHoldsFeesAndTransportOnlyForABusChild() throws Exception {
        Activity list = login(PARENT);
        // Aarav's dashboard must list the fee, result, transport and switch-account entries but
        // not Pocket Money.
        List<String> aarav = menuNames(dashboard(pick(list, "Aarav Verma")));
        assertTrue(aarav.containsAll(List.of("Fees", "Receipt", "Exam Result", "Transportation", "Switch account")));
        assertFalse(aarav.contains("Pocket Money"));
    }

    @Test
    public void settingsKeepTheSwitchesAndLogOutReturnsToRegister() throws Exception {
        DashBoardActivity dash = dashboard(login(TEACHER));
        // The header is the settings title followed by the teacher's name in brackets, so the
        // check only fixes its start.
        Activity settings = open(dash, app.getString(R.string.notificationsettings));
        assertTrue(header().startsWith(app.getString(R.string.notificationsettings) + " (Anita"));
        CheckBox sound = settings.findViewById(R.id.soundnotification);
        assertTrue(sound.isChecked());
        // Sound starts switched on, and a single tap must turn it off in the saved preferences
        // straight away.
        sound.performClick();
        assertFalse(new UserSharedPrefrence(app).getIsSoundNotification());

        settings.findViewById(R.id.img_logout).performClick();
        // The logout confirmation is the latest dialog. Its submit must return to Register, call
        // ChangeGCMID_In_All_DB twice and clear the saved user ID.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_submit).performClick();
        assertTrue(next(settings) instanceof RegisterActivity);
        assertEquals(2, calls("ChangeGCMID_In_All_DB"));
        assertEquals("", new UserSharedPrefrence(app).getLoginModel().getUserID());
    }

    @Test
    public void clearCacheDatesArePickedOnTheWheels() throws Exception {
        Activity settings = open(dashboard(login(TEACHER)), app.getString(R.string.notificationsettings));
        settings.findViewById(R.id.btnClearCache).performClick();
        // The start field is prefilled with a dash-separated date whose first part is the day.
        // After the day wheel is set to 1, only that first part may change, so a field reading
        // D-M-Y must become 1-M-Y.
        TextView start = ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_date);
        String today = start.getText().toString();
        start.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        android.widget.NumberPicker days = picker.findViewById(R.id.np_days);
        android.widget.NumberPicker years = picker.findViewById(R.id.np_year);
        // The year wheel has to reach back to 1970.
        assertEquals(1970, years.getMinValue());
        days.setValue(1);
        picker.findViewById(R.id.btn_ok).performClick();
        assertEquals("1-" + today.substring(today.indexOf('-') + 1), start.getText().toString());
        assertFalse(picker.isShowing());
    }

    @Test
    public void languageChangeFromTheMenuComesBackToTheDashboard() throws Exception {
        DashBoardActivity dash = dashboard(login(TEACHER));
        // The dashboard's img_back opens the language screen. Choosing Hindi returns to the
        // dashboard, and the language screen's resources then use the hi locale.
        dash.findViewById(R.id.img_back).performClick();
        Activity lang = next(dash);
        assertTrue(lang instanceof ChangeLangActivity);
        lang.findViewById(R.id.btnHindi).performClick();
        assertTrue(next(lang) instanceof DashBoardActivity);
        assertEquals("hi", lang.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void dashboardLogsOutWhenTheAccountIsBoundToAnotherDevice() throws Exception {
        Activity home = login(TEACHER);
        // Binding the user to another device identity after login makes opening the dashboard log
        // out: the dashboard itself starts Register, shows the loginintootherdevice toast and
        // empties the saved user ID.
        server.store().update("Users", Store.row("DeviceIdentity", "other-phone"), "UserID", TEACHER_USER);
        HomeWorkFragmentActivity.btn_menu.performClick();
        DashBoardActivity dash = (DashBoardActivity) next(home);
        assertTrue(next(dash) instanceof RegisterActivity);
        assertEquals(app.getString(R.string.loginintootherdevice), latestToast());
        assertEquals("", new UserSharedPrefrence(app).getLoginModel().getUserID());
    }

    @Test
    public void dashboardWarnsWhileTheSchoolIsInMaintenance() throws Exception {
        Activity home = login(TEACHER);
        // Putting the client row with this ID into maintenance makes the dashboard show a
        // maintenance dialog that cannot be cancelled.
        server.store().update("Clients", Store.row("InMaintenance", true), "ClientID", "178cc61c-1cc4-447d-8bef-b2c3440611fe");
        HomeWorkFragmentActivity.btn_menu.performClick();
        next(home);
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.maintenance)));
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }
}
