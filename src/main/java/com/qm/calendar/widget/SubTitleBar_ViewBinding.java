/*
 * Binds the seven BindView fields of SubTitleBar to views found by id under source, and sets them
 * to null on unbind. SubTitleBar.onInit reaches this through ButterKnife.bind after inflating its
 * layout. Each lookup throws if a view is missing or has the wrong class, so every id must exist
 * in that layout.
 */
package com.qm.calendar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qm.calendar.R;

public class SubTitleBar_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws instead of clearing twice.
     */
    private SubTitleBar target;

    @UiThread
    public SubTitleBar_ViewBinding(SubTitleBar target, View source) {
        this.target = target;

        // Kept as a plain View, since SubTitleBar only hands it to StatusBarHelper to color.
        target.mTbStatusBar = Utils.findRequiredView(source, R.id.tb_status_bar, "field 'mTbStatusBar'");
        target.mTbLeftButton = Utils.findRequiredViewAsType(source, R.id.tb_left_button, "field 'mTbLeftButton'", ImageView.class);
        target.mTbCenterName = Utils.findRequiredViewAsType(source, R.id.tb_center_name, "field 'mTbCenterName'", TextView.class);
        target.mHuangliTitleBarTitleIcon = Utils.findRequiredViewAsType(source, R.id.huangli_title_bar_title_icon, "field 'mHuangliTitleBarTitleIcon'", ImageView.class);
        target.mTbRightButton = Utils.findRequiredViewAsType(source, R.id.tb_right_button, "field 'mTbRightButton'", ImageView.class);
        target.mTbTitleView = Utils.findRequiredViewAsType(source, R.id.tb_title_view, "field 'mTbTitleView'", RelativeLayout.class);
        target.centerView = Utils.findRequiredViewAsType(source, R.id.title_sub_center_view, "field 'centerView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubTitleBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbStatusBar = null;
        target.mTbLeftButton = null;
        target.mTbCenterName = null;
        target.mHuangliTitleBarTitleIcon = null;
        target.mTbRightButton = null;
        target.mTbTitleView = null;
        target.centerView = null;
    }
}
