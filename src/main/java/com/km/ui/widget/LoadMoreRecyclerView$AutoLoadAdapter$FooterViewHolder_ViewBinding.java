/*
 * Binds the three footer views of a FooterViewHolder by id when constructed, and clears them again
 * on unbind.
 */
package com.km.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.AppResources;
import com.km.ui.loading.KMLoadMoreLoadingView;

public class LoadMoreRecyclerView$AutoLoadAdapter$FooterViewHolder_ViewBinding implements Unbinder {
	private LoadMoreRecyclerView.AutoLoadAdapter.FooterViewHolder target;

	@UiThread
	public LoadMoreRecyclerView$AutoLoadAdapter$FooterViewHolder_ViewBinding(
		LoadMoreRecyclerView.AutoLoadAdapter.FooterViewHolder target, View source) {
		this.target = target;

		// findRequiredView throws if the id is missing from source and names the field in its
		// message, so a footer layout without these ids fails at bind time.
		target.footer = Utils.findRequiredView(source, AppResources.Ids.km_ui_load_more_footer, "field 'footer'");
		target.textView = Utils.findRequiredViewAsType(source, AppResources.Ids.km_ui_load_more_message, "field 'textView'", TextView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, AppResources.Ids.km_ui_load_more_progress, "field 'progressBar'", KMLoadMoreLoadingView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LoadMoreRecyclerView.AutoLoadAdapter.FooterViewHolder target = this.target;
		// A second unbind call throws, because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.footer = null;
		target.textView = null;
		target.progressBar = null;
	}
}
