/*
 * Wires an AbstractNormalDialog to its layout. The constructor looks up each bound view in source,
 * stores it into the dialog's fields, and attaches debouncing click listeners that call the
 * dialog's handlers for the background and both buttons. It keeps its own references to those
 * three clickable views so that unbind can detach their listeners after nulling the dialog's
 * fields. Unbind works once, and a second call throws.
 */
package com.km.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.AppResources;

public class AbstractNormalDialog_ViewBinding implements Unbinder {
    private AbstractNormalDialog target;

    /**
     * These are held apart from the target's fields because unbind nulls those fields first and
     * still needs these views to remove the listeners.
     */
    private View background, leftButton, rightButton;

    @UiThread
    public AbstractNormalDialog_ViewBinding(final AbstractNormalDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, AppResources.Ids.ll_dialog_normal_view_bg, "field 'mLLBackground' and method 'onBackground'");
        target.mLLBackground = view;
        background = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackground(v);
            }
        });
        target.mTVTitle = Utils.findRequiredViewAsType(source, AppResources.Ids.common_ui_dialog_title_tv, "field 'mTVTitle'", TextView.class);
        target.mTVContent = Utils.findRequiredViewAsType(source, AppResources.Ids.common_ui_dialog_content_tv, "field 'mTVContent'", TextView.class);
        view = Utils.findRequiredView(source, AppResources.Ids.common_ui_dialog_btn_tv_left, "field 'mTVLeft' and method 'onLeftClick'");
        // castView type-checks the view already found rather than looking it up a second time.
        target.mTVLeft = Utils.castView(view, AppResources.Ids.common_ui_dialog_btn_tv_left, "field 'mTVLeft'", TextView.class);
        leftButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftClick(v);
            }
        });
        view = Utils.findRequiredView(source, AppResources.Ids.common_ui_dialog_btn_tv_right, "field 'mTVRight' and method 'onRightClick'");
        target.mTVRight = Utils.castView(view, AppResources.Ids.common_ui_dialog_btn_tv_right, "field 'mTVRight'", TextView.class);
        rightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightClick(v);
            }
        });
        target.mVerticalLine = Utils.findRequiredView(source, AppResources.Ids.common_ui_dialog_vertical_line, "field 'mVerticalLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AbstractNormalDialog target = this.target;
        // Clearing target here makes a second unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLBackground = null;
        target.mTVTitle = null;
        target.mTVContent = null;
        target.mTVLeft = null;
        target.mTVRight = null;
        target.mVerticalLine = null;

        // Setting null drops the anonymous listeners, which capture target.
        background.setOnClickListener(null);
        background = null;
        leftButton.setOnClickListener(null);
        leftButton = null;
        rightButton.setOnClickListener(null);
        rightButton = null;
    }
}
