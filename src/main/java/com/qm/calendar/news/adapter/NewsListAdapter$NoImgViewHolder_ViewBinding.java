/*
 * Wires the text and layout fields of the no-image holder to views in its item view by resource
 * id, and releases them on unbind; no image view is bound, matching that holder's fields.
 */
package com.qm.calendar.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qm.calendar.R;

public class NewsListAdapter$NoImgViewHolder_ViewBinding implements Unbinder {
    private NewsListAdapter.NoImgViewHolder target;

    @UiThread
    public NewsListAdapter$NoImgViewHolder_ViewBinding(NewsListAdapter.NoImgViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, so the item view
        // must contain all seven ids.
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvTitile'", TextView.class);
        target.tvNewsFrom = Utils.findRequiredViewAsType(source, R.id.tv_news_from, "field 'tvNewsFrom'", TextView.class);
        target.tvNewsComment = Utils.findRequiredViewAsType(source, R.id.tv_news_comment, "field 'tvNewsComment'", TextView.class);
        target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
        target.llNewsinfo = Utils.findRequiredViewAsType(source, R.id.ll_news_info, "field 'llNewsinfo'", LinearLayout.class);
        target.llNewsAd = Utils.findRequiredViewAsType(source, R.id.ll_news_ad, "field 'llNewsAd'", LinearLayout.class);
        target.tvAdFrom = Utils.findRequiredViewAsType(source, R.id.tv_news_ad_from, "field 'tvAdFrom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListAdapter.NoImgViewHolder target = this.target;
        // Nulling target before clearing the fields means any later unbind call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the item views be collected while the holder object
        // itself lives on.
        target.tvTitile = null;
        target.tvNewsFrom = null;
        target.tvNewsComment = null;
        target.tvNewsTime = null;
        target.llNewsinfo = null;
        target.llNewsAd = null;
        target.tvAdFrom = null;
    }
}
