package com.selretra.erp.deendayalian;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.ReadWriteSettingModel;
import com.selretra.erp.deendayalian.parse.LoginParse;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import stub.server.Store;

/**
 * A member of the seed school logged in (the teacher Anita Sharma or the parent's account for
 * Aarav, 5th A) on a phone set to the school's time zone, and the home host opened at a menu label.
 */
public abstract class ClassroomRun extends AppRun {

    /**
     * Account ids for logIn. ClassworkTest repeats the same values under other names.
     */
    static final String TEACHER = "f123267a-cd65-4f84-9ec4-7e4e06db41af";
    static final String PARENT_OF_AARAV = "01ceb63a-fc61-4621-baff-87807f572630";
    static final String INSTITUTE = "6727626b-95b7-4810-adec-aba2e5923fec";
    static final String DIVISION_5A = "caf456ff-0a22-4956-801b-b67d203ca1fd";
    /**
     * Aarav's member id, as used in attendance and read marks, unlike the parent's login id.
     */
    static final String AARAV = "daf40e25-6583-4ca1-9e66-9bb7973262ff";

    private TimeZone phoneZone;

    @Before
    public void phoneInIndia() {
        // The zone is saved so @After can restore it for later tests in the same JVM.
        phoneZone = TimeZone.getDefault();
        // Tests and app both read LocalDate.now() in the school's zone, so "today" is the same day
        // for each.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void phoneBack() {
        TimeZone.setDefault(phoneZone);
    }

    /** Moves the seed's current batch around today, so that today is a school day of it. */
    protected void batchAroundToday() {
        LocalDate today = LocalDate.now();
        // Changes only the rows where IsCurrent is true: six months before and after today.
        server.store().update("Batches", Store.row("BatchStart", today.minusMonths(6).toString(), "BatchEnd", today.plusMonths(6).toString()),
                "IsCurrent", true);
    }

    /** The home host opened at a menu label, as the dashboard does. */
    protected HomeWorkFragmentActivity host(int label) {
        return hostShown(label).get();
    }

    /** The same, with its controller, to take it through the user leaving it and coming back. */
    protected ActivityController<HomeWorkFragmentActivity> hostShown(int label) {
        // "position" carries the label text, not the resource id.
        Intent intent = new Intent(app, HomeWorkFragmentActivity.class).putExtra("position", app.getString(label));
        ActivityController<HomeWorkFragmentActivity> controller = Robolectric.buildActivity(HomeWorkFragmentActivity.class, intent).setup();
        // Kept in started with the other activities this run opened.
        started.add(controller.get());
        return controller;
    }

    /** The view of a list's data row (after any header rows), laid out as on a phone screen. */
    protected static View row(ListView list, int position) {
        // Without measure and layout a ListView has no child views and getChildAt returns null.
        // 720 by at most 4000 pixels fits several rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        // Child index counts header rows and subtracts the first visible position.
        return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    /** How many data rows a list has (header rows not counted); -1 before it has an adapter. */
    protected static int rows(ListView list) {
        // -1 before loading, so a wait for 0 rows cannot pass early.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /** The dialog on top with the view, if one shows. */
    protected static Dialog dialogWith(int viewId) {
        // Returns the first showing dialog with the view, or null, so it can be polled inside
        // settle.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    protected static boolean shows(View view, String text) {
        // A null view reads as false, so a row that is not laid out fails the check rather than
        // throwing.
        return view != null && texts(view).contains(text);
    }

    protected static View content(Activity activity) {
        // The first child of the content frame is the root of the activity's layout.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
