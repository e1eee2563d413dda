/*
 * Dagger factory for LoadingPresenter. Each get call pulls the view, model and core component from
 * their providers, builds a new presenter and binds the core component to it before returning. The
 * static methods repeat these steps without a factory instance.
 */
package com.qm.calendar.loading.presenter;

import com.qm.calendar.app.base.PresenterBinder;
import com.qm.calendar.core.view.CoreComponent;
import com.qm.calendar.loading.LoadingContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadingPresenterFactory implements Factory<LoadingPresenter> {
    private final Provider<LoadingContract.LoadingView> viewProvider;

    private final Provider<LoadingContract.LoadingModel> modelProvider;

    private final Provider<CoreComponent> coreComponentProvider;

    public LoadingPresenterFactory(Provider<LoadingContract.LoadingView> viewProvider,
                                   Provider<LoadingContract.LoadingModel> modelProvider,
                                   Provider<CoreComponent> coreComponentProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.coreComponentProvider = coreComponentProvider;
    }

    @Override
    public LoadingPresenter get() {
        return newPresenter(viewProvider, modelProvider, coreComponentProvider);
    }

    public static LoadingPresenter newPresenter(Provider<LoadingContract.LoadingView> viewProvider,
                                                Provider<LoadingContract.LoadingModel> modelProvider,
                                                Provider<CoreComponent> coreComponentProvider) {
        // View and model are taken from their providers on each call, so no presenter shares the
        // objects another one received unless the providers return the same ones.
        LoadingPresenter presenter = new LoadingPresenter(viewProvider.get(), modelProvider.get());
        // Binding needs the built presenter, so it comes after construction. Callers of
        // newPresenter always receive a presenter that is already bound.
        PresenterBinder.bindCoreComponent(presenter, coreComponentProvider.get());
        return presenter;
    }

    public static LoadingPresenterFactory create(Provider<LoadingContract.LoadingView> viewProvider,
                                                 Provider<LoadingContract.LoadingModel> modelProvider,
                                                 Provider<CoreComponent> coreComponentProvider) {
        return new LoadingPresenterFactory(viewProvider, modelProvider, coreComponentProvider);
    }
}
