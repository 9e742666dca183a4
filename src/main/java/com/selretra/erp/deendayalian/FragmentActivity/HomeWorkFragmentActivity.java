/*
 * Reads the menu label from the intent. For widget launches it builds the label from a part number
 * and makes the member at a login-list index the current login. It then hides the menu for logins,
 * sets the header, and maps the label to a fragment through fragmentFor, which compares the label
 * with string resources while ignoring case. The fragment is added only on a fresh start, so after
 * re-creation the fragment manager's restored fragment stays. The static header views are
 * reassigned on every create, and tapping the header opens the wall list while the wall fragment
 * is showing.
 */
package com.selretra.erp.deendayalian.FragmentActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.DashBoardActivity;
import com.selretra.erp.deendayalian.fragments.AttendanceFragment;
import com.selretra.erp.deendayalian.fragments.CalendarFragment;
import com.selretra.erp.deendayalian.fragments.EventFragment;
import com.selretra.erp.deendayalian.fragments.ExamResultTabFragment;
import com.selretra.erp.deendayalian.fragments.ExamTimeTableFragment;
import com.selretra.erp.deendayalian.fragments.FQAFragment;
import com.selretra.erp.deendayalian.fragments.HolidaysFragment;
import com.selretra.erp.deendayalian.fragments.TimeTableFragment;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.fragments.ReminderFragment;
import com.selretra.erp.deendayalian.fragments.CircularFragment;
import com.selretra.erp.deendayalian.fragments.ClassWorkListFragment;
import com.selretra.erp.deendayalian.fragments.HomeWorkListFragment;
import com.selretra.erp.deendayalian.fragments.NotesFragment;
import com.selretra.erp.deendayalian.fragments.AlbumFragment;
import com.selretra.erp.deendayalian.fragments.FacebookWallFragment;
import com.selretra.erp.deendayalian.fragments.PhotoFragment;
import com.selretra.erp.deendayalian.fragments.FeeReciptFragment;
import com.selretra.erp.deendayalian.fragments.FeesFragment;
import com.selretra.erp.deendayalian.fragments.ReciptListFragment;
import com.selretra.erp.deendayalian.fragments.SettingFragment;
import com.selretra.erp.deendayalian.fragments.SwitchStudentFragment;
import com.selretra.erp.deendayalian.fragments.PageDetailFragment;
import com.selretra.erp.deendayalian.fragments.PollTeacherFragment;
import com.selretra.erp.deendayalian.fragments.StudentTeacherListFragment;
import com.selretra.erp.deendayalian.fragments.ProfileMenuFragment;
import com.selretra.erp.deendayalian.fragments.NotificationListFragment;
import com.selretra.erp.deendayalian.util.Utility;

/**
 * The home host: shows the fragment named by the menu label in the String extra "position".
 * "isFrom" ("fromLogin" while no account of a number has been picked yet: the menu needs one, so
 * it is hidden) and the boolean "reload" go to the fragments that take them. Fragments set the
 * header through the static views; the menu button opens the dashboard.
 */
public class HomeWorkFragmentActivity extends AppCompatActivity {

    /**
     * These are static so fragments can reach the header; each onCreate points them at the newest
     * screen's views.
     */
    public static TextView txt_header;
    public static ImageView btn_menu;
    public static ImageView img_wallarrow;

    /**
     * Stays empty unless the intent carries an isFrom extra.
     */
    private String isFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_fragment);
        txt_header = (TextView) findViewById(R.id.txt_header);
        btn_menu = (ImageView) findViewById(R.id.btn_menu);
        img_wallarrow = (ImageView) findViewById(R.id.img_wallarrow);
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeWorkFragmentActivity.this, DashBoardActivity.class));
                // Passing 0 and 0 turns off the transition animation.
                overridePendingTransition(0, 0);
            }
        });
        // The wall's header opens its list of walls.
        txt_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks at the fragment currently in the container, so a header tap on any other
                // screen does nothing.
                if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FacebookWallFragment) {
                    FacebookWallFragment.showMenuHeader();
                }
            }
        });
        String position = getIntent().getStringExtra("position");
        // The home-screen widget names the part by number (1 circular, 3 homework, 4 classwork)
        // and the member by its place in the login list.
        int userposition = getIntent().getIntExtra("userposition", -1);
        // This branch runs only when there is no String position and the index falls inside
        // Global.userdataList; a missing index (-1) or one past the end skips it.
        if (position == null && userposition >= 0 && userposition < Global.userdataList.size()) {
            // The same key is read again, this time as an int.
            int part = getIntent().getIntExtra("position", 0);
            // For example, part 1 gives Circular, part 3 gives Homework, and any other number,
            // including 0, gives Classwork.
            position = part == 1 ? getString(R.string.Circular) : part == 3 ? getString(R.string.Homework) : getString(R.string.Classwork);
            // Makes this member the current one both in Global and in saved preferences.
            Global.userdataModel = Global.userdataList.get(userposition);
            new UserSharedPrefrence(this).setLoginModel(Global.userdataModel);
        }
        if (getIntent().getStringExtra("isFrom") != null) {
            isFrom = getIntent().getStringExtra("isFrom");
        }
        // Case is ignored here, so FROMLOGIN also hides the menu.
        if ("fromLogin".equalsIgnoreCase(isFrom)) {
            btn_menu.setVisibility(View.GONE);
        }
        // The header shows the label as received; a null label leaves it blank.
        txt_header.setText(position);
        // A null or unknown label adds no fragment, which leaves the container under the header
        // empty.
        Fragment fragment = position == null ? null : fragmentFor(position);
        // A null savedInstanceState means this is the first creation. On re-creation the restored
        // fragment is kept rather than replaced with a new one.
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    /** The fragment for a menu label, or null when none is joined to it. One line per label. */
    private Fragment fragmentFor(String position) {
        // The checks run from top to bottom and the first match wins, so a label that equals two
        // resources goes to the earlier line.
        if (is(position, R.string.Attendance)) return new AttendanceFragment();
        if (is(position, R.string.Calendar)) return new CalendarFragment();
        if (is(position, R.string.Events)) return new EventFragment();
        // The Holiday line also accepts the literal text Holidays.
        if (is(position, R.string.Holiday) || position.equalsIgnoreCase("Holidays")) return new HolidaysFragment();
        if (is(position, R.string.TimeTable)) return new TimeTableFragment();
        if (is(position, R.string.ExamResult)) return new ExamResultTabFragment();
        if (is(position, R.string.ExamTiming)) return new ExamTimeTableFragment();
        if (is(position, R.string.faq)) return new FQAFragment();
        if (is(position, R.string.Fees)) return new FeesFragment();
        // Opens the receipt list only when isFrom is exactly Recipt, and this comparison is case
        // sensitive, unlike the labels. Otherwise it opens the fee receipt screen.
        if (is(position, R.string.Receipt)) return "Recipt".equals(getIntent().getStringExtra("isFrom")) ? ReciptListFragment.newInstance("", "Recipt", null) : new FeeReciptFragment();
        if (is(position, R.string.Photos)) return PhotoFragment.newInstance("wall");
        if (is(position, R.string.Album)) return AlbumFragment.newInstance("wall");
        if (is(position, R.string.SwitchAccount)) return new SwitchStudentFragment();
        if (is(position, R.string.notificationsettings)) return new SettingFragment();
        // The wall id comes from WallActivity for the "wall" kind, and reload defaults to false
        // when the extra is missing.
        if (is(position, R.string.Wall)) return FacebookWallFragment.newInstance(WallActivity.wallIdFor(this, "wall"), "wall", getIntent().getBooleanExtra("reload", false));
        if (is(position, R.string.Poll)) return new PollTeacherFragment();
        // For a teacher, these two labels fall through and usually end at null with no fragment;
        // for other users both lead to the same list.
        if ((is(position, R.string.PTCOMMUNICATION) || is(position, R.string.TeacherList)) && !Utility.isTeacher(this)) return StudentTeacherListFragment.newInstance(null, "");
        // The page ids come from the saved login, the same way Information_prayerActivity gets
        // them.
        if (is(position, R.string.Information)) return PageDetailFragment.newInstance("Information", new UserSharedPrefrence(this).getLoginModel().getInformation());
        if (is(position, R.string.SchoolPrayer)) return PageDetailFragment.newInstance("Prayer", new UserSharedPrefrence(this).getLoginModel().getPrayer());
        if (is(position, R.string.Todo)) return new ReminderFragment();
        if (is(position, R.string.Homework)) return new HomeWorkListFragment();
        if (is(position, R.string.Classwork)) return new ClassWorkListFragment();
        if (is(position, R.string.Notes)) return new NotesFragment();
        if (is(position, R.string.Circular)) return CircularFragment.newInstance(null, null, null, null);
        if (is(position, R.string.Profile)) return new ProfileMenuFragment();
        if (is(position, R.string.Notification)) return new NotificationListFragment();
        return null;
    }

    private boolean is(String position, int label) {
        // position must not be null, which onCreate checks before calling. The label is compared
        // with the resource text for the current locale, ignoring case.
        return position.equalsIgnoreCase(getString(label));
    }
}
