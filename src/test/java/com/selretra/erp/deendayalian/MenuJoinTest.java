package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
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
    public void teacherOpensGroupsAndProjects() throws Exception {
        logIn(TEACHER);
        Activity groups = tap("Group");
        assertTrue(groups instanceof SchoolGroupActivity);
        assertEquals("schoolgroup", groups.getIntent().getStringExtra("isFrom"));
        assertEquals("project", tap("Project").getIntent().getStringExtra("isFrom"));
    }
}
