/*
 * Wires each view field of the large-image holder to its view in the item view by resource id, and
 * clears those fields again on unbind. ButterKnife.bind in NewsViewHolder reaches this class
 * through the holder's class, so each field set here must match an annotated field in
 * LargeImgViewHolder.
 */
package com.qm.calendar.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.qm.calendar.R;

public class NewsListAdapter$LargeImgViewHolder_ViewBinding implements Unbinder {
    private NewsListAdapter.LargeImgViewHolder target;

    @UiThread
    public NewsListAdapter$LargeImgViewHolder_ViewBinding(NewsListAdapter.LargeImgViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the item view has no view with that id or the view is not of the
        // requested type, so a layout missing any of these ids fails when the holder is built.
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvTitile'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivIcon'", KMImageView.class);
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
        NewsListAdapter.LargeImgViewHolder target = this.target;
        // A second unbind throws instead of passing silently, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitile = null;
        target.ivIcon = null;
        target.tvNewsFrom = null;
        target.tvNewsComment = null;
        target.tvNewsTime = null;
        target.llNewsinfo = null;
        target.llNewsAd = null;
        target.tvAdFrom = null;
    }
}
