/*
 * Connects the four text views of HuangliDetailDialog to its layout and routes taps on the dismiss
 * text to onViewClicked. The constructor throws IllegalStateException if a view is missing or has
 * the wrong type. Unbind clears those fields and detaches the listener.
 */
package com.qm.calendar.calendar.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qm.calendar.R;

public class HuangliDetailDialog_ViewBinding implements Unbinder {
  private HuangliDetailDialog target;

  private View dismissView;

  @UiThread
  public HuangliDetailDialog_ViewBinding(HuangliDetailDialog target, View source) {
    this.target = target;

    View view;
    target.huangliTitleTv = Utils.findRequiredViewAsType(source, R.id.huangli_title_tv, "field 'huangliTitleTv'", TextView.class);
    target.huangliSubTitleTv = Utils.findRequiredViewAsType(source, R.id.huangli_sub_title_tv, "field 'huangliSubTitleTv'", TextView.class);
    target.huangliDesTv = Utils.findRequiredViewAsType(source, R.id.huangli_des_tv, "field 'huangliDesTv'", TextView.class);
    // Looked up once, checked as a TextView and kept in dismissView so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.huangli_dismiss_tv, "field 'huangliDismissTv' and method 'onViewClicked'");
    target.huangliDismissTv = Utils.castView(view, R.id.huangli_dismiss_tv, "field 'huangliDismissTv'", TextView.class);
    dismissView = view;
    // The debouncing listener ignores clicks that come in quick succession after one it has
    // accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuangliDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huangliTitleTv = null;
    target.huangliSubTitleTv = null;
    target.huangliDesTv = null;
    target.huangliDismissTv = null;

    // Removing the listener stops a later tap from calling a dialog whose fields are already null.
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
