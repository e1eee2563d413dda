/*
 * A placeholder bar that holds only a status-bar strip. Construction inflates its layout and binds
 * mStatusBar, and attaching to a window paints that strip white through StatusBarHelper.
 */
package com.km.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.AppResources.Ids;
import com.km.ui.AppResources.Layouts;
import com.km.ui.util.StatusBarHelper;

public class KMPlaceholderTitleBar extends LinearLayout {
    public KMPlaceholderTitleBar(Context context) {
        this(context, null);
    }

    public KMPlaceholderTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KMPlaceholderTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor funnels here, so the layout is inflated and bound once per
        // construction.
        onInitView(context);
    }

    @BindView(Ids.tb_status_bar)
    View mStatusBar;


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unchecked cast: the bar must be created with an Activity context or attaching throws
        // ClassCastException.
        Activity activity = (Activity) getContext();
        StatusBarHelper.setStatusBarColor(activity, mStatusBar, activity.getResources().getColor(android.R.color.white));
    }

    protected void onInitView(Context context) {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // Inflating with this as the root attaches the layout's views to the bar itself, and
        // binding then fills mStatusBar before any attach.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(Layouts.km_ui_title_bar_place_holder, this));
    }
}
