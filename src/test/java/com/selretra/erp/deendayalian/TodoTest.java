package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.activities.AddReminderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Map;

/** The to-do list of the home host ("Todo"): add one, change its status, delete one. */
@RunWith(RobolectricTestRunner.class)
public class TodoTest extends MemberRun {

    /**
     * ID of the one to-do present at the start; it is row 0, and the edit and delete tests look it
     * up in the store by this ID.
     */
    static final String SEEDED = "538555cf-8fa2-4b65-b2a0-37a803b9d154";

    private Activity todos() {
        return launch(HomeWorkFragmentActivity.class,
                new Intent(app, HomeWorkFragmentActivity.class).putExtra("position", app.getString(R.string.Todo)));
    }

    private ListView list(Activity host) {
        ListView list = host.findViewById(R.id.homeworklist);
        // Either an adapter or a visible empty notice ends the wait, so the same helper serves a
        // list that turns out empty.
        settle(() -> list.getAdapter() != null || host.findViewById(R.id.txt_nodatafound).getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void addATodo() throws Exception {
        logIn(PARENT);
        Activity host = todos();
        ListView list = list(host);
        assertEquals(1, rows(list));
        host.findViewById(R.id.ll_add_new).performClick();
        Activity add = next(host);
        assertTrue(add instanceof AddReminderActivity);
        ((EditText) add.findViewById(R.id.edt_notes_title)).setText("Parent-teacher meeting");
        ((EditText) add.findViewById(R.id.edt_note_details)).setText("Ask about the maths test");
        // Two days ahead keeps both dates in the future; start and end are the same day, and
        // StartDate is later compared as its ISO text.
        LocalDate day = LocalDate.now().plusDays(2);
        pickDate(add.findViewById(R.id.tv_start_date), day);
        pickDate(add.findViewById(R.id.tv_end_date), day);
        ((Spinner) add.findViewById(R.id.spn_status)).setSelection(2);
        add.findViewById(R.id.iv_save).performClick();
        Activity back = next(add);

        // The new row is found by title because its ID comes from the app; TypeTerm is asserted as
        // Important although this test never sets it.
        Map<String, Object> saved = server.store().first("Todos", "Title", "Parent-teacher meeting");
        assertEquals(PARENT, saved.get("UserID"));
        assertEquals("In-Progress", saved.get("Status"));
        assertEquals("Important", saved.get("TypeTerm"));
        assertEquals(day.toString(), saved.get("StartDate"));
        assertEquals(app.getString(R.string.Todo), back.getIntent().getStringExtra("position"));
        ListView again = list(back);
        assertEquals(2, rows(again));
        assertTrue(texts(row(again, 0)).contains("Parent-teacher meeting"));
    }

    @Test
    public void changeTheStatusOfATodo() throws Exception {
        logIn(PARENT);
        Activity host = todos();
        ListView list = list(host);
        row(list, 0).findViewById(R.id.ll_editdelete).performClick();
        pickMenu("Edit");
        Activity edit = next(host);
        assertEquals("Buy art supplies", ((TextView) edit.findViewById(R.id.edt_notes_title)).getText().toString());
        Spinner status = edit.findViewById(R.id.spn_status);
        assertEquals("In-Progress", status.getSelectedItem());
        // Position 1 is Completed; saving that status also stamps CompletDate with today, while
        // the seeded StartDate is kept.
        status.setSelection(1);
        edit.findViewById(R.id.iv_save).performClick();
        next(edit);
        Map<String, Object> todo = server.store().first("Todos", "TodosID", SEEDED);
        assertEquals("Completed", todo.get("Status"));
        assertEquals(LocalDate.now().toString(), todo.get("CompletDate"));
        assertEquals("2024-11-20", todo.get("StartDate"));
    }

    @Test
    public void deleteATodo() throws Exception {
        logIn(PARENT);
        Activity host = todos();
        ListView list = list(host);
        // ll_editdelete opens a menu; Delete then needs the confirmation before the to-do is
        // removed.
        row(list, 0).findViewById(R.id.ll_editdelete).performClick();
        pickMenu("Delete");
        confirmDelete();
        TextView none = host.findViewById(R.id.txt_nodatafound);
        settle(() -> none.getVisibility() == View.VISIBLE);
        // With its only row gone the list is empty, so this notice replaces it, and the row is
        // also gone from the store.
        assertEquals("Todo List Not Available", none.getText().toString());
        assertNull(server.store().first("Todos", "TodosID", SEEDED));
    }
}
