/*
 * Presenter for the loading screen with no behaviour of its own. It passes a required view and a
 * possibly null model to BasePresenter.
 */
package com.qm.calendar.loading.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.qm.calendar.app.base.BasePresenter;
import com.qm.calendar.loading.LoadingContract;

public class LoadingPresenter extends BasePresenter<LoadingContract.LoadingView, LoadingContract.LoadingModel> implements LoadingContract.LoadingPresenterContract {

    public LoadingPresenter(@NonNull LoadingContract.LoadingView view, @Nullable LoadingContract.LoadingModel model) {
        super(view, model);
    }
}
