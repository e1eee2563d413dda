/*
 * Performs the ButterKnife binding for HomeTitleBar: the constructor finds each annotated view by
 * id in the source view and stores it in the matching package-visible field, and unbind sets those
 * fields back to null. findRequiredView fails with a message naming the field when an id is
 * absent, and the AsType variants also check the view's class.
 */
package com.qm.calendar.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qm.calendar.R;

public class HomeTitleBar_ViewBinding implements Unbinder {
  private HomeTitleBar target;

  @UiThread
  public HomeTitleBar_ViewBinding(HomeTitleBar target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.home_title_bar_status_bar, "field 'mStatusBar'");
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.home_title_bar_title, "field 'mainTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.home_title_bar_sub_title, "field 'subTitle'", TextView.class);
    target.settingView = Utils.findRequiredView(source, R.id.home_title_bar_setting, "field 'settingView'");
    target.todayView = Utils.findRequiredView(source, R.id.home_title_bar_today, "field 'todayView'");
    target.mainView = Utils.findRequiredView(source, R.id.home_title_bar_main_view, "field 'mainView'");
    target.icView = Utils.findRequiredView(source, R.id.home_title_bar_main_view_ic, "field 'icView'");
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.home_title_bar_title_icon, "field 'iconImage'", ImageView.class);
    target.calendarView = Utils.findRequiredView(source, R.id.home_title_bar_calendar, "field 'calendarView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTitleBar target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the title bar.
    this.target = null;

    target.mStatusBar = null;
    target.mainTitle = null;
    target.subTitle = null;
    target.settingView = null;
    target.todayView = null;
    target.mainView = null;
    target.icView = null;
    target.iconImage = null;
    target.calendarView = null;
  }
}
