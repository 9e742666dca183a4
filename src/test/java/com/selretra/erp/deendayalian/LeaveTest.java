/*
 * Drives the leave screens for two roles. A parent account applies for leave through
 * AddLeaveActivity, then views, edits or deletes entries from ListLeaveActivity. A teacher account
 * opens the same list with a StdDivSubModel extra naming a grade and division, and decides a leave
 * in ViewLeaveDetailActivity. pendingLeave() writes a pending row straight into LeaveNotes, so the
 * edit, delete and approve tests start from a known record. Results are checked both on screen and
 * in the store. The store already holds one approved leave for the child, so list counts run one
 * above the leaves a test adds.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.selretra.erp.deendayalian.activities.AddLeaveActivity;
import com.selretra.erp.deendayalian.activities.ListLeaveActivity;
import com.selretra.erp.deendayalian.activities.ViewLeaveDetailActivity;
import com.selretra.erp.deendayalian.database.StdDivSubModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

import stub.server.Store;

/** Leave: a parent applies for the child, edits or deletes it while pending; the class teacher decides. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest extends MemberRun {

    /**
     * AARAV is the child the parent applies for. ANITA is the member id saved as the addressed
     * teacher, and the forms show that teacher by name.
     */
    static final String AARAV = "daf40e25-6583-4ca1-9e66-9bb7973262ff";
    static final String ANITA = "c2a1163f-9649-4cb2-89e7-ccd9307e033e";

    private ListView list(Activity a) {
        // There is no wait here, because every caller settles on the exact row count it expects.
        ListView list = a.findViewById(R.id.homeworklist);
        return list;
    }

    /** A pending leave of Aarav from the day after tomorrow, as a parent's application leaves it. */
    private String pendingLeave(String reason) {
        // The leave starts three days ahead and lasts two days. A run on the 10th, for example,
        // stores StartDate as the 13th and EndDate as the 14th, both as ISO date strings.
        LocalDate start = LocalDate.now().plusDays(3);
        // The insert returns the stored row, and the generated SchoolLeaveNoteID is read from it.
        // The row is addressed to ANITA and marked as applied by PARENT with a Pending status.
        return (String) server.store().insert("LeaveNotes", Store.row("ClientID", "178cc61c-1cc4-447d-8bef-b2c3440611fe",
                "InstituteID", "6727626b-95b7-4810-adec-aba2e5923fec", "MemberID", AARAV,
                "GradeID", "e7656167-b06d-4c07-8152-cc9dac70037a", "DivisionID", "caf456ff-0a22-4956-801b-b67d203ca1fd",
                "StartDate", start.toString(), "EndDate", start.plusDays(1).toString(), "ReasonForLeave", reason,
                "IsPerApplication", true, "ApplicationToTeacherID", ANITA, "ApplicationStatus_Term", "Pending",
                "ApplicationByUserID", PARENT, "ApplicationBy_Term", "Parent", "DateOfApplication", "2024-11-20T08:00:00"),
                "SchoolLeaveNoteID").get("SchoolLeaveNoteID");
    }

    @Test
    public void parentAppliesAndTheLeaveIsListedAsPending() throws Exception {
        logIn(PARENT);
        // open() keeps the controller so that the list can later be paused and resumed.
        ActivityController<ListLeaveActivity> leaves = open(ListLeaveActivity.class, new Intent(app, ListLeaveActivity.class));
        ListView list = list(leaves.get());
        settle(() -> rows(list) == 1);
        leaves.get().findViewById(R.id.ll_add_new).performClick();
        Activity add = next(leaves.get());
        Spinner teachers = add.findViewById(R.id.spn_teacher);
        settle(() -> teachers.getAdapter() != null);
        // With one class teacher available, the spinner preselects that teacher.
        assertEquals("Anita Sharma", teachers.getSelectedItem());
        LocalDate start = LocalDate.now().plusDays(3);
        pickDate(add.findViewById(R.id.txtstartDate), start);
        pickDate(add.findViewById(R.id.txtendDate), start.plusDays(1));
        // Ticking chkPreApplication makes the saved IsPerApplication true.
        add.findViewById(R.id.chkPreApplication).performClick();
        ((EditText) add.findViewById(R.id.edt_detail)).setText("Fever, doctor advised rest");
        add.findViewById(R.id.ll_save).performClick();
        settle(add::isFinishing);

        Map<String, Object> saved = server.store().first("LeaveNotes", "ReasonForLeave", "Fever, doctor advised rest");
        assertEquals(AARAV, saved.get("MemberID"));
        assertEquals(ANITA, saved.get("ApplicationToTeacherID"));
        assertEquals(start.toString(), saved.get("StartDate"));
        assertEquals(true, saved.get("IsPerApplication"));
        // Pausing and resuming refills the list, taking the count from 1 to 2 with the new pending
        // leave as row 0.
        leaves.pause().resume();
        settle(() -> rows(list) == 2);
        assertTrue(texts(row(list, 0)).contains("Pending"));
        assertTrue(texts(row(list, 0)).contains("Fever, doctor advised rest"));
    }

    @Test
    public void aLeaveWithoutReasonIsRefused() throws Exception {
        logIn(PARENT);
        Activity add = launch(AddLeaveActivity.class);
        settle(() -> ((Spinner) add.findViewById(R.id.spn_teacher)).getAdapter() != null);
        add.findViewById(R.id.ll_save).performClick();
        runFor(Duration.ZERO);
        // No dates were picked, yet the reason message is the one shown and the form stays open.
        assertEquals("Reason Should not be Empty", latestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void parentEditsAPendingLeave() throws Exception {
        logIn(PARENT);
        String id = pendingLeave("Cousin's wedding");
        ActivityController<ListLeaveActivity> leaves = open(ListLeaveActivity.class, new Intent(app, ListLeaveActivity.class));
        ListView list = list(leaves.get());
        settle(() -> rows(list) == 2);
        // The inserted pending leave is row 0. Tapping it opens AddLeaveActivity with that leave's
        // fields filled in.
        row(list, 0).performClick();
        Activity edit = next(leaves.get());
        assertTrue(edit instanceof AddLeaveActivity);
        EditText reason = edit.findViewById(R.id.edt_detail);
        settle(() -> reason.getText().length() > 0);
        assertEquals("Cousin's wedding", reason.getText().toString());
        // A pending leave keeps the save button visible.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_save).getVisibility());
        reason.setText("Cousin's wedding in Bhopal");
        edit.findViewById(R.id.ll_save).performClick();
        settle(edit::isFinishing);
        // The edit rewrites the same SchoolLeaveNoteID rather than adding a row.
        assertEquals("Cousin's wedding in Bhopal", server.store().first("LeaveNotes", "SchoolLeaveNoteID", id).get("ReasonForLeave"));
    }

    @Test
    public void anApprovedLeaveCannotBeEdited() throws Exception {
        logIn(PARENT);
        ActivityController<ListLeaveActivity> leaves = open(ListLeaveActivity.class, new Intent(app, ListLeaveActivity.class));
        ListView list = list(leaves.get());
        settle(() -> rows(list) == 1);
        // The only row is the seeded approved leave.
        row(list, 0).performClick();
        Activity edit = next(leaves.get());
        TextView status = edit.findViewById(R.id.tv_approved);
        settle(() -> status.getText().length() > 0);
        assertEquals("Approved", status.getText().toString());
        // Once a leave is approved the form is read-only: the save button is hidden and the reason
        // field is disabled.
        assertEquals(View.GONE, edit.findViewById(R.id.ll_save).getVisibility());
        assertFalse(edit.findViewById(R.id.edt_detail).isEnabled());
    }

    @Test
    public void teacherApprovesAndTheParentSeesIt() throws Exception {
        String id = pendingLeave("Dental appointment");
        logIn(TEACHER);
        // The teacher's list is scoped by this model. Its standrdId and divisionId match the grade
        // and division of the pending leave.
        StdDivSubModel fifthA = new StdDivSubModel();
        fifthA.standrdId = "e7656167-b06d-4c07-8152-cc9dac70037a";
        fifthA.divisionId = "caf456ff-0a22-4956-801b-b67d203ca1fd";
        Activity teacherList = launch(ListLeaveActivity.class, new Intent(app, ListLeaveActivity.class).putExtra("model", fifthA));
        // The teacher's list hides the add button.
        assertEquals(View.GONE, teacherList.findViewById(R.id.ll_add_new).getVisibility());
        ListView list = list(teacherList);
        settle(() -> rows(list) == 2);
        row(list, 0).performClick();
        Activity detail = next(teacherList);
        assertTrue(detail instanceof ViewLeaveDetailActivity);
        TextView teacher = detail.findViewById(R.id.txtteachername);
        settle(() -> teacher.getText().length() > 0);
        assertEquals("Anita Sharma", teacher.getText().toString());
        assertEquals("Aarav Verma", ((TextView) detail.findViewById(R.id.txtname)).getText().toString());
        ((Spinner) detail.findViewById(R.id.spn_status)).setSelection(0);
        ((EditText) detail.findViewById(R.id.edtnote)).setText("Get well soon");
        // Spinner position 0 is saved as Approved, together with the teacher's comment and an
        // ApprovedOn value.
        detail.findViewById(R.id.btn_save).performClick();
        settle(detail::isFinishing);
        Map<String, Object> leave = server.store().first("LeaveNotes", "SchoolLeaveNoteID", id);
        assertEquals("Approved", leave.get("ApplicationStatus_Term"));
        assertEquals("Get well soon", leave.get("TeacherComment"));
        assertNotNull(leave.get("ApprovedOn"));

        logIn(PARENT);
        // Launched with no model extra, this is the parent's own list.
        Activity parentList = launch(ListLeaveActivity.class);
        ListView own = list(parentList);
        settle(() -> rows(own) == 2);
        assertTrue(texts(row(own, 0)).contains("Approved"));
        // The approved row shows its status and hides its edit/delete control.
        assertEquals(View.GONE, row(own, 0).findViewById(R.id.ll_editdelete).getVisibility());
    }

    @Test
    public void parentDeletesAPendingLeave() throws Exception {
        logIn(PARENT);
        String id = pendingLeave("Trip to grandparents");
        Activity leaves = launch(ListLeaveActivity.class);
        ListView list = list(leaves);
        settle(() -> rows(list) == 2);
        View pending = row(list, 0);
        // The edit/delete control opens a menu, and Delete needs a confirmation before the row is
        // removed.
        pending.findViewById(R.id.ll_editdelete).performClick();
        pickMenu("Delete");
        confirmDelete();
        settle(() -> rows(list) == 1);
        // The list drops back to the seeded leave alone, and the deleted row is gone from the
        // store.
        assertNull(server.store().first("LeaveNotes", "SchoolLeaveNoteID", id));
    }

    @Test
    public void withoutAClassTeacherSavingAsksForProperData() throws Exception {
        // With ClassTeacherID cleared on the division, the form has no teacher to select.
        server.store().update("Divisions", Store.row("ClassTeacherID", null), "DivisionID", "caf456ff-0a22-4956-801b-b67d203ca1fd");
        logIn(PARENT);
        Activity leaves = fromDashboard("Leave");
        leaves.findViewById(R.id.ll_add_new).performClick();
        Activity add = next(leaves);
        // The form is filled only after the teacher lookup has run exactly once.
        settle(() -> calls("GetClassTeacherListNameAndMemberID") == 1);
        runFor(Duration.ZERO);
        LocalDate start = LocalDate.now().plusDays(3);
        pickDate(add.findViewById(R.id.txtstartDate), start);
        pickDate(add.findViewById(R.id.txtendDate), start.plusDays(1));
        ((EditText) add.findViewById(R.id.edt_detail)).setText("Fever, doctor advised rest");
        // Dates and reason are filled, so the teacher is the only gap, and the click answers at
        // once with the pleaseselectproperdata toast.
        add.findViewById(R.id.ll_save).performClick();
        assertEquals(app.getString(R.string.pleaseselectproperdata), latestToast());
        assertFalse(add.isFinishing());
    }
}
