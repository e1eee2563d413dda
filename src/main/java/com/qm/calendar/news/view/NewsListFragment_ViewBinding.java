/*
 * Finds NewsListFragment's list, refresh layout and head banner by id and stores them in its
 * package-visible fields. unbind sets them back to null, and a second call throws; this binding
 * wires no click handlers.
 */
package com.qm.calendar.news.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qm.calendar.R;

public class NewsListFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private NewsListFragment target;

    @UiThread
    public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if its view is missing or has
        // another type.
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.tvNewsHead = Utils.findRequiredViewAsType(source, R.id.tv_news_head, "field 'tvNewsHead'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind throws above.
        this.target = null;

        target.rvNews = null;
        target.srlRefresh = null;
        target.tvNewsHead = null;
    }
}
