/*
 * Builds FindGoodDayResultPresenter instances for Dagger. The factory holds three providers, and
 * each get() asks them for a view, a data source and a CoreComponent. It constructs the presenter
 * from the first two and then binds the third into it through PresenterBinder. create() only
 * stores the providers, so no provider is queried until get() or newInstance() runs. The
 * presenter's requestGoodDays reads coreComponent, so it can issue a request only once this
 * binding step has finished.
 */
package com.qm.calendar.huangli.presenter;

import com.qm.calendar.app.base.PresenterBinder;
import com.qm.calendar.core.view.CoreComponent;
import com.qm.calendar.huangli.GoodDayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindGoodDayResultPresenterFactory implements Factory<FindGoodDayResultPresenter> {
    private final Provider<GoodDayContract.GoodDayView> viewProvider;
    
    private final Provider<GoodDayContract.GoodDayDataSource> modelProvider;
    
    private final Provider<CoreComponent> coreComponentProvider;
    
    public FindGoodDayResultPresenterFactory(Provider<GoodDayContract.GoodDayView> viewProvider,
                                             Provider<GoodDayContract.GoodDayDataSource> modelProvider,
                                             Provider<CoreComponent> coreComponentProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.coreComponentProvider = coreComponentProvider;
    }
    
    @Override
    public FindGoodDayResultPresenter get() {
        // Nothing is cached here. Every call queries all three providers again and returns a newly
        // constructed presenter.
        return newInstance(viewProvider, modelProvider, coreComponentProvider);
    }
    
    public static FindGoodDayResultPresenter newInstance(Provider<GoodDayContract.GoodDayView> viewProvider,
                                                         Provider<GoodDayContract.GoodDayDataSource> modelProvider,
                                                         Provider<CoreComponent> coreComponentProvider) {
        // The presenter constructor marks its data source @Nullable, so a null from modelProvider
        // is passed through unchanged.
        FindGoodDayResultPresenter instance = new FindGoodDayResultPresenter(viewProvider.get(), modelProvider.get());
        // Binding runs only after construction, so PresenterBinder always receives a fully built
        // presenter together with the CoreComponent from coreComponentProvider.
        PresenterBinder.bindCoreComponent(instance, coreComponentProvider.get());
        return instance;
    }
    
    public static FindGoodDayResultPresenterFactory create(Provider<GoodDayContract.GoodDayView> viewProvider,
                                                           Provider<GoodDayContract.GoodDayDataSource> modelProvider,
                                                           Provider<CoreComponent> coreComponentProvider) {
        // Only wraps the providers. None of them is invoked until get() is called.
        return new FindGoodDayResultPresenterFactory(viewProvider, modelProvider, coreComponentProvider);
    }
}
