/*
 * Shows the keyword picker for the good-day search as a two-page ViewPager. Page 0 is the yi page
 * and page 1 is the ji page. loadData flattens the category titles, icons and keyword arrays from
 * resources into one mixed list, and both pages show that same list in a 4-column grid. Tapping a
 * keyword opens the result screen with that keyword and a flag telling which page it came from.
 * The custom title bar's yi and ji tabs and the pager's selected page are kept in step in both
 * directions.
 */
package com.qm.calendar.huangli.view;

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

import com.km.ui.adapter.KMBaseRecyclerAdapter;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.qm.calendar.R;
import com.qm.calendar.app.Navigator;
import com.qm.calendar.app.base.BaseActivity;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.huangli.entity.NamedValue;
import com.qm.calendar.huangli.view.adapter.GoodDayAdapter;
import com.qm.calendar.support.AppUtils;
import com.qm.calendar.widget.FindGoodDaySubTitleBar;

import java.util.ArrayList;

/**
 * <br> ClassName:   FindGoodDayActivity
 * <br> Description: 查询页面
 * <br>
 */

public class FindGoodDayActivity extends BaseActivity {
    @BindView(R.id.good_day_vp)
    ViewPager goodDayVp;
    
    /**
     * Parallel to the huangli_good_day_title string array. Entry i holds the keywords listed under
     * header i, so this array must have at least as many entries as there are headers.
     */
    private int[] categoryArrayIds = {
            R.array.huangli_popular,
            R.array.huangli_marriage,
            R.array.huangli_life,
            R.array.huangli_business,
            R.array.huangli_building,
            R.array.huangli_sacrifice,
    };
    
    /**
     * Icon for each category header, indexed the same way as categoryArrayIds and the header
     * titles.
     */
    private int[] categoryIconIds = {
            R.drawable.screen_ic_hot,
            R.drawable.screen_ic_love,
            R.drawable.screen_ic_life,
            R.drawable.screen_ic_bank,
            R.drawable.screen_ic_build,
            R.drawable.screen_ic_fete,
    };
    
    
    @Nullable
    @Override
    public PageConfig createPageConfig() {
        return PageConfig.withTitle(getString(R.string.app_name))
                         .setSlidingPaneClosable(false);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.huangli_good_day_activity;
    }
    
    @Override
    protected void initViews() {
    
        goodDayVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            
            }
            
            @Override
            public void onPageSelected(int position) {
                // Keeps the title bar's yi or ji tab in step when the user swipes between pages.
                subTitleBar.setYiJiSelect(position);
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
            
            }
        });
    }
    
    
    @Override
    protected void loadData() {
        setLoadStatus(2);
    
        String[] headers = getResources().getStringArray(R.array.huangli_good_day_title);
        
        
        // Each category header is followed by its entries
        ArrayList<Object> items = new ArrayList<>();
        // Builds one flat list of headers followed by their keywords. For example, with two
        // headers, the first owning two keywords and the second one keyword, items becomes
        // [NamedValue0, kw, kw, NamedValue1, kw]. The grid later tells the two kinds apart by
        // their type.
        for (int i = 0; i < headers.length; i++) {
            NamedValue header = new NamedValue();
            header.setName(headers[i]);
            header.setValue(categoryIconIds[i]);
            items.add(header);
        
            String[] keywords = getResources().getStringArray(categoryArrayIds[i]);
            for (int j = 0; j < keywords.length; j++) {
                items.add(keywords[j]);
            }
        }
        
        goodDayVp.setAdapter(new GoodDayPagerAdapter(this, items));
    }
    
    /**
     * Assigned in createTitleBar. It must be non-null before initTitleBar and initViews
     * dereference it.
     */
    private FindGoodDaySubTitleBar subTitleBar;
    
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Tapping a tab both marks the tab and scrolls the pager. onPageSelected then marks the
        // same tab again.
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
    
    
    class GoodDayPagerAdapter extends PagerAdapter {
        private Context context;
        private ArrayList<Object> items;
        
        public GoodDayPagerAdapter(Context context, ArrayList<Object> items) {
            this.context = context;
            this.items = items;
        }
        
        @Override
        public int getCount() {
            // Always two pages: position 0 is the yi page and position 1 is the ji page.
            return 2;
        }
        
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
        
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = View.inflate(context, R.layout.huangli_good_day_vp_item, null);
            
            
            RecyclerView rvGoodDays = view.findViewById(R.id.good_day_vp_rv);
            
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            rvGoodDays.setLayoutManager(layoutManager);
        
            // Both pages share the same items list. Only the position == 0 flag differs between
            // them.
            GoodDayAdapter adapter = new GoodDayAdapter(items, position == 0);
            rvGoodDays.setAdapter(adapter);
        
            // A NamedValue header fills all 4 columns so it sits on its own row. A keyword takes 1
            // column, so up to four keywords share a row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int itemPosition) {
                    if (items.get(itemPosition) instanceof NamedValue) {
                        return 4;
                    } else {
                        return 1;
                    }
                }
            });
        
            adapter.setOnItemClickListener(new KMBaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(KMBaseRecyclerAdapter adapter, View view, int itemPosition) {
                    // Repeated clicks are ignored. Header rows are also ignored, because only
                    // String records open the result screen.
                    if (!AppUtils.isRepeatClick()) {
                        Object record = items.get(itemPosition);
                        if (record instanceof String) {
                            // The page position passed here decides whether the search is for yi
                            // (page 0) or ji (page 1).
                            Navigator.startFindGoodDayResult(context, (String) record, position == 0);
                        }
                    }
                }
            });
           
            
            container.addView(view);
            return view;
        }
        
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object returned by instantiateItem is the inflated page view, so it can be cast
            // and removed directly.
            container.removeView((View) object);
        }
    }
}
