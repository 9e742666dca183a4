/*
 * Drives the school group and project screens under Robolectric against the stub server that
 * MemberRun provides. Every test logs in as the teacher and then opens the list screen, either
 * from the dashboard's Group tile or directly with an "isFrom" extra of "schoolgroup" or
 * "project". It then works the create, edit and delete screens by clicking views and dialog rows.
 * Results are checked both on screen and in the server's store tables (Groups, GroupMembers,
 * Projects, Walls), and call counts of named services show which requests were made. The private
 * helpers share one pattern: open a dialog, find a row by its text, tap it, and wait with settle
 * until the expected state appears.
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
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.activities.CreateProjectActivity;
import com.selretra.erp.deendayalian.activities.Create_Group_Activity;
import com.selretra.erp.deendayalian.activities.SchoolGroupActivity;
import com.selretra.erp.deendayalian.model.LoadedImage;
import com.selretra.erp.deendayalian.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

/** School groups and projects: the lists, making one with members, removing a member, removing one. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest extends MemberRun {

    /**
     * ID of the group shown as the second row (index 1) of the teacher's list, so tests that tap
     * row 1 act on it and then look for it in the store.
     */
    static final String SCIENCE_CLUB = "7cd1f117-c516-4658-87da-629c939fff15";
    /**
     * Member ID of the teacher picked in the member dialogs; a GroupMembers row with this ID
     * proves the pick was saved.
     */
    static final String SUNIL = "82f3a9c5-9a9d-4a72-b338-b853112145a4";

    /**
     * Opens SchoolGroupActivity directly; the isFrom extra picks its mode, "schoolgroup" for
     * groups and "project" for projects, as the tests below use it.
     */
    private ActivityController<SchoolGroupActivity> groups(String isFrom) {
        return open(SchoolGroupActivity.class, new Intent(app, SchoolGroupActivity.class).putExtra("isFrom", isFrom));
    }

    /**
     * Returns the list only once it holds exactly count rows, so callers assert on loaded data;
     * passing the count expected after a change (2 before a delete, 1 after) also waits for the
     * refresh.
     */
    private ListView list(Activity a, int count) {
        ListView list = a.findViewById(R.id.group_list);
        settle(() -> rows(list) == count);
        return list;
    }

    /** Picks the teacher in the member dialog the view opens. */
    private void pickTeacher(View field, String name) {
        // The click must come first, because pickMember reads whichever dialog was shown last.
        field.performClick();
        pickMember(name);
    }

    /** Ticks the member in the member dialog shown last and closes it. */
    private void pickMember(String name) {
        // Only the most recently shown dialog is searched, so a dialog opened earlier is not
        // touched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView members = dialog.findViewById(R.id.custome_Dialog_List);
        // Each row whose views include the name gets a click; other rows are left alone, so
        // members ticked before keep their state.
        for (int i = 0; i < rows(members); i++) {
            View row = row(members, i);
            if (find(row, name) != null) find(row, name).performClick();
        }
        // Done closes the dialog and writes the ticked names into the field that opened it, as the
        // assertion after pickTeacher shows.
        dialog.findViewById(R.id.custome_Dialog_DOne_btn).performClick();
    }

    /** Taps the row with the text in the list dialog that shows it (a standard or a division). */
    private void choose(String text) {
        // A one-slot array lets the lambda given to settle record the list it found, since a
        // lambda can only capture effectively final locals.
        ListView[] shown = {null};
        settle(() -> {
            // The standard and division dialogs can both still be shown, so every shown dialog is
            // checked and the last one showing the text is kept.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                ListView l = d.isShowing() ? d.findViewById(R.id.custome_Dialog_List) : null;
                if (l != null && find(l, text) != null) shown[0] = l;
            }
            return shown[0] != null;
        });
        // tapRow runs only after settle has reported a list holding the text.
        tapRow(shown[0], text);
    }

    @Test
    public void teacherSeesTheGroupsWithTheirPictures() throws Exception {
        logIn(TEACHER);
        // Entered through the dashboard tile, the teacher sees the create bar and both groups of
        // the fixture data.
        Activity groups = fromDashboard("Group");
        ListView list = list(groups, 2);
        assertEquals(View.VISIBLE, groups.findViewById(R.id.ll_create_grp).getVisibility());
        assertTrue(texts(row(list, 0)).contains("Music Band"));
        assertTrue(texts(row(list, 1)).contains("Science Club"));
        // Both rows' icons are compared with 64, and the wait ends only when both report that
        // value.
        settle(() -> picture(list, 0, R.id.img_group_icon) == 64 && picture(list, 1, R.id.img_group_icon) == 64);
    }

    @Test
    public void teacherCreatesAGroupWithAnImageAndMembers() throws Exception {
        logIn(TEACHER);
        // The static is cleared so an image encoding left by another test in the same run cannot
        // go out with this save.
        Utility.BASE64_STRING = null;
        // The list opens from the intent the Group tile would start, through a controller so it
        // can later be paused and resumed to reload.
        ActivityController<SchoolGroupActivity> controller = open(SchoolGroupActivity.class, shadowOf(tapped("Group")).getNextStartedActivity());
        list(controller.get(), 2);
        controller.get().findViewById(R.id.ll_create_grp).performClick();
        Activity create = next(controller.get());
        assertTrue(create instanceof Create_Group_Activity);
        // The form is filled only after the group type spinner has an adapter, i.e. its types have
        // loaded.
        settle(() -> ((android.widget.Spinner) create.findViewById(R.id.spn_grouptype)).getAdapter() != null);
        ((EditText) create.findViewById(R.id.edt_title)).setText("Chess Club");
        ((EditText) create.findViewById(R.id.edt_subject)).setText("Chess");
        ((EditText) create.findViewById(R.id.edt_about)).setText("Wednesdays after lunch");
        runFor(Duration.ZERO);
        pickTeacher(create.findViewById(R.id.txtgroupteacher), "Sunil Mehta");
        assertEquals("Sunil Mehta", ((TextView) create.findViewById(R.id.txtgroupteacher)).getText().toString());
        // A student member: the standard, then its division, then the pupil.
        create.findViewById(R.id.txtgroupstudent).performClick();
        // The standard's dialog comes first and its choice opens the division dialog, so the two
        // choices must come in this order.
        choose("5th");
        choose("A");
        // The pupil list arrives from GetStudentsListNameAndMemberID after the division is chosen;
        // waiting for one call and for the pupil in the latest dialog makes pickMember act on that
        // dialog and not the division one.
        settle(() -> calls("GetStudentsListNameAndMemberID") == 1 && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().findViewById(R.id.custome_Dialog_List), "Aarav Verma") != null);
        pickMember("Aarav Verma");

        // Tapping the picture opens a chooser; item 1 starts a picker for a result whose count
        // extra allows one image.
        create.findViewById(R.id.img_profile).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(1, pick.getIntExtra("count", 0));
        // An 8x8 PNG is written to the cache dir so the create screen has a real file to read when
        // the result carries its URI.
        File picture = new File(app.getCacheDir(), "chess.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<LoadedImage> picked = new ArrayList<>();
        picked.add(new LoadedImage(null, Uri.fromFile(picture), true));
        // The result is delivered with the same intent that was started, which is how the shadow
        // matches it to the request.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("list", picked));

        create.findViewById(R.id.ll_save).performClick();
        // The store is checked only after the screen finishes, which happens once the save has
        // gone through.
        settle(create::isFinishing);
        Map<String, Object> group = server.store().first("Groups", "GroupTitle", "Chess Club");
        assertEquals("Chess", group.get("GroupSubject"));
        // The spinner is never changed, so the type saved is the one it selects by default.
        assertEquals("661faace-12f7-5a16-8cb9-26e2ab46bb51", group.get("GroupTypeID"));
        // GroupImage holds a path relative to the server's files dir, and the uploaded image must
        // exist there.
        assertTrue(Files.isRegularFile(server.filesDir().resolve((String) group.get("GroupImage"))));
        // Both the teacher and the pupil (the second ID) must be saved as members of the new
        // group.
        assertNotNull(server.store().first("GroupMembers", "GroupID", group.get("GroupID"), "MemberID", SUNIL));
        assertNotNull(server.store().first("GroupMembers", "GroupID", group.get("GroupID"), "MemberID", "daf40e25-6583-4ca1-9e66-9bb7973262ff"));
        // Creating a group also creates its wall, linked by WallID.
        assertNotNull(server.store().first("Walls", "WallID", group.get("WallID")));
        // Pausing and resuming makes the list reload; the new group shows first among three rows.
        controller.pause().resume();
        ListView list = list(controller.get(), 3);
        assertTrue(texts(row(list, 0)).contains("Chess Club"));
    }

    @Test
    public void selectAllKeepsTheMemberAlreadyTicked() throws Exception {
        logIn(TEACHER);
        ActivityController<SchoolGroupActivity> controller = open(SchoolGroupActivity.class, shadowOf(tapped("Group")).getNextStartedActivity());
        list(controller.get(), 2);
        controller.get().findViewById(R.id.ll_create_grp).performClick();
        Activity create = next(controller.get());
        runFor(Duration.ZERO);
        create.findViewById(R.id.txtgroupteacher).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView members = dialog.findViewById(R.id.custome_Dialog_List);
        // The dialog lists two teachers; the second is ticked by hand before select all, and the
        // field must then name both, joined by a comma with no space, so select all did not undo
        // the manual tick.
        assertEquals(2, rows(members));
        find(row(members, 1), "Sunil Mehta").performClick();
        dialog.findViewById(R.id.selectall).performClick();
        dialog.findViewById(R.id.custome_Dialog_DOne_btn).performClick();
        assertEquals("Anita Sharma,Sunil Mehta", ((TextView) create.findViewById(R.id.txtgroupteacher)).getText().toString());
    }

    @Test
    public void aGroupNeedsASubject() throws Exception {
        logIn(TEACHER);
        Activity create = launch(Create_Group_Activity.class);
        ((EditText) create.findViewById(R.id.edt_title)).setText("Chess Club");
        // Only a title is typed, so saving must flag the subject, keep the screen open and send no
        // save request.
        create.findViewById(R.id.ll_save).performClick();
        runFor(Duration.ZERO);
        assertEquals("This Field is Required", ((EditText) create.findViewById(R.id.edt_subject)).getError().toString());
        assertFalse(create.isFinishing());
        assertEquals(0, calls("SaveUpdate_GroupByBase64STR"));
    }

    @Test
    public void teacherRemovesAMember() throws Exception {
        logIn(TEACHER);
        SchoolGroupActivity groups = groups("schoolgroup").get();
        // Tapping the second row opens its edit screen, whose member area has one child view per
        // member, three here.
        row(list(groups, 2), 1).performClick();
        Activity edit = next(groups);
        LinearLayout members = edit.findViewById(R.id.ll_groupmember);
        settle(() -> members.getChildCount() == 3);
        // The remove button is taken from the child view that shows the pupil; if none matches,
        // ishaan stays null and the click throws.
        View ishaan = null;
        for (int i = 0; i < members.getChildCount(); i++) {
            if (find(members.getChildAt(i), "Ishaan Gupta") != null) ishaan = members.getChildAt(i);
        }
        ishaan.findViewById(R.id.btn_remove).performClick();
        settle(() -> members.getChildCount() == 2);
        assertNull(find(members, "Ishaan Gupta"));
        // The ID is the pupil's member ID; its link to the group must be gone from the store.
        assertNull(server.store().first("GroupMembers", "GroupID", SCIENCE_CLUB, "MemberID", "ea43d590-f10c-5be4-984c-ae2f3cb370fd"));
    }

    @Test
    public void teacherRemovesAGroup() throws Exception {
        logIn(TEACHER);
        SchoolGroupActivity groups = groups("schoolgroup").get();
        ListView list = list(groups, 2);
        // The row's delete control plus the confirmation remove the group and all its member rows,
        // and the list drops to one row.
        row(list, 1).findViewById(R.id.ll_editdelete).performClick();
        confirmDelete();
        list(groups, 1);
        assertNull(server.store().first("Groups", "GroupID", SCIENCE_CLUB));
        assertNull(server.store().first("GroupMembers", "GroupID", SCIENCE_CLUB));
    }

    @Test
    public void teacherRemovesEveryGroupAndTheListSaysNoneIsLeft() throws Exception {
        logIn(TEACHER);
        Activity groups = fromDashboard("Group");
        ListView list = list(groups, 2);
        row(list, 1).findViewById(R.id.ll_editdelete).performClick();
        confirmDelete();
        list(groups, 1);
        row(list, 0).findViewById(R.id.ll_editdelete).performClick();
        confirmDelete();
        // After both deletes the list is made INVISIBLE and the no-data text shows
        // NoGroupAvailable.
        TextView none = groups.findViewById(R.id.txt_nodatafound);
        settle(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.NoGroupAvailable), none.getText().toString());
        assertEquals(View.INVISIBLE, list.getVisibility());
    }

    @Test
    public void teacherSeesTheProjects() throws Exception {
        logIn(TEACHER);
        SchoolGroupActivity projects = groups("project").get();
        // In project mode the one project's row shows its title and the teacher's name.
        ListView list = list(projects, 1);
        assertTrue(texts(row(list, 0)).containsAll(java.util.List.of("Solar System Model", "Anita Sharma")));
    }

    @Test
    public void anErrorPageInPlaceOfTheListsKeepsTheCachedGroupsAndProjects() throws Exception {
        logIn(TEACHER);
        // Both lists are loaded once so their data is cached; after that both services answer with
        // an HTML error page instead of data.
        list(groups("schoolgroup").get(), 2);
        list(groups("project").get(), 1);
        server.on("Group_List", q -> "<html><body>Service Unavailable</body></html>");
        server.on("GetProjectList", q -> "<html><body>Service Unavailable</body></html>");
        // The first visit shows the cache and gets the error page as its refresh; the second shows what is left.
        for (int visit = 2; visit <= 3; visit++) {
            // Copied into an effectively final local for the lambda; visits 2 and 3 expect the
            // second and third call of each service, since the loads above made call 1.
            int expected = visit;
            SchoolGroupActivity groups = groups("schoolgroup").get();
            SchoolGroupActivity projects = groups("project").get();
            settle(() -> calls("Group_List") == expected && calls("GetProjectList") == expected);
            runFor(Duration.ZERO);
            // Despite the error page, the cached rows still show on both visits.
            assertTrue(texts(row(list(groups, 2), 1)).contains("Science Club"));
            assertTrue(texts(row(list(projects, 1), 0)).contains("Solar System Model"));
        }
    }

    @Test
    public void teacherCreatesAProject() throws Exception {
        logIn(TEACHER);
        ActivityController<SchoolGroupActivity> controller = groups("project");
        list(controller.get(), 1);
        controller.get().findViewById(R.id.ll_create_grp).performClick();
        Activity create = next(controller.get());
        assertTrue(create instanceof CreateProjectActivity);
        ((EditText) create.findViewById(R.id.edt_title)).setText("Water Cycle Chart");
        ((EditText) create.findViewById(R.id.edt_defination)).setText("Poster of evaporation and rain");
        // Dates are relative to today so the test does not depend on the day it runs; the start
        // date must be saved as its ISO string.
        LocalDate start = LocalDate.now().plusDays(1);
        pickDate(create.findViewById(R.id.txtstartdate), start);
        pickDate(create.findViewById(R.id.txtenddate), start.plusDays(10));
        runFor(Duration.ZERO);
        // Project members are picked with the same kind of dialog as group teachers and saved in
        // GroupMembers under the project's GroupID.
        pickTeacher(create.findViewById(R.id.txtgroupmember), "Sunil Mehta");
        create.findViewById(R.id.ll_save).performClick();
        settle(create::isFinishing);
        Map<String, Object> project = server.store().first("Projects", "ProjectTitle", "Water Cycle Chart");
        assertEquals(start.toString(), project.get("StartDate"));
        assertEquals("Poster of evaporation and rain", project.get("ProjectDefination"));
        assertNotNull(server.store().first("GroupMembers", "GroupID", project.get("GroupID"), "MemberID", SUNIL));
        controller.pause().resume();
        ListView list = list(controller.get(), 2);
        assertTrue(texts(row(list, 0)).contains("Water Cycle Chart"));
    }

    @Test
    public void teacherDeletesAProject() throws Exception {
        logIn(TEACHER);
        SchoolGroupActivity projects = groups("project").get();
        ListView list = list(projects, 1);
        // Deleting the only project leaves the list empty, so the NoProjectAvailable text shows
        // and the project row is gone from the store.
        row(list, 0).findViewById(R.id.ll_editdelete).performClick();
        confirmDelete();
        TextView none = projects.findViewById(R.id.txt_nodatafound);
        settle(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.NoProjectAvailable), none.getText().toString());
        assertNull(server.store().first("Projects", "ProjectID", "7945f88e-bf13-4da5-8918-7494f5e8f576"));
    }
}
