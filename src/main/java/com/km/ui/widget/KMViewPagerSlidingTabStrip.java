/*
 * Builds a scrollable row of text tabs from a ViewPager adapter's page titles and keeps it in step
 * with the pager. setViewPager registers a page listener and then builds the tabs. The listener
 * passes each position and offset to the inner strip and scrolls so that tab is centred.
 * notifyDataSetChanged throws away the inner strip and builds a new one, so the tabStrip field is
 * the state every later event reads. Without a pager or an adapter, only an empty strip is shown.
 */
package com.km.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.km.ui.R;
import com.km.ui.util.DensityUtil;

/**
 * Scrollable row of tabs, one per page of a ViewPager, titled with the adapter's page titles.
 * The strip's indicator follows the pager; a tap selects the page after telling the callback
 * which tab was tapped.
 */
public class KMViewPagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Replaced on every createStrip call; the page listener reads this field when it fires, so it
     * always reaches the strip from the latest rebuild.
     */
    private SlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private OnItemClickCallBack onItemClickCallBack;

    public KMViewPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public KMViewPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches a strip narrower than this view to the full width, so a few short tabs still
        // fill the row.
        setFillViewport(true);
        createStrip();
    }

    /**
     * A new strip each time, so that no tab of the former titles stays in its list.
     */
    private void createStrip() {
        // A HorizontalScrollView accepts only one direct child, so the old strip must go before
        // the new one is added.
        removeAllViews();
        tabStrip = new SlidingTabStrip(getContext());
        final int color = ContextCompat.getColor(getContext(), R.color.color_primary);
        // Every position gets the same primary colour, read once when the strip is made.
        tabStrip.setTabColorizer(position -> color);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Skips positions that have no tab, for example when the adapter has grown but the
                // tabs have not been rebuilt yet.
                if (position < tabStrip.getChildCount()) {
                    tabStrip.onViewPagerPageChanged(position, positionOffset);
                    scrollToTab(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position < tabStrip.getChildCount()) {
                    // An offset of 0 settles both the indicator and the scroll exactly on the
                    // selected tab.
                    tabStrip.onViewPagerPageChanged(position, 0f);
                    scrollToTab(position, 0f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Builds the tabs from whatever adapter the pager holds now; a pager with no adapter yet
        // stays empty until this is called again.
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        createStrip();
        // Either a missing pager or a missing adapter ends with the fresh, empty strip that
        // createStrip just added.
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int padding = DensityUtil.dpToPx(getContext(), 12);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setText(adapter.getPageTitle(i));
            // The callback runs before setCurrentItem, so it learns of the tap before the pager
            // moves to that page.
            tab.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(position);
                }
                viewPager.setCurrentItem(position);
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tabStrip.addTabView(tab);
        }
        // Clamps the pager's item to the last tab: current 5 with 3 pages gives 2, and 0 pages
        // gives max(-1, 0) = 0.
        int current = Math.min(viewPager.getCurrentItem(), Math.max(adapter.getCount() - 1, 0));
        tabStrip.onViewPagerPageChanged(current, 0f);
        tabStrip.setSelectedTabTextColor(current, ContextCompat.getColor(getContext(), R.color.color_primary));
    }

    /**
     * Target is the tab's left edge plus the part of its width already scrolled, minus half the
     * free space. For example, left 300, width 100, offset 0.5 and view width 400 give 300 + 50 -
     * 150 = 200. smoothScrollTo clamps this to the scroll range.
     */
    private void scrollToTab(int position, float positionOffset) {
        // An index past the last tab gives null, and then there is no scroll.
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            int offset = (int) (positionOffset * tab.getWidth());
            smoothScrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        void onItemClick(int position);
    }

    /**
     * The colour of the indicator under the tab at a position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }
}
