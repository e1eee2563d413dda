/*
 * Sets HomeActivity's navigation-bar field to the required view with that id, failing at bind time
 * if it is missing or has the wrong type. unbind sets the field back to null and throws if called
 * a second time.
 */
package com.qm.calendar.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qm.calendar.R;
import com.qm.calendar.widget.WanNavigationBar;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.home_activity_navigation_bar, "field 'mNavigationBar'", WanNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
  }
}
