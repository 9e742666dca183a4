package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.FragmentActivity.ListSelectionActivity;
import com.selretra.erp.deendayalian.activities.DashBoardActivity;
import com.selretra.erp.deendayalian.activities.ListLeaveActivity;
import com.selretra.erp.deendayalian.activities.SchoolGroupActivity;
import com.selretra.erp.deendayalian.fragments.ReminderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard's Leave, Group, Project and Todo entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MenuJoinTest extends MemberRun {

    /** Taps the dashboard entry with that name and starts the screen it opens. */
    private Activity tap(String menu) {
        Activity dashboard = launch(DashBoardActivity.class);
        GridView grid = dashboard.findViewById(R.id.dashboard_gridView);
        settle(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 4);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (find(row(grid, i), menu) != null) {
                row(grid, i).performClick();
                return next(dashboard);
            }
        }
        throw new AssertionError("no menu " + menu);
    }

    @Test
    public void parentOpensLeaveAndTodo() throws Exception {
        logIn(PARENT);
        assertTrue(tap("Leave") instanceof ListLeaveActivity);
        HomeWorkFragmentActivity host = (HomeWorkFragmentActivity) tap("Todo");
        settle(() -> host.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ReminderFragment);
    }

    @Test
    public void teacherPicksTheClassThenSeesItsLeaves() throws Exception {
        logIn(TEACHER);
        Activity classes = tap("Leave");
        assertTrue(classes instanceof ListSelectionActivity);
        ListView list = classes.findViewById(R.id.lv_standard);
        settle(() -> rows(list) == 2);
        int fifth = find(row(list, 0), "5th") != null ? 0 : 1;
        list.performItemClick(row(list, fifth), fifth, 0);
        Activity leaves = next(classes);
        assertTrue(leaves instanceof ListLeaveActivity);
        ListView applications = leaves.findViewById(R.id.homeworklist);
        settle(() -> rows(applications) == 1);
        assertTrue(texts(row(applications, 0)).contains("Family wedding in Indore"));
    }

    @Test
    public void teacherOpensGroupsAndProjects() throws Exception {
        logIn(TEACHER);
        Activity groups = tap("Group");
        assertTrue(groups instanceof SchoolGroupActivity);
        assertEquals("schoolgroup", groups.getIntent().getStringExtra("isFrom"));
        assertEquals("project", tap("Project").getIntent().getStringExtra("isFrom"));
    }
}
