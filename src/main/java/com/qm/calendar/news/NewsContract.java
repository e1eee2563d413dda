/*
 * Declares the MVP contracts for the news screens: one set for the page of channel tabs, one for
 * the news list of a channel. Each set has a view extending MvpContract.MessageCallback, a model
 * extending MvpContract.Repository and a presenter extending MvpContract.ErrorCallback. The models
 * return RxJava Observable or Completable streams, and the views take the results as plain lists
 * and values.
 */
package com.qm.calendar.news;

import android.view.View;

import com.qm.calendar.core.view.MvpContract;
import com.qm.calendar.news.entity.ADConfigEntity;
import com.qm.calendar.news.entity.ChannelEntity;
import com.qm.calendar.news.entity.NewsSummaryEntity;
import com.qq.e.ads.contentad.ContentAdData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * The news page (channel tabs) and the per-channel news list.
 */
public interface NewsContract {

    interface NewsView extends MvpContract.MessageCallback {
        void showChannels(List<ChannelEntity> channels);

        void showNoAdConfig();

        void showError(Throwable t);
    }

    interface NewsModel extends MvpContract.Repository {
        /**
         * The page model gets only a Boolean for the ad config, while the list model gets the full
         * ADConfigEntity.
         */
        Observable<Boolean> getADConfig();

        Observable<List<ChannelEntity>> getChannels();
    }

    interface NewsPresenterContract extends MvpContract.ErrorCallback {
        void loadAdConfig();

        void loadChannels();
    }

    interface NewsListView extends MvpContract.MessageCallback {
        void showAdConfig(String appId, String adId);

        void showNews(List<NewsSummaryEntity> news);

        void showError(Throwable t);
    }

    interface NewsListModel extends MvpContract.Repository {
        /**
         * A Completable carries no value; it only completes or signals an error.
         */
        Completable reportExposure(View view, NewsSummaryEntity entity);

        Completable reportClick(View view, NewsSummaryEntity entity);

        Observable<ADConfigEntity> getADConfig();

        /**
         * Takes the page number together with the ContentAdData list and emits the news items for
         * that page.
         */
        Observable<List<NewsSummaryEntity>> getNewsListFromGDT(int page, List<ContentAdData> data);
    }

    interface NewsListPresenterContract extends MvpContract.ErrorCallback {
        int countNonAdItems(List<NewsSummaryEntity> news);

        void loadAdConfig();

        void loadGdtNews(int page, List<ContentAdData> ads);

        void trackExposure(View view, NewsSummaryEntity data);

        void trackClick(View view, NewsSummaryEntity data);
    }
}
