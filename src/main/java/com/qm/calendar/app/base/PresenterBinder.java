package com.qm.calendar.app.base;

import com.qm.calendar.core.view.CoreComponent;
import com.qm.calendar.core.view.MvpContract.MessageCallback;
import com.qm.calendar.core.view.MvpContract.View2;

/**
 * Static setter for BasePresenter.coreComponent. It must stay in the same package because the field is
 * protected.
 */
public final class PresenterBinder<V extends MessageCallback, R extends View2> {

    public static <V extends MessageCallback, R extends View2> void bindCoreComponent(
            BasePresenter<V, R> presenter, CoreComponent coreComponent) {
        presenter.coreComponent = coreComponent;
    }

}
