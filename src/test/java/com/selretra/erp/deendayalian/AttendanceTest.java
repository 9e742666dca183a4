/*
 * Drives the attendance screens through the app against the test server and checks what lands in
 * its store. Each test adds two pupils to the division, opens the list until all three pupils
 * show, and marks them with the row radio buttons. It then confirms in the dialog and reads back
 * the AttendanceRegisters row for today and the StudentAttendance rows under it. Rows 0, 1 and 2
 * of the list stand for roll numbers 1, 2 and 3, which is how statusOf ties a list row to a stored
 * status. Later tests sign in as the parent to read the saved day, or fetch the month's report.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import stub.server.Store;

/** Attendance: the class teacher takes a day's attendance, the parent reads the child's month. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends ClassroomRun {

    /** Two classmates of Aarav in 5th A, with roll numbers after his. */
    @Before
    public void classmates() {
        // Each entry is member ID, full name and roll number; rolls 2 and 3 place these pupils in
        // list rows 1 and 2.
        String[][] pupils = {{"0f9a4a52-54c4-5d1f-9f0e-2b7d1c3e8a01", "Kabir Singh", "2"}, {"6c2d8e17-93b0-5a44-8d6f-4e1a7b9c0d02", "Meera Nair", "3"}};
        for (String[] pupil : pupils) {
            // The pupil joins the same grade and division the teacher takes attendance for, so the
            // list grows to three rows.
            server.store().insert("Members", Store.row("MemberID", pupil[0], "InstituteID", INSTITUTE, "MemberType", "Student",
                    "FullName", pupil[1], "GradeID", "e7656167-b06d-4c07-8152-cc9dac70037a", "DivisionID", DIVISION_5A), null);
            // statusOf finds pupils by this RollNo, so it must match the third field of the entry.
            server.store().insert("RollNumbers", Store.row("MemberID", pupil[0], "RollNo", pupil[2]), null);
        }
    }

    private ListView openAttendance() {
        HomeWorkFragmentActivity home = host(R.string.Attendance);
        ListView list = home.findViewById(R.id.lvattendance);
        // Waits on the count, not just the adapter, because the rows arrive after the service
        // replies; fewer than three would make row(list, 2) miss.
        settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        return list;
    }

    private Map<String, Object> todaysRegister() {
        // The register is keyed by division and today's date in yyyy-MM-dd form; it yields null
        // while nothing has been saved, which the first test relies on.
        return server.store().first("AttendanceRegisters", "DivisionID", DIVISION_5A, "DateOfAttendence", LocalDate.now().toString());
    }

    private String statusOf(Map<String, Object> register, String rollNo) {
        // Follows roll number to member ID, then to that pupil's row under the register;
        // String.valueOf turns an absent status column into the text "null".
        Map<String, Object> roll = server.store().first("RollNumbers", "RollNo", rollNo);
        Map<String, Object> row = server.store().first("StudentAttendance", "StudentAttRegMasterID", register.get("StudentAttRegMasterID"),
                "MemberID", roll.get("MemberID"));
        return String.valueOf(row.get("AttendenceType_Term"));
    }

    @Test
    public void teacherMarksOneAbsentOneOnLeaveAndSavesAfterConfirming() throws Exception {
        batchAroundToday();
        logIn(TEACHER);
        ListView list = openAttendance();
        ((RadioButton) row(list, 1).findViewById(R.id.rbabsant)).performClick();
        ((RadioButton) row(list, 2).findViewById(R.id.rbLeave)).performClick();

        list.getRootView().findViewById(R.id.btn_save).performClick();
        Dialog confirm = dialogWith(R.id.txtdetail);
        // With one row each for absent and leave out of three, present is 3 - 1 - 1 = 1; the
        // double space is part of the app's message.
        assertEquals("Present student is 1 Absent student is 1 and  on Leave student is 1",
                ((TextView) confirm.findViewById(R.id.txtdetail)).getText().toString());
        // Nothing is written before the dialog's yes is tapped.
        assertEquals(null, todaysRegister());
        confirm.findViewById(R.id.txtyes).performClick();
        settle(() -> "Attendance Saved Successfully".equals(latestToast()));

        Map<String, Object> register = todaysRegister();
        assertEquals(1L, register.get("AbsentStudents"));
        assertEquals(1L, register.get("OnLeaveStudents"));
        // Roll 1 was never touched, so the default status Present is saved for it.
        assertEquals("Present", statusOf(register, "1"));
        assertEquals("Absent", statusOf(register, "2"));
        assertEquals("Leave", statusOf(register, "3"));

        // Opening the screen again must show the stored statuses, not fresh defaults.
        ListView reopened = openAttendance();
        assertTrue(((RadioButton) row(reopened, 1).findViewById(R.id.rbabsant)).isChecked());
        assertTrue(((RadioButton) row(reopened, 2).findViewById(R.id.rbLeave)).isChecked());
        assertTrue(((RadioButton) row(reopened, 0).findViewById(R.id.rbpresent)).isChecked());
    }

    @Test
    public void savingTheDayAgainChangesItsRegisterInsteadOfAddingOne() throws Exception {
        batchAroundToday();
        logIn(TEACHER);
        ListView list = openAttendance();
        ((RadioButton) row(list, 1).findViewById(R.id.rbabsant)).performClick();
        list.getRootView().findViewById(R.id.btn_save).performClick();
        dialogWith(R.id.txtdetail).findViewById(R.id.txtyes).performClick();
        // The save runs in the background, so the test waits for the register before reopening.
        settle(() -> todaysRegister() != null);

        ListView again = openAttendance();
        ((RadioButton) row(again, 1).findViewById(R.id.rbpresent)).performClick();
        again.getRootView().findViewById(R.id.btn_save).performClick();
        dialogWith(R.id.txtdetail).findViewById(R.id.txtyes).performClick();
        // Roll 2 goes from Absent back to Present only once the second save has been applied.
        settle(() -> "Present".equals(statusOf(todaysRegister(), "2")));
        // A second save for the same day must reuse the one register and its three pupil rows, not
        // add more.
        assertEquals(1, server.store().select("AttendanceRegisters", "DivisionID", DIVISION_5A, "DateOfAttendence", LocalDate.now().toString()).size());
        assertEquals(3, server.store().select("StudentAttendance", "StudentAttRegMasterID", todaysRegister().get("StudentAttRegMasterID")).size());
    }

    @Test
    public void aFutureDayIsRefused() throws Exception {
        batchAroundToday();
        logIn(TEACHER);
        ListView list = openAttendance();
        TextView day = list.getRootView().findViewById(R.id.txtday);
        String today = day.getText().toString();
        day.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // DatePicker months run from 0, so month 3 of LocalDate is passed as 2.
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        settle(() -> dialogWith(R.id.txtdetail) != null);
        Dialog alert = dialogWith(R.id.txtdetail);
        assertEquals(app.getString(R.string.pleaseselectpreviousday), ((TextView) alert.findViewById(R.id.txtdetail)).getText().toString());
        // After the refusal the shown day stays as it was and saving is turned off.
        assertEquals(today, day.getText().toString());
        assertFalse(((Button) list.getRootView().findViewById(R.id.btn_save)).isClickable());
    }

    @Test
    public void theMonthsReportIsMadeByTheServiceAndDownloaded() throws Exception {
        batchAroundToday();
        logIn(TEACHER);
        ListView list = openAttendance();
        ((RadioButton) row(list, 2).findViewById(R.id.rbabsant)).performClick();
        list.getRootView().findViewById(R.id.btn_save).performClick();
        dialogWith(R.id.txtdetail).findViewById(R.id.txtyes).performClick();
        settle(() -> todaysRegister() != null);

        list.getRootView().findViewById(R.id.ganratereport).performClick();
        // The report dialog lists its choices; item 0 is the first one offered.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        settle(() -> latestToast() != null && latestToast().startsWith(app.getString(R.string.downloadstarting)));
        LocalDate now = LocalDate.now();
        // %02d pads the month, so month 3 gives "_YYYY-03.pdf" in the name.
        String path = String.format("Files/AttendanceReports/Attendance_5th-A_%d-%02d.pdf", now.getYear(), now.getMonthValue());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The download must point at the school's file host joined with the same relative path the
        // server wrote.
        assertEquals("https://erp.school.example/" + path, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        // ISO-8859-1 maps every byte to one char, so the PDF text can be searched without decoding
        // errors.
        String report = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.files"), path)), StandardCharsets.ISO_8859_1);
        assertTrue(report.startsWith("%PDF-"));
        // The pupil marked absent in row 2 appears with 1 in the second count column and 0 in the
        // others.
        assertTrue(report.contains("Meera Nair                          0       1      0           0"));
    }

    @Test
    public void parentSeesTheChildsDaysOfTheMonth() throws Exception {
        batchAroundToday();
        logIn(TEACHER);
        ListView list = openAttendance();
        ((RadioButton) row(list, 0).findViewById(R.id.rbabsant)).performClick();
        list.getRootView().findViewById(R.id.btn_save).performClick();
        dialogWith(R.id.txtdetail).findViewById(R.id.txtyes).performClick();
        settle(() -> todaysRegister() != null);

        logIn(PARENT_OF_AARAV);
        HomeWorkFragmentActivity home = host(R.string.Attendance);
        ListView days = home.findViewById(R.id.lvattendance);
        settle(() -> days.getAdapter() != null);
        // The parent's list holds the child's month as its first row.
        android.view.View month = row(days, 0);
        assertTrue(shows(month, "Aarav Verma"));
        List<String> shown = texts(month);
        LocalDate now = LocalDate.now();
        // One date text per day of the month, written as day-MM-yyyy.
        assertEquals(now.lengthOfMonth(), shown.stream().filter(t -> t.matches("\\d+-\\d\\d-\\d{4}")).count());
        android.view.ViewGroup rows = month.findViewById(R.id.ll_attendance);
        // Day rows start at the 1st, so today sits at index day - 1.
        android.view.View todayRow = rows.getChildAt(now.getDayOfMonth() - 1);
        // The day is not padded but the month is: the 7th of March gives "7-03-" then the year.
        assertEquals(now.getDayOfMonth() + String.format("-%02d-%d", now.getMonthValue(), now.getYear()),
                ((TextView) todayRow.findViewById(R.id.txtName)).getText().toString());
        assertTrue(((RadioButton) todayRow.findViewById(R.id.rbabsant)).isChecked());
        assertNotNull(rows.getChildAt(0));
    }

    @Test
    public void parentPicksTheMonthWhenTheBatchStartedAfterThe12th() throws Exception {
        LocalDate today = LocalDate.now();
        // Moves the current batch's start to the 20th, six months back, so the month the parent
        // picks lies inside a batch that began after the 12th.
        server.store().update("Batches", Store.row("BatchStart", today.minusMonths(6).withDayOfMonth(20).toString(),
                "BatchEnd", today.plusMonths(6).toString()), "IsCurrent", true);
        logIn(PARENT_OF_AARAV);
        Activity home = fromDashboard("Attendance");
        // Exactly one call is awaited, so the screen has loaded once before the tap.
        settle(() -> calls("AttendanceListForStudent") == 1);
        // Lets work in flight finish without moving timers forward.
        runFor(Duration.ZERO);
        home.findViewById(R.id.txtdaystudent).performClick();
        // The date validation toast must not appear; instead a date picker is shown.
        assertNotEquals(app.getString(R.string.attendancedatevalidation), latestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
