package com.km.ui.titlebar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base of the title bars. Each constructor runs onInit once, where a subclass inflates and binds
 * its layout, so its views exist as soon as the bar is built. Clicks go to the
 * OnTitleBarClickListener that the page sets.
 */
public abstract class KMBaseTitleBar extends LinearLayout {

    protected OnTitleBarClickListener mOnClickListener;

    public KMBaseTitleBar(Context context) {
        this(context, null);
    }

    public KMBaseTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KMBaseTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        onInit(context);
    }

    public abstract void onInit(Context context);

    public abstract void setTitleBarName(String name);

    public abstract void setIsRemind(boolean isRemind);

    public void setOnClickListener(OnTitleBarClickListener listener) {
        mOnClickListener = listener;
    }

    public interface OnTitleBarClickListener {
        void onLeftClick(View v);

        void onRightClick(View v, int type);
    }
}
