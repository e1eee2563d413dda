/*
 * A LinearLayout that takes a gesture away from its children once the finger travels farther than
 * the system touch slop on either axis. The position saved on ACTION_DOWN is the reference for
 * every later move in that gesture.
 */
package com.qm.calendar.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class ScrollerLinearLayout extends LinearLayout {

    private int scaledTouchSlop;
    private int startY;
    private int startX;

    public ScrollerLinearLayout(Context context) {
        this(context, null);
    }

    public ScrollerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The slop is in pixels scaled for screen density, the same units as MotionEvent
        // coordinates.
        scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录手指按下的位置
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //计算当前手指位置与按下手指位置的差值
                int disX = Math.abs((int) (ev.getX() - startX));
                int disY = Math.abs((int) (ev.getY() - startY));
                //当差值大于触摸阈值时，拦截触摸事件，交由本布局处理
                if (disY > scaledTouchSlop || disX > scaledTouchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
