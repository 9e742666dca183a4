/*
 * Builds a four-page swipeable profile screen. onCreateView inflates the layout, then setupTabs
 * gives the ViewPager the nested adapter and links a SlidingTabLayout to it with normal and
 * selected icon sets, evenly spread tabs and one fixed indicator color. The adapter creates a
 * StudentProfileFragment at position 0 and a FatherProfileFragment for positions 1 to 3 with
 * argument 1, 2 or 3. Before returning each page, it writes a value into the static field
 * ParentProfileActivity.type.
 */
package com.selretra.erp.deendayalian.fragments;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ParentProfileActivity;
import com.selretra.erp.deendayalian.customeview.SlidingTabLayout;

public class ParentProfileFragment extends Fragment {

	private View view;
	private ViewPager mPager;
	private SlidingTabLayout mTabs;
	public static String[] notificationCount = { "10", "20", "30", "40", "50",
			"60" };

	private final int[] iconRes = new int[] { R.drawable.schoolgroups,
			R.drawable.file, };
	int[] icons = new int[] { R.drawable.profileico, R.drawable.father,
			R.drawable.mother, R.drawable.gaurdian };
	/**
	 * Entries line up by index with icons, so the tab at position 1 uses father normally and
	 * father_show when selected; both arrays hold four entries, one per page.
	 */
	int[] selectedIcons = new int[] { R.drawable.profileico_show,
			R.drawable.father_show, R.drawable.mother_show,
			R.drawable.gaurdian_show };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.groupviewfragment, container, false);
		setupTabs();

		return view;
	}

	private void setupTabs() {
		mPager = (ViewPager) view.findViewById(R.id.pager);
		// The pager gets its adapter here, before setViewPager links the tab strip to it further
		// down.
		mPager.setAdapter(new BaseTabAdapter());
		mTabs = (SlidingTabLayout) view.findViewById(R.id.tabs);
		mTabs.setCustomTabView(R.layout.tab_img_layout, R.id.tab_name_img,
				R.id.notificationCount, 0);
		mTabs.setDistributeEvenly(true);
		mTabs.setIconResourse(icons);
		mTabs.setSelectedIconResourse(selectedIcons);
		mTabs.setBackgroundColor(getResources().getColor(R.color.grey_list));
		mTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

			@Override
			public int getIndicatorColor(int position) {
				return getResources().getColor(R.color.grp_txt_grey);
			}

		});

		// This runs after the custom tab view, icons and colorizer have been set.
		mTabs.setViewPager(mPager);
		mTabs.setSelectedTab(0);
	}

	public class BaseTabAdapter extends FragmentPagerAdapter implements
			SlidingTabLayout.TabIconProvider, SlidingTabLayout.TabCountProvider {

		private final int[] iconRes = new int[] { R.drawable.profileico_show,
				R.drawable.father, R.drawable.mother, R.drawable.gaurdian

		};
		private int count[] = { 1, 2, 30, 40, 50 };

		private final String[] iconTxt = new String[] { "Camera", "Viedeo", };

		public BaseTabAdapter() {
			// The child fragment manager holds the page fragments inside this fragment rather than
			// in the hosting activity.
			super(getChildFragmentManager());
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			super.registerDataSetObserver(observer);
		}

		@Override
		public Fragment getItem(int position) {
			// Positions outside 0 to 3 return null. For example, position 2 sets type to 2 and
			// returns FatherProfileFragment.newInstance(2).
			Fragment fragment = null;
			if (position == 0) {
				// type is static and shared. The pager can create a neighbouring page before it is
				// shown, so the value follows the page most recently created.
				ParentProfileActivity.type = 1;
				fragment = new StudentProfileFragment();
			} else if (position == 1) {
				ParentProfileActivity.type = 1;
				fragment = FatherProfileFragment.newInstance(1);
			} else if (position == 2) {

				ParentProfileActivity.type = 2;
				fragment = FatherProfileFragment.newInstance(2);
			} else if (position == 3) {
				ParentProfileActivity.type = 3;
				fragment = FatherProfileFragment.newInstance(3);
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return iconTxt[position];

		}

		@Override
		public int getPageIconResId(int position) {

			return iconRes[position];
		}

		@Override
		public int getPageCount(int position) {

			// Gives the count for one tab. For example, position 1 returns 2 from count.
			return count[position];
		}

		@Override
		public int getCount() {

			// Fixed at four pages, matching the four entries in icons and selectedIcons.
			return 4;
		}
	}
}
