/*
 * ButterKnife binder for KMReaderTitleBar that assigns six bound fields from the source view. It
 * routes clicks on the back button, right text and right button to the bar's handlers, and the bar
 * itself adds the mRightType forwarding. unbind clears the fields and listeners and may run once.
 */
package com.km.ui.titlebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.AppResources.Ids;

public class KMReaderTitleBar_ViewBinding implements Unbinder {
    private KMReaderTitleBar target;

    /**
     * Kept apart from target so each listener can still be removed after the target field is
     * nulled in unbind.
     */
    private View viewBack;

    private View viewRightText;

    private View viewRightButton;

    @UiThread
    public KMReaderTitleBar_ViewBinding(final KMReaderTitleBar target, View source) {
        this.target = target;

        View view;
        target.mRootLayout = Utils.findRequiredViewAsType(source, Ids.root, "field 'mRootLayout'", LinearLayout.class);
        target.mStatusBar = Utils.findRequiredView(source, Ids.tb_status_bar, "field 'mStatusBar'");
        // The lookup description names both field and method, so a missing view's exception
        // reports what depends on it.
        view = Utils.findRequiredView(source, Ids.tb_navi_back, "field 'mBack' and method 'onLeftButtonClick'");
        target.mBack = Utils.castView(view, Ids.tb_navi_back, "field 'mBack'", ImageButton.class);
        viewBack = view;
        // Debounced: taps arriving before the listener re-enables on the main thread are dropped,
        // so one back press reaches onLeftButtonClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftButtonClick(v);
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
        view = Utils.findRequiredView(source, Ids.tb_right_button, "field 'mRightButton' and method 'onRightButtonClick'");
        target.mRightButton = Utils.castView(view, Ids.tb_right_button, "field 'mRightButton'", ImageButton.class);
        viewRightButton = view;
        // Both right controls get listeners even though only one is visible at a time; a GONE view
        // receives no taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightButtonClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KMReaderTitleBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw.
        this.target = null;

        target.mRootLayout = null;
        target.mStatusBar = null;
        target.mBack = null;
        target.mCenterName = null;
        target.mRightTextView = null;
        target.mRightButton = null;

        // Removing the listeners drops the references to the bar that their captured target gives
        // these views.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewRightButton.setOnClickListener(null);
        viewRightButton = null;
    }
}
