/*
 * A sub-primary title bar whose status-bar strip is made transparent, with setters for a light or
 * dark status bar and for the center title color.
 */
package com.km.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.km.ui.util.StatusBarHelper;

public class KMBlurTitleBar extends KMSubPrimaryTitleBar {
    public KMBlurTitleBar(Context context) {
        super(context);
    }

    public KMBlurTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KMBlurTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void attachedToWindow() {
        // StatusBarHelper takes an Activity, so with any other context the strip is left as it
        // was.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            StatusBarHelper.setStatusBarColor(activity, mStatusBar, activity.getResources().getColor(android.R.color.transparent));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setStatusBarBackground(Activity activity, boolean dark) {
        // Passes the boolean through to the helper's dark/light overload rather than a color.
        StatusBarHelper.setStatusBarColor(activity, mStatusBar, dark);
    }

    public void setTitleBarNameColor(int color) {
        mCenterName.setTextColor(color);
    }
}
