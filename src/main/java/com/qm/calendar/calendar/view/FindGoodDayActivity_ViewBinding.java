/*
 * Binds the pager view of FindGoodDayActivity by id, throwing IllegalStateException if that view
 * is missing or is not a ViewPager, and clears the field again on unbind.
 */
package com.qm.calendar.calendar.view;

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

    target.goodDayVp = Utils.findRequiredViewAsType(source, R.id.good_day_vp, "field 'goodDayVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGoodDayActivity target = this.target;
    // Unbinding a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodDayVp = null;
  }
}
