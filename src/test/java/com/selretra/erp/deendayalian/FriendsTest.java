package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.selretra.erp.deendayalian.activities.FriendListActivity;
import com.selretra.erp.deendayalian.activities.FriendRequestListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member's friends and the friend requests waiting for him. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends MemberRun {

    static final String AARAV = "daf40e25-6583-4ca1-9e66-9bb7973262ff";
    static final String MEERA_ASKS = "f604494e-1449-4a14-8e34-1c680b895c3d";
    static final String SUNIL_ASKS = "9b7e2f41-5c3a-4d8e-a1f6-3e0c9d2b7a58";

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
        assertNotNull(find(rowOf(list, "Kabir Singh"), app.getString(R.string.Standard) + " :5th"));
    }

    @Test
    public void acceptsARequest() throws Exception {
        logIn(PARENT);
        Activity friends = launch(FriendListActivity.class);
        assertNull(rowOf(list(friends), "Meera Joshi"));
        friends.findViewById(R.id.iv_add_friend).performClick();
        pickMenu(app.getString(R.string.friendreq));
        Activity requests = next(friends);
        assertTrue(requests instanceof FriendRequestListActivity);
        ListView list = list(requests);
        assertEquals(2, rows(list));
        rowOf(list, "Meera Joshi").findViewById(R.id.btn_accept).performClick();
        settle(requests::isFinishing);
        assertEquals(true, server.store().first("FriendRequests", "FriendRequestID", MEERA_ASKS).get("IsApprove"));
        assertNotNull(rowOf(list(launch(FriendListActivity.class)), "Meera Joshi"));
    }

    @Test
    public void declinesARequest() throws Exception {
        logIn(PARENT);
        Activity requests = launch(FriendRequestListActivity.class);
        ListView list = list(requests);
        rowOf(list, "Sunil Mehta").findViewById(R.id.btn_decline).performClick();
        settle(requests::isFinishing);
        assertNull(server.store().first("FriendRequests", "FriendRequestID", SUNIL_ASKS));
        ListView left = list(launch(FriendRequestListActivity.class));
        assertEquals(1, rows(left));
        assertNull(rowOf(left, "Sunil Mehta"));
    }
}
