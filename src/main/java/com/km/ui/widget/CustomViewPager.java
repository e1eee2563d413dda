/*
 * Lets a flag stop the pager from reacting to touches. With the flag off, both touch hooks return
 * false without calling the pager's own handling, so no drag starts and no swipe changes the page.
 * Setting the page in code is not touched by the flag.
 */
package com.km.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose horizontal swiping can be turned off; tabs and setCurrentItem still change the
 * page.
 */
public class CustomViewPager extends ViewPager {

    private boolean scrollLeftRight = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollLeftRight(boolean scrollLeftRight) {
        this.scrollLeftRight = scrollLeftRight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves touches to the page's children instead of starting a drag.
        return scrollLeftRight && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns false so this pager does not consume the gesture while swiping is off.
        return scrollLeftRight && super.onTouchEvent(ev);
    }
}
