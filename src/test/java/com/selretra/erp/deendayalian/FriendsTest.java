/*
 * Drives the friend screens through the UI under Robolectric and checks both what they show and
 * what the server's store holds. Each test first logs in a seeded account. friends() taps the
 * wall's Friends button and asserts that the friend list opened. fromFriends() continues through
 * that list's add-button menu, and list() waits until the shared list id holds rows.
 * friendsInStore() counts AARAV's approved requests, and the list PARENT sees is compared against
 * that count.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.activities.FreindSearchActivity;
import com.selretra.erp.deendayalian.activities.FriendListActivity;
import com.selretra.erp.deendayalian.activities.FriendRequestListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the wall's Friends button: a member's friends, the friend requests waiting for him, the person search. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends MemberRun {

    /**
     * Member and request ids are matched against rows in the store. ISHAAN_ASKS_AARAV is the
     * single request PARENT finds pending. ISHAAN_ASKS_DIYA is pending for PARENT_OF_DIYA.
     */
    static final String AARAV = "daf40e25-6583-4ca1-9e66-9bb7973262ff";
    static final String ISHAAN_ASKS_AARAV = "f604494e-1449-4a14-8e34-1c680b895c3d";
    static final String ISHAAN_ASKS_DIYA = "9b7e2f41-5c3a-4d8e-a1f6-3e0c9d2b7a58";
    /** The parent's account acting for Diya. */
    static final String PARENT_OF_DIYA = "1ec2cb29-5299-4096-8ea3-0220f9038988";

    /**
     * The friend list and the request list share this view id. Because the helper waits for at
     * least one row, a list expected to stay empty is checked through txt_nodatafound instead.
     */
    private ListView list(Activity a) {
        ListView list = a.findViewById(R.id.lst_fb_frnd);
        settle(() -> rows(list) > 0);
        return list;
    }

    /** The row of the list showing that name, or null. */
    private static View rowOf(ListView list, String name) {
        // Scans linearly from index 0, so with duplicate names the first match wins. An empty list
        // returns null without looking at any row.
        for (int i = 0; i < rows(list); i++) if (find(row(list, i), name) != null) return row(list, i);
        return null;
    }

    /** The wall as the login opens it, and its Friends button tapped. */
    private Activity friends() {
        Activity home = wall();
        home.findViewById(R.id.ll_Friends).performClick();
        // The Friends click starts a new activity, and next() yields it from the wall so its type
        // can be asserted.
        Activity friends = next(home);
        assertTrue(friends instanceof FriendListActivity);
        return friends;
    }

    /** From the friend list's add button, the menu entry's screen. */
    private Activity fromFriends(Activity friends, int entry) {
        // The add button opens a menu whose entry is matched by its string text.
        // R.string.friendreq leads to the request list and R.string.addfriend to the search.
        friends.findViewById(R.id.iv_add_friend).performClick();
        pickMenu(app.getString(entry));
        return next(friends);
    }

    private int friendsInStore() {
        // A friendship is one approved request row in either direction. So the count is the
        // approved rows AARAV sent plus the approved rows AARAV received, and pending rows are
        // left out by IsApprove.
        return server.store().select("FriendRequests", "FromMemberID", AARAV, "IsApprove", true).size()
                + server.store().select("FriendRequests", "ToMemberID", AARAV, "IsApprove", true).size();
    }

    @Test
    public void listsTheFriends() throws Exception {
        logIn(PARENT);
        ListView list = list(friends());
        // The list must show one row per approved request, no more and no fewer.
        assertEquals(friendsInStore(), rows(list));
        assertNotNull(rowOf(list, "Sunil Mehta"));
        // His seeded picture comes from the stand-in in place of the 32 px placeholder.
        settle(() -> picture(rowOf(list, "Sunil Mehta"), R.id.iv_profile_pic) > 32);
    }

    @Test
    public void acceptsARequest() throws Exception {
        logIn(PARENT);
        Activity friends = friends();
        // Before the accept, the requester is not among the friends, so his later appearance can
        // only come from the accept.
        assertNull(rowOf(list(friends), "Ishaan Gupta"));
        Activity requests = fromFriends(friends, R.string.friendreq);
        assertTrue(requests instanceof FriendRequestListActivity);
        ListView list = list(requests);
        assertEquals(1, rows(list));
        // Each request row also shows the requester's standard as the Standard label followed by "
        // :7th".
        assertNotNull(find(row(list, 0), app.getString(R.string.Standard) + " :7th"));
        rowOf(list, "Ishaan Gupta").findViewById(R.id.btn_accept).performClick();
        // The request screen finishes itself after an accept, and the store is read only once it
        // has done so.
        settle(requests::isFinishing);
        assertEquals(true, server.store().first("FriendRequests", "FriendRequestID", ISHAAN_ASKS_AARAV).get("IsApprove"));
        // A fresh friend list is launched because the first one was filled before the accept.
        assertNotNull(rowOf(list(launch(FriendListActivity.class)), "Ishaan Gupta"));
    }

    @Test
    public void declinesARequest() throws Exception {
        logIn(PARENT_OF_DIYA);
        Activity requests = fromFriends(friends(), R.string.friendreq);
        ListView list = list(requests);
        rowOf(list, "Ishaan Gupta").findViewById(R.id.btn_decline).performClick();
        settle(requests::isFinishing);
        // Declining deletes the request row rather than marking it.
        assertNull(server.store().first("FriendRequests", "FriendRequestID", ISHAAN_ASKS_DIYA));
        // The same requester's other request, the one to AARAV, must stay in the store.
        assertNotNull(server.store().first("FriendRequests", "FriendRequestID", ISHAAN_ASKS_AARAV));
        Activity again = launch(FriendRequestListActivity.class);
        TextView none = again.findViewById(R.id.txt_nodatafound);
        // With its only request gone, a reopened request list shows the no-request message instead
        // of rows.
        settle(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.noreqavail), none.getText().toString());
    }

    @Test
    public void searchesForAPersonByName() throws Exception {
        logIn(PARENT);
        Activity search = fromFriends(friends(), R.string.addfriend);
        assertTrue(search instanceof FreindSearchActivity);
        ((EditText) search.findViewById(R.id.edtsearchStudent)).setText("diya");
        // The search runs only on the icon click, using whatever text the field holds at that
        // moment.
        search.findViewById(R.id.iv_search).performClick();
        ListView found = search.findViewById(R.id.lst_find_friend);
        // An adapter being set marks that results have arrived. A result shows the name and a line
        // with type, standard and division.
        settle(() -> found.getAdapter() != null);
        assertTrue(texts(found).contains("Diya Verma"));
        assertTrue(texts(found).contains("Student, 7th B"));

        ((EditText) search.findViewById(R.id.edtsearchStudent)).setText("nobody");
        search.findViewById(R.id.iv_search).performClick();
        // The same activity is reused for a query with no match, and it then shows the
        // no-search-data message.
        settle(() -> search.findViewById(R.id.txt_nodatafound).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.nosearchdata), ((TextView) search.findViewById(R.id.txt_nodatafound)).getText().toString());
    }
}
