/*
 * ButterKnife binder for KMPrimaryTitleBar. The constructor looks up eight views in the source and
 * assigns them to the bar's fields, wiring four of them to the bar's click methods through
 * debouncing listeners. The clickable views are also kept in this binder so unbind can detach
 * their listeners after clearing the bar's fields, and unbind may run only once.
 */
package com.km.ui.titlebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.AppResources.Ids;

public class KMPrimaryTitleBar_ViewBinding implements Unbinder {
    private KMPrimaryTitleBar target;

    /**
     * These four fields hold the clicked views apart from the target, so their listeners can be
     * removed even after the target reference is dropped.
     */
    private View viewLeftButton;

    private View viewRightText;

    private View viewRightButton;

    private View viewLeftText;

    @UiThread
    public KMPrimaryTitleBar_ViewBinding(final KMPrimaryTitleBar target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts, throwing if the id is absent or the view
        // has another type; it is used for fields with no click handler.
        target.mRoot = Utils.findRequiredViewAsType(source, Ids.tb_root_layout, "field 'mRoot'", LinearLayout.class);
        target.mStatusBar = Utils.findRequiredView(source, Ids.tb_status_bar, "field 'mStatusBar'");
        target.tb_title_view = Utils.findRequiredViewAsType(source, Ids.tb_title_view, "field 'tb_title_view'", RelativeLayout.class);
        // Clickable views are fetched as a plain View, cast into the field, then kept as the
        // listener host; the description names both field and method so a lookup failure reports
        // both.
        view = Utils.findRequiredView(source, Ids.tb_left_button, "field 'mLeftButton' and method 'onLeftButtonClicked'");
        target.mLeftButton = Utils.castView(view, Ids.tb_left_button, "field 'mLeftButton'", ImageButton.class);
        viewLeftButton = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable, posted to the
        // main thread, has run, so rapid taps reach onLeftButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftButtonClicked(v);
            }
        });
        target.mCenterName = Utils.findRequiredViewAsType(source, Ids.tb_center_name, "field 'mCenterName'", TextView.class);
        view = Utils.findRequiredView(source, Ids.tb_right_text, "field 'mRightTextView' and method 'onRightTextClick'");
        target.mRightTextView = Utils.castView(view, Ids.tb_right_text, "field 'mRightTextView'", TextView.class);
        viewRightText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightTextClick(v);
            }
        });
        view = Utils.findRequiredView(source, Ids.tb_right_button, "field 'mRightButton' and method 'onRightButtonClicked'");
        target.mRightButton = Utils.castView(view, Ids.tb_right_button, "field 'mRightButton'", ImageButton.class);
        viewRightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightButtonClicked(v);
            }
        });
        view = Utils.findRequiredView(source, Ids.tb_left_text, "field 'mTbLeftText' and method 'onLeftTextClicked'");
        target.mTbLeftText = Utils.castView(view, Ids.tb_left_text, "field 'mTbLeftText'", TextView.class);
        viewLeftText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftTextClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KMPrimaryTitleBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the work means a second unbind throws instead of running on a
        // detached bar.
        this.target = null;

        target.mRoot = null;
        target.mStatusBar = null;
        target.tb_title_view = null;
        target.mLeftButton = null;
        target.mCenterName = null;
        target.mRightTextView = null;
        target.mRightButton = null;
        target.mTbLeftText = null;

        // The anonymous listeners capture the final target parameter, so removing them drops the
        // views' references back to the bar.
        viewLeftButton.setOnClickListener(null);
        viewLeftButton = null;
        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewRightButton.setOnClickListener(null);
        viewRightButton = null;
        viewLeftText.setOnClickListener(null);
        viewLeftText = null;
    }
}
