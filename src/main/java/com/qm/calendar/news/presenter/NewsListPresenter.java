/*
 * Presenter for a news list. It loads ad configuration and news pages through the model and pushes
 * the results to the view, counts the non-ad entries in a page, and forwards exposure and click
 * reports. Loading calls go through applyLifecycleWithError with this presenter, whose onError
 * hands failures to the view's showError. Report calls use the composer's plain subscribe, so
 * their outcome never reaches the view.
 */
package com.qm.calendar.news.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.qm.calendar.app.base.BasePresenter;
import com.qm.calendar.core.subscriber.ResultSubscriber;
import com.qm.calendar.news.NewsContract;
import com.qm.calendar.news.entity.ADConfigEntity;
import com.qm.calendar.news.entity.NewsSummaryEntity;
import com.qq.e.ads.contentad.ContentAdData;

import java.util.List;

public class NewsListPresenter extends BasePresenter<NewsContract.NewsListView, NewsContract.NewsListModel>
    implements NewsContract.NewsListPresenterContract {

  public NewsListPresenter(@NonNull NewsContract.NewsListView newsListView,
      @Nullable NewsContract.NewsListModel newsListModel) {
    super(newsListView, newsListModel);
  }

  @Override
  public int countNonAdItems(List<NewsSummaryEntity> news) {
    // For example, a page of 10 entries that includes 2 ads gives 8, and an empty list gives 0.
    int loadSize = 0;
    //计算真实加载了多少条数据
    for (NewsSummaryEntity data : news) {
      if (!data.isAd()) {
        loadSize++;
      }
    }
    return loadSize;
  }

  @Override public void loadAdConfig() {
    coreComponent.getRequestComposer().applyLifecycleWithError(view, this, model.getADConfig()).subscribeWith(new ResultSubscriber<ADConfigEntity>() {
      @Override public void handleResult(ADConfigEntity result) {
        handleAdConfig(result);
      }

      void handleAdConfig(ADConfigEntity result) {
        // The view receives the app id first and the ad id second, both taken from the config
        // entity.
        view.showAdConfig(result.getAppId(), result.getAdId());
      }
    });
  }

  @Override public void loadGdtNews(int page, List<ContentAdData> ads) {
    // The page and ad list go unchanged to the model, which builds the news entries.
    coreComponent.getRequestComposer().applyLifecycleWithError(view, this, model.getNewsListFromGDT(page, ads)).subscribeWith(new ResultSubscriber<List<NewsSummaryEntity>>() {
      @Override public void handleResult(List<NewsSummaryEntity> result) {
        handleNews(result);
      }

      void handleNews(List<NewsSummaryEntity> result) {
        view.showNews(result);
      }
    });
  }

  @Override public void trackExposure(View itemView, NewsSummaryEntity data) {
    // The report is subscribed without passing the view or this presenter, so no result or error
    // is handed back here.
    coreComponent.getRequestComposer().subscribe(model.reportExposure(itemView,data));
  }

  @Override public void onError(Throwable t) {
    view.showError(t);
  }

  @Override public void trackClick(View itemView, NewsSummaryEntity data) {
    // Same plain subscription as trackExposure, for click reports.
    coreComponent.getRequestComposer().subscribe(model.reportClick(itemView,data));
  }
}
