/*
 * ButterKnife binder that sets KMPlaceholderTitleBar.mStatusBar from its inflated layout and
 * clears it again on unbind.
 */
package com.km.ui.titlebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.AppResources.Ids;

public class KMPlaceholderTitleBar_ViewBinding implements Unbinder {
    private KMPlaceholderTitleBar target;

    @UiThread
    public KMPlaceholderTitleBar_ViewBinding(KMPlaceholderTitleBar target, View source) {
        this.target = target;

        // A missing view makes this throw, naming the field in the message.
        target.mStatusBar = Utils.findRequiredView(source, Ids.tb_status_bar, "field 'mStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        KMPlaceholderTitleBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind hit the exception above.
        this.target = null;

        target.mStatusBar = null;
    }
}
