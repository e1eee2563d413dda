/*
 * Binds five child views of a FindGoodDaySubTitleBar, found by resource id under a source view,
 * into the target's fields, and clears them again on unbind. The constructor runs on the UI thread
 * before the target uses those fields. unbind works only once, since a second call finds target
 * already null and throws.
 */
package com.qm.calendar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qm.calendar.R;

public class FindGoodDaySubTitleBar_ViewBinding implements Unbinder {
    private FindGoodDaySubTitleBar target;

    @UiThread
    public FindGoodDaySubTitleBar_ViewBinding(FindGoodDaySubTitleBar target, View source) {
        // Kept so unbind can reach the fields to clear; null marks the binding as released.
        this.target = target;

        // Each lookup throws if the id is absent or, for typed lookups, the view has another
        // class; the quoted text names the field in that error.
        target.mTbStatusBar = Utils.findRequiredView(source, R.id.tb_status_bar, "field 'mTbStatusBar'");
        target.mTbLeftButton = Utils.findRequiredViewAsType(source, R.id.tb_left_button, "field 'mTbLeftButton'", ImageView.class);
        target.centerView = Utils.findRequiredViewAsType(source, R.id.title_sub_center_view, "field 'centerView'", LinearLayout.class);
        target.titleSubYiTv = Utils.findRequiredViewAsType(source, R.id.title_sub_yi_tv, "field 'titleSubYiTv'", TextView.class);
        target.titleSubJiTv = Utils.findRequiredViewAsType(source, R.id.title_sub_ji_tv, "field 'titleSubJiTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindGoodDaySubTitleBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbStatusBar = null;
        target.mTbLeftButton = null;
        target.centerView = null;
        target.titleSubYiTv = null;
        target.titleSubJiTv = null;
    }
}
