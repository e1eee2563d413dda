/*
 * Binds the day list of HuangliDetailActivity by id, throwing IllegalStateException if that view
 * is missing or is not a RecyclerView, and releases the field on unbind.
 */
package com.qm.calendar.calendar.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qm.calendar.R;

public class HuangliDetailActivity_ViewBinding implements Unbinder {
  private HuangliDetailActivity target;

  @UiThread
  public HuangliDetailActivity_ViewBinding(HuangliDetailActivity target, View source) {
    this.target = target;

    target.huangliRv = Utils.findRequiredViewAsType(source, R.id.huangli_rv, "field 'huangliRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuangliDetailActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huangliRv = null;
  }
}
