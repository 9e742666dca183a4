package com.selretra.erp.deendayalian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.ReadWriteSettingModel;
import com.selretra.erp.deendayalian.parse.LoginParse;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** A member logged in as the app keeps one, and the taps the leave, to-do, friends and group screens need. */
abstract class MemberRun extends AppRun {

    /** The parent's account acting for Aarav (5th A). */
    static final String PARENT = "01ceb63a-fc61-4621-baff-87807f572630";
    /** Anita Sharma, class teacher of 5th A. */
    static final String TEACHER = "f123267a-cd65-4f84-9ec4-7e4e06db41af";

    /** Starts the activity and keeps its controller, to take it back to the front later. */
    protected <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. The controller is added to
        // started as well, and open returns it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller.get());
        return controller;
    }

    /** The row the screen's adapter shows at that position (header rows of the list left out). */
    protected static View row(AdapterView<?> list, int position) {
        // Positions count in the wrapped adapter, so list header rows do not shift them. A null
        // convertView makes the adapter build a fresh row.
        return adapter(list).getView(position, null, (ViewGroup) list);
    }

    protected static int rows(AdapterView<?> list) {
        // Zero while the list has no adapter yet, so waits can poll before data arrives.
        return adapter(list) == null ? 0 : adapter(list).getCount();
    }

    private static Adapter adapter(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        // A list with header rows wraps its adapter; unwrapping gives counts without those
        // headers.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Picks the date in the date picker the tap on the view opens. */
    protected void pickDate(View field, LocalDate date) {
        field.performClick();
        settle(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // LocalDate months run 1 to 12 and the picker's run 0 to 11, so month 3 goes in as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the dialog to close so the field holds the picked date before the caller goes
        // on.
        settle(() -> !picker.isShowing());
    }

    /** Taps the entry of the popup menu shown last. */
    protected void pickMenu(String title) {
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        View item = find(menu, title);
        if (item == null) throw new AssertionError("no menu entry " + title);
        item.performClick();
        settle(() -> true);
    }

    /** The shown TextView under the view with exactly that text, or null. */
    protected static TextView find(View view, String text) {
        // Matches the whole text exactly, not a substring. The first match in depth-first order
        // wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Answers "Delete" in the confirmation the app shows before deleting. */
    protected void confirmDelete() {
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // txtyes is the Delete answer of the app's confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtyes).performClick();
    }
}
