package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.activities.FriendListActivity;
import com.selretra.erp.deendayalian.activities.FriendRequestListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member's friends and the friend requests waiting for him. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends MemberRun {

    static final String AARAV = "daf40e25-6583-4ca1-9e66-9bb7973262ff";
    static final String ISHAAN_ASKS_AARAV = "f604494e-1449-4a14-8e34-1c680b895c3d";
    static final String ISHAAN_ASKS_DIYA = "9b7e2f41-5c3a-4d8e-a1f6-3e0c9d2b7a58";
    /** The parent's account acting for Diya. */
    static final String PARENT_OF_DIYA = "1ec2cb29-5299-4096-8ea3-0220f9038988";

    private ListView list(Activity a) {
        ListView list = a.findViewById(R.id.lst_fb_frnd);
        settle(() -> rows(list) > 0);
        return list;
    }

    /** The row of the list showing that name, or null. */
    private static View rowOf(ListView list, String name) {
        for (int i = 0; i < rows(list); i++) if (find(row(list, i), name) != null) return row(list, i);
        return null;
    }

    private int friendsInStore() {
        return server.store().select("FriendRequests", "FromMemberID", AARAV, "IsApprove", true).size()
                + server.store().select("FriendRequests", "ToMemberID", AARAV, "IsApprove", true).size();
    }

    @Test
    public void listsTheFriends() throws Exception {
        logIn(PARENT);
        ListView list = list(launch(FriendListActivity.class));
        assertEquals(friendsInStore(), rows(list));
        assertNotNull(rowOf(list, "Sunil Mehta"));
    }

    @Test
    public void acceptsARequest() throws Exception {
        logIn(PARENT);
        Activity friends = launch(FriendListActivity.class);
        assertNull(rowOf(list(friends), "Ishaan Gupta"));
        friends.findViewById(R.id.iv_add_friend).performClick();
        pickMenu(app.getString(R.string.friendreq));
        Activity requests = next(friends);
        assertTrue(requests instanceof FriendRequestListActivity);
        ListView list = list(requests);
        assertEquals(1, rows(list));
        assertNotNull(find(row(list, 0), app.getString(R.string.Standard) + " :7th"));
        rowOf(list, "Ishaan Gupta").findViewById(R.id.btn_accept).performClick();
        settle(requests::isFinishing);
        assertEquals(true, server.store().first("FriendRequests", "FriendRequestID", ISHAAN_ASKS_AARAV).get("IsApprove"));
        assertNotNull(rowOf(list(launch(FriendListActivity.class)), "Ishaan Gupta"));
    }

    @Test
    public void declinesARequest() throws Exception {
        logIn(PARENT_OF_DIYA);
        Activity requests = launch(FriendRequestListActivity.class);
        ListView list = list(requests);
        rowOf(list, "Ishaan Gupta").findViewById(R.id.btn_decline).performClick();
        settle(requests::isFinishing);
        assertNull(server.store().first("FriendRequests", "FriendRequestID", ISHAAN_ASKS_DIYA));
        assertNotNull(server.store().first("FriendRequests", "FriendRequestID", ISHAAN_ASKS_AARAV));
        Activity again = launch(FriendRequestListActivity.class);
        TextView none = again.findViewById(R.id.txt_nodatafound);
        settle(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.noreqavail), none.getText().toString());
    }
}
