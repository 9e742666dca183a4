/*
 * Seeds events and holidays into the server store, logs in as a parent or a teacher, and drives
 * the calendar and event screens, checking what they show and which service calls they make. The
 * helpers event and holiday insert rows whose IDs the store generates, and an event can be tied to
 * one grade through an EventClasses row. pick fills a date field through its DatePickerDialog.
 * Each test seeds its rows before logging in and opening a screen, so the rows are already in the
 * store when the screen loads. Dates are computed from today, so the month test takes a different
 * branch in December.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.activities.CreateEventActivity;
import com.selretra.erp.deendayalian.activities.ViewEventZoomDetailsActivity;
import com.selretra.erp.deendayalian.activities.ViewEventsDetailsActivity;
import com.selretra.erp.deendayalian.adapter.CalendarAdapter;
import com.selretra.erp.deendayalian.util.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

import stub.server.Store;

/** The school calendar: the month with its events and holidays, the events list, adding and deleting an event, holidays. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends ClassroomRun {

    /**
     * Same grade ID that FeesTest saves for the 5th-grade login, so events tied to it belong to
     * the child of PARENT_OF_AARAV.
     */
    private static final String GRADE_5 = "e7656167-b06d-4c07-8152-cc9dac70037a";
    /**
     * A grade the child is not in; the month test uses it to check that another class's event
     * stays hidden.
     */
    private static final String GRADE_7 = "80782a9e-086b-444c-9038-86be51ee5bae";

    /**
     * The store returns the inserted row with the generated EventID filled in, which is then used
     * to link the grade. Start and end fall on the same day, and the details are derived from the
     * title.
     */
    private void event(String title, String type, LocalDate day, String grade) {
        Map<String, Object> e = server.store().insert("Events", Store.row("InstituteID", INSTITUTE, "Title", title, "Details", title + " details",
                "EventType", type, "StartDate", day.toString(), "EndDate", day.toString(), "ReferenceLink", "", "CreateBy", TEACHER), "EventID");
        // With a null grade no EventClasses row is written. The month test shows that such an
        // event, Drawing Contest, is still listed for the parent, so an event with no class link
        // is not filtered out.
        if (grade != null) {
            server.store().insert("EventClasses", Store.row("EventID", e.get("EventID"), "GradeID", grade), null);
        }
    }

    /**
     * Inserts a one-day holiday for the institute, keyed by a generated HolidayID.
     */
    private void holiday(String title, LocalDate day) {
        server.store().insert("Holidays", Store.row("InstituteID", INSTITUTE, "HolidayTitle", title, "HolidayDetails", "",
                "StartDate", day.toString(), "EndDate", day.toString()), "HolidayID");
    }

    /**
     * Clicking the field opens a DatePickerDialog, which is read as the latest dialog, set to the
     * day and confirmed.
     */
    private void pick(Activity activity, int field, LocalDate day) {
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so March (getMonthValue 3) is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the chosen date has been written into the field, so the next pick or save
        // reads a filled value.
        settle(() -> !((TextView) activity.findViewById(field)).getText().toString().isEmpty());
    }

    @Test
    public void theMonthShowsItsEventsAndHolidaysForTheChildsClass() throws Exception {
        // All seeded days are offsets from the first of the current month, so plusDays(9) is
        // always the 10th.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        boolean december = first.getMonthValue() == 12;
        // In December the other month is the previous one, which keeps it in the same year.
        // theNextYearShowsThatYearsEvents shows that another year's events are counted only after
        // moving to that year.
        LocalDate otherMonth = december ? first.minusMonths(1) : first.plusMonths(1);
        event("Science Fair", "Function", first.plusDays(9), GRADE_5);
        event("7th B Picnic", "Function", first.plusDays(11), GRADE_7);
        holiday("Foundation Day", first.plusDays(19));
        event("Drawing Contest", "Function", otherMonth.plusDays(2), null);
        logIn(PARENT_OF_AARAV);
        HomeWorkFragmentActivity home = host(R.string.Calendar);
        TextView count = home.findViewById(R.id.tv_count);
        // The count reads +2 for this month. The grade-7 picnic on the 12th has no icon (checked
        // below), so it is not among what the parent sees.
        settle(() -> "+2".equals(count.getText().toString()));

        GridView grid = home.findViewById(R.id.gridview);
        // dayString holds each grid cell's day as a yyyy-MM-dd string, the form LocalDate.toString
        // gives, so indexOf finds the cell's position. The cell view is built straight from the
        // adapter, so the grid does not need to be laid out.
        View tenth = grid.getAdapter().getView(CalendarAdapter.dayString.indexOf(first.plusDays(9).toString()), null, grid);
        assertEquals("10", ((TextView) tenth.findViewById(R.id.date)).getText().toString());
        assertEquals(View.VISIBLE, tenth.findViewById(R.id.date_icon).getVisibility());
        View twelfth = grid.getAdapter().getView(CalendarAdapter.dayString.indexOf(first.plusDays(11).toString()), null, grid);
        // The 12th holds only the grade-7 picnic, so its icon stays hidden for the child's parent.
        assertEquals(View.INVISIBLE, twelfth.findViewById(R.id.date_icon).getVisibility());

        home.findViewById(R.id.ll_events).performClick();
        Activity list = next(home);
        assertTrue(list instanceof ViewEventsDetailsActivity);
        ListView events = list.findViewById(R.id.lst_events);
        // Three rows: Science Fair, Foundation Day and the unlinked Drawing Contest. The grade-7
        // picnic is left out.
        settle(() -> rows(events) == 3);
        // Ordered by date, newest first. Outside December, Drawing Contest on the 3rd of next
        // month comes first, then the 20th, then the 10th. In December, Drawing Contest falls in
        // November, so it comes last.
        String[] newestFirst = december ? new String[]{"Foundation Day", "Science Fair", "Drawing Contest"}
                : new String[]{"Drawing Contest", "Foundation Day", "Science Fair"};
        for (int i = 0; i < 3; i++) {
            assertTrue(shows(row(events, i), newestFirst[i]));
        }

        // Moves to the other month, where only Drawing Contest falls, so the count becomes +1.
        home.findViewById(december ? R.id.iv_previous : R.id.iv_next).performClick();
        settle(() -> "+1".equals(count.getText().toString()));
    }

    @Test
    public void teacherAddsAnEventForAClassThenOpensAndDeletesIt() throws Exception {
        logIn(TEACHER);
        // Takes the intent that the dashboard tap started and builds the host from it with a
        // controller, so the host can later be stopped and resumed like a screen the user leaves
        // and comes back to.
        Intent entry = shadowOf(tapped(app.getString(R.string.Events))).getNextStartedActivity();
        ActivityController<HomeWorkFragmentActivity> events = Robolectric.buildActivity(HomeWorkFragmentActivity.class, entry).setup();
        HomeWorkFragmentActivity home = events.get();
        runFor(java.time.Duration.ZERO);
        View add = home.findViewById(R.id.ll_add_new);
        // The add button shows for the teacher login.
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Activity create = next(home);
        assertTrue(create instanceof CreateEventActivity);
        // The host is paused and stopped while the create screen is on top. It is resumed later so
        // its list reloads with the new event.
        events.pause().stop();
        settle(() -> Global.StandardModels.size() == 2);

        ((EditText) create.findViewById(R.id.edt_event_title)).setText("Class Picnic");
        ((EditText) create.findViewById(R.id.edt_event_details)).setText("A day at the lake for 5th A.");
        ((Spinner) create.findViewById(R.id.spn_event_type)).setSelection(1);
        // Tapping the class field opens a dialog with a checkbox for each class. Checking the
        // first row and pressing Done writes its label, "5th-A.", into the field.
        create.findViewById(R.id.txtGradeDivision).performClick();
        Dialog classes = dialogWith(R.id.custome_Dialog_List);
        ListView rows = classes.findViewById(R.id.custome_Dialog_List);
        ((CheckBox) row(rows, 0).findViewById(R.id.chkdivision)).performClick();
        classes.findViewById(R.id.custome_Dialog_DOne_btn).performClick();
        assertEquals("5th-A.", ((TextView) create.findViewById(R.id.txtGradeDivision)).getText().toString());
        LocalDate day = LocalDate.now();
        pick(create, R.id.tv_start_date, day);
        pick(create, R.id.tv_end_date, day.plusDays(2));
        // A reminder on the start day, before the end, is refused as the message says.
        pick(create, R.id.tv_reminder_date, day);
        create.findViewById(R.id.ll_save).performClick();
        // The toast comes from the app's own check: no AddEvent_New call reached the server.
        assertEquals("Reminder date must be after the start date", latestToast());
        assertEquals(0, calls("AddEvent_New"));
        // A reminder one day after the start, before the two-day end, passes the check, and saving
        // finishes the screen.
        pick(create, R.id.tv_reminder_date, day.plusDays(1));
        create.findViewById(R.id.ll_save).performClick();
        settle(create::isFinishing);

        Map<String, Object> saved = server.store().first("Events", "Title", "Class Picnic");
        // Spinner position 1 is stored as the type "Event", and the start date is stored as an ISO
        // date string.
        assertEquals("Event", saved.get("EventType"));
        assertEquals(day.toString(), saved.get("StartDate"));
        // The created event is linked to the division, unlike the seeded events, which are linked
        // by GradeID.
        assertEquals(DIVISION_5A, server.store().first("EventClasses", "EventID", saved.get("EventID")).get("DivisionID"));

        events.start().resume();
        ListView list = home.findViewById(R.id.lst_events);
        // Once the host resumes, its list holds exactly the one new event.
        settle(() -> rows(list) == 1);
        View picnic = row(list, 0);
        assertTrue(shows(picnic, "Class Picnic"));

        picnic.performClick();
        Activity detail = next(home);
        assertTrue(detail instanceof ViewEventZoomDetailsActivity);
        assertTrue(shows(content(detail), "A day at the lake for 5th A."));

        // The row's edit/delete control opens a PopupWindow. clickText clicks its "Delete" entry,
        // and the confirmation dialog's yes button then deletes the event.
        picnic.findViewById(R.id.ll_editdelete).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        clickText(menu.getContentView(), "Delete");
        dialogWith(R.id.txtyes).findViewById(R.id.txtyes).performClick();
        settle(() -> app.getString(R.string.eventDeletesmessage).equals(latestToast()));
        // Deleting removes both the event row and its class link from the store.
        assertNull(server.store().first("Events", "Title", "Class Picnic"));
        assertNull(server.store().first("EventClasses", "EventID", saved.get("EventID")));
    }

    @Test
    public void anEventWithoutATitleIsNotSent() throws Exception {
        logIn(TEACHER);
        HomeWorkFragmentActivity home = host(R.string.Events);
        home.findViewById(R.id.ll_add_new).performClick();
        Activity create = next(home);
        create.findViewById(R.id.ll_save).performClick();
        // An empty title puts the error on the title field and keeps the screen open. No
        // AddEvent_New call is made, because the check runs before any request.
        assertEquals(app.getString(R.string.enternotetitle), ((EditText) create.findViewById(R.id.edt_event_title)).getError().toString());
        assertFalse(create.isFinishing());
        assertEquals(0, calls("AddEvent_New"));
    }

    @Test
    public void holidaysAreListedAndFiltered() throws Exception {
        logIn(PARENT_OF_AARAV);
        Activity home = fromDashboard("Holidays");
        ListView list = home.findViewById(R.id.lst_holidays);
        // Four holidays come from the seed data; this test inserts none.
        settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        View diwali = row(list, 1);
        assertTrue(shows(diwali, "Diwali Vacation"));
        assertTrue(shows(diwali, "30-10-2024"));
        assertTrue(shows(diwali, "5"));
        ((EditText) home.findViewById(R.id.edtsearchStudent)).setText("day");
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void theNextYearShowsThatYearsEvents() throws Exception {
        // An event on the 10th of this month next year, with no class link.
        event("Alumni Meet", "Function", LocalDate.now().plusYears(1).withDayOfMonth(10), null);
        logIn(PARENT_OF_AARAV);
        Activity home = fromDashboard(app.getString(R.string.Calendar));
        settle(() -> calls("GetCalendarData") == 1);
        runFor(Duration.ZERO);
        TextView count = home.findViewById(R.id.tv_count);
        // Nothing falls in the shown period, so the count is empty rather than "+0".
        assertEquals("", count.getText().toString());
        home.findViewById(R.id.iv_next_year).performClick();
        // After moving to the next year, the count shows the one event.
        settle(() -> "+1".equals(count.getText().toString()));
    }

    @Test
    public void anEventTheServiceRefusesKeepsTheScreenOpen() throws Exception {
        // The server answers AddEvent_New with success 0 and its own message.
        server.on("AddEvent_New", q -> "[{\"message\":\"Event not saved\",\"success\":0}]");
        logIn(TEACHER);
        Activity home = fromDashboard(app.getString(R.string.Events));
        home.findViewById(R.id.ll_add_new).performClick();
        Activity create = next(home);
        // Waits for the teacher's class list call, so the class dialog has rows to check.
        settle(() -> calls("GetGradeDivisionSubjectbyTeacher") == 1);
        runFor(Duration.ZERO);
        ((EditText) create.findViewById(R.id.edt_event_title)).setText("Class Picnic");
        ((Spinner) create.findViewById(R.id.spn_event_type)).setSelection(1);
        create.findViewById(R.id.txtGradeDivision).performClick();
        Dialog classes = dialogWith(R.id.custome_Dialog_List);
        ((CheckBox) row(classes.findViewById(R.id.custome_Dialog_List), 0).findViewById(R.id.chkdivision)).performClick();
        classes.findViewById(R.id.custome_Dialog_DOne_btn).performClick();
        LocalDate day = LocalDate.now();
        pick(create, R.id.tv_start_date, day);
        pick(create, R.id.tv_end_date, day.plusDays(2));
        pick(create, R.id.tv_reminder_date, day.plusDays(1));
        create.findViewById(R.id.ll_save).performClick();
        settle(() -> calls("AddEvent_New") == 1);
        runFor(Duration.ZERO);
        // The app shows its own something-went-wrong text, not the server's message, and keeps the
        // form open.
        assertEquals(app.getString(R.string.somethingwrongmessage), latestToast());
        assertFalse(create.isFinishing());
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals the given text.
     * contentEquals compares against any CharSequence, so spanned text also matches. The walk does
     * not stop after the first match.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
