/*
 * Inflates a layout holding a pager and a tab strip, then, once the view exists, gives the pager a
 * two-page adapter and sets up the SlidingTabLayout with icons, a background and an indicator
 * color. The nested adapter builds each page fragment and tells the tab strip each page's title,
 * icon and badge count through the strip's provider interfaces. The view field set in onCreateView
 * is what setupTabs searches, so setupTabs must run after inflation.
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
import com.selretra.erp.deendayalian.customeview.SlidingTabLayout;

public class PollTeacherFragment extends Fragment {


	private ViewPager mPager;
	private SlidingTabLayout mTabs;
	/**
	 * Kept from onCreateView so that setupTabs can find the pager and tabs inside it.
	 */
	private View view;
	/**
	 * Unselected tab icons, handed to the tab strip by tab position.
	 */
	int[] icons = {R.drawable.pollico,R.drawable.voting};
	/**
	 * Icons the tab strip shows for a selected tab, indexed by the same positions as icons.
	 */
	int[] selectedIcons = {R.drawable.pollico_shiw, R.drawable.voting_shoe, R.drawable.mother_show,R.drawable.gaurdian_show};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		view = inflater.inflate(R.layout.groupviewfragment, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Called here rather than in onCreateView because the view must already be inflated and
		// stored.
		setupTabs();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Supplies the pages and, as both provider interfaces, the per-tab icon and count that the tab
	 * strip asks for.
	 */
	public class BaseTabAdapter extends FragmentPagerAdapter implements SlidingTabLayout.TabIconProvider, SlidingTabLayout.TabCountProvider {

		private final int[] iconRes = { R.drawable.profileico_show, R.drawable.father, R.drawable.mother,R.drawable.gaurdian};
		private int[] count = { 1, 2, 30, 40, 50 };
		private final String[] iconTxt = {"Camera", "Viedeo"};
		public BaseTabAdapter() {
			// Uses the child fragment manager, so the page fragments belong to this fragment and
			// not to the host activity.
			super(getChildFragmentManager());
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			super.registerDataSetObserver(observer);
		}

		@Override
		public Fragment getItem(int position) {
			// Position 0 gives MyPollFragment.newInstance(false), 1 gives it with true, 2 gives
			// StudentPollFragment, and any other value gives null.
			return (position == 0) ? (MyPollFragment.newInstance(false)) :
					(position==1 ? MyPollFragment.newInstance(true):
							(position==2 ?  new StudentPollFragment():null));
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return iconTxt[position];
		}

		@Override
		public int getCount() {
			// The pager asks only for positions below this count, so only 0 and 1 reach getItem,
			// getPageTitle, getPageIconResId and getPageCount.
			return 2;
		}

		@Override
		public int getPageIconResId(int position) {
			return iconRes[position];
		}

		@Override
		public int getPageCount(int position) {
			// Badge number for a tab, for example 2 for position 1.
			return count[position];
		}

	}

	private void setupTabs() {
		mPager = (ViewPager) view.findViewById(R.id.pager);
		mPager.setAdapter(new BaseTabAdapter());
		mTabs = (SlidingTabLayout) view.findViewById(R.id.tabs);
		// Each tab is drawn from tab_img_layout, with tab_name_img for the label or icon and
		// notificationCount for the badge.
		mTabs.setCustomTabView(R.layout.tab_img_layout, R.id.tab_name_img, R.id.notificationCount, 0);
		mTabs.setDistributeEvenly(true);
		mTabs.setIconResourse(icons);
		mTabs.setSelectedIconResourse(selectedIcons);
		mTabs.setBackgroundColor(getResources().getColor(R.color.grey_list));
		mTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
			@Override
			public int getIndicatorColor(int position) {
				// Every tab gets the same indicator color, whatever its position.
				return getResources().getColor(R.color.grp_txt_grey);
			}

		});
		// Links the tab strip to the pager, which already has its adapter; tab 0 is then marked as
		// selected.
		mTabs.setViewPager(mPager);
		mTabs.setSelectedTab(0);
	}
}
