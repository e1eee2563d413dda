/*
 * Binds the root layout, status bar, title text and three clickable views of a SubPrimaryTitleBar,
 * and routes clicks on the clickable ones to the target's handler methods. The three clickable
 * views are also kept in fields, so unbind can detach their listeners after clearing the target's
 * fields. Binding happens on the UI thread, and unbind works only once.
 */
package com.qm.calendar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qm.calendar.R;

public class SubPrimaryTitleBar_ViewBinding implements Unbinder {
    private SubPrimaryTitleBar target;

    /**
     * The raw views that hold the click listeners; unbind sets each to null after removing its
     * listener.
     */
    private View rightTextView;
    private View rightButtonView;
    private View leftButtonView;

    @UiThread
    public SubPrimaryTitleBar_ViewBinding(SubPrimaryTitleBar target, View source) {
        this.target = target;

        target.mRoot = Utils.findRequiredViewAsType(source, R.id.tb_root_layout, "field 'mRoot'", LinearLayout.class);
        target.mStatusBar = Utils.findRequiredView(source, R.id.tb_status_bar, "field 'mStatusBar'");
        target.mCenterName = Utils.findRequiredViewAsType(source, R.id.tb_center_name, "field 'mCenterName'", TextView.class);
        View view;
        // Looked up as a plain View so the same object serves as both the field value and the
        // listener holder; castView then throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tb_right_text, "field 'mRightTextView' and method 'onRightTextClick'");
        target.mRightTextView = Utils.castView(view, R.id.tb_right_text, "field 'mRightTextView'", TextView.class);
        rightTextView = view;
        // DebouncingOnClickListener drops clicks that come before the main thread re-enables it
        // after the previous click, across all debounced views. So a quick double tap calls
        // onRightTextClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRightTextClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_right_button, "field 'mRightButton' and method 'onRightButtonClick'");
        target.mRightButton = Utils.castView(view, R.id.tb_right_button, "field 'mRightButton'", ImageButton.class);
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRightButtonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_navi_back, "field 'mLeftButton' and method 'onLeftButtonClick'");
        target.mLeftButton = Utils.castView(view, R.id.tb_navi_back, "field 'mLeftButton'", ImageView.class);
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLeftButtonClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubPrimaryTitleBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoot = null;
        target.mStatusBar = null;
        target.mCenterName = null;
        target.mRightTextView = null;
        target.mRightButton = null;
        target.mLeftButton = null;

        // Removing the listeners drops their references to the target, so a view that outlives the
        // binding no longer calls into it.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
    }
}
