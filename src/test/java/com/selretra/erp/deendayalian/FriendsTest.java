package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.selretra.erp.deendayalian.activities.FriendListActivity;
import com.selretra.erp.deendayalian.activities.FriendRequestListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member's friends and the friend requests waiting for him. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends MemberRun {

    static final String KABIR_ASKS = "5b1fcbfa-0a1b-4af7-8aa8-969f5d5087a8";
    static final String MEERA_ASKS = "f604494e-1449-4a14-8e34-1c680b895c3d";

    private ListView friends(Activity a, int count) {
        ListView list = a.findViewById(R.id.lst_fb_frnd);
        settle(() -> rows(list) == count);
        return list;
    }

    @Test
    public void listsTheFriends() throws Exception {
        logIn(PARENT);
        Activity friends = launch(FriendListActivity.class);
        ListView list = friends(friends, 1);
        assertTrue(texts(row(list, 0)).containsAll(java.util.List.of("Diya Verma", app.getString(R.string.Standard) + " :7th")));
    }

    @Test
    public void acceptsARequest() throws Exception {
        logIn(PARENT);
        Activity friends = launch(FriendListActivity.class);
        friends(friends, 1);
        friends.findViewById(R.id.iv_add_friend).performClick();
        pickMenu(app.getString(R.string.friendreq));
        Activity requests = next(friends);
        assertTrue(requests instanceof FriendRequestListActivity);
        ListView list = friends(requests, 2);
        assertTrue(texts(row(list, 0)).contains("Kabir Singh"));
        row(list, 0).findViewById(R.id.btn_accept).performClick();
        settle(requests::isFinishing);
        assertEquals(true, server.store().first("FriendRequests", "FriendListID", KABIR_ASKS).get("IsApprove"));
        ListView now = friends(launch(FriendListActivity.class), 2);
        assertTrue(texts(row(now, 1)).contains("Kabir Singh"));
    }

    @Test
    public void declinesARequest() throws Exception {
        logIn(PARENT);
        Activity requests = launch(FriendRequestListActivity.class);
        ListView list = friends(requests, 2);
        assertTrue(texts(row(list, 1)).contains("Meera Joshi"));
        row(list, 1).findViewById(R.id.btn_decline).performClick();
        settle(requests::isFinishing);
        assertNull(server.store().first("FriendRequests", "FriendListID", MEERA_ASKS));
        assertEquals(1, rows(friends(launch(FriendRequestListActivity.class), 1)));
    }
}
