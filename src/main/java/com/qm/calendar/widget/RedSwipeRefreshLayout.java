/*
 * A SwipeRefreshLayout whose refresh spinner uses the app's primary color. Both constructors call
 * init, so inflated and code-built instances look the same.
 */
package com.qm.calendar.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.qm.calendar.R;

public class RedSwipeRefreshLayout extends SwipeRefreshLayout {

    public RedSwipeRefreshLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public RedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setColorSchemeResources(R.color.color_primary);
    }
}
