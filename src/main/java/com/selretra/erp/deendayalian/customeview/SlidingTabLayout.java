/*
 * Keeps a row of inflated tab views in step with a ViewPager. setCustomTabView and
 * setDistributeEvenly must be called before setViewPager, which inflates one tab per adapter page,
 * wires each tab's click to the pager and subscribes to page changes. The icon arrays are read on
 * each setSelectedTab and the colorizer on each draw. setSelectedTab applies a selection: it swaps
 * each tab's top drawable and word, marks the chosen tab, moves the pager if needed and asks the
 * inner TabStrip to redraw. TabStrip then paints the bar from the shared selected index.
 */
package com.selretra.erp.deendayalian.customeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A strip of tabs over a {@link ViewPager}: one custom tab view per page showing the page's icon
 * (the selected icon on the current page), with a bar in the colorizer's colour under the current
 * tab. Tapping a tab shows its page. The page count shows on the first countTabs tabs whose
 * adapter is a {@link TabCountProvider}. Icons come from setIconResourse/setSelectedIconResourse,
 * else from a {@link TabIconProvider} adapter. A tab icon gets the word of the string resource
 * "tab_" + the icon's resource name, where there is one.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    public interface TabIconProvider {
        int getPageIconResId(int position);
    }

    public interface TabCountProvider {
        int getPageCount(int position);
    }

    /**
     * This is the scroll view's only child; tabs are its children in page order, so a child index
     * equals a page position.
     */
    private final TabStrip strip;
    private ViewPager viewPager;
    /**
     * countTabs is how many leading tabs may show a page count.
     */
    private int tabLayoutId, tabIconViewId, tabCountViewId, countTabs;
    private boolean distributeEvenly;
    private int[] icons, selectedIcons;
    private TabColorizer colorizer;
    /**
     * The index shared with TabStrip.onDraw for placing the bar.
     */
    private int selected;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // This stretches the strip to the view's width when the tabs are narrower, which the
        // even-distribution weights rely on.
        setFillViewport(true);
        strip = new TabStrip(context);
        addView(strip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabView(int layoutResId, int iconViewId, int countViewId, int countTabs) {
        this.tabLayoutId = layoutResId;
        this.tabIconViewId = iconViewId;
        this.tabCountViewId = countViewId;
        this.countTabs = countTabs;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setIconResourse(int[] icons) {
        this.icons = icons;
    }

    public void setSelectedIconResourse(int[] selectedIcons) {
        this.selectedIcons = selectedIcons;
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        this.colorizer = colorizer;
        strip.invalidate();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Clearing first keeps a repeated call from duplicating tabs.
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = LayoutInflater.from(getContext()).inflate(tabLayoutId, strip, false);
            if (distributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                // Inflating with strip as parent gives LinearLayout params; width 0 with weight 1
                // shares the width equally, for example a quarter each for 4 tabs.
                lp.width = 0;
                lp.weight = 1;
            }
            TextView count = (TextView) tab.findViewById(tabCountViewId);
            if (count != null) {
                // Example: with countTabs 2, tabs 0 and 1 show their count and the rest hide the
                // count view.
                if (i < countTabs && adapter instanceof TabCountProvider) {
                    count.setText(String.valueOf(((TabCountProvider) adapter).getPageCount(i)));
                    count.setVisibility(VISIBLE);
                } else {
                    count.setVisibility(GONE);
                }
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only moves the pager; the page change listener then updates the
                    // tabs.
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedTab(position);
            }
        });
        // Applies the starting selection once all tabs exist.
        setSelectedTab(pager.getCurrentItem());
    }

    public void setSelectedTab(int position) {
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            View icon = strip.getChildAt(i).findViewById(tabIconViewId);
            // The selected icon is asked for only on the chosen tab.
            int res = iconFor(i, i == position);
            // Tabs whose icon view is not a TextView, or that have no icon, change only their
            // selected state.
            if (icon instanceof TextView && res != 0) {
                ((TextView) icon).setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
                int base = iconFor(i, false);
                // The word comes from the unselected icon's name, so both states show the same
                // word. For example, an icon named ic_home looks up the string tab_ic_home; a
                // missing string gives 0 and an empty label.
                int word = base == 0 ? 0 : getResources().getIdentifier("tab_" + getResources().getResourceEntryName(base),
                        "string", getContext().getPackageName());
                ((TextView) icon).setText(word == 0 ? "" : getResources().getString(word));
            }
            strip.getChildAt(i).setSelected(i == position);
        }
        // The guard skips re-setting the pager when the call came from the pager's own page
        // change.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        strip.invalidate();
    }

    private int iconFor(int position, boolean isSelected) {
        // A selected tab uses selectedIcons when they are set, and otherwise icons. A position
        // past the array's end falls back to a TabIconProvider adapter, and failing that to 0.
        int[] set = isSelected && selectedIcons != null ? selectedIcons : icons;
        if (set != null && position < set.length) {
            return set[position];
        }
        if (viewPager != null && viewPager.getAdapter() instanceof TabIconProvider) {
            return ((TabIconProvider) viewPager.getAdapter()).getPageIconResId(position);
        }
        return 0;
    }

    /** The row of tabs; draws the bar under the selected one. */
    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private final int barHeight;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout skips onDraw unless this flag is cleared, so without it the bar would
            // never be painted.
            setWillNotDraw(false);
            // 3 dp in pixels; for example, density 3.0 gives 9 px.
            barHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The bound check covers a selection made before the tabs exist.
            if (colorizer != null && selected < getChildCount()) {
                View tab = getChildAt(selected);
                paint.setColor(colorizer.getIndicatorColor(selected));
                // The bar spans the selected tab's left and right edges along the strip's bottom.
                canvas.drawRect(tab.getLeft(), getHeight() - barHeight, tab.getRight(), getHeight(), paint);
            }
        }
    }
}
