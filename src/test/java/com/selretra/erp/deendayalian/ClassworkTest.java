package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.activities.AddDataByTeacherActivity;
import com.selretra.erp.deendayalian.activities.ViewHomWorkDetailsActivity;
import com.selretra.erp.deendayalian.fragments.HomeWorkListFragment;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.ReadWriteSettingModel;
import com.selretra.erp.deendayalian.parse.LoginParse;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Homework, classwork, notes and circulars: lists, details, adding, read marks and uploads. */
@RunWith(RobolectricTestRunner.class)
public class ClassworkTest extends AppRun {

    static final String TEACHER_USER = "f123267a-cd65-4f84-9ec4-7e4e06db41af";
    static final String AARAV_USER = "01ceb63a-fc61-4621-baff-87807f572630";
    static final String AARAV = "daf40e25-6583-4ca1-9e66-9bb7973262ff";
    static final String FRACTIONS = "0d6f3b2a-7c41-4e8a-9b35-1f2e6a8c4d01";

    /**
     * A logged-in account as the app keeps it after logging in: the stand-in's login row for the
     * account read by the app's LoginParse, and the role's rights.
     */
    private void loggedIn(String userId) throws Exception {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("UserID", userId);
        q.put("DeviceIdentity", "");
        q.put("DeviceTypeTerm", "android");
        String reply = WebserviceCall.call("userselection", q, "http://erp.example/Services/apk_registration.asmx");
        LoginModel login = LoginParse.PaserLoginModelFromJSONObject(new JSONArray(reply).getJSONObject(0), reply);
        new UserSharedPrefrence(app).setLoginModel(login);
        PreferenceData.setLogin(true);
        q.clear();
        q.put("UserID", userId);
        q.put("ClientID", login.getClientID());
        q.put("InstituteID", login.getInstituteID());
        q.put("RoleID", login.getRoleID());
        JSONArray rights = new JSONArray(WebserviceCall.call("GetUserRoleRightList", q, "http://erp.example/Services/apk_login.asmx"));
        Global.readWriteSettingList = new ArrayList<>();
        for (int i = 0; i < rights.length(); i++) {
            JSONObject right = rights.getJSONObject(i);
            ReadWriteSettingModel model = new ReadWriteSettingModel();
            model.setRightID(right.getString("RightID"));
            model.setRightName(right.getString("RightName"));
            model.setIsView(right.getString("IsView"));
            model.setIsEdit(right.getString("IsEdit"));
            model.setIsCreate(right.getString("IsCreate"));
            model.setIsDelete(right.getString("IsDelete"));
            Global.readWriteSettingList.add(model);
        }
    }

    /** The home host on a menu label, as the dashboard opens it. */
    private HomeWorkFragmentActivity home(int label) {
        Intent intent = new Intent(app, HomeWorkFragmentActivity.class);
        intent.putExtra("position", app.getString(label));
        return launch(HomeWorkFragmentActivity.class, intent);
    }

    /** The rows an adapter shows, each as a fresh row view. */
    private static List<View> rows(Adapter adapter, ViewGroup parent) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getView(i, null, parent));
        }
        return rows;
    }

    private static View row(Adapter adapter, ViewGroup parent, String text) {
        for (View row : rows(adapter, parent)) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static List<String> allTexts(Adapter adapter, ViewGroup parent) {
        List<String> out = new ArrayList<>();
        for (View row : rows(adapter, parent)) {
            out.addAll(texts(row));
        }
        return out;
    }

    private Map<String, Object> mark(String associationId, String memberId) {
        return server.store().first("ReadApprove", "AssociationID", associationId, "MemberID", memberId);
    }

    /** Picks the day in the date dialog the tap opened. */
    private void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the item of the row menu (QuickAction) shown last. */
    private void menuItem(String title) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) popup.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(title)) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    // ------------------------------------------------------------------ homework

    @Test
    public void parentSeesTheChildsHomeworkOpensItAndMarksItReadAndFinished() throws Exception {
        loggedIn(AARAV_USER);
        HomeWorkFragmentActivity host = home(R.string.Homework);
        ListView list = host.findViewById(R.id.homeworklist);
        settle(() -> HomeWorkListFragment.adapter != null && list.getVisibility() == View.VISIBLE);
        List<String> shown = allTexts(HomeWorkListFragment.adapter, list);
        assertTrue(shown.contains("Fractions worksheet"));
        assertFalse("another class's homework", shown.contains("Plant cell diagram"));
        assertEquals(View.GONE, host.findViewById(R.id.ll_add_new).getVisibility());

        row(HomeWorkListFragment.adapter, list, "Fractions worksheet").performClick();
        Activity details = next(host);
        assertTrue(details instanceof ViewHomWorkDetailsActivity);
        assertTrue(texts(details.getWindow().getDecorView()).contains("Fractions worksheet"));
        assertEquals(true, mark(FRACTIONS, AARAV).get("IsRead"));

        details.findViewById(R.id.chk_approve).performClick();
        settle(() -> Boolean.TRUE.equals(mark(FRACTIONS, AARAV).get("IsApprove")));
    }
}
