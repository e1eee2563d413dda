/*
 * Wraps a scrolling child in a FrameLayout that adds pull-down refresh and pull-up load-more,
 * driven entirely by the child's nested scroll events. onNestedPreScroll locks a direction once
 * per gesture in mCurrentAction, guarded by isConfirm. moveLoadingView then grows the head or foot
 * view and translates the target view by the same amount. On release, onStopNestedScroll runs
 * handleScrollAction, which either animates to the refresh height and notifies the listener, or
 * animates back to zero. Callers must set head and foot views and a target view, and end each
 * cycle with finishRefresh or finishLoadMore, which collapse the view and reset the shared flags.
 */
package com.km.ui.swipe;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.AttrRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

public class KMSwipeRefreshLayout extends FrameLayout implements NestedScrollingParent {

    /**
     * 向上滑动 加载更多
     */
    public static final int ACTION_PULL_UP_LOAD_MORE = 0x00000000;
    /**
     * 向下滑动 下拉刷新还未达到刷新高度时
     */
    public static final int ACTION_PULL_TO_REFRESH = 0x00000001;
    /**
     * 向下滑动 已达到刷新高度，松手即可刷新
     */
    public static final int ACTION_LOOSEN_TO_REFRESH = 0x00000002;
    /***
     * 开始拉取数据
     */
    public static final int ACTION_START_TO_REFRESH = 0x00000003;
    /**
     * 展开刷新动画收起速度
     */
    private static final int ANIMATION_TIME = 200;
    /**
     * 下来刷新默认最终展开高度
     */
    private static final float REFRESH_VIEW_HEIGHT_DP = 100F;
    /**
     * 下来刷新默认最大滑动高度
     */
    private static final float REFRESH_VIEW_MAX_HEIGHT_DP = 150F;
    /**
     * 停留时间
     */
    private static final long REFRESH_RESULT_HOLD = 1200L;
    //是否开启下拉刷新
    private boolean refreshEnable = true;
    //是否开启上拉加载
    private boolean loadMoreEnable = true;
    //是否正在刷新
    private volatile boolean mRefreshing = false;
    //当前提示状态
    private int mCurrentAction = -1;
    //是否确定状态
    private boolean isConfirm = false;
    //滑动高度
    private float refreshViewHeight, refreshViewMaxHeight;
    //上下拉刷新的布局
    private BaseSwipeLoadView headView, footView;
    //滑动的目标控件
    private View mTargetView;
    /**
     * Handler() binds to the Looper of the constructing thread. It is used only for the delayed
     * collapse in finishRefresh(String, long).
     */
    private Handler handler = new Handler();
    /**
     * Records the accepted nested scroll axes so getNestedScrollAxes can report them.
     */
    private final NestedScrollingParentHelper nestedScrollingParentHelper = new NestedScrollingParentHelper(this);
    //下拉刷新
    private OnRefreshListener onRefreshListener;
    //上拉加载
    private OnLoadingListener onLoadingListener;

    public KMSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public KMSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KMSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts the dp defaults into the pixel thresholds used by every height comparison.
        initView(attrs);
    }

    /**
     * 像素点转换
     *
     * @param value
     * @return
     */
    private float dipToPx(float value) {
        // applyDimension multiplies by the display density; for example, 100 dp at density 2.0
        // gives 200 px and 150 dp gives 300 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private void handleScrollAction() {
        // While a refresh or load runs, a release changes nothing. Otherwise isConfirm is cleared
        // so the next gesture picks its direction afresh, and only the side locked in
        // mCurrentAction is resolved.
        if (!isRefreshing()) {
            isConfirm = false;

            if (headView != null && refreshEnable && mCurrentAction == ACTION_PULL_TO_REFRESH) {
                ViewGroup.LayoutParams params = headView.getLayoutParams();
                // With a 200 px refresh height, a release at 230 px animates 230→200 and starts
                // refreshing, while a release at 120 px animates 120→0.
                if (params.height >= refreshViewHeight) {
                    startRefresh(params.height);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefreshStateChanged(ACTION_START_TO_REFRESH);
                    }
                } else if (params.height > 0) {
                    // Passing toHeight 0 with reset true clears mRefreshing and, after the
                    // animation, the action and text.
                    resetHeaderView(params.height, 0, true);
                } else {
                    // Already closed, so there is nothing to animate and the state is reset
                    // directly.
                    resetLoadState(headView);
                }
            }

            if (footView != null && loadMoreEnable && mCurrentAction == ACTION_PULL_UP_LOAD_MORE) {
                ViewGroup.LayoutParams params = footView.getLayoutParams();
                // The footer shares refreshViewHeight and refreshViewMaxHeight with the header.
                if (params.height >= refreshViewHeight) {
                    startLoadMore(params.height);
                    if (onLoadingListener != null) {
                        onLoadingListener.onLoadStateChanged(ACTION_START_TO_REFRESH);
                    }
                } else if (params.height > 0) {
                    resetFootView(params.height);
                } else {
                    resetLoadState(footView);
                }
            }
        }
    }

    /**
     * 初始化
     *
     * @param attrs
     */
    private void initView(@Nullable AttributeSet attrs) {
        refreshViewHeight = dipToPx(REFRESH_VIEW_HEIGHT_DP);
        refreshViewMaxHeight = dipToPx(REFRESH_VIEW_MAX_HEIGHT_DP);
    }

    /**
     * 滑动
     *
     * @param dy
     */
    private boolean moveLoadingView(float dy) {
        // dy is positive when the finger moves down, since onNestedPreScroll passes the negated
        // scroll delta. Returns true only when a head or foot view was resized, which tells the
        // caller to consume the scroll.
        boolean hasMove = false;
        //判断是否正在刷新 刷新时不允许再次移动位置
        if (!mRefreshing) {
            //判断是否是 下拉刷新
            if (headView != null && !canChildScrollUp() && refreshEnable && mCurrentAction == ACTION_PULL_TO_REFRESH) {
                ViewGroup.LayoutParams params = headView.getLayoutParams();
                // The height grows by dy and is clamped to [0, refreshViewMaxHeight]; for example,
                // 290 + 20 with a 300 px max ends at 300.
                params.height = (int) (params.height + dy);
                if (params.height < 0) {
                    params.height = 0;
                }
                if (params.height > refreshViewMaxHeight) {
                    params.height = (int) refreshViewMaxHeight;
                }
                // A state is reported on every step, not only on changes: LOOSEN at or past the
                // refresh height, PULL_TO_REFRESH below it.
                if (onRefreshListener != null) {
                    if (params.height >= refreshViewHeight) {
                        onRefreshListener.onRefreshStateChanged(ACTION_LOOSEN_TO_REFRESH);
                    } else {
                        onRefreshListener.onRefreshStateChanged(ACTION_PULL_TO_REFRESH);
                    }
                }
                if (params.height == 0) {
                    // Back at zero the direction unlocks, so the next step can choose again or
                    // leave the scroll to the child.
                    isConfirm = false;
                    mCurrentAction = -1;
                }
                headView.setLayoutParams(params);
                headView.startAnimation();
                // int divided by float gives a float fraction; for example, 100 / 200 = 0.5,
                // reaching 1.0 at the refresh height.
                headView.setProgressValue(params.height / refreshViewHeight);
                // The content is pushed down by exactly the header height, so it sits just below
                // the header.
                moveTargetView(params.height);
                hasMove = true;
            } else if (footView != null && !canChildScrollDown() && loadMoreEnable && mCurrentAction == ACTION_PULL_UP_LOAD_MORE) {
                ViewGroup.LayoutParams params = footView.getLayoutParams();
                // A negative dy (finger moving up) grows the footer, hence the subtraction.
                params.height = (int) (params.height - dy);
                if (params.height < 0) {
                    params.height = 0;
                }
                if (params.height > refreshViewMaxHeight) {
                    params.height = (int) refreshViewMaxHeight;
                }
                if (onLoadingListener != null) {
                    if (params.height >= refreshViewHeight) {
                        onLoadingListener.onLoadStateChanged(ACTION_LOOSEN_TO_REFRESH);
                    } else {
                        onLoadingListener.onLoadStateChanged(ACTION_PULL_TO_REFRESH);
                    }
                }
                if (params.height == 0) {
                    isConfirm = false;
                    mCurrentAction = -1;
                }
                footView.startAnimation();
                footView.setLayoutParams(params);
                footView.setProgressValue(params.height / refreshViewHeight);
                // A negative translation lifts the content by the footer height.
                moveTargetView(-params.height);
                hasMove = true;
            }
        }
        return hasMove;
    }

    /**
     * 移动滑动
     *
     * @param dy
     */
    private void moveTargetView(float dy) {
        if (mTargetView != null) {
            // Only the translation changes; the target's scroll position and layout bounds are
            // untouched.
            mTargetView.setTranslationY(dy);
        }
    }

    /**
     * 重置底部上拉加载更多数据，再次回到初始状态
     *
     * @param fromHeight
     */
    private void resetFootView(int fromHeight) {
        // The footer shrinks to 0 over ANIMATION_TIME while the content follows. Shared state,
        // including mRefreshing, is cleared only in onAnimationEnd.
        if (footView != null) {
            footView.stopAnimation();
            ValueAnimator animator = ValueAnimator.ofFloat(fromHeight, 0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams params = footView.getLayoutParams();
                    // getAnimatedValue returns a boxed Float; the casts unbox it and truncate to
                    // whole pixels.
                    params.height = (int) (float) animation.getAnimatedValue();
                    footView.setLayoutParams(params);
                    moveTargetView(-params.height);
                }
            });
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    resetLoadState(footView);
                }
            });
            animator.setDuration(ANIMATION_TIME);
            animator.start();
        }
    }

    /**
     * 重置下拉刷新数据，再次回到初始状态
     *
     * @param fromHeight
     * @param toHeight
     */
    private void resetHeaderView(int fromHeight, int toHeight, boolean isNeedReset) {
        if (headView != null) {

            // The header animation stops as soon as collapsing or resizing begins.
            headView.stopAnimation();
            if (toHeight == 0) {
                // With toHeight 0, mRefreshing is cleared at the start rather than at the end. A
                // non-zero target, used to show the result text, keeps it set.
                mRefreshing = false;
            }
            ValueAnimator animator = ValueAnimator.ofFloat(fromHeight, toHeight);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams params = headView.getLayoutParams();
                    params.height = (int) (float) animation.getAnimatedValue();
                    headView.setLayoutParams(params);
                    moveTargetView(params.height);
                }
            });
            // Passing false skips resetLoadState, so resetLoadText is not called and the result
            // text stays visible until the later collapse.
            if (isNeedReset) {
                animator.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        resetLoadState(headView);
                    }
                });
            }
            animator.setDuration(ANIMATION_TIME);
            animator.start();
        }
    }

    /**
     * 初始化所有状态
     *
     * @param view
     */
    private void resetLoadState(BaseSwipeLoadView view) {
        // Returns the layout to idle: not refreshing, direction unlocked, and action -1, which
        // matches none of the ACTION_ constants.
        mRefreshing = false;
        isConfirm = false;
        mCurrentAction = -1;
        view.resetLoadText();
    }

    /**
     * 上拉加载更多
     *
     * @param fromHeight
     */
    private void startLoadMore(int fromHeight) {
        if (footView != null) {
            // mRefreshing is set before animating, so moveLoadingView and handleScrollAction
            // ignore gestures while the footer settles and while loading.
            mRefreshing = true;
            // From a 260 px release with a 200 px refresh height, this animates 260→200.
            // onLoadStart fires only once it ends.
            ValueAnimator animator = ValueAnimator.ofFloat(fromHeight, refreshViewHeight);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams params = footView.getLayoutParams();
                    params.height = (int) (float) animation.getAnimatedValue();
                    footView.setLayoutParams(params);
                    moveTargetView(-params.height);
                }
            });
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    footView.startAnimation();
                    if (onLoadingListener != null) {
                        onLoadingListener.onLoadStart();
                    }
                }
            });
            animator.setDuration(ANIMATION_TIME);
            animator.start();
        }
    }

    /**
     * 开始下拉刷新动画，并通知加载效果
     *
     * @param fromHeight
     */
    private void startRefresh(int fromHeight) {
        if (headView != null) {
            // Same sequence as startLoadMore for the header: lock out gestures, settle at the
            // refresh height, then call onRefreshStart at animation end.
            mRefreshing = true;
            ValueAnimator animator = ValueAnimator.ofFloat(fromHeight, refreshViewHeight);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams params = headView.getLayoutParams();
                    params.height = (int) (float) animation.getAnimatedValue();
                    headView.setLayoutParams(params);
                    moveTargetView(params.height);
                }
            });
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    headView.startAnimation();
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefreshStart();
                    }
                }
            });
            animator.setDuration(ANIMATION_TIME);
            animator.start();
        }
    }

    /**
     * 子控件是否还能向下滚动（内容继续上移）
     *
     * @return true 还能滚动 false 已到底部
     */
    public boolean canChildScrollDown() {
        // Returns false without a target view, so the load-more checks in onNestedPreScroll and
        // moveLoadingView pass.
        boolean isCan = false;
        if (mTargetView != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (mTargetView instanceof AbsListView) {
                    final AbsListView absListView = (AbsListView) mTargetView;
                    if (absListView.getChildCount() > 0) {
                        int lastChildBottom = absListView.getChildAt(absListView.getChildCount() - 1).getBottom();
                        isCan = absListView.getLastVisiblePosition() == absListView.getAdapter().getCount() - 1
                                && lastChildBottom <= absListView.getMeasuredHeight();
                    }
                } else {
                    isCan = ViewCompat.canScrollVertically(mTargetView, 1) || mTargetView.getScrollY() > 0;
                }
            } else {
                // Direction 1 asks whether the content can still scroll toward its end.
                isCan = ViewCompat.canScrollVertically(mTargetView, 1);
            }
        }
        return isCan;
    }

    /**
     * 子控件是否还能向上滚动（内容继续下移）
     *
     * @return true 还能滚动 false 已到顶部
     */
    public boolean canChildScrollUp() {
        // Returns false without a target view, so the pull-down checks in onNestedPreScroll and
        // moveLoadingView pass.
        boolean isCan = false;
        if (mTargetView != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (mTargetView instanceof AbsListView) {
                    final AbsListView absListView = (AbsListView) mTargetView;
                    // Before API 14, a list counts as scrollable up if its first visible item is
                    // not item 0, or if the first child's top lies above the top padding.
                    isCan = absListView.getChildCount() > 0
                            && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                            .getTop() < absListView.getPaddingTop());
                } else {
                    isCan = ViewCompat.canScrollVertically(mTargetView, -1) || mTargetView.getScrollY() > 0;
                }
            } else {
                // Direction -1 asks whether the content can still scroll toward its start.
                isCan = ViewCompat.canScrollVertically(mTargetView, -1);
            }
        }
        return isCan;
    }

    /**
     * 结束上拉加载更多，回到原始状态
     */
    public void finishLoadMore() {
        // mCurrentAction stays ACTION_PULL_UP_LOAD_MORE through the load, because
        // handleScrollAction does not reset it when loading starts. The collapse begins from the
        // footer's last measured height.
        if (mCurrentAction == ACTION_PULL_UP_LOAD_MORE) {
            resetFootView(footView == null ? 0 : footView.getMeasuredHeight());
        }
    }

    /**
     * 结束下拉刷新，回到原始状态
     */
    public void finishRefresh() {
        // Both conditions must hold, so this does nothing when no refresh is running.
        // startRefresh() sets both, as does a pull released past the refresh height.
        if (mCurrentAction == ACTION_PULL_TO_REFRESH && mRefreshing) {
            resetHeaderView(headView == null ? 0 : headView.getMeasuredHeight(), 0, true);
        }
    }

    /**
     * 刷新结束 显示结果数据
     *
     * @param result
     * @param delayMillis 隐藏延迟时间
     */
    public void finishRefresh(String result, long delayMillis) {
        if (headView != null && mCurrentAction == ACTION_PULL_TO_REFRESH) {
            if (!TextUtils.isEmpty(result)) {
                // Resizes the header from its measured height to the result view's height, without
                // resetting, so the result text stays on screen.
                resetHeaderView(headView.getMeasuredHeight(), headView.setRefreshResult(result), false);
                // The Runnable reads the measured height when it runs, so it collapses from
                // wherever the first animation left the header.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetHeaderView(headView.getMeasuredHeight(), 0, true);
                    }
                }, delayMillis <= 500 ? REFRESH_RESULT_HOLD : delayMillis);
            } else {
                // An empty or null result skips the result display and collapses directly.
                finishRefresh();
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Every nested scroll is accepted for any child and axis; only the vertical dy is used
        // later.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        nestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Scroll steps larger than 200 px in one event are neither tracked nor consumed.
        if (refreshEnable || loadMoreEnable) {
            // 限制滚动速度
            if (Math.abs(dy) <= 200) {
                // 确定当前状态
                if (!isConfirm) {
                    // dy < 0 means the finger moves down. At the child's top this locks
                    // pull-to-refresh, and at the bottom dy > 0 locks load-more. Steps matching
                    // neither leave the direction unlocked.
                    if (dy < 0 && !canChildScrollUp()) {
                        // 下拉刷新
                        mCurrentAction = ACTION_PULL_TO_REFRESH;
                        isConfirm = true;
                    } else if (dy > 0 && !canChildScrollDown()) {
                        // 上拉加载更多
                        mCurrentAction = ACTION_PULL_UP_LOAD_MORE;
                        isConfirm = true;
                    }
                }
                // 移动效果控制
                if (moveLoadingView(-dy)) {
                    // All of dy is consumed whenever a view was resized, even when clamping used
                    // less, so the child does not scroll in the same step.
                    consumed[1] += dy;
                }
            }
        }

    }

    /**
     * Scroll left over after the child has scrolled is not used; pulls begin only in
     * onNestedPreScroll.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Returning false in both fling callbacks lets the child fling normally.
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedScrollingParentHelper.getNestedScrollAxes();
    }

    @Override
    public void onStopNestedScroll(View target) {
        nestedScrollingParentHelper.onStopNestedScroll(target);
        // Releasing the finger ends the nested scroll, and handleScrollAction then chooses between
        // refresh, load and collapse.
        handleScrollAction();
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public boolean isRefreshEnable() {
        return refreshEnable;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!refreshEnable && !loadMoreEnable) {
            // With both features off, touches are never intercepted; otherwise FrameLayout's
            // default decision applies.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setFootView(BaseSwipeLoadView footView) {
        if (footView != null) {
            // Height 0 with bottom gravity keeps the footer hidden until moveLoadingView grows it.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
            params.gravity = Gravity.BOTTOM;
            footView.setLayoutParams(params);
            this.footView = footView;
            addView(footView, params);
        }
    }

    /**
     * 显示上拉加载提示
     *
     * @param resId
     */
    public void setFootViewText(@StringRes int resId) {
        // A resId of 0 or less, or no footer, is ignored.
        if (resId > 0 && footView != null) {
            footView.setLoadText(getResources().getString(resId));
        }
    }

    /**
     * 显示上拉加载提示
     *
     * @param text
     */
    public void setFootViewText(@NonNull String text) {
        if (footView != null) {
            footView.setLoadText(text);
        }
    }

    public void setHeadView(BaseSwipeLoadView headView) {
        if (headView != null) {
            // Height 0 with top gravity keeps the header hidden until moveLoadingView grows it.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
            params.gravity = Gravity.TOP;
            headView.setLayoutParams(params);
            this.headView = headView;
            addView(headView, params);
        }
    }

    /**
     * 显示下拉刷新提示
     *
     * @param resId
     */
    public void setHeadViewText(@StringRes int resId) {
        if (resId > 0 && headView != null) {
            headView.setLoadText(getResources().getString(resId));
        }
    }

    /**
     * 显示下拉刷新提示
     *
     * @param text
     */
    public void setHeadViewText(@NonNull String text) {
        if (headView != null) {
            headView.setLoadText(text);
        }
    }

    /**
     * 设置上拉加载是否开启
     *
     * @param enable
     */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    /**
     * 设置下拉刷新是否开启
     *
     * @param enable
     */
    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    /**
     * 上拉刷新和下拉刷新的目标控件
     *
     * @param targetView
     */
    public void setTargetView(View targetView) {
        // A null argument is ignored, so the previous target is kept.
        if (targetView != null) {
            mTargetView = targetView;
        }
    }

    /**
     * 上拉刷新和下拉刷新的目标控件
     *
     * @param id
     */
    public void setTargetView(@IdRes int id) {
        if (id > 0) {
            // findViewById searches this layout and its descendants. If nothing matches,
            // mTargetView becomes null, and moves and scroll checks then skip the target.
            mTargetView = findViewById(id);
        }
    }

    /**
     * 上拉加载监听器
     *
     * @param onLoadingListener
     */
    public void setOnLoadingListener(OnLoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }

    /**
     * 下拉刷新
     *
     * @param onRefreshListener
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * 设置高度
     *
     * @param height
     */
    public void setRefreshViewHeight(float height) {
        // The value is in dp and is converted to pixels; it sets the threshold for both header and
        // footer.
        refreshViewHeight = dipToPx(height);
    }

    /**
     * 设置最大能拉动高度
     *
     * @param maxHeight
     */
    public void setRefreshViewMaxHeight(float maxHeight) {
        refreshViewMaxHeight = dipToPx(maxHeight);
    }

    /**
     * 手动触发开始刷新
     */
    public void startRefresh() {
        if (headView != null) {
            // Locks pull-to-refresh and sets mRefreshing before animating, so gestures are ignored
            // and finishRefresh() later passes its checks.
            mCurrentAction = ACTION_PULL_TO_REFRESH;
            mRefreshing = true;
            isConfirm = true;
            // Unlike startRefresh(int), the header animation starts immediately and START is
            // reported before the header opens.
            headView.startAnimation();
            if (onRefreshListener != null) {
                onRefreshListener.onRefreshStateChanged(ACTION_START_TO_REFRESH);
            }
            // Opens the header from 0 to refreshViewHeight, moving the content with it;
            // onRefreshStart fires when this ends.
            ValueAnimator animator = ValueAnimator.ofFloat(0, refreshViewHeight);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams params = headView.getLayoutParams();
                    params.height = (int) (float) animation.getAnimatedValue();
                    headView.setLayoutParams(params);
                    moveTargetView(params.height);
                }
            });
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefreshStart();
                    }
                }
            });
            animator.setDuration(ANIMATION_TIME);
            animator.start();
        }
    }

    /**
     * onLoadStateChanged receives ACTION_PULL_TO_REFRESH or ACTION_LOOSEN_TO_REFRESH on each drag
     * step and ACTION_START_TO_REFRESH on release. onLoadStart follows once the footer has
     * settled.
     */
    public static interface OnLoadingListener {
        /**
         * 上拉加载状态变化
         *
         * @param action 当前状态
         */
        void onLoadStateChanged(int action);

        /**
         * 数据开始加载
         */
        void onLoadStart();
    }

    /**
     * onRefreshStateChanged receives the same drag-step and release values as the load listener,
     * and also START from startRefresh(). onRefreshStart follows each opening animation.
     */
    public static interface OnRefreshListener {
        /**
         * 下拉刷新状态变化
         *
         * @param action 当前状态
         */
        void onRefreshStateChanged(int action);

        /**
         * 数据开始加载
         */
        void onRefreshStart();
    }

    /**
     * Provides empty AnimatorListener methods so the anonymous listeners above override only
     * onAnimationEnd.
     */
    static class SimpleAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }
}
