/*
 * A NestedScrollView that scrolls itself until a content view nears the top, then leaves downward
 * drags to that content. It also reports a scroll-end callback when the finger lifts far enough
 * down. onFinishInflate finds the content view by id, which must happen before any move is
 * intercepted. The stick point is the content's top minus stripHeight, recomputed on each move
 * past the slop.
 */
package com.qm.calendar.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.km.ui.util.DensityUtil;
import com.qm.calendar.R;

public class StickHomeScrollView extends NestedScrollView {
    private View mContentView;

    private float mLastY;
    private int mTouchSlop;

    private int mStickScrollY = 0;
    private int stripHeight;//停靠点偏移高度，抬手时滚动距离超过其4倍则触发滚动结束回调

    public StickHomeScrollView(@NonNull Context context) {
        this(context, null);
    }

    public StickHomeScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickHomeScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        //停靠点高度为 40.5dp
        stripHeight = DensityUtil.dpToPx(context, 40.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = findViewById(R.id.calendar_vp_news);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is positive when the finger moves down. mLastY changes only on down and when
                // this view intercepts, so otherwise dy is measured from the down point.
                float dy = y - mLastY;

                if (Math.abs(dy) > mTouchSlop) {
                    //处理滑动事件
                    //getTop()是获得要NestedScrollView移动的view的顶部距离父控件顶部的距离
                    //getScrollY()是获得滑动的距离
                    mStickScrollY = mContentView.getTop() - stripHeight;
                    if (dy > 0 && mStickScrollY <= getScrollY()) {
                        return false;
                    }
                    if (mStickScrollY > getScrollY()) {
                        mLastY = y;
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // Returning here skips super, so its own up handling does not run for this
                // gesture. With stripHeight 120 the callback fires once scrollY passes 480.
                if (null != mOnScrollEnd && getScrollY() > stripHeight * 4) {
                    mOnScrollEnd.onScrollEnd();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Left empty so scroll that a nested child could not use neither moves this view nor reaches
     * its parents.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // 不处理嵌套滚动
    }

    public interface OnScrollEndListener {
        void onScrollEnd();
    }

    public void setOnScrollEnd(OnScrollEndListener onScrollEnd) {
        mOnScrollEnd = onScrollEnd;
    }

    private OnScrollEndListener mOnScrollEnd;
}
