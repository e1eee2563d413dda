/*
 * Wires the three-image holder's text and layout fields and its array of three image views to the
 * item view by resource id, then clears them all on unbind.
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

public class NewsListAdapter$ThreeImgViewHolder_ViewBinding implements Unbinder {
    private NewsListAdapter.ThreeImgViewHolder target;

    @UiThread
    public NewsListAdapter$ThreeImgViewHolder_ViewBinding(NewsListAdapter.ThreeImgViewHolder target, View source) {
        this.target = target;

        // Any id absent from the item view, or of the wrong type, throws here and fails
        // construction of the holder.
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvTitile'", TextView.class);
        target.tvNewsFrom = Utils.findRequiredViewAsType(source, R.id.tv_news_from, "field 'tvNewsFrom'", TextView.class);
        target.tvNewsComment = Utils.findRequiredViewAsType(source, R.id.tv_news_comment, "field 'tvNewsComment'", TextView.class);
        target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
        target.llNewsinfo = Utils.findRequiredViewAsType(source, R.id.ll_news_info, "field 'llNewsinfo'", LinearLayout.class);
        target.llNewsAd = Utils.findRequiredViewAsType(source, R.id.ll_news_ad, "field 'llNewsAd'", LinearLayout.class);
        target.tvAdFrom = Utils.findRequiredViewAsType(source, R.id.tv_news_ad_from, "field 'tvAdFrom'", TextView.class);
        // Array order follows the ids one, two, three, so ivIcons[0] to ivIcons[2] map to them;
        // ThreeImgViewHolder.bind fills images in that order, so a list of two URLs sets only the
        // first two views.
        target.ivIcons = Utils.arrayOf(
            Utils.findRequiredViewAsType(source, R.id.iv_news_image_one, "field 'ivIcons'", KMImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_news_image_two, "field 'ivIcons'", KMImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_news_image_three, "field 'ivIcons'", KMImageView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListAdapter.ThreeImgViewHolder target = this.target;
        // Throws on a repeated unbind, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitile = null;
        target.tvNewsFrom = null;
        target.tvNewsComment = null;
        target.tvNewsTime = null;
        target.llNewsinfo = null;
        target.llNewsAd = null;
        target.tvAdFrom = null;
        // The whole array reference is dropped rather than each element, so ivIcons reads as null
        // after unbinding.
        target.ivIcons = null;
    }
}
