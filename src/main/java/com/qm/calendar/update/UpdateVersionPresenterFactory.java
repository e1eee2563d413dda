/*
 * Builds a new UpdateVersionPresenter on every get(). It takes the view and repository from their
 * providers at that moment, constructs the presenter, then binds the core component from the third
 * provider before returning it. Nothing is cached, so two get() calls give two presenters. create
 * is a static shorthand for the constructor.
 */
package com.qm.calendar.update;

import com.qm.calendar.app.base.PresenterBinder;
import com.qm.calendar.core.view.CoreComponent;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateVersionPresenterFactory implements Factory<UpdateVersionContract.Presenter> {
    private final Provider<UpdateVersionContract.UpdateVersionView> viewProvider;
    private final Provider<UpdateVersionContract.Repository> repositoryProvider;
    private final Provider<CoreComponent> coreComponentProvider;

    public UpdateVersionPresenterFactory(Provider<UpdateVersionContract.UpdateVersionView> viewProvider,
        Provider<UpdateVersionContract.Repository> repositoryProvider,
        Provider<CoreComponent> coreComponentProvider) {
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.coreComponentProvider = coreComponentProvider;
    }

    @Override
    public UpdateVersionContract.Presenter get() {
        UpdateVersionPresenter instance =
            new UpdateVersionPresenter(viewProvider.get(), repositoryProvider.get());
        // Binding comes after construction and before return, so callers never receive a presenter
        // that lacks its core component.
        PresenterBinder.bindCoreComponent(instance, coreComponentProvider.get());
        return instance;
    }

    public static UpdateVersionPresenterFactory create(
        Provider<UpdateVersionContract.UpdateVersionView> viewProvider,
        Provider<UpdateVersionContract.Repository> repositoryProvider,
        Provider<CoreComponent> coreComponentProvider) {
        return new UpdateVersionPresenterFactory(viewProvider, repositoryProvider, coreComponentProvider);
    }
}
