/*
 * Finds NewsFragment's tab strip and pager by id and stores them in its fields, then routes clicks
 * on the channel icon to onViewClicked through a debouncing listener. unbind clears the fields and
 * the listener, and a second call throws.
 */
package com.qm.calendar.news.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.widget.KMViewPagerSlidingTabStrip;
import com.qm.calendar.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View channelButton;

    @UiThread
    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        View view;
        target.tabNews = Utils.findRequiredViewAsType(source, R.id.tab_news, "field 'tabNews'", KMViewPagerSlidingTabStrip.class);
        // A missing view fails here with an exception naming the field.
        target.vpNews = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'vpNews'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_news_channel, "method 'onViewClicked'");
        channelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind throws above.
        this.target = null;

        target.tabNews = null;
        target.vpNews = null;

        channelButton.setOnClickListener(null);
        channelButton = null;
    }
}
