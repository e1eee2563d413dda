/*
 * A two-button dialog base whose title, content, background, divider and left and right button
 * views are injected by ButterKnife. Taps on the left and right buttons are forwarded to one
 * ClickListener. The background handler is empty, so taps on the background are consumed there.
 * Subclasses can reach the content text view because it is protected.
 */
package com.km.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.km.ui.AppResources;

public abstract class AbstractNormalDialog extends BaseDialog {
    @BindView(AppResources.Ids.ll_dialog_normal_view_bg) View mLLBackground;

    @BindView(AppResources.Ids.common_ui_dialog_title_tv) TextView mTVTitle;
    @BindView(AppResources.Ids.common_ui_dialog_content_tv) protected TextView mTVContent;
    @BindView(AppResources.Ids.common_ui_dialog_btn_tv_left) TextView mTVLeft;
    @BindView(AppResources.Ids.common_ui_dialog_btn_tv_right) TextView mTVRight;
    @BindView(AppResources.Ids.common_ui_dialog_vertical_line) View mVerticalLine;

    /**
     * Set through setClickListener before either button can be tapped, because both click
     * handlers call it without a null check.
     */
    private ClickListener listener;

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    // 阻止背景被点击
    @OnClick({AppResources.Ids.ll_dialog_normal_view_bg}) public void onBackground(View v) {}

    /**
     * This is protected, so a subclass can override it and handle the tap without using the
     * listener.
     */
    @OnClick({AppResources.Ids.common_ui_dialog_btn_tv_left})
    protected void onLeftClick(View v) {
        this.listener.onLeft(v);
    }

    @OnClick({AppResources.Ids.common_ui_dialog_btn_tv_right})
    protected void onRightClick(View v) {
        this.listener.onRight(v);
    }

    /**
     * Each callback receives the tapped view from the binding's click handler.
     */
    public interface ClickListener {
        void onLeft(View view);

        void onRight(View view);
    }
}
