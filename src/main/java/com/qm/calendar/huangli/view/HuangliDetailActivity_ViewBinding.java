/*
 * Binds the activity's RecyclerView field from the inflated layout and clears it again on unbind.
 */
package com.qm.calendar.huangli.view;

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

    // A missing or wrongly typed view with this id throws here.
    target.huangliRv = Utils.findRequiredViewAsType(source, R.id.huangli_rv, "field 'huangliRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuangliDetailActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huangliRv = null;
  }
}
