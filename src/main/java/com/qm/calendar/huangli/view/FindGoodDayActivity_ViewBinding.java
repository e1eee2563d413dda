/*
 * Butter Knife binding for FindGoodDayActivity. It looks up the ViewPager in the inflated layout
 * and stores it on the activity. unbind clears that field, and a second unbind throws
 * IllegalStateException because the target has already been nulled.
 */
package com.qm.calendar.huangli.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qm.calendar.R;

public class FindGoodDayActivity_ViewBinding implements Unbinder {
    private FindGoodDayActivity target;
    
    @UiThread
    public FindGoodDayActivity_ViewBinding(FindGoodDayActivity target, View source) {
        this.target = target;
        
        // Throws if no view with this id exists or if it is not a ViewPager.
        target.goodDayVp = Utils.findRequiredViewAsType(source, R.id.good_day_vp, "field 'goodDayVp'", ViewPager.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        FindGoodDayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.goodDayVp = null;
    }
}
