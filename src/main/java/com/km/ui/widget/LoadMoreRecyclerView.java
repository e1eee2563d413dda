/*
 * Extends RecyclerView with an optional header row, a load-more footer and an empty-state row by
 * wrapping whatever adapter is set in an inner AutoLoadAdapter. A scroll listener attached at
 * construction records the last visible position while scrolling. When scrolling goes idle at the
 * end of the list, it switches the footer to loading and calls the OnLoadMoreListener. Callers
 * then report the outcome through the setLoadMore methods, which store a shared status code that
 * the wrapper reads when binding the footer and when deciding whether to show the empty row.
 * setAdapter must run before the header methods, which act on the wrapper directly.
 */
package com.km.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.AppResources;
import com.km.ui.loading.KMLoadMoreLoadingView;

/**
 * RecyclerView添加上拉加载更多，同时支持头部
 */
public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * View types the wrapper gives its own rows; onCreateViewHolder branches on them, so the
     * wrapped adapter's view types must differ from 101, 102 and 103.
     */
    public final static int TYPE_HEADER = 101;
    public final static int TYPE_FOOTER = 102;
    public final static int TYPE_EMPTY = 103;

    /**
     * Shown as the single row when the wrapped adapter is empty; null disables the empty row.
     */
    private View mEmptyView;

    /**
     * 是否在上拉加载的状态中
     */
    private boolean mIsLoadingMore;

    /**
     * 是否允许加载更多 默认不允许
     */
    private boolean mIsFooterEnable = false;

    /**
     * 加载更多的监听接口
     */
    private OnLoadMoreListener mListener;
    /**
     * 加载更多所在的位置
     */
    private int mLoadMorePosition;
    /**
     * 加载状态：-1 加载中，0 加载完成，1 没有更多，2 加载失败
     */
    private int mCompleteFlag;
    /**
     * Updated on every onScrolled callback, so onLoadMore sees the position from the most recent
     * scroll step.
     */
    private int lastVisibleItemPosition;

    /**
     * When true, onInterceptTouchEvent lets a touch-down stop a fling and take the gesture.
     */
    private boolean scrollingViewPage;

    /**
     * Created by setAdapter and null until then, so methods that dereference it require setAdapter
     * first.
     */
    private AutoLoadAdapter mAutoLoadAdapter;


    /**
     * All three constructors call init, so each instance gets the scroll listener.
     */
    public LoadMoreRecyclerView(Context context) {
        super(context);
        init();
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean isHeaderEnable() {
        return mAutoLoadAdapter.isHeaderEnable();
    }

    /**
     * Returns the smallest first-visible index across spans for staggered grids, and 0 when the
     * layout manager is of any other type or absent.
     */
    private int getFirstVisiblePosition() {
        int firstVisibleItemPosition = 0;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            firstVisibleItemPosition = gridManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
            int[] into = new int[staggeredManager.getSpanCount()];
            staggeredManager.findFirstVisibleItemPositions(into);
            firstVisibleItemPosition = getMinPosition(into);
        }

        return firstVisibleItemPosition;
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so grids take the first branch. Staggered
     * grids use the largest last-visible index across spans. Any other manager is treated as
     * showing its last item, and a missing manager throws here.
     */
    private int getLastVisiblePosition() {
        int position = 0;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            position = linearManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
            int[] into = new int[staggeredManager.getSpanCount()];
            staggeredManager.findLastVisibleItemPositions(into);
            position = getMaxPosition(into);
        } else {
            position = layoutManager.getItemCount() - 1;
        }
        return position;
    }

    /**
     * With spans {7, 9} it returns 9; an empty array yields Integer.MIN_VALUE.
     */
    private int getMaxPosition(int[] positions) {
        int size = positions.length;
        int maxPosition = Integer.MIN_VALUE;
        for (int i = 0; i < size; i++) {
            maxPosition = Math.max(maxPosition, positions[i]);
        }
        return maxPosition;
    }

    /**
     * With spans {0, 1} it returns 0; an empty array yields Integer.MAX_VALUE.
     */
    private int getMinPosition(int[] positions) {
        int size = positions.length;
        int minPosition = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            minPosition = Math.min(minPosition, positions[i]);
        }
        return minPosition;
    }

    private void init() {
        // Registered through super on this view itself: each state change runs the load-more
        // check, and each scroll step refreshes lastVisibleItemPosition.
        super.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onLoadMore(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = getLastVisiblePosition();
            }
        });
    }

    /**
     * 是否展示加载到底的状态
     */
    public void setLoadMoreEnable(boolean enable) {
        // Changes whether the wrapper counts a footer row, and tells the wrapper of the added or
        // removed last row.
        boolean changed = mIsFooterEnable != enable;
        mIsFooterEnable = enable;
        // Nothing is notified when the flag is unchanged or no adapter has been set yet.
        if (changed && mAutoLoadAdapter != null) {
            if (enable) {
                // The wrapper already counts the new footer, so its index is count - 1: with 10
                // items the count becomes 11 and row 10 is inserted.
                mAutoLoadAdapter.notifyItemInserted(mAutoLoadAdapter.getItemCount() - 1);
            } else {
                // The count has already dropped, so the removed footer's index equals the new
                // count: with 10 items row 10 is removed.
                mAutoLoadAdapter.notifyItemRemoved(mAutoLoadAdapter.getItemCount());
            }
        }
    }

    /**
     * 设置加载开始
     */
    public void setLoadMoreStart() {
        // -1 marks a load in progress; notifyLoadComplete also sets mIsLoadingMore, so onLoadMore
        // will not fire again until another status arrives.
        notifyLoadComplete(-1);
    }

    /**
     * 设置加载失败
     */
    public void setLoadMoreFail() {
        // 2 makes the footer show the error text and clears mIsLoadingMore, so the next idle stop
        // at the end of the list tries again.
        notifyLoadComplete(2);
    }

    /**
     * 设置加载完成
     */
    public void setLoadMoreComplete() {
        // 0 shows the more-items tip in the footer and allows the next automatic load.
        notifyLoadComplete(0);
    }

    /**
     * 加载已经全部完成
     */
    public void setLoadMoreEnd() {
        // Keeps the footer row, so the no-more text stays visible.
        setLoadMoreEnd(true);
    }

    /**
     * 加载完成
     *
     * @param footerEnable true to show "没有更多地了" false to hide.
     */
    public void setLoadMoreEnd(boolean footerEnable) {
        // Status 1 blocks onLoadMore; passing false then also removes the footer row.
        notifyLoadComplete(1);
        setLoadMoreEnable(footerEnable);
    }

    /**
     * 通知加载状态
     */
    public void notifyLoadComplete(int completeFlag) {
        // Any code other than -1 clears the loading flag. For codes outside -1..2, binding leaves
        // the footer's views as they were.
        mCompleteFlag = completeFlag;
        // getAdapter returns the wrapper installed by setAdapter. The refreshed row is the one
        // saved by the last onLoadMore trigger, which is 0 until one has happened.
        getAdapter().notifyItemChanged(mLoadMorePosition);
        mIsLoadingMore = completeFlag == -1;
    }

    /**
     * 处理滚动事件
     *
     * @param recyclerView 对应的RecyclerView
     * @param newState     滚动的状态
     */
    public void onLoadMore(RecyclerView recyclerView, int newState) {
        // These counts come from the layout manager, so they include header, footer and empty
        // rows.
        LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        /**
         * mIsLoadingMore : 防止连续加载
         * mIsFooterEnable、mCompleteFlag != 1 : 未开启加载更多或已没有更多时不加载
         * visibleItemCount > 0 防止没有子View时加载
         * scrollState == SCROLL_STATE_IDLE 防止在滚动中加载 拖动回弹也会加载。
         * findLastVisibleItemPosition() >= totalItemCount - 1
          */
        if (!mIsLoadingMore
                && mIsFooterEnable
                && mCompleteFlag != 1
                && visibleItemCount > 0
                && newState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisibleItemPosition >= totalItemCount - 1
                && mAutoLoadAdapter.getItemViewType(lastVisibleItemPosition) != TYPE_EMPTY) {
            // Example: 20 items plus a footer give totalItemCount 21. Once the list stops with
            // lastVisibleItemPosition 20, which is the footer rather than the empty row, every
            // check passes and this block runs.
            setLoadingMore(true);
            // Saved so that later status changes refresh this same footer row.
            mLoadMorePosition = lastVisibleItemPosition;
            mCompleteFlag = -1;
            // Until one of the setLoadMore methods reports a result, mIsLoadingMore stays true and
            // no further load fires.
            mAutoLoadAdapter.notifyItemChanged(mLoadMorePosition);
            if (mListener != null) {
                mListener.onLoadMore();
            }
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // While a fling is settling, a touch-down stops it and returns true, so this list keeps
        // the gesture instead of a child; otherwise normal interception applies.
        if (scrollingViewPage && getScrollState() == RecyclerView.SCROLL_STATE_SETTLING
                && e.getAction() == MotionEvent.ACTION_DOWN) {
            stopScroll();
            return true;
        } else {
            return super.onInterceptTouchEvent(e);
        }
    }

    /**
     * Requires setAdapter first. The view is stored without notifying the wrapper, and it counts
     * as a row only once setHeaderEnable(true) has also been called.
     */
    public void addHeaderView(View headerView) {
        mAutoLoadAdapter.setHeaderView(headerView);
    }

    /**
     * Returns the wrapper, not the adapter passed to setAdapter, so its positions include header,
     * footer and empty rows.
     */
    public RecyclerView.Adapter getRealAdapter() {
        return mAutoLoadAdapter;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter != null) {
            // A fresh wrapper per adapter; its constructor registers an observer on the given
            // adapter.
            mAutoLoadAdapter = new AutoLoadAdapter(adapter);
        }
        // With true, views bound by the previous adapter are removed and recycled rather than
        // reused.
        super.swapAdapter(mAutoLoadAdapter, true);
        // instanceof is false for null, so only a load-more-aware adapter is given its wrapper.
        if (adapter instanceof LoadMoreAwareAdapter) {
            // 绑定adapter
            ((LoadMoreAwareAdapter) adapter).setAutoLoadAdapter(mAutoLoadAdapter);
        }
    }

    /**
     * Requires setAdapter first; the change is seen on the wrapper's next count or layout.
     */
    public void setHeaderEnable(boolean headerEnable) {
        mAutoLoadAdapter.setHeaderEnable(headerEnable);
    }

    /**
     * 设置是否正在加载中
     */
    public void setLoadingMore(boolean isLoadingMore) {
        // Lets callers block or allow onLoadMore without changing the footer's status.
        mIsLoadingMore = isLoadingMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
    }

    public void setScrollingViewPage(boolean scrollingViewPage) {
        this.scrollingViewPage = scrollingViewPage;
    }

    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }

    /**
     * Same condition the wrapper uses to count the header row and offset positions.
     */
    public boolean haveHeadView() {
        return mAutoLoadAdapter != null && mAutoLoadAdapter.headerEnabled && mAutoLoadAdapter.headerView != null;
    }

    /**
     * 加载更多监听
     */
    public interface OnLoadMoreListener {
        /**
         * 当上拉加载出现的时候
         */
        void onLoadMore();
    }

    /**
     * 分页底部加载的Wrapper
     */
    public class AutoLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Source of the real rows; a wrapper position is its position plus one when the header is
         * counted.
         */
        private RecyclerView.Adapter wrappedAdapter;

        private View headerView;

        /**
         * Starts false, so a header view alone is not shown.
         */
        private boolean headerEnabled;

        public AutoLoadAdapter(RecyclerView.Adapter wrappedAdapter) {
            this.wrappedAdapter = wrappedAdapter;
            this.headerEnabled = false;
            // Any change the wrapped adapter announces reaches the list through this wrapper.
            wrappedAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    onChanged();
                }
            });
        }

        public void setHeaderView(View headerView) {
            this.headerView = headerView;
        }

        public void setHeaderEnable(boolean headerEnable) {
            this.headerEnabled = headerEnable;
        }

        public boolean isHeaderEnable() {
            return headerEnabled;
        }

        @Override
        public int getItemCount() {
            // Example: 10 real items with an enabled header view and the footer on give 12.
            int realCount = wrappedAdapter.getItemCount();
            if (headerEnabled && headerView != null) realCount += 1;
            if (mIsFooterEnable) {
                return realCount + 1;
            }
            return realCount;
        }

        @Override
        public int getItemViewType(int position) {
            // The checks run in order: header at 0 first, then the empty row, then the footer. So
            // position 0 with an enabled header is always the header.
            int lastPosition = getItemCount() - 1;
            if (0 == position && headerEnabled && headerView != null) {
                return TYPE_HEADER;
            } else if (lastPosition == position
                    && wrappedAdapter.getItemCount() == 0
                    && mEmptyView != null
                    && mCompleteFlag != -1) {
                // Example: 0 items with the footer on give one row, which is the empty row, or the
                // footer while loading (-1).
                return TYPE_EMPTY;
            } else if (lastPosition == position && mIsFooterEnable) {
                return TYPE_FOOTER;
            } else if (headerEnabled && headerView != null) {
                // Shifts past the header row: wrapper position 3 is real position 2.
                return wrappedAdapter.getItemViewType(position - 1);
            } else {
                return wrappedAdapter.getItemViewType(position);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header and empty rows are fixed views and need no binding.
            if (holder instanceof HeaderViewHolder) {

            } else if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                // Every status shows the footer and its text; only -1 (loading) also shows the
                // progress view.
                if (mCompleteFlag == -1) {
                    footerHolder.footer.setVisibility(VISIBLE);
                    footerHolder.progressBar.setVisibility(VISIBLE);
                    footerHolder.textView.setVisibility(VISIBLE);
                    footerHolder.textView.setText(AppResources.Strings.km_ui_loading_main);
                } else if (mCompleteFlag == 0) {
                    footerHolder.footer.setVisibility(VISIBLE);
                    footerHolder.progressBar.setVisibility(GONE);
                    footerHolder.textView.setVisibility(VISIBLE);
                    footerHolder.textView.setText(AppResources.Strings.km_ui_loading_more_tip);
                } else if (mCompleteFlag == 1) {
                    footerHolder.footer.setVisibility(VISIBLE);
                    footerHolder.progressBar.setVisibility(GONE);
                    footerHolder.textView.setVisibility(VISIBLE);
                    footerHolder.textView.setText(AppResources.Strings.km_ui_loading_more_none);
                } else if (mCompleteFlag == 2) {
                    footerHolder.footer.setVisibility(VISIBLE);
                    footerHolder.progressBar.setVisibility(GONE);
                    footerHolder.textView.setVisibility(VISIBLE);
                    footerHolder.textView.setText(AppResources.Strings.km_ui_loading_more_error);
                }
            } else if (holder instanceof EmptyViewHolder) {

            } else {
                if (headerEnabled && headerView != null) {
                    // Passes the real position, one less when the header row is counted.
                    wrappedAdapter.onBindViewHolder(holder, position - 1);
                } else {
                    wrappedAdapter.onBindViewHolder(holder, position);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // Each header holder wraps the same headerView instance, as each empty holder
                // wraps mEmptyView.
                return new HeaderViewHolder(headerView);
            } else if (viewType == TYPE_FOOTER) {
                // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
                return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.Layouts.km_ui_load_more_footer, parent, false));
            } else if (viewType == TYPE_EMPTY) {
                return new EmptyViewHolder(mEmptyView);
            } else {
                // Any other type belongs to the wrapped adapter.
                return wrappedAdapter.onCreateViewHolder(parent, viewType);
            }
        }

        public class EmptyViewHolder extends ViewHolder {
            public EmptyViewHolder(View itemView) {
                super(itemView);
            }
        }

        public class HeaderViewHolder extends ViewHolder {
            public HeaderViewHolder(View itemView) {
                super(itemView);
            }
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {
            @BindView(AppResources.Ids.km_ui_load_more_footer)
            View footer;
            @BindView(AppResources.Ids.km_ui_load_more_message)
            TextView textView;
            @BindView(AppResources.Ids.km_ui_load_more_progress)
            KMLoadMoreLoadingView progressBar;

            public FooterViewHolder(View itemView) {
                super(itemView);
                // Fills footer, textView and progressBar from itemView; the fields are
                // package-private so the binding class in this package can assign them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
