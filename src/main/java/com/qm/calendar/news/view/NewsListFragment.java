/*
 * Shows one channel's news list, fed through ad SDK content loads rather than direct news
 * requests. The first load, pull-to-refresh, load-more and startRefresh each set refreshMode and
 * call loadAd, which asks the ContentAD for pageNumber. Loaded content goes to
 * presenter.loadGdtNews, whose result returns through showNews or showError, while an empty answer
 * lands in onNoContentAD. refreshMode decides whether items go on top with a banner, are appended,
 * or fill the first page. contentAd exists only after loadData's config request returns through
 * showAdConfig.
 */
package com.qm.calendar.news.view;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.km.ui.util.DensityUtil;
import com.km.util.net.NetworkUtil;
import com.qm.calendar.R;
import com.qm.calendar.app.base.BaseRxFragment;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.core.logging.AppLogger;
import com.qm.calendar.support.AppUtils;
import com.qm.calendar.news.NewsContract;
import com.qm.calendar.news.adapter.NewsListAdapter;
import com.qm.calendar.news.entity.ChannelEntity;
import com.qm.calendar.news.entity.NewsSummaryEntity;
import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.contentad.ContentAD;
import com.qq.e.ads.contentad.ContentAdData;

import java.util.List;

public class NewsListFragment extends BaseRxFragment implements NewsContract.NewsListView {

    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_news_head)
    TextView tvNewsHead;
    /**
     * Starts at 1 and grows after every successful load, refreshes included. It is passed to
     * loadAD and back to presenter.loadGdtNews.
     */
    private int pageNumber = 1;
    /**
     * Stays -1 unless the arguments hold a channel, and is sent with each ad request and appended
     * to a reported event name.
     */
    private int channelId = -1;
    // 0: first load, 1: pull to refresh, 2: load more
    private int refreshMode = 0;
    private NewsListAdapter newsAdapter;
    private LinearLayoutManager layoutManager;

    private ChannelEntity channel;

    /**
     * Created once in showAdConfig and reused for every later request.
     */
    private ContentAD contentAd;
    /**
     * Full banner height in pixels, converted from 36 dp in initViews.
     */
    private int headHeight;
    /**
     * Drives the banner height, first up to headHeight and then back to 0.
     */
    private ValueAnimator headAnimator;
    /**
     * Schedules the banner collapse two seconds after it opens.
     */
    private Handler handler;
    /**
     * Set through NewsListFragmentPresenterBinder.
     */
    NewsContract.NewsListPresenterContract presenter;

    /**
     * The key "C" must match the one read in handleArguments.
     */
    public static NewsListFragment newInstance(ChannelEntity channel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("C", channel);
        NewsListFragment instance = new NewsListFragment();
        instance.setArguments(bundle);
        return instance;
    }

    private void loadAd() {
        // No request is made once the fragment is detached.
        if (!detached) {
            contentAd.loadAD(pageNumber, channelId, true);
            AppUtils.reportEvent(context, "information_ad_totalrequest");
            // The event name carries the channel id, so channel 5 reports
            // "information_ad_request5" and no channel reports "information_ad_request-1".
            AppUtils.reportEvent(context, "information_ad_request" + channelId);
        }
    }

    public void showHeadText(String value) {
        // Both exist only after initViews, and before then the banner is not shown.
        if (headAnimator != null && handler != null) {
            if (headAnimator.isRunning()) {
                // A running collapse is stopped so the new expand starts cleanly from 0.
                headAnimator.cancel();
            }
            tvNewsHead.setText(value);
            tvNewsHead.setVisibility(View.VISIBLE);
            // Expands from 0 to headHeight over 250 ms.
            headAnimator.setIntValues(0, headHeight);
            headAnimator.start();
            // an earlier banner's collapse would shrink this one early
            handler.removeCallbacksAndMessages(null);
            // After 2000 ms the same animator shrinks the banner back to 0.
            handler.postDelayed(() -> {
                headAnimator.setIntValues(headHeight, 0);
                headAnimator.start();
            }, 2000);
        }
    }

    @Override
    public void showAdConfig(String appId, String posId) {
        AppLogger.logFormatted("initGDTAD --> %1s == %2s", appId, posId);
        // The ad object is built only on the first config, and every call still ends in a request.
        if (contentAd == null) {
            contentAd = new ContentAD(context, appId, posId, new ContentAD.ContentADListener() {
                @Override
                public void onADVideoLoaded(ContentAdData video) {
                    AppLogger.logFormatted("onADVideoLoaded -->", video);
                }

                @Override
                public void onContentADError(ContentAdData content, int error) {
                    AppLogger.logFormatted("onContentADError -->", content);
                }

                @Override
                public void onContentADLoaded(List<ContentAdData> content) {
                    if (!detached) {
                        // pageNumber goes back with the content, and the resulting items arrive in
                        // showNews.
                        presenter.loadGdtNews(pageNumber, content);
                    }
                }

                @Override
                public void onContentADStatusChanged(ContentAdData content) {
                    AppLogger.logFormatted("onContentADStatusChanged -->", content);
                }

                @Override
                public void onNoContentAD(int error) {
                    if (!detached) {
                        // With nothing returned, a refresh shows the no-data banner, a load-more
                        // ends paging, and a first load picks a full-page state.
                        if (refreshMode == 1) {
                            showHeadText(getString(R.string.new_title_refresh_no_data));
                        } else if (refreshMode == 2) {
                            newsAdapter.loadMoreEnd();
                        } else {
                            if (NetworkUtil.isNetworkAvailable(context)) {
                                // Status 5 with the no-data text and a retry button when the
                                // network is up, status 4 when it is not.
                                setLoadStatus(5);
                                getLoadStatusView().getEmptyDataView().setEmptyDataText(getString(R.string.new_title_refresh_no_data));
                                getLoadStatusView().getEmptyDataView().setEmptyDataButton(getString(R.string.common_retry));
                            } else {
                                setLoadStatus(4);
                            }
                        }
                        // The refresh spinner is stopped in every branch.
                        srlRefresh.setRefreshing(false);
                    }
                }
            });
            contentAd.setBrowserType(BrowserType.Inner);
        }
        // The first config call makes the first request, with refreshMode still 0.
        loadAd();
    }

    @Override
    public void showError(Throwable t) {
        // With no items yet the whole page shows a status; with items the list stays and only the
        // loading indicators end.
        if (newsAdapter == null || newsAdapter.getData().size() <= 0) {
            if (NetworkUtil.isNetworkAvailable(context)) {
                setLoadStatus(5);
                getLoadStatusView().getEmptyDataView().setEmptyDataText(getString(R.string.new_title_refresh_no_data));
                getLoadStatusView().getEmptyDataView().setEmptyDataButton(getString(R.string.common_retry));
            } else {
                setLoadStatus(4);
            }
        } else {
            // A failed refresh or load-more still ends its spinner or footer.
            srlRefresh.setRefreshing(false);
            if (refreshMode == 2) {
                newsAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showNews(List<NewsSummaryEntity> value) {
        AppLogger.logFormatted("value --> ", value);
        if (pageNumber == 1) {
            setLoadStatus(2);
        }
        srlRefresh.setRefreshing(false);
        setLoadStatus(2);
        // Refresh puts new items on top, scrolls there and shows the count from
        // presenter.countNonAdItems.
        if (refreshMode == 1) {
            // New items are inserted at index 0, so a full notifyDataSetChanged redraws the list.
            newsAdapter.getData().addAll(0, value);
            newsAdapter.notifyDataSetChanged();
            rvNews.scrollToPosition(0);
            // If 10 items arrive and the presenter counts 8 as non-ad, the banner shows 8.
            showHeadText(String.format(getString(R.string.new_title_refresh_data), presenter.countNonAdItems(value)));
        } else if (refreshMode == 2) {
            newsAdapter.addData(value);
            // Marks the load-more as finished so the adapter can fire the next one.
            newsAdapter.loadMoreComplete();
        } else {
            newsAdapter.addData(value);
            // Load-more is turned off when the first page does not fill the screen.
            newsAdapter.disableLoadMoreIfNotFullPage(rvNews);
        }
        // For example, the first load uses page 1 and moves to 2, a refresh then asks for 2 and
        // moves to 3, and a load-more after that asks for 3.
        pageNumber++;
    }

    @Override
    protected void handleArguments(@NonNull Bundle args) {
        // A missing channel leaves channelId at -1.
        channel = args.getParcelable("C");
        if (channel != null) {
            this.channelId = channel.getId();
        }
    }

    @Nullable
    @Override
    protected PageConfig createPageConfig() {
        return PageConfig
                .withBackInterceptor(() -> {
                    return newsAdapter != null && newsAdapter.getData().size() > 0;
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_news_fragment;
    }

    @Override
    protected void initViews() {
        layoutManager = new LinearLayoutManager(context);
        rvNews.setLayoutManager(layoutManager);
        srlRefresh.setOnRefreshListener(() -> {
            refreshMode = 1;
            loadAd();
        });
        newsAdapter = new NewsListAdapter(null);
        rvNews.setAdapter(newsAdapter);
        // Load-more sets mode 2 before requesting, so the response is appended.
        newsAdapter.setOnLoadMoreListener(() -> {
            refreshMode = 2;
            loadAd();
        }, rvNews);
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Repeated taps are filtered; every accepted tap is tracked, and ads also count toward
            // the total ad clicks.
            if (!AppUtils.isRepeatClick()) {
                NewsSummaryEntity newsSummary = (NewsSummaryEntity) newsAdapter.getItem(position);
                presenter.trackClick(view, newsSummary);
                if (newsSummary.isAd()) {
                    AppUtils.reportEvent(context, "information_ad_totalclick");
                }
            }
        });
        // Each item shown is reported for exposure, and ads also count toward the total ad shows.
        newsAdapter.setOnItemShowListener((view, data, index) -> {
            presenter.trackExposure(view, data);
            if (data.isAd()) {
                AppUtils.reportEvent(context, "information_ad_totalshow");
            }
        });
        headHeight = DensityUtil.dpToPx(context, 36.0F);
        headAnimator = new ValueAnimator();
        headAnimator.setDuration(250);
        // Each animation frame writes the animated value into the banner height.
        headAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = tvNewsHead.getLayoutParams();
            params.height = value;
            tvNewsHead.setLayoutParams(params);
        });
        // The no-argument Handler uses the looper of the thread running initViews, so the delayed
        // collapse runs on that thread.
        handler = new Handler();
    }

    @Override
    protected void loadData() {
        // The ad ids come back in showAdConfig, which makes the first ad request.
        presenter.loadAdConfig();
    }

    public void scrollToFirstVisibleItem() {
        if (layoutManager != null && newsAdapter != null && newsAdapter.hasData()) {
            int topPosition = layoutManager.findFirstVisibleItemPosition();
            // If the first visible item is an ad it steps back one, for example 6 becomes 5; at
            // the top, or when nothing is visible, it scrolls to position 1.
            if (topPosition > 0) {
                NewsSummaryEntity newsSummaryEntity = (NewsSummaryEntity) newsAdapter.getData().get(topPosition);
                if (!newsSummaryEntity.isAd) {
                    rvNews.smoothScrollToPosition(topPosition);
                } else {
                    rvNews.smoothScrollToPosition(topPosition - 1);
                }
            } else {
                rvNews.smoothScrollToPosition(1);
            }
        }
    }

    public void startRefresh() {
        if (newsAdapter != null) {
            // Starts only when no load-more or refresh is running and the list already has items.
            if (!newsAdapter.isLoading() && !srlRefresh.isRefreshing() && newsAdapter.getData().size() > 0) {
                // The spinner is shown by hand because this refresh is not started by a pull.
                srlRefresh.setRefreshing(true);
                refreshMode = 1;
                loadAd();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner animation and its pending collapse so neither updates the banner after
        // the view is gone.
        if (headAnimator != null) {
            headAnimator.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
