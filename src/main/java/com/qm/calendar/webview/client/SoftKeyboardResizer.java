/*
 * Shrinks an activity's root content view to the part of the window the soft keyboard leaves
 * visible. getInstance keeps one process-wide instance bound to the first activity passed in,
 * until detach() clears it. attach() must come before any resizing, since it stores the layout
 * params and registers the global layout listener. That listener records the full height on its
 * first call and then resizes on each layout pass.
 */
package com.qm.calendar.webview.client;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private View contentView;
    private FrameLayout.LayoutParams contentLayoutParams;

    private int previousHeight;
    private int fullHeight = -1;
    private static SoftKeyboardResizer instance;

    public static SoftKeyboardResizer getInstance(Activity activity) {
        if (instance == null) {
            synchronized (SoftKeyboardResizer.class) {
                if (instance == null) {
                    instance = new SoftKeyboardResizer(activity);
                }
            }
        }
        return instance;
    }

    private SoftKeyboardResizer(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
    }

    private void resizeContent() {
        int heightNow = computeVisibleHeight();
        // previousHeight starts at 0, so the first pass always runs; later passes with an
        // unchanged visible height do nothing.
        if (heightNow == previousHeight) {
            return;
        }
        int heightDifference = fullHeight - heightNow;
        // A difference above a quarter of the screen is treated as the soft keyboard being shown
        if (heightDifference > (fullHeight / 4)) {
            // Example: full height 1920 with visible top 72 and bottom 1100 gives a difference of
            // 892, over 480, so the height becomes 1100, the visible bottom; a visible height of
            // 1848 gives 72 and restores 1920.
            contentLayoutParams.height = fullHeight - heightDifference + getVisibleTop();
        } else {
            contentLayoutParams.height = fullHeight;
        }
        contentView.requestLayout();
        previousHeight = heightNow;
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private int getVisibleTop() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.top;
    }

    public void attach() {
        contentLayoutParams = (FrameLayout.LayoutParams)
            contentView.getLayoutParams();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (-1 == fullHeight) {
                    fullHeight = contentView.getHeight();
                }
                resizeContent();
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void detach() {
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        instance = null;
    }
}
