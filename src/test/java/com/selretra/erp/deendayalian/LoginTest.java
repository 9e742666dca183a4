package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.activities.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in by OTP or phone verification, picking a child, the home host and the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppRun {

    static final String TEACHER = "9876500001";

    /** A phone has an ANDROID_ID; the app sends it and compares it. */
    @Before
    public void deviceId() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c41d07e3b68");
    }

    /** Types the number, asks for the code by hand, types what the stand-in logged, verifies. */
    private RegisterActivity askOtpByHand(String mobile) throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        settle(() -> register.findViewById(R.id.spn_country).isEnabled());
        ((EditText) register.findViewById(R.id.edt_mob_gr_no)).setText(mobile);
        register.findViewById(R.id.btn_continue).performClick();
        settle(() -> register.findViewById(R.id.ll_opt).getVisibility() == View.VISIBLE);
        register.findViewById(R.id.txt_code_manually).performClick();
        TextView timer = register.findViewById(R.id.txt_timer);
        settle(() -> timer.getText().toString().startsWith("seconds remaining"));
        return register;
    }

    @Test
    public void otpTypedByHandLandsOnTheWall() throws Exception {
        RegisterActivity register = askOtpByHand(TEACHER);
        ((EditText) register.findViewById(R.id.edt_optnumber)).setText(loggedCode("OTP", TEACHER));
        register.findViewById(R.id.btn_verify_otp).performClick();
        Activity home = next(register);
        assertTrue(home instanceof HomeWorkFragmentActivity);
        assertEquals(app.getString(R.string.Wall), HomeWorkFragmentActivity.txt_header.getText().toString());
        assertNotNull(server.store().first("LoginLogs", "UserID", "f123267a-cd65-4f84-9ec4-7e4e06db41af"));
    }
}
