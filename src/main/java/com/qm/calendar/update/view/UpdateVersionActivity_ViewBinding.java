/*
 * Binds UpdateVersionActivity's views by id and routes both button clicks, through debouncing
 * listeners, to its onViewClicked. The constructor fills the activity's fields and keeps the two
 * buttons so unbind() can drop their listeners and null every bound field. A second unbind()
 * throws IllegalStateException. A required view missing from the layout makes the lookup throw,
 * with the quoted field and method names in the message.
 */
package com.qm.calendar.update.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qm.calendar.R;

public class UpdateVersionActivity_ViewBinding implements Unbinder {
  private UpdateVersionActivity target;

  private View cancelButton;

  private View submitButton;

  @UiThread
  public UpdateVersionActivity_ViewBinding(UpdateVersionActivity target, View view) {
    this.target = target;

    target.vUpdateLog = Utils.findRequiredViewAsType(view, R.id.tv_version_update_log, "field 'vUpdateLog'", TextView.class);
    // view2 is reused: it holds the cancel button first, then the submit button, and each is saved
    // in its own field before being overwritten.
    View view2 = Utils.findRequiredView(view, R.id.btn_version_update_cancel, "field 'cancelView' and method 'onViewClicked'");
    target.cancelView = Utils.castView(view2, R.id.btn_version_update_cancel, "field 'cancelView'", TextView.class);
    cancelButton = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineView = Utils.findRequiredView(view, R.id.version_update_line, "field 'lineView'");
    view2 = Utils.findRequiredView(view, R.id.btn_version_update_submit, "method 'onViewClicked'");
    submitButton = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateVersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vUpdateLog = null;
    target.cancelView = null;
    target.lineView = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
