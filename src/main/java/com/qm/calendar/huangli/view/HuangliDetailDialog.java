/*
 * A dialog that shows a title, subtitle and description, and closes when its dismiss view is
 * tapped.
 */
package com.qm.calendar.huangli.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qm.calendar.R;
import com.qm.calendar.app.base.BaseDialog;

public class HuangliDetailDialog extends BaseDialog {

	public HuangliDetailDialog(@NonNull Context context) {
		super(context);
	}

	@BindView(R.id.huangli_title_tv)
	TextView huangliTitleTv;
	@BindView(R.id.huangli_sub_title_tv)
	TextView huangliSubTitleTv;
	@BindView(R.id.huangli_des_tv)
	TextView huangliDesTv;
	@BindView(R.id.huangli_dismiss_tv)
	TextView huangliDismissTv;

	@Override
	protected int getLayoutId() {
		return R.layout.huangli_detail_dialog;
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
		// Width is four fifths of the screen, e.g. 1080 px wide gives 864 px, while height fits
		// the content.
		layoutParams.width  = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		return layoutParams;
	}

	/**
	 * The views are only set after binding, so call this after the dialog's views are bound.
	 */
	public void setContent(String title, String subTitle, String des) {
		huangliTitleTv.setText(title);
		huangliSubTitleTv.setText(subTitle);
		huangliDesTv.setText(des);
	}

	/**
	 * The binding class attaches this handler to huangli_dismiss_tv.
	 */
	@OnClick
	public void onViewClicked() {
		dismiss();
	}
}
