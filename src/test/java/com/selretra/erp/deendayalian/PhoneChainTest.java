/*
 * Tests the phone-chain screen of a logged-in parent against the test server. The tests cover
 * listing two seeded contacts, adding one through the add dialog, refusing a short number, editing
 * a number, calling and deleting. Each test logs in and opens the screen, usually directly and
 * once through the dashboard's Profile. It waits for the list through contacts, then taps rows or
 * dialogs. It checks the screen, the latest toast and the PhoneBook rows in the server's store.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.selretra.erp.deendayalian.activities.MyPhoneChainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** The phone chain: the user's emergency contacts, to call, add and delete. */
@RunWith(RobolectricTestRunner.class)
public class PhoneChainTest extends MemberRun {

    /**
     * Looks up the contact list and settles until it shows exactly count rows, so later row
     * lookups do not race the load. The same list is reused after adds or deletes by calling this
     * again with the new count.
     */
    private ListView contacts(Activity chain, int count) {
        ListView list = chain.findViewById(R.id.lst_my_ph_chain);
        settle(() -> rows(list) == count);
        return list;
    }

    /** Fills the add-contact dialog the "add" button opens. */
    private Dialog newContact(Activity chain, String name, String relation, String number) {
        // The add button must be tapped first so its dialog is the latest one fetched below.
        chain.findViewById(R.id.ll_add_new).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edt_relation)).setText(relation);
        ((EditText) dialog.findViewById(R.id.edt_phone_no)).setText(number);
        ((Spinner) dialog.findViewById(R.id.spn_type)).setSelection(1);
        ((Spinner) dialog.findViewById(R.id.spn_priority)).setSelection(1);
        // Lets queued main-thread work, such as the spinner selections just made, run before the
        // save tap reads the fields.
        runFor(Duration.ZERO);
        // The save tap; the dialog is returned so callers can check whether it closed (saved) or
        // stayed open (refused).
        dialog.findViewById(R.id.ll_add_appriciation).performClick();
        return dialog;
    }

    @Test
    public void listsTheContacts() throws Exception {
        logIn(PARENT);
        Activity chain = launch(MyPhoneChainActivity.class);
        ListView list = contacts(chain, 2);
        assertTrue(texts(row(list, 0)).contains("Dr. Alok Mehra"));
        // A row shows the contact's name, relation and number together.
        assertTrue(texts(row(list, 1)).containsAll(java.util.List.of("Sunita Verma", "Mother", "9876500003")));
    }

    @Test
    public void addsAContact() throws Exception {
        logIn(PARENT);
        Activity chain = launch(MyPhoneChainActivity.class);
        contacts(chain, 2);
        Dialog dialog = newContact(chain, "Ramesh Verma", "Uncle", "9876500009");
        // The dialog closes only once the save has gone through, so waiting on it orders the
        // checks that follow.
        settle(() -> !dialog.isShowing());
        assertEquals("Created", latestToast());
        ListView list = contacts(chain, 3);
        // The new contact appears at position 1, between the two seeded ones, not at the end.
        assertTrue(texts(row(list, 1)).contains("Ramesh Verma"));
        Map<String, Object> saved = server.store().first("PhoneBook", "ContactName", "Ramesh Verma");
        // The row belongs to the logged-in parent, and index 1 of each spinner saves as "Mobile"
        // and "Important".
        assertEquals(PARENT, saved.get("UserID"));
        assertEquals("Mobile", saved.get("ContactTypeTerm"));
        assertEquals("Important", saved.get("PriorityLevelTerm"));
    }

    @Test
    public void aShortNumberIsRefused() throws Exception {
        logIn(PARENT);
        Activity chain = launch(MyPhoneChainActivity.class);
        contacts(chain, 2);
        // Five digits, too short for the dialog's number check.
        Dialog dialog = newContact(chain, "Ramesh Verma", "Uncle", "98765");
        runFor(Duration.ZERO);
        assertEquals(app.getString(R.string.PleaseEnterValidNum), latestToast());
        // A refused number keeps the dialog open and sends nothing, so the store has no such row.
        assertTrue(dialog.isShowing());
        assertNull(server.store().first("PhoneBook", "ContactName", "Ramesh Verma"));
    }

    @Test
    public void editsAContactToATenDigitNumber() throws Exception {
        logIn(PARENT);
        // Reaches the screen through the Profile screen's phone-chain icon rather than a direct
        // launch.
        Activity profile = fromDashboard("Profile");
        profile.findViewById(R.id.imgPhoneChain).performClick();
        Activity chain = next(profile);
        ListView list = contacts(chain, 2);
        row(list, 1).findViewById(R.id.img_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The edit dialog is pre-filled with the row's current number.
        assertEquals("9876500003", ((EditText) dialog.findViewById(R.id.edt_phone_no)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edt_phone_no)).setText("9876500010");
        // In the edit dialog the save button is img_add, unlike the add dialog's
        // ll_add_appriciation.
        dialog.findViewById(R.id.img_add).performClick();
        settle(() -> latestToast() != null);
        assertEquals("Updated", latestToast());
        assertFalse(dialog.isShowing());
        Map<String, Object> saved = server.store().first("PhoneBook", "ContactName", "Sunita Verma");
        assertEquals("9876500010", saved.get("ContactNo"));
        // Only the number changes; the relation kept in ContactDetails is untouched.
        assertEquals("Mother", saved.get("ContactDetails"));
        // The list refreshes from the server to show the new number in the same row.
        settle(() -> texts(row(list, 1)).contains("9876500010"));
    }

    @Test
    public void callsTheTappedContact() throws Exception {
        logIn(PARENT);
        Activity chain = launch(MyPhoneChainActivity.class);
        ListView list = contacts(chain, 2);
        TextView first = row(list, 0).findViewById(R.id.tv_phone_no);
        row(list, 1);
        first.performClick();
        // Tapping a number starts an ACTION_CALL whose tel: URI carries that row's number.
        Intent call = shadowOf(chain).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:07552570044", call.getDataString());
    }

    @Test
    public void deletesAContact() throws Exception {
        logIn(PARENT);
        Activity chain = launch(MyPhoneChainActivity.class);
        ListView list = contacts(chain, 2);
        row(list, 0).findViewById(R.id.img_delete).performClick();
        // Deletion waits for the confirm dialog's submit button.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_submit).performClick();
        contacts(chain, 1);
        // The remaining contact moves up to row 0.
        assertTrue(texts(row(list, 0)).contains("Sunita Verma"));
        assertNull(server.store().first("PhoneBook", "ContactName", "Dr. Alok Mehra"));
    }
}
