/*
 * Extends the sub-primary binder to also bind mRightRemind on a KMRemindTitleBar, layering its own
 * step on the parent's.
 */
package com.km.ui.titlebar;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.km.ui.AppResources.Ids;

public class KMRemindTitleBar_ViewBinding extends KMSubPrimaryTitleBar_ViewBinding {
    private KMRemindTitleBar target;

    @UiThread
    public KMRemindTitleBar_ViewBinding(KMRemindTitleBar target, View source) {
        // The parent binds the inherited fields and listeners first, so a lookup failure there
        // stops before mRightRemind.
        super(target, source);

        this.target = target;

        target.mRightRemind = Utils.findRequiredViewAsType(source, Ids.tb_right_remind, "field 'mRightRemind'", TextView.class);
    }

    @Override
    public void unbind() {
        KMRemindTitleBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRightRemind = null;

        // This class's own field is cleared and the double-unbind check done before the parent
        // clears the rest.
        super.unbind();
    }
}
