/*
 * Dagger Factory that produces a new NewsPresenter per get(). provideInstance calls the
 * constructor with the view and model from their providers, then binds the CoreComponent through
 * PresenterBinder. The binding has to happen before the lifecycle reaches ON_CREATE, because
 * onCreate reads preferences from coreComponent. No instance is cached, and create only wraps the
 * three providers.
 */
package com.qm.calendar.news.presenter;

import com.qm.calendar.app.base.PresenterBinder;
import com.qm.calendar.core.view.CoreComponent;
import com.qm.calendar.news.NewsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory {
  private final Provider<NewsContract.NewsView> viewProvider;
  private final Provider<NewsContract.NewsModel> modelProvider;
  private final Provider<CoreComponent> injectorProvider;

  public NewsPresenter_Factory(Provider<NewsContract.NewsView> viewProvider, Provider<NewsContract.NewsModel> modelProvider, Provider<CoreComponent> injectorProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.injectorProvider = injectorProvider;
  }

  public static NewsPresenter provideInstance(Provider<NewsContract.NewsView> viewProvider, Provider<NewsContract.NewsModel> modelProvider, Provider<CoreComponent> injectorProvider) {
    NewsPresenter instance = new NewsPresenter(viewProvider.get(), modelProvider.get());
    // coreComponent is set here, and loadAdConfig, loadChannels and onCreate all read it.
    PresenterBinder.bindCoreComponent(instance, injectorProvider.get());
    return instance;
  }

  public static NewsPresenter_Factory create(Provider<NewsContract.NewsView> viewProvider, Provider<NewsContract.NewsModel> modelProvider, Provider<CoreComponent> injectorProvider) {
    return new NewsPresenter_Factory(viewProvider, modelProvider, injectorProvider);
  }

  public NewsPresenter buildInstance() {
    return provideInstance(viewProvider, modelProvider, injectorProvider);
  }

  @Override
  public Object get() {
    return buildInstance();
  }
}
