/*
 * Dagger Factory that creates a new ChannelPresenter on each get(). It builds the presenter from
 * the view and model providers, binds the CoreComponent through PresenterBinder, then injects
 * Gson. By the time get() returns, the presenter has both the preferences access and the JSON
 * converter its methods need. create only wraps the four providers, and no instance is kept
 * between calls.
 */
package com.qm.calendar.news.presenter;

import com.google.gson.Gson;
import com.qm.calendar.app.base.PresenterBinder;
import com.qm.calendar.core.view.CoreComponent;
import com.qm.calendar.news.ChannelContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelPresenter_Factory implements Factory {
  private final Provider<ChannelContract.ChannelView> viewProvider;
  private final Provider<ChannelContract.ChannelModel> modelProvider;
  private final Provider<CoreComponent> injectorProvider;
  private final Provider<Gson> gsonProvider;

  public ChannelPresenter_Factory(Provider<ChannelContract.ChannelView> viewProvider, Provider<ChannelContract.ChannelModel> modelProvider, Provider<CoreComponent> injectorProvider, Provider<Gson> gsonProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.injectorProvider = injectorProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ChannelPresenter provideInstance(Provider<ChannelContract.ChannelView> viewProvider, Provider<ChannelContract.ChannelModel> modelProvider, Provider<CoreComponent> injectorProvider, Provider<Gson> gsonProvider) {
    ChannelPresenter instance = new ChannelPresenter(viewProvider.get(), modelProvider.get());
    // Binding comes right after construction. Until this line the presenter's coreComponent is
    // unset, so none of its loading or preference methods may run before it.
    PresenterBinder.bindCoreComponent(instance, injectorProvider.get());
    ChannelPresenter_GsonInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ChannelPresenter_Factory create(Provider<ChannelContract.ChannelView> viewProvider, Provider<ChannelContract.ChannelModel> modelProvider, Provider<CoreComponent> injectorProvider, Provider<Gson> gsonProvider) {
    return new ChannelPresenter_Factory(viewProvider, modelProvider, injectorProvider, gsonProvider);
  }

  public ChannelPresenter buildInstance() {
    return provideInstance(viewProvider, modelProvider, injectorProvider, gsonProvider);
  }

  @Override
  public Object get() {
    return buildInstance();
  }
}
