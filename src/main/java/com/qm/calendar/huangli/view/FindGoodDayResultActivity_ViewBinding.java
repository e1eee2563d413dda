/*
 * Butter Knife binding for FindGoodDayResultActivity. The constructor finds five views in the
 * inflated layout, checks each one's type and assigns it to the activity's fields. unbind nulls
 * all five fields, and it can succeed only once.
 */
package com.qm.calendar.huangli.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qm.calendar.R;

public class FindGoodDayResultActivity_ViewBinding implements Unbinder {
    private FindGoodDayResultActivity target;
    
    @UiThread
    public FindGoodDayResultActivity_ViewBinding(FindGoodDayResultActivity target, View source) {
        this.target = target;
        
        // Each lookup throws if its id is missing or if the view found has a different type. The
        // fields are therefore set only when all five views are present.
        target.tvDayResultSelect = Utils.findRequiredViewAsType(source, R.id.tv_day_result_select, "field 'tvDayResultSelect'", TextView.class);
        target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
        target.rvDayResult = Utils.findRequiredViewAsType(source, R.id.rv_day_result, "field 'rvDayResult'", RecyclerView.class);
        target.llDayWeek = Utils.findRequiredViewAsType(source, R.id.ll_day_result_week, "field 'llDayWeek'", LinearLayout.class);
        target.ivDayWeek = Utils.findRequiredViewAsType(source, R.id.iv_day_result_week, "field 'ivDayWeek'", ImageView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        FindGoodDayResultActivity target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.tvDayResultSelect = null;
        target.tvDayNum = null;
        target.rvDayResult = null;
        target.llDayWeek = null;
        target.ivDayWeek = null;
    }
}
