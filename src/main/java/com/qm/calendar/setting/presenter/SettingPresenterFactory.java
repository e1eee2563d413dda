/*
 * Dagger-style factory that builds a new SettingPresenter per get() and binds the core component
 * through PresenterBinder before returning it. create and the constructor only store the view,
 * model and core component providers. provideInstance reads the providers in that order each time
 * it runs.
 */
package com.qm.calendar.setting.presenter;

import com.qm.calendar.app.base.PresenterBinder;
import com.qm.calendar.core.view.CoreComponent;
import com.qm.calendar.setting.SettingContract.SettingModel;
import com.qm.calendar.setting.SettingContract.SettingView;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  private final Provider<SettingView> viewProvider;
  private final Provider<SettingModel> modelProvider;
  private final Provider<CoreComponent> injectorProvider;

  public SettingPresenterFactory(Provider<SettingView> viewProvider,
      Provider<SettingModel> modelProvider,
      Provider<CoreComponent> injectorProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override public SettingPresenter get() {
    return provideInstance(viewProvider, modelProvider, injectorProvider);
  }

  public static SettingPresenter provideInstance(
      Provider<SettingView> viewProvider,
      Provider<SettingModel> modelProvider,
      Provider<CoreComponent> injectorProvider) {
    // The presenter's constructor tolerates a null model. A null model would fail on the first
    // bindLifecycle or requestUpdateCheck call, since both call into it.
    SettingPresenter instance =
        new SettingPresenter(
            viewProvider.get(),
            modelProvider.get());
    // Binding runs after construction and before return, so no caller of provideInstance receives
    // a presenter that skipped PresenterBinder.bindCoreComponent.
    PresenterBinder.bindCoreComponent(instance, injectorProvider.get());
    return instance;
  }

  public static SettingPresenterFactory create(
      Provider<SettingView> viewProvider,
      Provider<SettingModel> modelProvider,
      Provider<CoreComponent> injectorProvider) {
    return new SettingPresenterFactory(viewProvider, modelProvider, injectorProvider);
  }
}
