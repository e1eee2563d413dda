/*
 * A title bar that inflates its own layout, binds its child views through ButterKnife and exposes
 * small setters for the title and the left, center and right controls. Each attach to a window
 * recolors the status bar area and sets light status bar text, which needs an Activity context.
 * The left button reports to the base bar's listener; the other controls take listeners from
 * callers.
 */
package com.qm.calendar.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.util.StatusBarHelper;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.qm.calendar.R;

public class SubTitleBar extends KMBaseTitleBar {
    /**
     * Package-private so the generated binding in this package can assign these fields; they stay
     * null until onInit binds them.
     */
    @BindView(R.id.tb_left_button)
    ImageView mTbLeftButton;
    @BindView(R.id.huangli_title_bar_title_icon)
    ImageView mHuangliTitleBarTitleIcon;
    @BindView(R.id.tb_center_name)
    TextView mTbCenterName;
    @BindView(R.id.tb_status_bar)
    View mTbStatusBar;
    @BindView(R.id.tb_title_view)
    RelativeLayout mTbTitleView;
    @BindView(R.id.title_sub_center_view)
    LinearLayout centerView;

    @BindView(R.id.tb_right_button)
    ImageView mTbRightButton;

    public SubTitleBar(Context context) {
        super(context);
    }

    public SubTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        // Inflating with this as root attaches the layout to this bar and returns the bar, which
        // ButterKnife then searches for the ids.
        View view = LayoutInflater.from(context).inflate(R.layout.huangli_detail_title_bar, this);
        ButterKnife.bind(this, view);

        // The listener field is read at click time, so a listener set after init still receives
        // left clicks.
        mTbLeftButton.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onLeftClick(v);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow();
    }

    /**
     * Protected so a subclass can restyle the status bar. The cast throws ClassCastException
     * unless the context is an Activity.
     */
    protected void attachedToWindow() {
        Activity activity = (Activity) getContext();
        StatusBarHelper.setStatusBarColor(activity, mTbStatusBar, activity.getResources().getColor(R.color.color_primary));
        StatusBarHelper.setDarkStatusBarText(activity, false);
    }

    @Override
    public void setTitleBarName(String titleName) {
        mTbCenterName.setText(titleName);
    }

    @Override
    public void setIsRemind(boolean isRemind) {

    }


    public void setIconVisible() {
        mHuangliTitleBarTitleIcon.setVisibility(View.VISIBLE);
    }

    public void controlLeftButton(boolean isShow){
        mTbLeftButton.setVisibility(isShow ? VISIBLE : GONE);
        mTbLeftButton.setClickable(isShow);
    }

    public void setTitleBarClick(View.OnClickListener listener){
        centerView.setOnClickListener(listener);
        mTbCenterName.setOnClickListener(listener);
    }

    public void setTodayClick(View.OnClickListener listener){
        mTbRightButton.setOnClickListener(listener);
    }

    /**
     * The right button is visible only when isToday is false, so the listener from setTodayClick
     * can fire only then.
     */
    public void changeTodayView(boolean isToday){
        mTbRightButton.setVisibility(isToday ? GONE : VISIBLE);
    }
}
