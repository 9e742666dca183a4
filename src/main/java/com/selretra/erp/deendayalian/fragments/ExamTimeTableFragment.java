/*
 * Shows exam timetables as four swipeable tabs, Weekly, Terms, Semester and CBSE, each a child
 * fragment in a ViewPager linked to a TabLayout. The index of the selected tab is written to the
 * shared static ServiceResource.CURRENTEXAM. onCreateView inflates the layout and calls
 * Initialization, which sets the host activity's header, builds the adapter, links the tabs,
 * resets CURRENTEXAM to 0 and listens for page changes.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.services.ServiceResource;
import com.selretra.erp.deendayalian.util.Utility;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ExamTimeTableFragment extends Fragment {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        View v = inflater.inflate(R.layout.exam_activity, null);
        mLayoutInflater = inflater;
        Initialization(v);
        return v;
    }

    private void Initialization(View v) {

        try {
            // txt_header is static on the host activity and is only updated when set; the catch
            // keeps a header failure from stopping the pager setup.
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header
                        .setText("Exam Timing" + " (" + Utility.GetFirstName(mContext) + ")");
                HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 50, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        // The adapter is set before setupWithViewPager, so the tabs are created from its page
        // titles.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) v.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Reset to 0 to match the first page shown, because selecting the initial page does not go
        // through onPageSelected.
        ServiceResource.CURRENTEXAM = 0;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch stores the selected index, which follows addFragment order: 0
                // Weekly, 1 Terms, 2 Semester, 3 CBSE.
                if (position == 0) {
                    ServiceResource.CURRENTEXAM = position;
                } else if (position == 1) {
                    ServiceResource.CURRENTEXAM = position;
                } else if (position == 2) {
                    ServiceResource.CURRENTEXAM = position;
                } else if (position == 3) {
                    ServiceResource.CURRENTEXAM = position;
                } else if (position == 4) {
                    ServiceResource.CURRENTEXAM = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    private void setupViewPager(ViewPager viewPager) {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new WeeklyExamTimeTableFragment(), "Weekly");
        adapter.addFragment(new TermExamTimeTableFragment(), "Terms");
        adapter.addFragment(new SemesterExamTimeTableFragment(), "Semester");
        adapter.addFragment(new CBSEExamTimeTableFragment(), "CBSE");

        viewPager.setAdapter(adapter);

    }

    /**
     * Keeps two parallel lists, so index i gives both a page and its tab title. addFragment
     * appends to both, and all additions happen before the adapter is attached.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the manager has no fragment for that
            // position yet. The instance comes from the list filled in setupViewPager.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
