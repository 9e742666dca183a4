/*
 * Drives the poll screens end to end under Robolectric against the stub server's store. Each test
 * logs in an account, opens the host activity on the Poll label, finds one tab's list, clicks rows
 * and menu entries, and then checks both the views shown and the rows the server stored. The
 * helpers chain: pollScreen gives the host, tab finds a MyPollFragment's list by its isStudent
 * argument, row finds a list child by its text, and pick clicks an entry in a row's popup menu.
 * Network replies arrive later, so each check first waits through settle on a condition. SEED_POLL
 * and SEED_TITLE name a poll the store already holds, with the two options Friday and Saturday.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.activities.AddPollActivity;
import com.selretra.erp.deendayalian.activities.PollResultActivity;
import com.selretra.erp.deendayalian.fragments.MyPollFragment;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import stub.server.Store;

/** Polls: a teacher adds one, a parent votes, the teacher reads the result and deletes a poll. */
@RunWith(RobolectricTestRunner.class)
public class PollTest extends AppRun {
    /**
     * Id of the seeded poll. One test adds a vote to it, and another checks that its options and
     * votes leave the store when it is deleted.
     */
    static final String SEED_POLL = "e8c2b4e6-1380-409d-9068-2ad0c298dea7";
    static final String SEED_TITLE = "Which day suits the annual sports meet?";

    /** The host on the Poll label, for that account. */
    private HomeWorkFragmentActivity pollScreen(String userId) throws Exception {
        // Logging in first lets the launched host start under that account.
        logIn(userId);
        // The "position" extra is the Poll label text itself, read from the string resource, not
        // an index.
        return launch(HomeWorkFragmentActivity.class,
                new Intent(app, HomeWorkFragmentActivity.class).putExtra("position", app.getString(R.string.Poll)));
    }

    /** The list of a poll tab: the own polls, or those to vote in. */
    private ListView tab(HomeWorkFragmentActivity host, boolean toVote) {
        // The poll tabs are children of the fragment in fragment_container, so the search goes
        // through that fragment's child fragment manager.
        Fragment tabs = host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            // isStudent true marks the tab of polls to vote in, and false marks the own polls.
            // Each MyPollFragment here is expected to carry arguments.
            if (f instanceof MyPollFragment && f.getArguments().getBoolean("isStudent") == toVote) {
                return f.getView().findViewById(R.id.lv_postfragment);
            }
        }
        // When neither tab matches, the test fails here instead of receiving null.
        throw new AssertionError("no poll tab");
    }

    /**
     * Returns the first attached child whose texts hold the given text as a whole element, or
     * null. Only children the ListView has laid out are searched, so a row scrolled out of view is
     * not found.
     */
    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens the row's menu and picks the entry. */
    private void pick(View row, String entry) {
        // Clicking ll_menu opens a popup window, and the latest popup Robolectric recorded is
        // taken as that menu.
        row.findViewById(R.id.ll_menu).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Each menu child is cast to TextView, and the entry must match its text exactly, such
            // as "Vote", "Result" or "Delete".
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(entry)) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    @Test
    public void teacherAddsAPollWithOptions() throws Exception {
        HomeWorkFragmentActivity host = pollScreen(TEACHER_ACCOUNT);
        ListView own = tab(host, false);
        // Waiting for the seeded row makes sure the list has loaded before the add button is used.
        settle(() -> row(own, SEED_TITLE) != null);
        ((View) own.getParent()).findViewById(R.id.addbtnlayout).performClick();
        Activity add = next(host);
        assertTrue(add instanceof AddPollActivity);
        ((EditText) add.findViewById(R.id.edt_title)).setText("Which colour for the house T-shirts?");
        // The form starts with two option fields. ll_add_option appends a third, so index 2 exists
        // only after that click.
        LinearLayout options = add.findViewById(R.id.ll_options);
        ((EditText) options.getChildAt(0)).setText("Blue");
        ((EditText) options.getChildAt(1)).setText("Green");
        add.findViewById(R.id.ll_add_option).performClick();
        ((EditText) options.getChildAt(2)).setText("Red");
        add.findViewById(R.id.btn_save).performClick();
        // A finishing activity marks the save as done.
        settle(add::isFinishing);

        Map<String, Object> poll = server.store().first("Polls", "Title", "Which colour for the house T-shirts?");
        assertEquals(TEACHER_ACCOUNT, poll.get("UserID"));
        // The new poll belongs to the teacher and has exactly three PollOptions rows, one for each
        // field filled.
        assertEquals(3, server.store().select("PollOptions", "PollID", poll.get("PollID")).size());
        // A pull-to-refresh makes the list fetch again, so the new poll can appear.
        pull(own);
        settle(() -> row(own, "Which colour for the house T-shirts?") != null);
        // The new poll's row shows the endin label.
        assertTrue(texts(row(own, "Which colour for the house T-shirts?")).contains(app.getString(R.string.endin)));
    }

    @Test
    public void aPollNeedsTwoOptions() {
        // Only one option is filled in. The save must show the entertwooptions toast, keep the
        // activity open and store no poll.
        AddPollActivity add = launch(AddPollActivity.class);
        ((EditText) add.findViewById(R.id.edt_title)).setText("Picnic?");
        ((EditText) ((LinearLayout) add.findViewById(R.id.ll_options)).getChildAt(0)).setText("Yes");
        add.findViewById(R.id.btn_save).performClick();
        // Runs the tasks already posted, without moving the clock, before the toast is read.
        runFor(Duration.ZERO);
        assertEquals(add.getString(R.string.entertwooptions), latestToast());
        assertFalse(add.isFinishing());
        assertNull(server.store().first("Polls", "Title", "Picnic?"));
    }

    @Test
    public void parentVotesForOneOptionOfASingleChoicePoll() throws Exception {
        HomeWorkFragmentActivity host = pollScreen(AARAV_ACCOUNT);
        ListView toVote = tab(host, true);
        settle(() -> row(toVote, SEED_TITLE) != null);
        pick(row(toVote, SEED_TITLE), "Vote");
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout choices = dialog.findViewById(R.id.llAddChoice);
        // The seeded poll has two options, so the dialog holds two choice rows.
        assertEquals(2, choices.getChildCount());
        ((CheckBox) choices.getChildAt(0).findViewById(R.id.chkvote)).setChecked(true);
        ((CheckBox) choices.getChildAt(1).findViewById(R.id.chkvote)).setChecked(true);
        // Checking the second box unchecks the first, so at most one box is checked in this
        // single-choice poll.
        assertFalse(((CheckBox) choices.getChildAt(0).findViewById(R.id.chkvote)).isChecked());
        dialog.findViewById(R.id.btnok).performClick();

        // Member id under which the voting account's votes are stored.
        String aarav = "daf40e25-6583-4ca1-9e66-9bb7973262ff";
        settle(() -> !server.store().select("PollVotes", "MemberID", aarav).isEmpty());
        // The vote's PollOptionID is looked up in PollOptions to get its text. The last box
        // checked, Saturday, is the one saved.
        assertEquals("Saturday", server.store().first("PollOptions", "PollOptionID",
                server.store().first("PollVotes", "MemberID", aarav).get("PollOptionID")).get("Option"));
        // Exactly one vote row exists for the member, even though two boxes were checked.
        assertEquals(1, server.store().select("PollVotes", "MemberID", aarav).size());
        TextView none = ((View) toVote.getParent()).findViewById(R.id.txt_nodatafound);
        // After the vote the to-vote tab shows NoPollListFound, so the poll voted in has left that
        // list.
        settle(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.NoPollListFound), none.getText().toString());
    }

    @Test
    public void resultShowsTheCountsOfEachOption() throws Exception {
        // One vote is added before the screen opens, so the counts the screens read include it.
        server.store().insert("PollVotes", Store.row("PollID", SEED_POLL, "PollOptionID", "4fc3b1ee-eff6-458b-9124-54a0826f0f96",
                "MemberID", "daf40e25-6583-4ca1-9e66-9bb7973262ff"), "PollVoteID");
        HomeWorkFragmentActivity host = pollScreen(TEACHER_ACCOUNT);
        ListView own = tab(host, false);
        settle(() -> row(own, SEED_TITLE) != null);
        assertTrue(texts(row(own, SEED_TITLE)).contains("2"));
        pick(row(own, SEED_TITLE), "Result");
        Activity result = next(host);
        assertTrue(result instanceof PollResultActivity);
        View options = result.findViewById(R.id.addoption);
        // Waits for the second option's label before comparing the whole list.
        settle(() -> texts(options).contains("2) Saturday"));
        // Options are numbered from 1, and each share is printed with one decimal place. With
        // equal counts on both options, each shows 50.0%.
        assertEquals(java.util.List.of("1) Friday", "50.0%", "2) Saturday", "50.0%"), texts(options));
    }

    @Test
    public void teacherDeletesAPoll() throws Exception {
        HomeWorkFragmentActivity host = pollScreen(TEACHER_ACCOUNT);
        ListView own = tab(host, false);
        settle(() -> row(own, SEED_TITLE) != null);
        pick(row(own, SEED_TITLE), "Delete");
        // Waits until the poll row is gone, then checks that its options and votes were removed
        // with it and that its row left the list.
        settle(() -> server.store().first("Polls", "PollID", SEED_POLL) == null);
        assertTrue(server.store().select("PollOptions", "PollID", SEED_POLL).isEmpty());
        assertTrue(server.store().select("PollVotes", "PollID", SEED_POLL).isEmpty());
        assertNull(row(own, SEED_TITLE));
    }

    @Test
    public void editingAPollKeepsTheVotesOfTheOptionsLeft() throws Exception {
        HomeWorkFragmentActivity host = pollScreen(TEACHER_ACCOUNT);
        ListView own = tab(host, false);
        settle(() -> row(own, SEED_TITLE) != null);
        // Tapping the row itself, not its menu, opens the poll in an editing screen.
        row(own, SEED_TITLE).performClick();
        Activity edit = next(host);
        LinearLayout options = edit.findViewById(R.id.ll_options);
        // The options load from the server, so the test waits for the two fields instead of
        // reading them at once.
        settle(() -> options.getChildCount() == 2);
        assertEquals("Friday", ((EditText) options.getChildAt(0)).getText().toString());
        ((EditText) options.getChildAt(0)).setText("Sunday");
        edit.findViewById(R.id.btn_save).performClick();
        settle(edit::isFinishing);
        // After Friday is renamed to Sunday, no Friday option remains. The poll still has two
        // options, and its single vote row survives the edit.
        assertNull(server.store().first("PollOptions", "PollID", SEED_POLL, "Option", "Friday"));
        assertEquals(2, server.store().select("PollOptions", "PollID", SEED_POLL).size());
        assertEquals(1, server.store().select("PollVotes", "PollID", SEED_POLL).size());
    }
}
