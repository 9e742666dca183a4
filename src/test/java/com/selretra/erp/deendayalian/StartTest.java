/*
 * Checks the first screens under Robolectric. On a first run the app goes from splash to language
 * choice to registration, and the register form checks its number before calling the server. On
 * later runs the splash either offers an update or moves on to the home host. loggedIn writes a
 * saved login into the preferences so the splash skips the first-run path. The store's AppVersions
 * row then decides which way the splash goes.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.activities.ChangeLangActivity;
import com.selretra.erp.deendayalian.activities.RegisterActivity;
import com.selretra.erp.deendayalian.activities.SplashActivity;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.CountryModel;
import com.selretra.erp.deendayalian.util.UUIDSharedPrefrance;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stub.server.Store;

/** The first screens: splash, language, register. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppRun {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstRunPicksLanguageThenRegisters() {
        // With no saved login, the splash starts the language screen.
        Activity splash = launch(SplashActivity.class);
        Activity lang = next(splash);
        assertTrue(lang instanceof ChangeLangActivity);
        // Picking Hindi saves the code "hi" and switches the resources' locale before registration
        // opens.
        lang.findViewById(R.id.btnHindi).performClick();
        Activity register = next(lang);
        assertTrue(register instanceof RegisterActivity);
        assertEquals("hi", new UUIDSharedPrefrance(app).getLang());
        assertEquals("hi", lang.getResources().getConfiguration().locale.getLanguage());

        // Beside the country codes, the number field shows its whole hint and a typed 10-digit number.
        Spinner countries = register.findViewById(R.id.spn_country);
        // The country spinner fills later, so the test waits for at least one entry.
        settle(() -> countries.getAdapter() != null && countries.getAdapter().getCount() > 0);
        EditText number = register.findViewById(R.id.edt_mob_gr_no);
        number.setText("9876543210");
        // Widths hold real values only after layout, so the test waits until no layout is pending.
        settle(() -> !number.isLayoutRequested());
        // room is the text area inside the padding. For example, a field 300 px wide with 40 px
        // total padding on each side leaves 220 px, which must be at least the measured width of
        // the hint and of the ten digits.
        int room = number.getWidth() - number.getTotalPaddingLeft() - number.getTotalPaddingRight();
        assertTrue(room >= number.getPaint().measureText(number.getHint().toString()));
        assertTrue(room >= number.getPaint().measureText("9876543210"));
    }

    @Test
    public void registerListsCountryCodesAndNeedsANumber() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        Spinner countries = register.findViewById(R.id.spn_country);
        settle(() -> countries.getAdapter() != null && countries.getAdapter().getCount() > 0);
        // The first country code offered is +91.
        assertEquals("+91", ((CountryModel) countries.getAdapter().getItem(0)).getCountrCode());
        register.findViewById(R.id.btn_continue).performClick();
        runFor(Duration.ZERO);
        assertEquals(register.getString(R.string.Pleasemobilenumber), latestToast());
        // An empty number is refused before any request: the toast appears and the OTP call count
        // stays 0.
        assertEquals(0, calls("User_RegistrationAndLoginByOTP_SetOTP"));
    }

    /** A logged-in member whose saved login is today's, so the splash only checks the version. */
    private void loggedIn() {
        LoginModel login = new LoginModel();
        login.setUserID("01ceb63a-fc61-4621-baff-87807f572630");
        login.setMobileNumber("9876500002");
        new UserSharedPrefrence(app).setLoginModel(login);
        new UserSharedPrefrence(app).setDATE_FOR_API_CALL_ONCE(Utility.getDate(System.currentTimeMillis(), "dd-MM-yyyy"));
        new UUIDSharedPrefrance(app).setIsFirstTime(true);
        PreferenceData.setLogin(true);
        PreferenceData.setCTOKEN("token");
    }

    @Test
    public void splashAsksToUpdateWhenTheServerHasANewerVersion() {
        loggedIn();
        // Setting this package's stored version name to 1.1 makes the server report a newer
        // version.
        server.store().update("AppVersions", Store.row("AppVersionName", "1.1"), "AppName", app.getPackageName());
        launch(SplashActivity.class);
        // The update dialog appears only after the version reply, so the test waits for it to be
        // showing.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.UpdateAvailable), ((TextView) dialog.findViewById(R.id.tv_alert_title)).getText().toString());
    }

    @Test
    public void splashGoesOnWhenTheAppIsCurrent() {
        loggedIn();
        Activity splash = launch(SplashActivity.class);
        // With the stored version left as it is, the splash starts the home host straight away.
        Activity home = next(splash);
        assertTrue(home instanceof HomeWorkFragmentActivity);
        // The wall's loader shows while the wall is read and then closes; an update dialog would stay.
        settle(() -> !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    }
}
