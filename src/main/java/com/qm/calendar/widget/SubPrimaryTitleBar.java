/*
 * Inflates its layout into itself in onInit and binds the views with ButterKnife, so the bound
 * fields are null until onInit has run. Each click handler forwards to mOnClickListener, inherited
 * from KMBaseTitleBar, and does nothing while it is null. On attach it hands the status-bar view
 * and the primary colour to StatusBarHelper, which needs the bar's context to be an Activity.
 */
package com.qm.calendar.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.ui.util.StatusBarHelper;
import com.qm.calendar.R;

/**
 * Default title bar of BaseActivity and BaseStatusFragment: back button, centred title, and a right
 * text and button that stay hidden. Clicks go to mOnClickListener; the right ones pass 1 for the
 * text and 2 for the button.
 */
public class SubPrimaryTitleBar extends KMBaseTitleBar {
    @BindView(R.id.tb_root_layout)
    LinearLayout mRoot;
    @BindView(R.id.tb_status_bar)
    View mStatusBar;
    @BindView(R.id.tb_center_name)
    TextView mCenterName;
    @BindView(R.id.tb_right_text)
    TextView mRightTextView;
    @BindView(R.id.tb_right_button)
    ImageButton mRightButton;
    @BindView(R.id.tb_navi_back)
    ImageView mLeftButton;

    public SubPrimaryTitleBar(Context context) {
        super(context);
    }

    @Override
    public void onInit(Context context) {
        // With this as root, the layout is attached to the bar and inflate returns the bar itself,
        // which ButterKnife then binds.
        View view = LayoutInflater.from(context).inflate(R.layout.sub_primary_title_bar, this);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.tb_right_text)
    void onRightTextClick(View view) {
        if (mOnClickListener != null) {
            mOnClickListener.onRightClick(view, 1);
        }
    }

    @OnClick(R.id.tb_right_button)
    void onRightButtonClick(View view) {
        if (mOnClickListener != null) {
            mOnClickListener.onRightClick(view, 2);
        }
    }

    @OnClick(R.id.tb_navi_back)
    void onLeftButtonClick(View view) {
        if (mOnClickListener != null) {
            mOnClickListener.onLeftClick(view);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Throws ClassCastException if the bar was built with a non-Activity context, such as the
        // application context.
        Activity activity = (Activity) getContext();
        StatusBarHelper.setStatusBarColor(activity, mStatusBar, activity.getResources().getColor(R.color.color_primary));
        StatusBarHelper.setDarkStatusBarText(activity, false);
    }

    @Override
    public void setTitleBarName(String name) {
        mCenterName.setText(name);
    }

    /**
     * The bar has no remind view, so this state is ignored.
     */
    @Override
    public void setIsRemind(boolean isRemind) {

    }
}
