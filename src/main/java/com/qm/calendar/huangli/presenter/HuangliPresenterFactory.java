/*
 * Dagger factory for HuangliPresenter. Each get() pulls a view and a data source from their
 * providers and constructs the presenter. It then hands the new instance and a CoreComponent from
 * the third provider to PresenterBinder. create() only stores the providers, so none is queried
 * until a presenter is actually requested.
 */
package com.qm.calendar.huangli.presenter;

import com.qm.calendar.app.base.PresenterBinder;
import com.qm.calendar.core.view.CoreComponent;
import com.qm.calendar.huangli.HuangliContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HuangliPresenterFactory implements Factory<HuangliPresenter> {
    private final Provider<HuangliContract.HuangliView> viewProvider;
    
    private final Provider<HuangliContract.HuangliDataSource> modelProvider;
    
    private final Provider<CoreComponent> coreComponentProvider;
    
    public HuangliPresenterFactory(Provider<HuangliContract.HuangliView> viewProvider,
                                   Provider<HuangliContract.HuangliDataSource> modelProvider,
                                   Provider<CoreComponent> coreComponentProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.coreComponentProvider = coreComponentProvider;
    }
    
    @Override
    public HuangliPresenter get() {
        // Each call goes back to all three providers and returns a new presenter. Earlier
        // instances are not reused.
        return newInstance(viewProvider, modelProvider, coreComponentProvider);
    }
    
    public static HuangliPresenter newInstance(Provider<HuangliContract.HuangliView> viewProvider,
                                               Provider<HuangliContract.HuangliDataSource> modelProvider,
                                               Provider<CoreComponent> coreComponentProvider) {
        // The presenter constructor accepts a null data source (@Nullable), so whatever
        // modelProvider yields is passed through as is.
        HuangliPresenter instance = new HuangliPresenter(viewProvider.get(), modelProvider.get());
        // Binding happens only after the constructor returns, with the CoreComponent taken from
        // coreComponentProvider.
        PresenterBinder.bindCoreComponent(instance, coreComponentProvider.get());
        return instance;
    }
    
    public static HuangliPresenterFactory create(Provider<HuangliContract.HuangliView> viewProvider,
                                                 Provider<HuangliContract.HuangliDataSource> modelProvider,
                                                 Provider<CoreComponent> coreComponentProvider) {
        // Stores the providers without invoking any of them.
        return new HuangliPresenterFactory(viewProvider, modelProvider, coreComponentProvider);
    }
}
