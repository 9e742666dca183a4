/*
 * Robolectric tests that drive the homework host screen through its homework, classwork, notes and
 * circular tabs, logging in as a teacher or a parent and checking both the views and the records
 * the server stores. Each test logs in, opens the host with a menu label, settles until a list
 * adapter appears, then taps rows, menus and dialogs, and follows the next started activity. Row
 * texts come from fresh adapter views built by the helpers below, not from the attached list. The
 * list adapters live in static fields that outlive an activity, so each test clears them first,
 * and so does any test that reopens a list and must wait for a new load. Server call counts act as
 * checkpoints: a reload is only awaited once the count of that method has risen.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.activities.AddDataByTeacherActivity;
import com.selretra.erp.deendayalian.activities.AddNotesActivity;
import com.selretra.erp.deendayalian.activities.CheckedStudentListActivity;
import com.selretra.erp.deendayalian.activities.ShowUploadedHomeworkActivity;
import com.selretra.erp.deendayalian.activities.UploadHomeworkActivity;
import com.selretra.erp.deendayalian.activities.ViewCircularDetailsActivity;
import com.selretra.erp.deendayalian.activities.ViewNoticeDetailsActivity;
import com.selretra.erp.deendayalian.activities.ViewUploadedHWImageActivityActivity;
import com.selretra.erp.deendayalian.activities.ViewHomWorkDetailsActivity;
import com.selretra.erp.deendayalian.fragments.CircularFragment;
import com.selretra.erp.deendayalian.fragments.ClassWorkListFragment;
import com.selretra.erp.deendayalian.fragments.HomeWorkListFragment;
import com.selretra.erp.deendayalian.fragments.NotesFragment;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.ReadWriteSettingModel;
import com.selretra.erp.deendayalian.parse.LoginParse;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Homework, classwork, notes and circulars: lists, details, adding, read marks and uploads. */
@RunWith(RobolectricTestRunner.class)
public class ClassworkTest extends AppRun {

    /**
     * Login ids used with logIn; the teacher account has the add buttons, the parent account sees
     * only its child's class.
     */
    static final String TEACHER_USER = "f123267a-cd65-4f84-9ec4-7e4e06db41af";
    static final String AARAV_USER = "01ceb63a-fc61-4621-baff-87807f572630";
    /**
     * Member id of the child, used with mark and in server lookups for that child's read marks and
     * replies.
     */
    static final String AARAV = "daf40e25-6583-4ca1-9e66-9bb7973262ff";
    /**
     * Assignment id of the seeded homework the parent tests open, delete or upload to; it is also
     * the AssociationID of its read marks and replies.
     */
    static final String FRACTIONS = "0d6f3b2a-7c41-4e8a-9b35-1f2e6a8c4d01";

    /** The list screens keep their adapters in static fields; each test starts without them. */
    @Before
    public void noListsYet() {
        // Without the reset, settle conditions such as adapter != null would already hold from an
        // earlier test and pass before this test's load arrives.
        HomeWorkListFragment.adapter = null;
        ClassWorkListFragment.adapter = null;
        NotesFragment.noticeListAdapter = null;
        CircularFragment.adapter = null;
        // GetImagename is a static list that the upload screen fills as pages are uploaded;
        // clearing it lets the size checks in the upload tests count only their own pages.
        UploadHomeworkActivity.GetImagename.clear();
    }

    /** The home host on a menu label, as the dashboard opens it. */
    private HomeWorkFragmentActivity home(int label) {
        // The extra holds the label's text from the resources, not its resource id.
        Intent intent = new Intent(app, HomeWorkFragmentActivity.class);
        intent.putExtra("position", app.getString(label));
        return launch(HomeWorkFragmentActivity.class, intent);
    }

    /** The rows an adapter shows, each as a fresh row view. */
    private static List<View> rows(Adapter adapter, ViewGroup parent) {
        // Each call builds new views with a null convertView, so the rows returned are copies
        // bound from the adapter's data, never the views attached to the ListView.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getView(i, null, parent));
        }
        return rows;
    }

    /**
     * Returns the first row whose texts include the exact string, so a click on it runs whatever
     * listeners the adapter set in getView; throws when no row matches.
     */
    private static View row(Adapter adapter, ViewGroup parent, String text) {
        for (View row : rows(adapter, parent)) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Flattens the texts of all rows into one list, so contains checks whether any row shows the
     * string, with no regard to which row.
     */
    private static List<String> allTexts(Adapter adapter, ViewGroup parent) {
        List<String> out = new ArrayList<>();
        for (View row : rows(adapter, parent)) {
            out.addAll(texts(row));
        }
        return out;
    }

    /** The texts of each row a RecyclerView's adapter makes, bound as it would show them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<List<String>> recyclerRows(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // The adapter != null check makes an unset adapter yield an empty list rather than throw.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Creating and binding a holder per position, as the RecyclerView does itself, gives
            // bound views without laying out the list; each inner list keeps the text order of one
            // row.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(texts(holder.itemView));
        }
        return out;
    }

    private Map<String, Object> mark(String associationId, String memberId) {
        // Looks up the ReadApprove record for one item and member; the tests read its IsRead and
        // IsApprove flags.
        return server.store().first("ReadApprove", "AssociationID", associationId, "MemberID", memberId);
    }

    /** Picks the day in the date dialog the tap opened. */
    private void pickDate(int year, int month, int day) {
        // Relies on the tap having opened a DatePickerDialog as the latest dialog; the cast fails
        // otherwise.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so a month argument of 10 selects the eleventh
        // month.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date-set callback posted by the positive button before
        // the caller reads the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item of the row menu (QuickAction) shown last. */
    private void menuItem(String title) {
        // The row menu's content view is expected to be a ViewGroup whose direct children are
        // TextViews, matched by their exact text.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) popup.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(title)) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** How often the stand-in was called with the method so far. */
    private int count(String method) {
        try {
            // Any exception from calls turns into an AssertionError, so the conditions passed to
            // settle can use it without declaring exceptions.
            return calls(method);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network is how the connectivity check sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    // ------------------------------------------------------------------ homework

    @Test
    public void parentSeesTheChildsHomeworkOpensItAndMarksItReadAndFinished() throws Exception {
        logIn(AARAV_USER);
        // Logging in as the parent, the homework tab should list only the homework of the child's
        // class.
        HomeWorkFragmentActivity host = home(R.string.Homework);
        ListView list = host.findViewById(R.id.homeworklist);
        // Waits for the adapter and for the list to be visible, so the rows read below come from a
        // finished load.
        settle(() -> HomeWorkListFragment.adapter != null && list.getVisibility() == View.VISIBLE);
        List<String> shown = allTexts(HomeWorkListFragment.adapter, list);
        assertTrue(shown.contains("Fractions worksheet"));
        assertFalse("another class's homework", shown.contains("Plant cell diagram"));
        // The add button is hidden for a parent account.
        assertEquals(View.GONE, host.findViewById(R.id.ll_add_new).getVisibility());

        row(HomeWorkListFragment.adapter, list, "Fractions worksheet").performClick();
        Activity details = next(host);
        assertTrue(details instanceof ViewHomWorkDetailsActivity);
        assertTrue(texts(details.getWindow().getDecorView()).contains("Fractions worksheet"));
        // Opening the details alone sets IsRead, so this holds before any checkbox is touched.
        assertEquals(true, mark(FRACTIONS, AARAV).get("IsRead"));

        details.findViewById(R.id.chk_approve).performClick();
        // IsApprove is set by the server call that the checkbox starts, so it is awaited rather
        // than asserted at once.
        settle(() -> Boolean.TRUE.equals(mark(FRACTIONS, AARAV).get("IsApprove")));
    }

    /** From the list's add button: the teacher's classes, then the form for the picked one. */
    private AddDataByTeacherActivity addFor(Activity host, String subject) {
        // Runs for homework and classwork alike: the add button first opens a class picker, and
        // the picked row opens the form.
        host.findViewById(R.id.ll_add_new).performClick();
        Activity selection = next(host);
        ListView classes = selection.findViewById(R.id.lv_standard);
        // The teacher account has three class rows; waiting on that count makes sure the list is
        // loaded before it is searched.
        settle(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 3);
        for (int i = 0; i < classes.getAdapter().getCount(); i++) {
            if (texts(classes.getAdapter().getView(i, null, classes)).contains(subject)) {
                // A null view with the row's position is enough to fire the item click listener.
                classes.performItemClick(null, i, 0);
                // The picker finishes itself as it opens the form, so a back press leads to the
                // list, not to the picker.
                assertTrue(selection.isFinishing());
                return (AddDataByTeacherActivity) next(selection);
            }
        }
        throw new AssertionError("no class row with " + subject);
    }

    /**
     * The teacher saves a homework for the picked class, and the parent's list then shows it with
     * its end date.
     */
    @Test
    public void teacherGivesHomeworkToAClassAndItsParentSeesIt() throws Exception {
        logIn(TEACHER_USER);
        HomeWorkFragmentActivity host = home(R.string.Homework);
        settle(() -> HomeWorkListFragment.adapter != null);
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_add_new).getVisibility());
        AddDataByTeacherActivity add = addFor(host, "Mathematics");
        assertTrue(texts(add.getWindow().getDecorView()).contains("Mathematics"));
        ((EditText) add.findViewById(R.id.edt_title)).setText("Tables of 7");
        ((EditText) add.findViewById(R.id.edt_details)).setText("Learn the table of 7 by heart.");
        add.findViewById(R.id.tv_date).performClick();
        // Month index 10 is stored as month 11 in the year-month-day form below, because the
        // picker counts months from zero.
        pickDate(2024, 10, 25);
        add.findViewById(R.id.btn_save).performClick();
        // Closing the form is taken as the sign that the save call has returned.
        settle(add::isFinishing);
        Map<String, Object> given = server.store().first("Homeworks", "Title", "Tables of 7");
        // The division and subject ids are those of the class row picked in addFor.
        assertEquals("caf456ff-0a22-4956-801b-b67d203ca1fd", given.get("DivisionID"));
        assertEquals("5b1d7c1e-3f0a-4c55-9d0e-2a8f6b1c0a11", given.get("SubjectID"));
        assertEquals("2024-11-25", given.get("DateOfFinish"));

        // Logging in again as the parent reuses the adapter static, so the wait below checks the
        // call count as well as the row text.
        logIn(AARAV_USER);
        HomeWorkFragmentActivity parentHome = home(R.string.Homework);
        ListView list = parentHome.findViewById(R.id.homeworklist);
        // GetHomework was called once for the teacher's list and once more for the parent's, so a
        // count of 2 means the parent's load has been requested.
        settle(() -> count("GetHomework") == 2 && HomeWorkListFragment.adapter != null
                && allTexts(HomeWorkListFragment.adapter, list).contains("Tables of 7"));
        // The list shows the end date as day/month/year with slashes, after the localised EndDate
        // label, unlike the dashed year-month-day form that is stored.
        assertTrue(allTexts(HomeWorkListFragment.adapter, list).contains("EndDate:25/11/2024".replace("EndDate", app.getString(R.string.EndDate))));
    }

    /**
     * Validation runs before any server call: a missing title raises a toast and the form stays
     * open.
     */
    @Test
    public void homeworkWithoutATitleIsNotSent() throws Exception {
        logIn(TEACHER_USER);
        HomeWorkFragmentActivity host = home(R.string.Homework);
        settle(() -> HomeWorkListFragment.adapter != null);
        AddDataByTeacherActivity add = addFor(host, "English");
        ((EditText) add.findViewById(R.id.edt_details)).setText("Read chapter 3.");
        add.findViewById(R.id.btn_save).performClick();
        // A zero run flushes pending main-thread work so the toast is there to read.
        runFor(Duration.ZERO);
        assertEquals(app.getString(R.string.EnterTitle), latestToast());
        assertFalse(add.isFinishing());
        // No CreateHomework call means the check happens on the device, not at the server.
        assertEquals(0, calls("CreateHomework"));
    }

    /**
     * The teacher deletes a homework through the row menu and a confirmation dialog, and the list
     * drops to one row.
     */
    @Test
    public void teacherDeletesHomework() throws Exception {
        logIn(TEACHER_USER);
        HomeWorkFragmentActivity host = home(R.string.Homework);
        ListView list = host.findViewById(R.id.homeworklist);
        // The teacher sees two homework rows before the delete, which is why the count of 1 below
        // shows the list was reloaded.
        settle(() -> HomeWorkListFragment.adapter != null && HomeWorkListFragment.adapter.getCount() == 2);
        View row = row(HomeWorkListFragment.adapter, list, "Fractions worksheet");
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(row);
        row.findViewById(R.id.ll_editdelete).performClick();
        menuItem("Delete");
        // The confirmation is a custom dialog with its own yes view, not an AlertDialog button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.txtyes).performClick();
        // The delete toast marks the server's reply; the store and the list are checked only after
        // it.
        settle(() -> app.getString(R.string.homeworkdelete).equals(latestToast()));
        assertNull(server.store().first("Homeworks", "AssignmentID", FRACTIONS));
        settle(() -> HomeWorkListFragment.adapter.getCount() == 1);
        assertFalse(allTexts(HomeWorkListFragment.adapter, list).contains("Fractions worksheet"));
    }

    // ------------------------------------------------------------------ classwork

    @Test
    public void parentOpensTheClassworkOfTheChildsClass() throws Exception {
        // The classwork tab shares the host and the details screen with homework.
        logIn(AARAV_USER);
        HomeWorkFragmentActivity host = home(R.string.Classwork);
        ListView list = host.findViewById(R.id.lv_classwork);
        settle(() -> ClassWorkListFragment.adapter != null);
        assertEquals(1, ClassWorkListFragment.adapter.getCount());
        row(ClassWorkListFragment.adapter, list, "Reading: The Honest Woodcutter").performClick();
        Activity details = next(host);
        assertTrue(details instanceof ViewHomWorkDetailsActivity);
        List<String> shown = texts(details.getWindow().getDecorView());
        assertTrue(shown.contains("Read the lesson aloud and underline the new words."));
        // The details show the period as a start - end time range.
        assertTrue(shown.contains("09:00 AM - 09:40 AM"));
        // As with homework, opening the classwork details records the read mark for the child.
        assertEquals(true, mark("4e7b1a93-6c2d-4f58-8a31-b5d9e0c7f103", AARAV).get("IsRead"));
    }

    /**
     * The teacher adds classwork for the class taught in Science, and a reopened list shows it
     * together with its class name.
     */
    @Test
    public void teacherAddsClasswork() throws Exception {
        logIn(TEACHER_USER);
        HomeWorkFragmentActivity host = home(R.string.Classwork);
        settle(() -> ClassWorkListFragment.adapter != null);
        AddDataByTeacherActivity add = addFor(host, "Science");
        ((EditText) add.findViewById(R.id.edt_title)).setText("Parts of a flower");
        ((EditText) add.findViewById(R.id.edt_details)).setText("Label the parts in the workbook.");
        add.findViewById(R.id.btn_save).performClick();
        settle(add::isFinishing);
        Map<String, Object> given = server.store().first("ClassWorks", "ClassWorkTitle", "Parts of a flower");
        // The division saved is that of the Science class row, not the one used in the homework
        // test.
        assertEquals("74e26da4-8f8d-4245-80d0-0aefa7a0a560", given.get("DivisionID"));

        // Cleared by hand because the first list load already set the adapter, which would
        // otherwise satisfy the wait below at once.
        ClassWorkListFragment.adapter = null;
        HomeWorkFragmentActivity again = home(R.string.Classwork);
        ListView list = again.findViewById(R.id.lv_classwork);
        // The second GetClassWorkList call is the reopened list; two rows means the new classwork
        // joined the seeded one.
        settle(() -> count("GetClassWorkList") == 2 && ClassWorkListFragment.adapter != null
                && ClassWorkListFragment.adapter.getCount() == 2);
        assertTrue(allTexts(ClassWorkListFragment.adapter, list).contains("7th B"));
    }

    // ------------------------------------------------------------------ notes

    @Test
    public void teacherWritesANoteForAClassTheParentReadsItAndTheTeacherSeesWhoRead() throws Exception {
        // The teacher writes a note for one class, the parent opens it, and the teacher's read
        // list marks only that child as read.
        logIn(TEACHER_USER);
        HomeWorkFragmentActivity host = home(R.string.Notes);
        settle(() -> NotesFragment.noticeListAdapter != null);
        host.findViewById(R.id.ll_add_new).performClick();
        AddNotesActivity add = (AddNotesActivity) next(host);
        // The form loads the standards into Global.StandardModels and fills the dress code
        // spinner; waiting on both keeps the class dialog and setSelection from acting on empty
        // data.
        settle(() -> Global.StandardModels.size() == 2 && ((android.widget.Spinner) add.findViewById(R.id.edt_dress_code)).getCount() == 3);
        add.findViewById(R.id.txtGradeDivision).performClick();
        Dialog classes = ShadowDialog.getLatestDialog();
        ListView rows = classes.findViewById(R.id.custome_Dialog_List);
        // Ticking the checkbox on the row with 5th selects its division; only the checkbox is
        // clicked, not the row.
        row(rows.getAdapter(), rows, "5th").findViewById(R.id.chkdivision).performClick();
        classes.findViewById(R.id.custome_Dialog_DOne_btn).performClick();
        // The picked class shows as grade-division joined by a dash.
        assertEquals("5th-A", ((TextView) add.findViewById(R.id.txtGradeDivision)).getText().toString());
        ((EditText) add.findViewById(R.id.edt_notes_title)).setText("Sports day");
        ((EditText) add.findViewById(R.id.edt_note_details)).setText("Come in sports uniform.");
        ((android.widget.Spinner) add.findViewById(R.id.edt_dress_code)).setSelection(1);
        add.findViewById(R.id.tv_start_date).performClick();
        // Month index 11 becomes month 12 in the stored start date.
        pickDate(2024, 11, 6);
        add.findViewById(R.id.tv_end_date).performClick();
        pickDate(2024, 11, 6);
        add.findViewById(R.id.iv_save).performClick();
        settle(add::isFinishing);
        Map<String, Object> note = server.store().first("Notes", "NoteTitle", "Sports day");
        assertEquals("Sports Uniform", note.get("DressCode"));
        assertEquals("2024-12-06", note.get("ActionStartDate"));
        // The note is linked to its classes through NoteClasses rows keyed by the new note's
        // NotesID.
        assertNotNull(server.store().first("NoteClasses", "NotesID", note.get("NotesID"), "DivisionID", "caf456ff-0a22-4956-801b-b67d203ca1fd"));

        logIn(AARAV_USER);
        NotesFragment.noticeListAdapter = null;
        HomeWorkFragmentActivity parentHome = home(R.string.Notes);
        ListView list = parentHome.findViewById(R.id.homeworklist);
        // GetNotesList ran once for the teacher's list and a second time for the parent's.
        settle(() -> count("GetNotesList") == 2 && NotesFragment.noticeListAdapter != null
                && allTexts(NotesFragment.noticeListAdapter, list).contains("Sports day"));
        row(NotesFragment.noticeListAdapter, list, "Sports day").performClick();
        Activity details = next(parentHome);
        assertTrue(details instanceof ViewNoticeDetailsActivity);
        assertTrue(texts(details.getWindow().getDecorView()).contains(app.getString(R.string.DressCode) + ": Sports Uniform"));
        // NotesID is turned into a string because mark matches on string ids.
        assertEquals(true, mark(String.valueOf(note.get("NotesID")), AARAV).get("IsRead"));

        logIn(TEACHER_USER);
        NotesFragment.noticeListAdapter = null;
        HomeWorkFragmentActivity teacherHome = home(R.string.Notes);
        ListView notes = teacherHome.findViewById(R.id.homeworklist);
        // The third GetNotesList call is the teacher's list opened again after the parent's visit.
        settle(() -> count("GetNotesList") == 3 && NotesFragment.noticeListAdapter != null
                && allTexts(NotesFragment.noticeListAdapter, notes).contains("Sports day"));
        View sportsDay = row(NotesFragment.noticeListAdapter, notes, "Sports day");
        ((ViewGroup) teacherHome.findViewById(android.R.id.content)).addView(sportsDay);
        sportsDay.findViewById(R.id.ll_editdelete).performClick();
        // The Checked menu item opens the list of students with their read state.
        menuItem("Checked");
        CheckedStudentListActivity checked = (CheckedStudentListActivity) next(teacherHome);
        RecyclerView students = checked.findViewById(R.id.student_list);
        settle(() -> students.getAdapter() != null);
        List<List<String>> seen = recyclerRows(students);
        // Each row reads serial number, name, phone, read flag and a second flag; the child's row
        // must show read as Yes.
        assertTrue(seen.contains(List.of("1", "Aarav Verma", "9876500002", "Yes", "No")));
        // Every other student on the list must show No in the read column, since only the child
        // opened the note.
        for (List<String> student : seen) {
            assertEquals(student.get(1) + " read it", student.get(1).equals("Aarav Verma") ? "Yes" : "No", student.get(3));
        }
    }

    /**
     * A note with a title but no class is refused on the device.
     */
    @Test
    public void aNoteNeedsAClass() throws Exception {
        logIn(TEACHER_USER);
        HomeWorkFragmentActivity host = home(R.string.Notes);
        settle(() -> NotesFragment.noticeListAdapter != null);
        host.findViewById(R.id.ll_add_new).performClick();
        AddNotesActivity add = (AddNotesActivity) next(host);
        // The wait makes sure the standards have loaded, so the refusal is not caused by an empty
        // list.
        settle(() -> Global.StandardModels.size() == 2);
        ((EditText) add.findViewById(R.id.edt_notes_title)).setText("Sports day");
        add.findViewById(R.id.iv_save).performClick();
        runFor(Duration.ZERO);
        assertEquals(app.getString(R.string.eventstddivValidation), latestToast());
        // The create call for notes is never made when no class is picked.
        assertEquals(0, calls("CreateNotesWithMulty_Memberselection_New"));
    }

    // ------------------------------------------------------------------ circulars

    @Test
    public void parentReadsACircular() throws Exception {
        // Opening a circular from the parent's list shows its text and records the child's read
        // mark.
        logIn(AARAV_USER);
        HomeWorkFragmentActivity host = home(R.string.Circular);
        ListView list = host.findViewById(R.id.homeworklist);
        settle(() -> CircularFragment.adapter != null);
        row(CircularFragment.adapter, list, "Winter uniform").performClick();
        Activity details = next(host);
        assertTrue(details instanceof ViewCircularDetailsActivity);
        assertTrue(texts(details.getWindow().getDecorView()).contains("From 1 December students wear the winter uniform."));
        assertEquals(true, mark("7f3a9c2e-1d5b-4e86-b7a0-6c4e2d8f9a04", AARAV).get("IsRead"));
    }

    /**
     * The teacher sends a circular, and the parent's list then shows it together with the sender's
     * name.
     */
    @Test
    public void teacherSendsACircularThatParentsSee() throws Exception {
        logIn(TEACHER_USER);
        HomeWorkFragmentActivity host = home(R.string.Circular);
        settle(() -> CircularFragment.adapter != null);
        host.findViewById(R.id.ll_add_new).performClick();
        // Circulars skip the class picker: the add button opens the form directly.
        AddDataByTeacherActivity add = (AddDataByTeacherActivity) next(host);
        // The date field is hidden for circulars.
        assertEquals(View.GONE, add.findViewById(R.id.tv_date).getVisibility());
        ((EditText) add.findViewById(R.id.edt_title)).setText("Parent-teacher meeting");
        ((EditText) add.findViewById(R.id.edt_details)).setText("Saturday at 10 in the school hall.");
        add.findViewById(R.id.btn_save).performClick();
        settle(add::isFinishing);

        logIn(AARAV_USER);
        // Cleared after the teacher's load so the parent's wait needs a new adapter.
        CircularFragment.adapter = null;
        HomeWorkFragmentActivity parentHome = home(R.string.Circular);
        ListView list = parentHome.findViewById(R.id.homeworklist);
        // GetCircularList_New ran for the teacher, then a second time for the parent.
        settle(() -> count("GetCircularList_New") == 2 && CircularFragment.adapter != null
                && allTexts(CircularFragment.adapter, list).contains("Parent-teacher meeting"));
        // The sender's name, as the parent sees it, is one of the row texts.
        assertTrue(allTexts(CircularFragment.adapter, list).contains("Anita Sharma"));
    }

    // ------------------------------------------------------------------ uploaded homework

    /** The homework list of the logged-in account; taps the view of the row's id given. */
    private Activity fromHomeworkRow(String title, int viewId) {
        // Cleared so that every caller, even the third time in one test, waits for a fresh load
        // for the current login.
        HomeWorkListFragment.adapter = null;
        HomeWorkFragmentActivity host = home(R.string.Homework);
        ListView list = host.findViewById(R.id.homeworklist);
        settle(() -> HomeWorkListFragment.adapter != null && allTexts(HomeWorkListFragment.adapter, list).contains(title));
        // The view id chooses the row's action: one opens the upload screen, the other the
        // uploaded pages.
        row(HomeWorkListFragment.adapter, list, title).findViewById(viewId).performClick();
        return next(host);
    }

    /** A picture as the gallery would hand it over: a file the app may read. */
    private Uri picture(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // Reads the PNG from the module's res folder by a relative path, so the tests expect to
        // run with the module directory as working directory; an existing copy is overwritten.
        Files.copy(Paths.get("src/main/res/drawable/photo.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return Uri.fromFile(file);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RecyclerView.ViewHolder holder(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (texts(holder.itemView).contains(text)) {
                return holder;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * The parent uploads two pages to a homework, the teacher approves them with a note, and the
     * parent then sees the note and the approval.
     */
    @Test
    public void parentUploadsTwoPagesTheTeacherChecksThemAndTheParentReadsTheComment() throws Exception {
        logIn(AARAV_USER);
        UploadHomeworkActivity upload = (UploadHomeworkActivity) fromHomeworkRow("Fractions worksheet", R.id.txt_upload_homework);
        upload.findViewById(R.id.ll_add_new).performClick();
        // The source dialog lists the camera at 0 and the gallery at 1; this picks the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        Intent picked = new Intent();
        // A ClipData with two items is the shape a picker returns for a multiple selection, so
        // both pages reach the screen in one result.
        ClipData pages = ClipData.newRawUri("pages", picture("page1.png"));
        pages.addItem(new ClipData.Item(picture("page2.png")));
        picked.setClipData(pages);
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, picked);
        // Each page is uploaded when picked and its name added to GetImagename, so a size of 2
        // means both uploads are done.
        settle(() -> UploadHomeworkActivity.GetImagename.size() == 2);
        upload.findViewById(R.id.img_save).performClick();
        settle(upload::isFinishing);
        Map<String, Object> reply = server.store().first("StudentReplies", "AssociationID", FRACTIONS, "MemberID", AARAV);
        // The reply stores the page names joined by commas; each must exist as a file in the
        // server's files folder.
        String[] images = String.valueOf(reply.get("ImageURL")).split(",");
        assertEquals(2, images.length);
        for (String image : images) {
            assertTrue(image, Files.isRegularFile(server.filesDir().resolve(image)));
        }

        logIn(TEACHER_USER);
        ShowUploadedHomeworkActivity uploads = (ShowUploadedHomeworkActivity) fromHomeworkRow("Fractions worksheet", R.id.txt_show_upload_homework);
        RecyclerView students = uploads.findViewById(R.id.student_list);
        settle(() -> students.getAdapter() != null);
        // The teacher's row for the child also shows the parent's name.
        RecyclerView.ViewHolder aarav = holder(students, "Aarav Verma");
        assertTrue(texts(aarav.itemView).contains("Rajesh Verma"));
        aarav.itemView.findViewById(R.id.txtview).performClick();
        Activity pagesView = next(uploads);
        assertTrue(pagesView instanceof ViewUploadedHWImageActivityActivity);
        // The grid lists one cell per uploaded page, here two.
        assertEquals(2, ((android.widget.GridView) pagesView.findViewById(R.id.grv_photos)).getAdapter().getCount());
        ((EditText) pagesView.findViewById(R.id.et_approve_note)).setText("Neat work, check question 7.");
        pagesView.findViewById(R.id.chk_approve).performClick();
        // The menu image saves the approval and note, then closes the screen.
        pagesView.findViewById(R.id.img_menu).performClick();
        settle(pagesView::isFinishing);
        // The reply is read again by its own id to see the approval that was saved.
        reply = server.store().first("StudentReplies", "StudentReplayID", reply.get("StudentReplayID"));
        assertEquals(true, reply.get("IsApprove"));

        logIn(AARAV_USER);
        ShowUploadedHomeworkActivity mine = (ShowUploadedHomeworkActivity) fromHomeworkRow("Fractions worksheet", R.id.txt_show_upload_homework);
        RecyclerView rows = mine.findViewById(R.id.student_list);
        settle(() -> rows.getAdapter() != null);
        // The parent's row is found by the teacher's note, and its texts include Yes for the
        // approval.
        List<String> shown = texts(holder(rows, "Neat work, check question 7.").itemView);
        assertTrue(shown.contains("Yes"));
    }

    @Test
    public void aPhotoTakenForTheHomeworkIsUploadedWholeNotAsTheCameraThumbnail() throws Exception {
        logIn(AARAV_USER);
        UploadHomeworkActivity upload = (UploadHomeworkActivity) fromHomeworkRow("Fractions worksheet", R.id.txt_upload_homework);
        upload.findViewById(R.id.ll_add_new).performClick();
        // Item 0 of the source dialog is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        byte[] photo = Files.readAllBytes(Paths.get("src/main/res/drawable/photo.png"));
        // The camera intent carries an output Uri; writing the full photo there plays the part of
        // the camera app.
        try (OutputStream out = app.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo);
        }
        // The result data is null because a capture with an output Uri returns the image through
        // that Uri, not in the intent.
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
        settle(() -> UploadHomeworkActivity.GetImagename.size() == 1);
        // The uploaded file must match the written photo byte for byte, which a smaller preview
        // image would not.
        assertArrayEquals(photo, Files.readAllBytes(server.filesDir().resolve(UploadHomeworkActivity.GetImagename.get(0))));
    }

    @Test
    public void savingAnUploadWithoutPagesKeepsTheScreen() throws Exception {
        logIn(AARAV_USER);
        UploadHomeworkActivity upload = (UploadHomeworkActivity) fromHomeworkRow("Fractions worksheet", R.id.txt_upload_homework);
        upload.findViewById(R.id.img_save).performClick();
        // The toast text is compared as a literal, not from the string resources.
        settle(() -> "Enter Value In Text Contains OR Select Image".equals(latestToast()));
        assertFalse(upload.isFinishing());
        // Nothing is saved: no reply exists for the homework.
        assertNull(server.store().first("StudentReplies", "AssociationID", FRACTIONS));
    }

    // ------------------------------------------------------------------ offline

    @Test
    public void anErrorPageInPlaceOfTheListKeepsTheCachedCircularsNotesAndClasswork() throws Exception {
        // Each list is loaded once online first, so each of the three methods has been called once
        // and a copy of the list is kept for later visits.
        logIn(AARAV_USER);
        home(R.string.Circular);
        settle(() -> CircularFragment.adapter != null);
        home(R.string.Notes);
        settle(() -> NotesFragment.noticeListAdapter != null);
        home(R.string.Classwork);
        settle(() -> ClassWorkListFragment.adapter != null);

        for (String method : new String[]{"GetCircularList_New", "GetNotesList", "GetClassWorkList"}) {
            // From now on, these three methods answer with an HTML page instead of the usual data.
            server.on(method, q -> "<html><body>Service Unavailable</body></html>");
        }
        // The first visit shows the cache and gets the error page as its refresh; the second shows what is left.
        for (int visit = 2; visit <= 3; visit++) {
            // Copied into a final local so the lambda below can read it; visit starts at 2 because
            // the first call of each method was made above.
            int expected = visit;
            CircularFragment.adapter = null;
            NotesFragment.noticeListAdapter = null;
            ClassWorkListFragment.adapter = null;
            HomeWorkFragmentActivity circulars = home(R.string.Circular);
            HomeWorkFragmentActivity notes = home(R.string.Notes);
            HomeWorkFragmentActivity classwork = home(R.string.Classwork);
            settle(() -> count("GetCircularList_New") == expected && count("GetNotesList") == expected && count("GetClassWorkList") == expected);
            // Flushes the main-thread work left after the error replies, so the lists are read
            // after any update they cause.
            runFor(Duration.ZERO);
            // Each list must still show its seeded item after an error reply, on both visits.
            assertTrue(allTexts(CircularFragment.adapter, (ListView) circulars.findViewById(R.id.homeworklist)).contains("Winter uniform"));
            assertTrue(allTexts(NotesFragment.noticeListAdapter, (ListView) notes.findViewById(R.id.homeworklist)).contains("Science fair"));
            assertTrue(allTexts(ClassWorkListFragment.adapter, (ListView) classwork.findViewById(R.id.lv_classwork))
                    .contains("Reading: The Honest Woodcutter"));
        }
    }

    @Test
    public void withoutANetworkTheListsShowWhatWasCached() throws Exception {
        logIn(AARAV_USER);
        home(R.string.Homework);
        settle(() -> HomeWorkListFragment.adapter != null);
        home(R.string.Notes);
        settle(() -> NotesFragment.noticeListAdapter != null);

        // With no active network the lists come only from their saved copies.
        offline();
        HomeWorkListFragment.adapter = null;
        NotesFragment.noticeListAdapter = null;
        HomeWorkFragmentActivity host = home(R.string.Homework);
        ListView list = host.findViewById(R.id.homeworklist);
        // No call is awaited here; a zero run lets the list fill from the saved copy.
        runFor(Duration.ZERO);
        assertTrue(allTexts(HomeWorkListFragment.adapter, list).contains("Fractions worksheet"));
        HomeWorkFragmentActivity notesHost = home(R.string.Notes);
        runFor(Duration.ZERO);
        assertTrue(allTexts(NotesFragment.noticeListAdapter, (ListView) notesHost.findViewById(R.id.homeworklist)).contains("Science fair"));
        // Each method still has only its one online call: the offline visits did not call the
        // server.
        assertEquals(1, calls("GetHomework"));
        assertEquals(1, calls("GetNotesList"));

        row(HomeWorkListFragment.adapter, list, "Fractions worksheet").performClick();
        runFor(Duration.ZERO);
        // Opening a row offline shows the connection dialog instead of the details.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.PleaseCheckyourinternetconnection)));
        // No activity is started for the tapped row.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
