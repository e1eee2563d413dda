/*
 * Binds a KMMainEmptyDataView's image, first text, tips text and button fields to views found by
 * id in source, and nulls those four fields on unbind. Each lookup is required and type-checked,
 * so a missing id or a view of the wrong class fails in the constructor. No click listeners are
 * attached, so unbind only has to clear fields.
 */
package com.km.ui.emptyview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.AppResources;
import com.km.ui.button.KMMainButton;

public class KMMainEmptyDataView_ViewBinding implements Unbinder {

    private KMMainEmptyDataView target;

    @UiThread
    public KMMainEmptyDataView_ViewBinding(KMMainEmptyDataView target, View source) {
        this.target = target;

        target.mIVImage = Utils.findRequiredViewAsType(source, AppResources.Ids.iv_empty_data_style_image, "field 'mIVImage'", ImageView.class);
        target.mTVFirstText = Utils.findRequiredViewAsType(source, AppResources.Ids.tv_empty_data_style_first_text, "field 'mTVFirstText'", TextView.class);
        target.mTVTips = Utils.findRequiredViewAsType(source, AppResources.Ids.tv_empty_data_style_tips, "field 'mTVTips'", TextView.class);
        target.mBTButton = Utils.findRequiredViewAsType(source, AppResources.Ids.bt_empty_data_style_default, "field 'mBTButton'", KMMainButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KMMainEmptyDataView target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIVImage = null;
        target.mTVFirstText = null;
        target.mTVTips = null;
        target.mBTButton = null;
    }
}
