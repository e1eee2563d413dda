/*
 * Binds a SettingActivity to views found under a source view. It stores the version text and
 * update dot on the activity and routes clicks on three rows to the activity's onViewClicked
 * through debouncing listeners. The three row views are kept as fields so that unbind can detach
 * their listeners. After unbind clears everything, a second call throws.
 */
package com.qm.calendar.setting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qm.calendar.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;
  
  private View feedbackView;
  
  private View versionUpdateView;
  
  private View aboutUsView;
  
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;
    // If the id is absent or the view is not a TextView, the lookup fails with a message naming
    // the field.
    target.mSettingNowVersionText = Utils.findRequiredViewAsType(source, R.id.setting_now_version_text, "field 'mSettingNowVersionText'", TextView.class);
    target.updateDot = Utils.findRequiredView(source, R.id.setting_version_update_dot, "field 'updateDot'");
    View view = Utils.findRequiredView(source, R.id.setting_feedback_view, "method 'onViewClicked'");
    this.feedbackView = view;
    // Passing the clicked view lets the one shared onViewClicked handler tell the three rows
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    view = Utils.findRequiredView(source, R.id.setting_version_update_view, "method 'onViewClicked'");
    this.versionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    view = Utils.findRequiredView(source, R.id.setting_about_us_view, "method 'onViewClicked'");
    this.aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity settingActivity = this.target;
    // A null target means unbind already ran, so control falls through to the exception.
    if (settingActivity != null) {
      this.target = null;
      settingActivity.mSettingNowVersionText = null;
      settingActivity.updateDot = null;
      // Removing each listener releases the activity that the anonymous listener captured, before
      // the row reference is dropped.
      this.feedbackView.setOnClickListener(null);
      this.feedbackView = null;
      this.versionUpdateView.setOnClickListener(null);
      this.versionUpdateView = null;
      this.aboutUsView.setOnClickListener(null);
      this.aboutUsView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
