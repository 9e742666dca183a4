/*
 * Checks the parent-side content screens: page and blog lists with their web detail, the
 * information and prayer pages, and the parent profile tabs. Every test signs in with
 * logIn(AARAV_ACCOUNT). fromMenu builds a one-entry DashBoardGridAdapter to tap entries missing
 * from the real menu. open clicks a row of the lv_page list, and page reads the HTML last loaded
 * into a WebView through its Robolectric shadow. Some tests change store rows before logging in to
 * cover missing or altered data.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.FragmentActivity.Information_prayerActivity;
import com.selretra.erp.deendayalian.activities.PageDetailActivity;
import com.selretra.erp.deendayalian.activities.PageListActivity;
import com.selretra.erp.deendayalian.activities.ParentProfileActivity;
import com.selretra.erp.deendayalian.adapter.DashBoardGridAdapter;
import com.selretra.erp.deendayalian.model.MenuPermissionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The school's pages and blogs, its information and prayer pages, and the parent profile. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest extends AppRun {

    /** Signs the parent in and taps a dashboard entry of that menu, one the school's menu lacks. */
    private Activity fromMenu(String name, String value) throws Exception {
        logIn(AARAV_ACCOUNT);
        // The wall host is started only to serve as the context and the starting activity for the
        // adapter row's click.
        HomeWorkFragmentActivity home = launch(HomeWorkFragmentActivity.class,
                new Intent(app, HomeWorkFragmentActivity.class).putExtra("position", app.getString(R.string.Wall)));
        ArrayList<MenuPermissionModel> menu = new ArrayList<>();
        menu.add(new MenuPermissionModel(name, value, true, false));
        // getView(0, null, null) builds the only row without a parent view, and next returns the
        // activity that its click started.
        new DashBoardGridAdapter(home, null, menu).getView(0, null, null).performClick();
        return next(home);
    }

    private static String page(WebView web) {
        // Returns an empty string when nothing has been loaded yet, so the settle conditions that
        // call contains never hit null.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** Waits for the list's rows and opens the one with the text. */
    private Activity open(Activity list, String text) {
        ListView lv = list.findViewById(R.id.lv_page);
        // Waits for more than one laid-out child and then searches only the laid-out children. The
        // position adds getFirstVisiblePosition so it matches the adapter position even if the
        // list has scrolled.
        settle(() -> lv.getChildCount() > 1);
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (texts(lv.getChildAt(i)).contains(text)) {
                lv.performItemClick(lv.getChildAt(i), lv.getFirstVisiblePosition() + i, 0);
                return next(list);
            }
        }
        // The message lists the texts the list did hold.
        throw new AssertionError("no row " + text + " in " + texts(lv));
    }

    @Test
    public void schoolPagesListAndDetail() throws Exception {
        Activity pages = fromMenu("Pages", "pages");
        assertTrue(pages instanceof PageListActivity);
        ListView lv = pages.findViewById(R.id.lv_page);
        // The pages list holds Admission Rules and About Us but not School Prayer, and the
        // detail's WebView must load that page's body.
        settle(() -> texts(lv).contains("Admission Rules"));
        assertTrue(texts(lv).contains("About Us"));
        assertTrue(!texts(lv).contains("School Prayer"));
        Activity detail = open(pages, "Admission Rules");
        assertTrue(detail instanceof PageDetailActivity);
        WebView web = detail.findViewById(R.id.Wv_page);
        settle(() -> page(web).contains("Admissions open in March"));
    }

    @Test
    public void blogsListDetailAndSearchFromTheDashboard() throws Exception {
        logIn(AARAV_ACCOUNT);
        Activity blogs = fromDashboard("Blog");
        assertTrue(blogs instanceof PageListActivity);
        ListView lv = blogs.findViewById(R.id.lv_page);
        settle(() -> texts(lv).contains("Tree Planting Day"));
        assertTrue(texts(lv).contains("Science Fair 2024"));
        // The dash-separated date is checked in the list alongside the titles.
        assertTrue(texts(lv).contains("10-12-2024"));
        WebView web = open(blogs, "Science Fair 2024").findViewById(R.id.Wv_page);
        settle(() -> page(web).contains("Forty projects"));
        ((EditText) blogs.findViewById(R.id.edtsearchStudent)).setText("tree");
        settle(() -> texts(lv).contains("Tree Planting Day") && !texts(lv).contains("Science Fair 2024"));
    }

    @Test
    public void informationFromTheDashboardAndTheSchoolPrayerPage() throws Exception {
        logIn(AARAV_ACCOUNT);
        Activity home = fromDashboard("Information");
        WebView info = home.findViewById(R.id.Wv_page);
        settle(() -> page(info).contains("Station Road"));
        // Information opens in the fragment host, whose header joins the Information title and the
        // child's first name in brackets.
        assertEquals(app.getString(R.string.Information) + " (Aarav)", HomeWorkFragmentActivity.txt_header.getText().toString());

        // The prayer screen is launched directly with isFrom set to schoolPrayer, and its own
        // header_text follows the same title-plus-name pattern.
        Activity prayer = launch(Information_prayerActivity.class,
                new Intent(app, Information_prayerActivity.class).putExtra("isFrom", "schoolPrayer"));
        WebView web = prayer.findViewById(R.id.Wv_page);
        settle(() -> page(web).contains("Hum Ko Mann Ki Shakti Dena"));
        assertEquals(app.getString(R.string.SchoolPrayer) + " (Aarav)", ((TextView) prayer.findViewById(R.id.header_text)).getText().toString());
    }

    @Test
    public void aMissingPrayerPageSaysSo() throws Exception {
        // With the Prayer rows deleted before login, the prayer screen must show the no-data text
        // and hide the WebView.
        server.store().delete("CmsPages", "PageType", "Prayer");
        logIn(AARAV_ACCOUNT);
        Activity prayer = launch(Information_prayerActivity.class,
                new Intent(app, Information_prayerActivity.class).putExtra("isFrom", "schoolPrayer"));
        TextView none = prayer.findViewById(R.id.txt_nodatafound);
        settle(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.NoPrayerListAvailble), none.getText().toString());
        assertEquals(View.GONE, prayer.findViewById(R.id.Wv_page).getVisibility());
    }

    @Test
    public void parentProfileShowsTheChildFatherMotherAndGuardian() throws Exception {
        logIn(AARAV_ACCOUNT);
        Activity menu = fromDashboard(app.getString(R.string.Profile));
        menu.findViewById(R.id.imgParentProfile).performClick();
        FragmentActivity profile = (FragmentActivity) next(menu);
        assertTrue(profile instanceof ParentProfileActivity);
        settle(() -> profile.findViewById(R.id.pager) != null);
        ViewPager pager = profile.findViewById(R.id.pager);
        // The tab strip's first child holds one view per tab, so its texts give the tab titles in
        // order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) profile.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(java.util.List.of("Student", "Father", "Mother", "Guardian"), texts(tabs));
        String[] names = {"Aarav Verma", "Rajesh Verma", "Sunita Verma", "Mahesh Verma"};
        for (int i = 0; i < names.length; i++) {
            tabs.getChildAt(i).performClick();
            // Runs pending work so the pager switch and fragment creation finish before
            // getCurrentItem is read.
            runFor(java.time.Duration.ZERO);
            assertEquals(i, pager.getCurrentItem());
            Fragment parentPage = profile.getSupportFragmentManager().findFragmentById(R.id.groupViewContainer);
            // Pager pages are looked up by the tag FragmentPagerAdapter gives them,
            // android:switcher:<pager id>:<index>, inside the child fragment manager of the
            // fragment held in groupViewContainer.
            Fragment page = parentPage.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
            assertTrue(names[i] + " in " + texts(page.getView()), texts(page.getView()).contains(names[i]));
        }
        // The dates read as seeded, whatever the machine's zone.
        tabs.getChildAt(1).performClick();
        runFor(java.time.Duration.ZERO);
        Fragment father = profile.getSupportFragmentManager().findFragmentById(R.id.groupViewContainer)
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        // The father's date must appear in month-day-year order exactly as seeded.
        assertTrue(texts(father.getView()).contains("03-14-1982"));
    }

    @Test
    public void aBrotherIsShownAsTheGuardianNotTheMother() throws Exception {
        // With Mahesh Verma's relation changed to Brother, he must still be shown on the Guardian
        // tab at index 3, with that relation next to his name.
        server.store().update("ParentProfiles", java.util.Map.of("RelationTypeTerm", "Brother"), "FullName", "Mahesh Verma");
        logIn(AARAV_ACCOUNT);
        Activity menu = fromDashboard(app.getString(R.string.Profile));
        menu.findViewById(R.id.imgParentProfile).performClick();
        FragmentActivity profile = (FragmentActivity) next(menu);
        settle(() -> profile.findViewById(R.id.pager) != null);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) profile.findViewById(R.id.tabs)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        runFor(java.time.Duration.ZERO);
        Fragment guardian = profile.getSupportFragmentManager().findFragmentById(R.id.groupViewContainer)
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":3");
        // The message shows the page's texts, so a failure tells what the tab did show.
        assertTrue(texts(guardian.getView()).toString(), texts(guardian.getView()).containsAll(java.util.List.of("Mahesh Verma", "Brother")));
    }
}
