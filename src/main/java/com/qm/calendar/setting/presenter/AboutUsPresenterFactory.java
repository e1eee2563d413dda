/*
 * Dagger-style factory that creates a new AboutUsPresenter on each get() and attaches the core
 * component through PresenterBinder before returning it. The three providers are kept by create or
 * the constructor. They are queried only inside provideInstance, in the order view, model, core
 * component.
 */
package com.qm.calendar.setting.presenter;

import com.qm.calendar.app.base.PresenterBinder;
import com.qm.calendar.core.view.CoreComponent;
import com.qm.calendar.setting.SettingContract.AboutUsModel;
import com.qm.calendar.setting.SettingContract.AboutUsView;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AboutUsPresenterFactory implements Factory<AboutUsPresenter> {
  private final Provider<AboutUsView> viewProvider;
  private final Provider<AboutUsModel> modelProvider;
  private final Provider<CoreComponent> injectorProvider;

  public AboutUsPresenterFactory(Provider<AboutUsView> viewProvider,
      Provider<AboutUsModel> modelProvider,
      Provider<CoreComponent> injectorProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override public AboutUsPresenter get() {
    return provideInstance(viewProvider, modelProvider, injectorProvider);
  }

  public static AboutUsPresenter provideInstance(
      Provider<AboutUsView> viewProvider,
      Provider<AboutUsModel> modelProvider,
      Provider<CoreComponent> injectorProvider) {
    // The presenter constructor accepts a null model. A null model would still throw once
    // bindLifecycle or requestUpdateCheck calls into it.
    AboutUsPresenter instance =
        new AboutUsPresenter(
            viewProvider.get(),
            modelProvider.get());
    // Binding runs after construction and before return, so no caller of provideInstance receives
    // a presenter that skipped PresenterBinder.bindCoreComponent.
    PresenterBinder.bindCoreComponent(instance, injectorProvider.get());
    return instance;
  }

  public static AboutUsPresenterFactory create(
      Provider<AboutUsView> viewProvider,
      Provider<AboutUsModel> modelProvider,
      Provider<CoreComponent> injectorProvider) {
    return new AboutUsPresenterFactory(viewProvider, modelProvider, injectorProvider);
  }
}
