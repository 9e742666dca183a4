/*
 * Builds a tab strip over a pager of five exam fragments and keeps a shared static index in step
 * with the page the user is on.
 */
package com.selretra.erp.deendayalian.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.services.ServiceResource;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam results by exam type, one tab each, in the order of the exam time table's tabs
 * (ExamTimeTableFragment): Weekly, Terms, Semester and CBSE, then the final mark sheet. Like that
 * screen it keeps the shown tab in ServiceResource.CURRENTEXAM, which the result detail reads.
 */
public class ExamResultTabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.exam_activity, container, false);
        ViewPager viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        // The order of these calls fixes the page indices 0 to 4, which is what CURRENTEXAM
        // stores; reordering them changes what every stored index means to its readers.
        adapter.addFragment(new WeeklyExamFragment(), "Weekly");
        adapter.addFragment(new TermExamFragment(), "Terms");
        adapter.addFragment(new SemesterExamFragment(), "Semester");
        adapter.addFragment(new CBSEExamFragment(), "CBSE");
        adapter.addFragment(new ExamResultFragment(), getString(R.string.Result));
        viewPager.setAdapter(adapter);
        ((TabLayout) v.findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        // onPageSelected is not called for the page shown first, so the index is reset here to
        // match page 0.
        ServiceResource.CURRENTEXAM = 0;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For example, swiping to the CBSE tab stores 3.
                ServiceResource.CURRENTEXAM = position;
            }
        });
        return v;
    }

    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabPagerAdapter(FragmentManager manager) {
            // With this behavior only the visible page is resumed; the pages next to it stay
            // started but not resumed.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Both lists grow together, so index i in each belongs to the same page; getItem and
         * getPageTitle rely on that.
         */
        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
