package com.qm.calendar.app.base;

import com.qm.calendar.core.view.CoreComponent;
import com.qm.calendar.core.view.MvpContract.MessageCallback;
import com.qm.calendar.core.view.MvpContract.Repository;

/**
 * Static setter for BasePresenter.coreComponent. It must stay in the same package because the field is
 * protected.
 */
public final class PresenterBinder<V extends MessageCallback, R extends Repository> {

    public static <V extends MessageCallback, R extends Repository> void bindCoreComponent(
            BasePresenter<V, R> presenter, CoreComponent coreComponent) {
        presenter.coreComponent = coreComponent;
    }

}
