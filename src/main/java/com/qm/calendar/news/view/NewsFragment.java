/*
 * Hosts the news tab: a ViewPager of per-channel pages linked to a sliding tab strip. loadData
 * asks the presenter for channels, and showChannels builds the pager adapter on the first call and
 * on later calls only swaps its channel list. The fragment subscribes to EventBus for the two
 * codes ChannelActivity posts: a new channel list goes back through showChannels, and a chosen
 * channel is selected by id. The channel icon opens the editor with the page currently shown, and
 * tapping the tab that is already selected refreshes that page.
 */
package com.qm.calendar.news.view;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.ui.widget.KMViewPagerSlidingTabStrip;
import com.qm.calendar.R;
import com.qm.calendar.app.Navigator;
import com.qm.calendar.app.base.BaseRxFragment;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.event.EventPoster;
import com.qm.calendar.news.NewsContract;
import com.qm.calendar.news.adapter.NewsChannelPagerAdapter;
import com.qm.calendar.news.entity.ChannelEntity;
import com.qm.calendar.widget.SubTitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends BaseRxFragment implements NewsContract.NewsView {

    @BindView(R.id.tab_news)
    KMViewPagerSlidingTabStrip tabNews;
    @BindView(R.id.vp_news)
    ViewPager vpNews;

    private NewsChannelPagerAdapter pagerAdapter;

    /**
     * Updated by onPageSelected, and compared with tab taps to detect a tap on the page already
     * showing.
     */
    private int currentPage = 0;

    /**
     * Set by NewsFragmentPresenterBinder, and must be set before loadData runs.
     */
    NewsContract.NewsPresenterContract presenter;

    @Override
    public void showError(Throwable t) {
        // Every error gets the same screen state as a missing ad config.
        showNoAdConfig();
    }

    @Override
    public void showChannels(List<ChannelEntity> value) {
        setLoadStatus(2);
        // Only the first call wires the adapter and the tab strip, and later calls reuse them.
        if (pagerAdapter == null) {
            pagerAdapter = new NewsChannelPagerAdapter(getChildFragmentManager(), vpNews);
            vpNews.setAdapter(pagerAdapter);
            tabNews.setViewPager(vpNews);
        }
        pagerAdapter.setChannels(value);
        // Both are notified so the tab titles and the pages follow the new list.
        tabNews.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    protected PageConfig createPageConfig() {
        return PageConfig
                .defaultConfig()
                .setHasTitleBar(true)
                .setTitle(getString(R.string.home_news));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment;
    }

    @Override
    public void showNoAdConfig() {
        setLoadStatus(4);
    }

    @Override
    protected void initViews() {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        vpNews.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

        });
        tabNews.setOnItemClickCallBack(position -> {
            if (pagerAdapter != null) {
                // Only a tap on the page already showing refreshes it.
                if (currentPage == position) {
                    pagerAdapter.refreshCurrent();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        presenter.loadChannels();
    }

    @OnClick(R.id.iv_news_channel)
    public void onViewClicked() {
        // pagerAdapter is null until channels arrive, so before then the icon does nothing.
        if (pagerAdapter != null) {
            int currentChannelPosition = vpNews.getCurrentItem();
            // The current pager index picks the channel, which the editor uses as its selected
            // channel.
            ChannelEntity channel = pagerAdapter.getChannels().get(currentChannelPosition);
            // The cast requires the host context to be an Activity.
            Navigator.startChannel(context, channel);
            ((Activity) context).overridePendingTransition(R.anim.activity_enter_from_buttom, R.anim.slide_no_animation);
        }
    }

    @Override
    protected KMBaseTitleBar createTitleBar() {
        SubTitleBar titleBar = new SubTitleBar(context);
        // The left title-bar button is hidden.
        titleBar.controlLeftButton(false);
        return titleBar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventPoster.EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            // The payload is cast without a check and must be a channel list, as ChannelActivity
            // posts it.
            case 262146:
                showChannels((List<ChannelEntity>) eventMessage.getPayload());
                break;
            case 262145:
                // A selection is ignored while the pager has not been built.
                if (pagerAdapter != null) {
                    ChannelEntity selected = (ChannelEntity) eventMessage.getPayload();
                    pagerAdapter.selectChannel(selected.getId());
                }
                break;
            default:
                break;
        }
    }
}
