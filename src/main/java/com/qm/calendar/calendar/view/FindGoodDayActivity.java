/*
 * Shows entries from string-array resources on two swipeable pages, each tied to one of two tabs
 * in a custom title bar. loadData flattens the arrays into one list of headers and entries, and
 * DayPagerAdapter draws that list on each page as a four-column grid. Swiping a page highlights
 * the matching tab, and a tab click selects the tab and moves the pager to its page. The title bar
 * field is set only in createTitleBar, which must run before bindListeners and before any page is
 * selected.
 */
package com.qm.calendar.calendar.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.km.ui.titlebar.KMBaseTitleBar;
import com.qm.calendar.R;
import com.qm.calendar.app.base.BaseActivity;
import com.qm.calendar.app.base.TitleBarStyle;
import com.qm.calendar.calendar.bean.GoodDayTitle;
import com.qm.calendar.widget.FindGoodDaySubTitleBar;

import java.util.ArrayList;

public class FindGoodDayActivity extends BaseActivity {


    @BindView(R.id.good_day_vp)
    ViewPager goodDayVp;

    /**
     * Matched by index to huangli_good_day_title: title i takes its entries from
     * dayCategoryIds[i], so that title array may hold at most these six entries.
     */
    private int[] dayCategoryIds = new int[]{
            R.array.huangli_popular,
            R.array.huangli_marriage,
            R.array.huangli_life,
            R.array.huangli_business,
            R.array.huangli_building,
            R.array.huangli_sacrifice,
    };
    private FindGoodDaySubTitleBar subTitleBar;


    @Nullable
    @Override
    public TitleBarStyle getTitleBarStyle() {
        return TitleBarStyle.withTitle(getString(R.string.app_name))
                .setVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.huangli_good_day_activity;
    }

    @Override
    protected void setupViews() {
        goodDayVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page index equals tab index: page 0 highlights the first tab and page 1 the
                // second.
                subTitleBar.setYiJiSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void loadData() {
        setPageStatus(2);
        String[] titles = getResources().getStringArray(R.array.huangli_good_day_title);
        ArrayList<Object> list = new ArrayList<>();
        // Builds a flat list such as [title0, entryA, entryB, title1, entryC, ...], where each
        // GoodDayTitle is followed directly by the strings of its own category.
        for (int i = 0; i < titles.length; i++) {
            GoodDayTitle categoryItem = new GoodDayTitle();
            categoryItem.setTitle(titles[i]);
            list.add(categoryItem);
            // Throws ArrayIndexOutOfBoundsException if there are more titles than category arrays.
            String[] contents = getResources().getStringArray(dayCategoryIds[i]);
            for (int j = 0; j < contents.length; j++) {
                list.add(contents[j]);
            }
        }
        goodDayVp.setAdapter(new DayPagerAdapter(this, list));
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // A tab click sets the highlight itself and animates the pager to the page with the same
        // index.
        subTitleBar.setSubYiClick(view -> {
            subTitleBar.setYiJiSelect(0);
            goodDayVp.setCurrentItem(0, true);
        });
        subTitleBar.setSubJiClick(view -> {
            subTitleBar.setYiJiSelect(1);
            goodDayVp.setCurrentItem(1, true);
        });
    }

    @Override
    protected KMBaseTitleBar createTitleBar() {
        subTitleBar = new FindGoodDaySubTitleBar(this);
        return subTitleBar;
    }


    /**
     * Renders two fixed pages from the shared list, and each page is a freshly inflated view.
     */
    class DayPagerAdapter extends PagerAdapter {
        private Context context;
        private ArrayList<Object> items;

        public DayPagerAdapter(Context context, ArrayList<Object> items) {
            this.context = context;
            this.items = items;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Fixed at two to match the two tabs wired in bindListeners.
            return 2;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = View.inflate(context, R.layout.huangli_good_day_vp_item, null);
            RecyclerView dayRv = itemView.findViewById(R.id.good_day_vp_rv);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            dayRv.setLayoutManager(layoutManager);
            // Page 0 passes true to GoodDayAdapter and page 1 passes false, and both pages get the
            // same item list.
            dayRv.setAdapter(new com.qm.calendar.calendar.view.adapter.GoodDayAdapter(items, position == 0));
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int itemPosition) {
                    // A GoodDayTitle spans all four columns and any other item spans one, so a
                    // category with six entries lays out as a header row, a full row of four, then
                    // a row of two.
                    return items.get(itemPosition) instanceof GoodDayTitle ? 4 : 1;
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison works because instantiateItem returns the inflated view itself
            // as the page key.
            return view == object;
        }
    }
}
