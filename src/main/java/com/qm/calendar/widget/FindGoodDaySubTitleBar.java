/*
 * A title bar with a status-bar spacer, a back button and two selectable tabs, titleSubYiTv and
 * titleSubJiTv. onInit inflates the layout into this view, binds its children, forwards back
 * clicks to mOnClickListener and starts with the Yi tab selected. Callers attach tab listeners
 * with setSubYiClick and setSubJiClick and switch the selection with setYiJiSelect. When the bar
 * is attached to a window, it colours the status bar with color_primary.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.util.StatusBarHelper;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.qm.calendar.R;

public class FindGoodDaySubTitleBar extends KMBaseTitleBar {

    @BindView(R.id.tb_status_bar)
    View mTbStatusBar;
    @BindView(R.id.tb_left_button)
    ImageView mTbLeftButton;
    @BindView(R.id.title_sub_center_view)
    LinearLayout centerView;

    @BindView(R.id.title_sub_yi_tv)
    TextView titleSubYiTv;

    @BindView(R.id.title_sub_ji_tv)
    TextView titleSubJiTv;

    public FindGoodDaySubTitleBar(Context context) {
        super(context);
    }

    public FindGoodDaySubTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FindGoodDaySubTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Casts the context to Activity, so the bar must be created with an Activity context; false
     * asks StatusBarHelper for status bar text that is not dark.
     */
    protected void attachedToWindow() {
        Activity activity = (Activity) getContext();
        StatusBarHelper.setStatusBarColor(activity, mTbStatusBar, activity.getResources().getColor(R.color.color_primary));
        StatusBarHelper.setDarkStatusBarText(activity, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow();
    }

    @Override
    public void onInit(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.huangli_good_day_title_bar, this);
        ButterKnife.bind(this, view);

        // Clicks are dropped while no listener is set.
        mTbLeftButton.setOnClickListener(v -> {
            if (mOnClickListener != null)
                mOnClickListener.onLeftClick(v);
        });
        titleSubYiTv.setSelected(true);
    }

    @Override
    public void setTitleBarName(String name) {

    }

    @Override
    public void setIsRemind(boolean isRemind) {

    }

    public void setSubJiClick(OnClickListener onClick) {
        titleSubJiTv.setOnClickListener(onClick);
    }

    public void setSubYiClick(OnClickListener onClick) {
        titleSubYiTv.setOnClickListener(onClick);
    }

    /**
     * 0 selects Yi and 1 selects Ji; any other value leaves both tabs unselected.
     */
    public void setYiJiSelect(int position) {
        titleSubYiTv.setSelected(position == 0);
        titleSubJiTv.setSelected(position == 1);
    }
}
