/*
 * Dagger Factory that makes a new NewsListPresenter each time get() is called. provideInstance
 * takes the view and model from their providers for the constructor, then binds the CoreComponent
 * via PresenterBinder. There is no Gson step, since this presenter has no gson field. create and
 * the constructor only store the three providers, and both buildInstance and get lead to
 * provideInstance without caching anything.
 */
package com.qm.calendar.news.presenter;

import com.qm.calendar.app.base.PresenterBinder;
import com.qm.calendar.core.view.CoreComponent;
import com.qm.calendar.news.NewsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListPresenter_Factory implements Factory {
  private final Provider<NewsContract.NewsListView> viewProvider;
  private final Provider<NewsContract.NewsListModel> modelProvider;
  private final Provider<CoreComponent> injectorProvider;

  public NewsListPresenter_Factory(Provider<NewsContract.NewsListView> viewProvider, Provider<NewsContract.NewsListModel> modelProvider, Provider<CoreComponent> injectorProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.injectorProvider = injectorProvider;
  }

  public static NewsListPresenter provideInstance(Provider<NewsContract.NewsListView> viewProvider, Provider<NewsContract.NewsListModel> modelProvider, Provider<CoreComponent> injectorProvider) {
    NewsListPresenter instance = new NewsListPresenter(viewProvider.get(), modelProvider.get());
    // The binding must follow construction and come before use, since every loading and tracking
    // method of the presenter reaches through coreComponent.
    PresenterBinder.bindCoreComponent(instance, injectorProvider.get());
    return instance;
  }

  public static NewsListPresenter_Factory create(Provider<NewsContract.NewsListView> viewProvider, Provider<NewsContract.NewsListModel> modelProvider, Provider<CoreComponent> injectorProvider) {
    return new NewsListPresenter_Factory(viewProvider, modelProvider, injectorProvider);
  }

  public NewsListPresenter buildInstance() {
    return provideInstance(viewProvider, modelProvider, injectorProvider);
  }

  @Override
  public Object get() {
    return buildInstance();
  }
}
