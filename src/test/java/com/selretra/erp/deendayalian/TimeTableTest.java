/*
 * Drives the time table and FAQ screens after logging in as a parent or a teacher, and reads what
 * the list adapters build rather than only the children on screen. The subjects helper renders
 * each row from the adapter, so the time table tests compare whole ordered lists. The day arrows
 * are clicked in sequence, so the expected day after each click depends on the clicks before it.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The class time table, the teacher's own, and the help (FAQ) screen. */
@RunWith(RobolectricTestRunner.class)
public class TimeTableTest extends ClassroomRun {

    /**
     * Renders every adapter position with a null convertView and reads its txtSubject text, so
     * rows off screen count too; the result keeps adapter order, which is what the assertions
     * compare.
     */
    private static List<String> subjects(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txtSubject)).getText().toString());
        }
        return out;
    }

    @Test
    public void theChildsClassDayByDayInTheOrderOfTheDay() throws Exception {
        logIn(PARENT_OF_AARAV);
        HomeWorkFragmentActivity home = host(R.string.TimeTable);
        ListView list = home.findViewById(R.id.lvTimetable);
        // The adapter can appear after the launch, so the condition handed to settle asks for
        // seven rows, the count the next assertion lists for Monday.
        settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7);
        assertEquals("Monday", ((TextView) home.findViewById(R.id.txtDay)).getText().toString());
        assertEquals(List.of("English", "Mathematics", "Hindi", "Break", "Science", "Social Studies", "Mathematics"), subjects(list));
        // Row 6 is the last of the seven periods; its start and end times must show joined by one
        // space.
        assertTrue(shows(row(list, 6), "12:50 PM 01:30 PM"));

        home.findViewById(R.id.imgNextDay).performClick();
        assertEquals("Tuesday", ((TextView) home.findViewById(R.id.txtDay)).getText().toString());
        assertEquals(List.of("Hindi", "English", "Science"), subjects(list));

        // From Tuesday the first step back gives Monday and the second gives Saturday, which has
        // no periods, so the empty notice shows with the day name appended to the string resource.
        home.findViewById(R.id.imgPreviousDay).performClick();
        home.findViewById(R.id.imgPreviousDay).performClick();
        TextView none = home.findViewById(R.id.txt_nodatafound);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(app.getString(R.string.NoTimeTableListAvailableFor) + "Saturday", none.getText().toString());
    }

    @Test
    public void theTeachersOwnPeriodsWithTheirClasses() throws Exception {
        logIn(TEACHER);
        // The screen is opened by its dashboard label; each teacher row holds grade, division and
        // subject joined by slashes in the subject field.
        android.app.Activity home = fromDashboard("Time Table");
        ListView list = home.findViewById(R.id.lvTimetable);
        settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertEquals(List.of("5th/A/English", "5th/A/Mathematics", "7th/B/Science", "5th/A/Mathematics"), subjects(list));
    }

    @Test
    public void faqAnswersOpenOneAtATime() throws Exception {
        logIn(PARENT_OF_AARAV);
        android.app.Activity home = fromDashboard("FAQ");
        ExpandableListView list = home.findViewById(R.id.exp_fqalist);
        // Twenty-eight questions; the answer of group 11 is built straight from the adapter to
        // check it holds more than twenty characters of text.
        assertEquals(28, list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(11);
        View answer = list.getExpandableListAdapter().getChildView(11, 0, true, null, list);
        assertTrue(String.join(" ", texts(answer)).length() > 20);
        assertTrue(list.isGroupExpanded(11));
        // Expanding group 3 must collapse group 11, so only one answer is open at a time, while
        // group 11's header still reads Calendar.
        list.expandGroup(3);
        assertTrue(list.isGroupExpanded(3));
        assertTrue(!list.isGroupExpanded(11));
        assertEquals("Calendar", ((TextView) list.getExpandableListAdapter().getGroupView(11, true, null, list).findViewById(R.id.txtStanderd)).getText().toString());
    }
}
