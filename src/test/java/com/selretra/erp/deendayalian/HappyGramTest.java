/*
 * Exercises happy-grams end to end under Robolectric. A teacher account opens the class list from
 * the dashboard and picks a row, which lands in the happy-gram list; that list's add button opens
 * a per-student entry screen. Tests tick students, type an appreciation and an optional note,
 * choose an emoji from a dialog grid and save. They then read the HappyGrams and Members tables of
 * the server's store to check what was sent. Parent accounts reach the same list straight from the
 * dashboard and must see only their own child's grams, with no add or delete controls. Members
 * inserted before navigating change how many students the add screen lists.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.FragmentActivity.ListSelectionActivity;
import com.selretra.erp.deendayalian.activities.AddHappyGramActivity;
import com.selretra.erp.deendayalian.fragments.HappygramFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** Happy-grams: the teacher gives one (appreciation, note, emoji), the parent sees it, the teacher deletes one. */
@RunWith(RobolectricTestRunner.class)
public class HappyGramTest extends AppRun {
    /**
     * SEED is the appreciation of the one gram the store holds before any test acts. It belongs to
     * AARAV, and tests find its row by that text.
     */
    static final String AARAV = "daf40e25-6583-4ca1-9e66-9bb7973262ff";
    static final String SEED = "Top score in the tables quiz";

    /** The teacher's Happy Gram entry with 5th A picked: that class's happy-grams. */
    private HappygramFragment teachersList() throws Exception {
        logIn(TEACHER_ACCOUNT);
        Activity classes = fromDashboard("Happy Gram");
        assertTrue(classes instanceof ListSelectionActivity);
        ListView list = classes.findViewById(R.id.lv_standard);
        // The class row is found by its subject text. What opens is cast to HappygramFragment
        // because next() returns a plain Activity.
        tapRow(list, "Mathematics");
        return (HappygramFragment) next(classes);
    }

    /** The add screen the list's add button opens, its students listed. */
    private AddHappyGramActivity add(HappygramFragment list, int students) {
        list.findViewById(R.id.ll_add_new).performClick();
        AddHappyGramActivity add = (AddHappyGramActivity) next(list);
        RecyclerView rows = add.findViewById(R.id.rv_students);
        // Waits until the recycler holds exactly the expected number of student rows. Callers pass
        // 1 for the seeded class, and 2 once a second student has been inserted into Members.
        settle(() -> rows.getChildCount() == students);
        return add;
    }

    private static View row(ListView list, String text) {
        // Unlike the shared row helper, this walks only the list's attached children, so a row
        // scrolled out of view is not found. The first row containing the text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aHappyGramNeedsAnAppreciation() throws Exception {
        AddHappyGramActivity add = add(teachersList(), 1);
        ((RecyclerView) add.findViewById(R.id.rv_students)).getChildAt(0).findViewById(R.id.chkstudent).performClick();
        // A ticked student with an empty appreciation must stop the save.
        add.findViewById(R.id.btn_save).performClick();
        runFor(Duration.ZERO);
        // The message names the student: the enterappreciation string, a space, then the full
        // name.
        assertEquals(add.getString(R.string.enterappreciation) + " Aarav Verma", latestToast());
        assertFalse(add.isFinishing());
        // No SaveHappyGram call reached the server, so the check happens before any request is
        // sent.
        assertEquals(0, calls("SaveHappyGram"));
    }

    @Test
    public void parentSeesTheChildsHappyGramsFromTheMenu() throws Exception {
        logIn(AARAV_ACCOUNT);
        Activity grams = fromDashboard("Happy Gram");
        // For a parent the menu entry opens the list directly, with no class picker in between.
        assertTrue(grams instanceof HappygramFragment);
        ListView lv = grams.findViewById(R.id.homeworklist);
        settle(() -> row(lv, SEED) != null);
        assertTrue(texts(row(lv, SEED)).contains("Mathematics"));
        // Parents see grams read-only: neither the row's delete button nor the list's add button
        // is shown.
        assertEquals(View.GONE, row(lv, SEED).findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.GONE, grams.findViewById(R.id.ll_add_new).getVisibility());
    }

    @Test
    public void aChildSeesNoOtherChildsHappyGrams() throws Exception {
        // This is a member id other than AARAV_ACCOUNT, and the store's only gram is AARAV's, so
        // the list must stay empty.
        logIn("1ec2cb29-5299-4096-8ea3-0220f9038988");
        Activity grams = fromDashboard("Happy Gram");
        TextView none = grams.findViewById(R.id.txt_nodatafound);
        settle(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.NoHappygramAvailble), none.getText().toString());
    }

    @Test
    public void teacherDeletesAHappyGram() throws Exception {
        HappygramFragment list = teachersList();
        ListView lv = list.findViewById(R.id.homeworklist);
        settle(() -> row(lv, SEED) != null);
        row(lv, SEED).findViewById(R.id.btn_delete).performClick();
        // Delete first asks in a dialog, and only its yes button goes on with the deletion.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.txtyes).performClick();
        TextView none = list.findViewById(R.id.txt_nodatafound);
        settle(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.NoHappygramAvailble), none.getText().toString());
        // The seeded gram was the only HappyGrams row, so afterwards the table is empty and the
        // list shows the no-data text.
        assertTrue(server.store().select("HappyGrams").isEmpty());
        assertEquals(app.getString(R.string.happygramDeletesmessage), latestToast());
    }

    @Test
    public void savingAgainAfterOneHappyGramFailedSendsOnlyTheStudentStillWithoutOne() throws Exception {
        // The zoya member shares the institute, grade and division ids of the picked class, so the
        // add screen lists two students.
        String zoya = "5b1d3c2e-7f44-4a8e-9d61-0c2f3e4a5b6c", institute = "6727626b-95b7-4810-adec-aba2e5923fec";
        server.store().insert("Members", stub.server.Store.row("MemberID", zoya, "InstituteID", institute, "MemberType", "Student",
                "FullName", "Zoya Khan", "GradeID", "e7656167-b06d-4c07-8152-cc9dac70037a", "DivisionID", "caf456ff-0a22-4956-801b-b67d203ca1fd"), null);
        AddHappyGramActivity add = add(teachersList(), 2);
        RecyclerView students = add.findViewById(R.id.rv_students);
        for (int i = 0; i < 2; i++) {
            students.getChildAt(i).findViewById(R.id.chkstudent).performClick();
            ((EditText) students.getChildAt(i).findViewById(R.id.edt_appretion)).setText("Helped tidy the classroom");
        }
        // While Zoya's record is away the stand-in refuses her happy-gram; Aarav's is saved.
        server.store().update("Members", stub.server.Store.row("InstituteID", "elsewhere"), "MemberID", zoya);
        add.findViewById(R.id.btn_save).performClick();
        // A save where one student fails keeps the screen open and shows the generic error toast.
        settle(() -> app.getString(R.string.somethingwrongmessage).equals(latestToast()));
        assertFalse(add.isFinishing());
        // Restoring the institute id lets the second save go through and finish the screen.
        server.store().update("Members", stub.server.Store.row("InstituteID", institute), "MemberID", zoya);
        add.findViewById(R.id.btn_save).performClick();
        settle(add::isFinishing);
        // Each student ends with exactly one matching gram. So AARAV's gram, already saved on the
        // first attempt, was not sent a second time.
        assertEquals(1, server.store().select("HappyGrams", "StudentMemberID", AARAV, "Appreciation", "Helped tidy the classroom").size());
        assertEquals(1, server.store().select("HappyGrams", "StudentMemberID", zoya, "Appreciation", "Helped tidy the classroom").size());
    }

    @Test
    public void theTeacherGivesTwoStudentsHappyGramsEachWithItsOwnNoteAndEmojiAndTheParentSeesThem() throws Exception {
        server.store().insert("Members", stub.server.Store.row("MemberID", "5b1d3c2e-7f44-4a8e-9d61-0c2f3e4a5b6c", "InstituteID",
                "6727626b-95b7-4810-adec-aba2e5923fec", "MemberType", "Student", "FullName", "Zoya Khan",
                "GradeID", "e7656167-b06d-4c07-8152-cc9dac70037a", "DivisionID", "caf456ff-0a22-4956-801b-b67d203ca1fd"), null);
        AddHappyGramActivity add = add(teachersList(), 2);
        RecyclerView students = add.findViewById(R.id.rv_students);
        // Rows are taken by position, and the first is checked by name to be AARAV's, which fixes
        // which view belongs to whom.
        View aarav = students.getChildAt(0), zoya = students.getChildAt(1);
        assertTrue(texts(aarav).contains("Aarav Verma"));
        aarav.findViewById(R.id.chkstudent).performClick();
        ((EditText) aarav.findViewById(R.id.edt_appretion)).setText("Neat handwriting");
        zoya.findViewById(R.id.chkstudent).performClick();
        ((EditText) zoya.findViewById(R.id.edt_appretion)).setText("Good question in class");
        ((EditText) aarav.findViewById(R.id.edt_note)).setText("Every page of the notebook was neat.");
        // Each smile tap opens a fresh dialog, read as ShadowDialog's latest one, so every student
        // gets an emoji of their own.
        aarav.findViewById(R.id.img_smile).performClick();
        GridView emojis = ShadowDialog.getLatestDialog().findViewById(R.id.grd_emojies);
        assertEquals(25, emojis.getAdapter().getCount());
        // Position 4 is saved as emotion5 and position 0 as emotion1, so the stored name is
        // "emotion" plus the position plus one.
        emojis.performItemClick(null, 4, 4);
        ((EditText) zoya.findViewById(R.id.edt_note)).setText("Asked how rainbows form.");
        zoya.findViewById(R.id.img_smile).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.grd_emojies)).performItemClick(null, 0, 0);
        add.findViewById(R.id.btn_save).performClick();
        settle(add::isFinishing);
        Map<String, Object> gram = server.store().first("HappyGrams", "StudentMemberID", AARAV, "Appreciation", "Neat handwriting");
        assertEquals("Every page of the notebook was neat.", gram.get("Note"));
        assertEquals("emotion5", gram.get("Emotion"));
        // UserID records the teacher account that saved the gram.
        assertEquals(TEACHER_ACCOUNT, gram.get("UserID"));
        // The second gram is found by its appreciation alone, since no other gram has that text.
        gram = server.store().first("HappyGrams", "Appreciation", "Good question in class");
        assertEquals("Asked how rainbows form.", gram.get("Note"));
        assertEquals("emotion1", gram.get("Emotion"));

        // Under the parent account the list shows both of AARAV's grams, the new one and SEED,
        // while the other student's gram must not appear.
        logIn(AARAV_ACCOUNT);
        ListView mine = fromDashboard("Happy Gram").findViewById(R.id.homeworklist);
        settle(() -> row(mine, "Neat handwriting") != null);
        assertTrue(row(mine, SEED) != null);
        assertTrue(row(mine, "Good question in class") == null);
    }
}
