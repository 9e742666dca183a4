/*
 * Signs in through logIn as the parent or the teacher account from MemberRun, taps dashboard
 * entries through fromDashboard, and checks which activity or fragment each entry opens. For the
 * teacher, Leave first passes through a class list and only shows applications once a class is
 * picked.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.FragmentActivity.ListSelectionActivity;
import com.selretra.erp.deendayalian.activities.ListLeaveActivity;
import com.selretra.erp.deendayalian.activities.SchoolGroupActivity;
import com.selretra.erp.deendayalian.fragments.ReminderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard's Leave, Group, Project and Todo entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MenuJoinTest extends MemberRun {

    @Test
    public void parentOpensLeaveAndTodo() throws Exception {
        logIn(PARENT);
        assertTrue(fromDashboard("Leave") instanceof ListLeaveActivity);
        HomeWorkFragmentActivity host = (HomeWorkFragmentActivity) fromDashboard("Todo");
        settle(() -> host.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ReminderFragment);
    }

    @Test
    public void teacherPicksTheClassThenSeesItsLeaves() throws Exception {
        logIn(TEACHER);
        Activity classes = fromDashboard("Leave");
        assertTrue(classes instanceof ListSelectionActivity);
        ListView list = classes.findViewById(R.id.lv_standard);
        settle(() -> rows(list) == 2);
        // Row order is not fixed, so the index of the 5th-class row is found from its text; with
        // exactly two rows, the other choice is index 1.
        int fifth = find(row(list, 0), "5th") != null ? 0 : 1;
        // performItemClick gets the adapter position and an id of 0.
        list.performItemClick(row(list, fifth), fifth, 0);
        Activity leaves = next(classes);
        assertTrue(leaves instanceof ListLeaveActivity);
        ListView applications = leaves.findViewById(R.id.homeworklist);
        // Exactly one leave application must be listed for the picked class.
        settle(() -> rows(applications) == 1);
        assertTrue(texts(row(applications, 0)).contains("Family wedding in Indore"));
    }

    @Test
    public void teacherOpensGroupsAndProjects() throws Exception {
        logIn(TEACHER);
        Activity groups = fromDashboard("Group");
        assertTrue(groups instanceof SchoolGroupActivity);
        // Group and Project are told apart only by the isFrom extra on the intent each one starts.
        assertEquals("schoolgroup", groups.getIntent().getStringExtra("isFrom"));
        assertEquals("project", fromDashboard("Project").getIntent().getStringExtra("isFrom"));
    }
}
