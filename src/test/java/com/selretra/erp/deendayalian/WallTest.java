/*
 * Exercises the wall screens end to end against a test server: a login is saved into preferences,
 * a wall screen is launched, and both the rendered rows and the rows the server's store records
 * are checked. parentLoggedIn or teacherLoggedIn runs before any launch so the screens find a
 * saved session. Rows are found by their text through row, which scrolls the list because a
 * ListView builds children only for visible positions. shown leaves header rows out of counts, and
 * called reports how many requests the server got for a method name.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.FragmentActivity.WallActivity;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.activities.AddPostOnWallActivity;
import com.selretra.erp.deendayalian.activities.CommentActivity;
import com.selretra.erp.deendayalian.activities.ListWallActivity;
import com.selretra.erp.deendayalian.activities.SeenByActivity;
import com.selretra.erp.deendayalian.activities.SinglePostActivity;
import com.selretra.erp.deendayalian.activities.WallMemberActivity;
import com.selretra.erp.deendayalian.adapter.ViewSeenGroupListAdapter;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.PostModel;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.Store;

/** The wall: reading, posting, likes, comments, sharing, other walls, members and people. */
@RunWith(RobolectricTestRunner.class)
public class WallTest extends AppRun {
    /**
     * Client, institute and institute wall IDs are the same for both logins built by login.
     */
    static final String CLIENT = "178cc61c-1cc4-447d-8bef-b2c3440611fe";
    static final String INSTITUTE = "6727626b-95b7-4810-adec-aba2e5923fec";
    static final String INSTITUTE_WALL = "5704829a-8826-4ac6-a64a-fbe9f600de0b";
    /**
     * Member IDs that stored likes, views, shares and posts are matched against to prove which
     * user acted.
     */
    static final String AARAV = "daf40e25-6583-4ca1-9e66-9bb7973262ff";
    static final String ANITA = "c2a1163f-9649-4cb2-89e7-ccd9307e033e";
    /**
     * Post texts used to find rows: NEWEST is expected first on the wall, and SCIENCE_FAIR is
     * reached on the home wall only after the next page loads.
     */
    static final String NEWEST = "Annual Day is on 30 November. Parents are invited to the school hall at 5 PM.";
    static final String REHEARSAL = "Annual Day rehearsal photos will be shared here after Friday's practice.";
    static final String SCIENCE_FAIR = "Science fair model: a working windmill made with my father.";

    /** The parent's account for Aarav (5th A), saved as the login saves it. */
    private void parentLoggedIn() {
        // Only the parent's login gets grade and division IDs; the teacher's has neither.
        LoginModel login = login("01ceb63a-fc61-4621-baff-87807f572630", AARAV, "4c0da713-a2df-45f3-adae-0f7d0338a93c",
                "Aarav Verma", "Parent", 2);
        login.setMobileNumber("9876500002");
        login.setGradeID("e7656167-b06d-4c07-8152-cc9dac70037a");
        login.setDivisionID("caf456ff-0a22-4956-801b-b67d203ca1fd");
        save(login);
    }

    /** Teacher Anita Sharma, class teacher of 5th A. */
    private void teacherLoggedIn() {
        LoginModel login = login("f123267a-cd65-4f84-9ec4-7e4e06db41af", ANITA, "2f9ea9c8-af3a-4744-9a17-8cb72394a76e",
                "Anita Sharma", "Teacher", 1);
        login.setMobileNumber("9876500001");
        save(login);
    }

    /**
     * Builds a login with every posting, sharing and liking permission set to the string true; the
     * role fills member type, role name and post-by type alike.
     */
    private static LoginModel login(String user, String member, String wall, String name, String role, int userType) {
        LoginModel login = new LoginModel();
        login.setUserID(user);
        login.setMemberID(member);
        login.setClientID(CLIENT);
        login.setInstituteID(INSTITUTE);
        login.setWallID(wall);
        login.setInstitutionWallID(INSTITUTE_WALL);
        login.setFullName(name);
        login.setMemberType(role);
        login.setRoleName(role);
        login.setPostByType(role);
        login.setUserType(userType);
        login.setIsAllowUserToPostStatus("true");
        login.setIsAllowUserToPostComment("true");
        login.setIsAllowUserToPostPhoto("true");
        login.setIsAllowUserToPostVideo("true");
        login.setIsAllowUserToPostFiles("true");
        login.setIsAllowUserToSharePost("true");
        login.setIsAllowUserToLikeDislikes("true");
        return login;
    }

    /**
     * Saves the model to user preferences and sets the logged-in flag and a token, so a launched
     * screen finds a session; saving again after editing a field is how the like-permission test
     * switches one flag.
     */
    private void save(LoginModel login) {
        new UserSharedPrefrence(app).setLoginModel(login);
        PreferenceData.setLogin(true);
        PreferenceData.setCTOKEN("token");
    }

    /** How often the stand-in was called with the method. */
    private int called(String method) {
        // The inherited calls can throw a checked exception; rethrowing it as AssertionError lets
        // the helper sit in lambdas and in tests that declare no throws.
        try {
            return calls(method);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The rows a list shows below its header rows. */
    private static int shown(ListView list) {
        // The adapter counts header rows too, so they are removed; the first row left holds the
        // post button, so on the parent's wall 1 + 10 is that row plus ten posts.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /** The home host on the wall label, its first page of posts shown. */
    private HomeWorkFragmentActivity openWall() {
        // The host picks the wall from the position extra; the wait ends once more than the
        // post-button row is shown.
        Intent intent = new Intent(app, HomeWorkFragmentActivity.class);
        intent.putExtra("position", app.getString(R.string.Wall));
        HomeWorkFragmentActivity home = launch(HomeWorkFragmentActivity.class, intent);
        ListView list = home.findViewById(R.id.lst_fb_wall);
        settle(() -> list.getAdapter() != null && shown(list) > 1);
        return home;
    }

    /** The shown row of the list holding the text, scrolling to it. */
    private View row(ListView list, String text) {
        // Each position is selected and the main looper idled so its row is laid out before the
        // children are searched; the first child containing the text is returned, and if none does
        // the test fails naming the text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                if (texts(list.getChildAt(c)).contains(text)) {
                    return list.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the item of the pop-up menu that is open. */
    private void tapMenuItem(int index) {
        // The menu is the most recent popup window; items are its content view's children by
        // index, so 0 and 1 follow the menu layout's order.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        ((ViewGroup) menu.getContentView()).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The phone's keyboard slides up over the lower half of the screen: the part of the screen left
     * to the window shrinks and a layout pass is reported, as on a phone.
     */
    private void keyboardShows(Activity activity) {
        // Halving the display height and dispatching a global layout imitates the keyboard
        // opening; the emoji test calls it between its two taps on the emoji button.
        View decor = activity.getWindow().getDecorView();
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(decor.getHeight() / 2);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void parentReadsTheWallNewestFirstAndMoreAtTheEnd() {
        parentLoggedIn();
        HomeWorkFragmentActivity home = openWall();
        ListView list = home.findViewById(R.id.lst_fb_wall);
        // The header adds the child's first name in parentheses after the Wall label.
        assertEquals(app.getString(R.string.Wall) + " (Aarav)", HomeWorkFragmentActivity.txt_header.getText().toString());
        assertEquals(1 + 10, shown(list));
        // Selecting one past the post-button row puts the newest post at the top, as child 0.
        list.setSelection(list.getHeaderViewsCount() + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(list.getChildAt(0)).contains(NEWEST));

        // Scrolling to the last row loads the next page: three more posts arrive, making 13, and
        // SCIENCE_FAIR is shown with the child's full name as author.
        list.smoothScrollToPosition(shown(list) - 1);
        settle(() -> shown(list) == 1 + 13);
        assertTrue(texts(row(list, SCIENCE_FAIR)).contains("Aarav Verma"));
    }

    @Test
    public void aWallWithoutPostsSaysSo() {
        teacherLoggedIn();
        // profilewall opens the teacher's own wall, which has no posts; waiting for a
        // GetMyWallData call keeps the check from passing before the request is made.
        Intent intent = new Intent(app, WallActivity.class).putExtra("isFrom", "profilewall");
        WallActivity wall = launch(WallActivity.class, intent);
        settle(() -> called("GetMyWallData") > 0 && wall.findViewById(R.id.txt_nodatafound).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.NoWallDataAvailable), ((TextView) wall.findViewById(R.id.txt_nodatafound)).getText().toString());
    }

    @Test
    public void teacherWritesAPostAndSeesItOnTheWall() {
        teacherLoggedIn();
        HomeWorkFragmentActivity home = openWall();
        ListView list = home.findViewById(R.id.lst_fb_wall);
        // The first row after the headers holds the post button; tapping it opens the composer.
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.tv_post).performClick();
        Activity post = next(home);
        assertTrue(post instanceof AddPostOnWallActivity);
        ((EditText) post.findViewById(R.id.edt_post)).setText("Sports day practice starts at 7 AM tomorrow.");
        post.findViewById(R.id.tv_post).performClick();

        // After posting, a new host opens and the composer finishes; the new text then heads the
        // list and is stored under the teacher's member ID and personal wall ID.
        Activity wall = next(post);
        assertTrue(wall instanceof HomeWorkFragmentActivity);
        assertTrue(post.isFinishing());
        ListView again = wall.findViewById(R.id.lst_fb_wall);
        settle(() -> again.getAdapter() != null && shown(again) > 1);
        again.setSelection(again.getHeaderViewsCount() + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(again.getChildAt(0)).contains("Sports day practice starts at 7 AM tomorrow."));
        assertNotNull(server.store().first("Posts", "PostCommentNote", "Sports day practice starts at 7 AM tomorrow.",
                "MemberID", ANITA, "WallID", "2f9ea9c8-af3a-4744-9a17-8cb72394a76e"));
    }

    @Test
    public void aBlankPostIsNotSent() {
        parentLoggedIn();
        AddPostOnWallActivity post = launch(AddPostOnWallActivity.class,
                new Intent(app, AddPostOnWallActivity.class).putExtra("isFrom", "wall"));
        ((EditText) post.findViewById(R.id.edt_post)).setText("   ");
        post.findViewById(R.id.tv_post).performClick();
        runFor(Duration.ofSeconds(1));
        assertEquals(0, called("Post"));
        assertFalse(post.isFinishing());
    }

    @Test
    public void parentLikesThenDislikesAPost() {
        parentLoggedIn();
        HomeWorkFragmentActivity home = openWall();
        ListView list = home.findViewById(R.id.lst_fb_wall);
        // The row is looked up again before each tap and each read, since the list can rebuild its
        // rows after the server answers.
        row(list, NEWEST).findViewById(R.id.ll_like).performClick();
        settle(() -> called("LikePost") == 1 && server.store().first("PostLikes", "MemberID", AARAV, "Kind", "Like") != null);
        // A further second runs before the counters are read.
        runFor(Duration.ofSeconds(1));
        assertTrue(texts(row(list, NEWEST)).contains("1 " + app.getString(R.string.Like)));

        row(list, NEWEST).findViewById(R.id.ll_Unlike).performClick();
        // A dislike from the same member after a like leaves one Dislike row and removes the Like
        // row, so the row shows 1 Unlike and no 1 Like.
        settle(() -> called("DisLikePost") == 1 && server.store().first("PostLikes", "MemberID", AARAV, "Kind", "Dislike") != null);
        runFor(Duration.ofSeconds(1));
        List<String> shown = texts(row(list, NEWEST));
        assertTrue(shown.contains("1 " + app.getString(R.string.Unlike)));
        assertFalse(shown.contains("1 " + app.getString(R.string.Like)));
        assertNull(server.store().first("PostLikes", "MemberID", AARAV, "Kind", "Like"));
    }

    @Test
    public void parentCommentsWithAnEmojiFromThePicker() {
        parentLoggedIn();
        HomeWorkFragmentActivity home = openWall();
        ListView list = home.findViewById(R.id.lst_fb_wall);
        row(list, REHEARSAL).findViewById(R.id.ll_comment).performClick();
        Activity comments = next(home);
        assertTrue(comments instanceof CommentActivity);
        ListView shown = comments.findViewById(R.id.lst_comment);
        // The post starts with one comment, so the later count of 2 means the new one arrived.
        settle(() -> shown.getAdapter() != null && shown(shown) == 1);

        EditText box = comments.findViewById(R.id.emojicon_edit_text);
        box.setText("See you there ");
        box.setSelection(box.length());
        // The picker is checked only after the keyboard is reported up and the button is tapped a
        // second time.
        comments.findViewById(R.id.emoji_btn).performClick();
        keyboardShows(comments);
        comments.findViewById(R.id.emoji_btn).performClick();
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        // The picker's content is a LinearLayout whose second child is the emoji grid; item 0 is
        // inserted at the cursor, which was moved to the end of the text.
        GridView grid = (GridView) ((LinearLayout) picker.getContentView()).getChildAt(1);
        grid.performItemClick(null, 0, 0);
        // Code point 0x1F600 lies outside the basic plane, so toChars yields a surrogate pair,
        // matched as one string.
        String smile = new String(Character.toChars(0x1F600));
        assertEquals("See you there " + smile, box.getText().toString());

        comments.findViewById(R.id.postcommentbtn).performClick();
        settle(() -> shown.getAdapter() != null && shown(shown) == 2);
        assertTrue(texts(shown).contains("See you there " + smile));
        // Comments are stored under the post's ID, so two rows for it show the new comment was
        // saved beside the existing one.
        assertEquals(2, server.store().select("PostComments", "PostCommentID", "fe9e862d-5840-4521-b0a3-400cff1a223c").size());
    }

    @Test
    public void parentOpensAPostSharesItAndSeesWhoSawIt() {
        parentLoggedIn();
        HomeWorkFragmentActivity home = openWall();
        ListView list = home.findViewById(R.id.lst_fb_wall);
        // Tapping the post's detail text opens it alone, with the post and its one comment as two
        // rows, and records a view for the parent's member ID.
        row(list, REHEARSAL).findViewById(R.id.txt_sub_detail).performClick();
        Activity single = next(home);
        assertTrue(single instanceof SinglePostActivity);
        ListView post = single.findViewById(R.id.lst_comment);
        settle(() -> post.getAdapter() != null && shown(post) == 2);
        List<String> shown = texts(post);
        assertTrue(shown.contains(REHEARSAL));
        assertTrue(shown.contains("Parents are welcome to the final rehearsal on Saturday."));
        assertNotNull(server.store().first("PostViews", "PostCommentID", "fe9e862d-5840-4521-b0a3-400cff1a223c", "MemberID", AARAV));

        single.findViewById(R.id.ll_share).performClick();
        // Item 0 shares as Public and item 1 as Only Me; both are stored, giving two share rows
        // for the member.
        tapMenuItem(0);
        settle(() -> app.getString(R.string.ShareSuccessfull).equals(latestToast()));
        assertNotNull(server.store().first("PostShares", "SharePostID", "fe9e862d-5840-4521-b0a3-400cff1a223c",
                "MemberID", AARAV, "ShareType", "Public"));
        single.findViewById(R.id.ll_share).performClick();
        tapMenuItem(1);
        settle(() -> server.store().first("PostShares", "MemberID", AARAV, "ShareType", "Only Me") != null);
        assertEquals(2, server.store().select("PostShares", "MemberID", AARAV).size());

        // A hand-built model feeds the seen-by adapter directly so its row can be tapped; the
        // screen it opens lists one person under a header carrying the child's first name.
        PostModel seen = new PostModel();
        seen.setSenderName("Anita Sharma");
        seen.setPost(REHEARSAL);
        seen.setViewby("1");
        ArrayList<PostModel> posts = new ArrayList<>();
        posts.add(seen);
        View seenRow = new ViewSeenGroupListAdapter(single, posts).getView(0, null, post);
        seenRow.findViewById(R.id.ll_seenby).performClick();
        Activity seenBy = next(single);
        assertTrue(seenBy instanceof SeenByActivity);
        ListView people = seenBy.findViewById(R.id.lvSeenBy);
        settle(() -> people.getAdapter() != null);
        assertEquals(1, shown(people));
        assertEquals(app.getString(R.string.Peoplewhosawthis) + " (Aarav)",
                ((TextView) seenBy.findViewById(R.id.header_text)).getText().toString());
    }

    @Test
    public void parentPicksTheDivisionWallAndSeesItsMembers() {
        parentLoggedIn();
        HomeWorkFragmentActivity home = openWall();
        // The header is tapped only after GetUserDynamicMenuData has been called and half a second
        // more has run.
        settle(() -> called("GetUserDynamicMenuData") > 0);
        runFor(Duration.ofMillis(500));
        HomeWorkFragmentActivity.txt_header.performClick();
        ListView walls = home.findViewById(R.id.lvbounce);
        assertEquals(View.VISIBLE, walls.getVisibility());
        // The division entry holds one child per division wall under layoutparent; the first reads
        // 5th A and opens that wall with two posts.
        View division = row(walls, app.getString(R.string.Divisionwall));
        ViewGroup divisionWalls = division.findViewById(R.id.layoutparent);
        TextView fifthA = divisionWalls.getChildAt(0).findViewById(R.id.tv_menu);
        assertEquals("5th A", fifthA.getText().toString());
        fifthA.performClick();

        Activity wall = next(home);
        assertTrue(wall instanceof WallActivity);
        ListView posts = wall.findViewById(R.id.lst_fb_wall);
        settle(() -> posts.getAdapter() != null && shown(posts) == 2);
        assertNotNull(row(posts, REHEARSAL));
        assertEquals(app.getString(R.string.Division) + " (Aarav)", ((TextView) wall.findViewById(R.id.header_text)).getText().toString());

        // The arrow opens the members of the division wall, which are the teacher and the child.
        wall.findViewById(R.id.img_wallarrow).performClick();
        Activity members = next(wall);
        assertTrue(members instanceof WallMemberActivity);
        ListView list = members.findViewById(R.id.lv_member);
        settle(() -> list.getAdapter() != null);
        assertEquals(2, shown(list));
        List<String> shown = texts(list);
        assertTrue(shown.contains("Anita Sharma"));
        assertTrue(shown.contains("Aarav Verma"));
    }

    @Test
    public void teacherPicksAWallFromTheWallList() {
        teacherLoggedIn();
        // divisionwall lists the walls the teacher can pick; the single entry is clicked at
        // position 0.
        ListWallActivity lists = launch(ListWallActivity.class, new Intent(app, ListWallActivity.class).putExtra("isFrom", "divisionwall"));
        ListView walls = lists.findViewById(R.id.lvList);
        settle(() -> walls.getAdapter() != null);
        assertEquals(1, shown(walls));
        walls.performItemClick(walls.getChildAt(0), 0, 0);
        Activity wall = next(lists);
        ListView posts = wall.findViewById(R.id.lst_fb_wall);
        settle(() -> posts.getAdapter() != null && shown(posts) == 2);
        assertNotNull(row(posts, REHEARSAL));
    }

    @Test
    public void parentDeletesOwnPost() {
        parentLoggedIn();
        WallActivity wall = launch(WallActivity.class, new Intent(app, WallActivity.class).putExtra("isFrom", "profilewall"));
        ListView posts = wall.findViewById(R.id.lst_fb_wall);
        settle(() -> posts.getAdapter() != null && shown(posts) == 2);
        row(posts, SCIENCE_FAIR).findViewById(R.id.ll_editdelete).performClick();
        // Item 1 of the post menu asks for confirmation in a dialog; once submitted the post
        // leaves the list and the store.
        tapMenuItem(1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.Areyousureyouwanttodeletepost),
                ((TextView) confirm.findViewById(R.id.tv_say_something)).getText().toString());
        confirm.findViewById(R.id.ll_submit).performClick();
        settle(() -> shown(posts) == 1);
        assertNull(server.store().first("Posts", "PostCommentID", "2f09e871-4426-407e-9b60-b5ff9fb8374f"));
    }

    @Test
    public void aMemberWithoutTheRightToLikeGetsNoLikeButton() {
        parentLoggedIn();
        // The saved login is read back, one flag set to the string false and saved again before
        // the wall opens, so the like button is gone while comment stays.
        LoginModel login = new UserSharedPrefrence(app).getLoginModel();
        login.setIsAllowUserToLikeDislikes("false");
        save(login);
        HomeWorkFragmentActivity home = openWall();
        View post = row(home.findViewById(R.id.lst_fb_wall), NEWEST);
        assertEquals(View.GONE, post.findViewById(R.id.ll_like).getVisibility());
        assertEquals(View.VISIBLE, post.findViewById(R.id.ll_comment).getVisibility());
    }

    @Test
    public void aWallThatTakesNoCommentsShowsNoCommentButton() {
        // A setting that forbids messages on the institute wall is stored before login; NEWEST
        // then shows no comment button while REHEARSAL still does, so the setting hides it on some
        // posts only.
        server.store().insert("WallSettings", Store.row("WallID", INSTITUTE_WALL, "IsAllowPeopleToPostMessageOnYourWall", 0), null);
        parentLoggedIn();
        HomeWorkFragmentActivity home = openWall();
        ListView list = home.findViewById(R.id.lst_fb_wall);
        assertEquals(View.GONE, row(list, NEWEST).findViewById(R.id.ll_comment).getVisibility());
        assertEquals(View.VISIBLE, row(list, REHEARSAL).findViewById(R.id.ll_comment).getVisibility());
    }
}
