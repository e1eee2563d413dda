/*
 * Looks up ChannelActivity's three views by id and stores them in its package-visible fields, then
 * wires the close icon to onViewClicked through a debouncing listener. unbind clears those fields
 * and the listener, and a second call throws.
 */
package com.qm.calendar.news.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qm.calendar.R;

public class ChannelActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ChannelActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View closeButton;

    @UiThread
    public ChannelActivity_ViewBinding(ChannelActivity target, View source) {
        this.target = target;

        View view;
        // If a view is missing or has another type, this fails with an exception naming the field.
        target.homeChannelRv = Utils.findRequiredViewAsType(source, R.id.rv_home_channel, "field 'homeChannelRv'", RecyclerView.class);
        target.homeChannelParentLl = Utils.findRequiredViewAsType(source, R.id.home_channel_parent_ll, "field 'homeChannelParentLl'", LinearLayout.class);
        target.space = Utils.findRequiredViewAsType(source, R.id.space_home_channel, "field 'space'", Space.class);
        view = Utils.findRequiredView(source, R.id.iv_home_channel_close, "method 'onViewClicked'");
        closeButton = view;
        // The debouncing listener filters rapid repeated clicks, so the screen is closed once.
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
        ChannelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so a second unbind hits the exception above.
        this.target = null;

        target.homeChannelRv = null;
        target.homeChannelParentLl = null;
        target.space = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
