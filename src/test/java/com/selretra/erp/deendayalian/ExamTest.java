/*
 * Opens the exam result and exam timing screens in the home host for the parent login and reads
 * their ViewPager pages and lists. page finds a page's fragment by its pager tag, first in the
 * activity's fragment manager and then in the child managers of the activity's fragments. list and
 * item build on page. These helpers return null instead of failing while a page or adapter is not
 * ready, so they can be used inside settle conditions. item lays out a RecyclerView so that its
 * view holders exist.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.activities.ExamDetailActivity;
import com.selretra.erp.deendayalian.activities.ExamTimingListActivity;
import com.selretra.erp.deendayalian.services.ServiceResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Exams: results by exam type with one paper's marks in detail, the final mark sheet, the exam time tables. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest extends ClassroomRun {

    /** The view of the pager's page at the position, once made. */
    private static View page(HomeWorkFragmentActivity home, ViewPager pager, int position) {
        // A fragment pager adapter tags each page with this form: the pager's view ID and the page
        // position, e.g. "android:switcher:<id>:1".
        String tag = "android:switcher:" + pager.getId() + ":" + position;
        Fragment page = home.getSupportFragmentManager().findFragmentByTag(tag);
        // Searches child managers only while nothing has been found, keeping the first match.
        for (Fragment shown : home.getSupportFragmentManager().getFragments()) {
            if (page == null) {
                page = shown.getChildFragmentManager().findFragmentByTag(tag);
            }
        }
        // Null until the pager has made that page.
        return page == null ? null : page.getView();
    }

    private static RecyclerView list(HomeWorkFragmentActivity home, ViewPager pager, int position, int id) {
        View view = page(home, pager, position);
        RecyclerView list = view == null ? null : view.findViewById(id);
        // Also null while the list has no adapter, so a caller can wait on it.
        return list == null || list.getAdapter() == null ? null : list;
    }

    /**
     * Lays the list out 720 wide and up to 4000 tall so holders are bound for the rows that fit. A
     * position that is not laid out has no holder, and this call then throws.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void weeklyResultsOpenOnePapersMarks() throws Exception {
        logIn(PARENT_OF_AARAV);
        HomeWorkFragmentActivity home = host(R.string.ExamResult);
        ExpandableListView weekly = home.findViewById(R.id.lvExp);
        settle(() -> weekly.getExpandableListAdapter() != null && weekly.getExpandableListAdapter().getGroupCount() == 2);
        // Results are grouped by exam; the first group is the first weekly test.
        assertEquals("Weekly Test 1", weekly.getExpandableListAdapter().getGroup(0));
        weekly.expandGroup(0);
        // The child view comes straight from the adapter, so no layout pass is needed.
        View maths = weekly.getExpandableListAdapter().getChildView(0, 0, false, null, weekly);
        assertTrue(shows(maths, "Mathematics"));
        assertTrue(shows(maths, "08-Jul-2024"));
        maths.performClick();
        Activity detail = next(home);
        assertTrue(detail instanceof ExamDetailActivity);
        List<String> shown = texts(content(detail));
        assertTrue(shown.contains("Mathematics(Weekly Test 1)"));
        assertTrue(shown.contains("25.0"));
        assertTrue(shown.contains("21.0"));
        // 21 marks out of 25 is 21 / 25 = 0.84, shown as 84.0.
        assertTrue(shown.contains("84.0"));
    }

    @Test
    public void termResultsAndTheFinalMarkSheet() throws Exception {
        logIn(PARENT_OF_AARAV);
        HomeWorkFragmentActivity home = host(R.string.ExamResult);
        ViewPager pager = home.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        settle(() -> list(home, pager, 1, R.id.student_list) != null);
        // Selecting tab 1 also moves the static CURRENTEXAM to 1.
        assertEquals(1, ServiceResource.CURRENTEXAM);
        assertTrue(shows(item(list(home, pager, 1, R.id.student_list), 0), "First Term (Std:5th - Div:A - Year:2026-2027)"));

        pager.setCurrentItem(4);
        // The final mark sheet is page 4. Its "Rank" text shows once the sheet has loaded.
        settle(() -> page(home, pager, 4) != null && shows(page(home, pager, 4), "Rank"));
        List<String> sheet = texts(page(home, pager, 4));
        assertTrue(sheet.contains("English"));
        assertTrue(sheet.contains("Science"));
        assertTrue(sheet.contains("Term1"));
        assertTrue(sheet.contains("Term2"));
        assertTrue(sheet.contains("Distinction"));
        assertTrue(sheet.contains("86.67"));
    }

    @Test
    public void examTimeTablesByTabAndOneExamsPapers() throws Exception {
        logIn(PARENT_OF_AARAV);
        HomeWorkFragmentActivity home = host(R.string.ExamTiming);
        ViewPager pager = home.findViewById(R.id.viewpager);
        settle(() -> list(home, pager, 0, R.id.routelist) != null);
        // The first timing tab lists three exams.
        assertEquals(3, list(home, pager, 0, R.id.routelist).getAdapter().getItemCount());
        View first = item(list(home, pager, 0, R.id.routelist), 0);
        assertTrue(shows(first, "Weekly Test 1 (08-Jul-2024 To 09-Jul-2024)"));
        first.performClick();
        Activity papers = next(home);
        assertTrue(papers instanceof ExamTimingListActivity);
        assertEquals("Weekly Test 1 (08-Jul-2024 To 09-Jul-2024)", ((TextView) papers.findViewById(R.id.header_text)).getText().toString());
        RecyclerView rows = papers.findViewById(R.id.routelist);
        assertEquals(2, rows.getAdapter().getItemCount());
        List<String> paper = texts(item(rows, 1));
        // A paper row's texts in order: serial, date, subject, paper type, time range.
        assertEquals(List.of("2", "09-Jul-2024", "English", "Written", "09:00 AM To 10:00 AM"), paper);

        // Finishes the papers screen so the next tap's started activity is the second exam's.
        papers.finish();
        item(list(home, pager, 0, R.id.routelist), 1).performClick();
        Activity second = next(home);
        RecyclerView secondRows = second.findViewById(R.id.routelist);
        assertEquals(2, secondRows.getAdapter().getItemCount());
        assertEquals(List.of("1", "05-Aug-2024", "Science", "Written", "09:00 AM To 10:00 AM"), texts(item(secondRows, 0)));

        // Tab 3 lists the CBSE terms, two of them.
        pager.setCurrentItem(3);
        settle(() -> list(home, pager, 3, R.id.routelist) != null);
        RecyclerView cbse = list(home, pager, 3, R.id.routelist);
        assertEquals(2, cbse.getAdapter().getItemCount());
        assertTrue(shows(item(cbse, 1), "Term2 (03-Mar-2025 To 07-Mar-2025)"));
    }

    @Test
    public void aTabWithoutExamsSaysSo() throws Exception {
        // With the SEMESTER exams removed from the store, the tab at position 2 has nothing to
        // list.
        server.store().delete("Exams", "ExamType", "SEMESTER");
        logIn(PARENT_OF_AARAV);
        HomeWorkFragmentActivity home = host(R.string.ExamTiming);
        ViewPager pager = home.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        settle(() -> page(home, pager, 2) != null && page(home, pager, 2).findViewById(R.id.txt_nodatafound).isShown());
        TextView none = page(home, pager, 2).findViewById(R.id.txt_nodatafound);
        assertEquals(app.getString(R.string.NoDataAvailable), none.getText().toString());
    }
}
