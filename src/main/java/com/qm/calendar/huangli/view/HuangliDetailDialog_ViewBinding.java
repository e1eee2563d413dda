/*
 * Binds the dialog's four TextViews from its layout and wires the dismiss view's clicks to
 * onViewClicked, then undoes both on unbind. The dismiss view is kept so its listener can be
 * removed later.
 */
package com.qm.calendar.huangli.view;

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

		target.huangliTitleTv = Utils.findRequiredViewAsType(source, R.id.huangli_title_tv, "field 'huangliTitleTv'", TextView.class);
		target.huangliSubTitleTv = Utils.findRequiredViewAsType(source, R.id.huangli_sub_title_tv, "field 'huangliSubTitleTv'", TextView.class);
		target.huangliDesTv = Utils.findRequiredViewAsType(source, R.id.huangli_des_tv, "field 'huangliDesTv'", TextView.class);
		View view;
		// One lookup serves both the field and the click handler.
		view = Utils.findRequiredView(source, R.id.huangli_dismiss_tv, "field 'huangliDismissTv' and method 'onViewClicked'");
		target.huangliDismissTv = Utils.castView(view, R.id.huangli_dismiss_tv, "field 'huangliDismissTv'", TextView.class);
		dismissView = view;
		// The debouncing listener lets rapid repeat taps reach onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		HuangliDetailDialog target = this.target;
		// A second unbind call throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.huangliTitleTv = null;
		target.huangliSubTitleTv = null;
		target.huangliDesTv = null;
		target.huangliDismissTv = null;

		// Removing the listener stops later taps from calling back into the unbound dialog.
		dismissView.setOnClickListener(null);
		dismissView = null;
	}
}
