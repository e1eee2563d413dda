/*
 * Links a view and an optional model to the view's lifecycle, forwards errors to the view, and
 * stops observing when the lifecycle is destroyed.
 */
package com.qm.calendar.app.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.qm.calendar.core.view.CoreComponent;
import com.qm.calendar.core.view.MvpContract.ErrorCallback;
import com.qm.calendar.core.view.MvpContract.MessageCallback;
import com.qm.calendar.core.view.MvpContract.Repository;

/**
 * Presenter base class. It hooks into the view's lifecycle when the view is a LifecycleOwner.
 * coreComponent stays null until PresenterBinder.bindCoreComponent sets it.
 */
public abstract class BasePresenter<V extends MessageCallback, R extends Repository>
        implements LifecycleObserver, ErrorCallback {

    @NonNull
    protected V view;
    @Nullable
    protected R model;
    protected CoreComponent coreComponent;

    public BasePresenter(@NonNull V view, @Nullable R model) {
        this.view = view;
        this.model = model;
        // Runs inside the constructor, so registration happens before a subclass constructor body
        // runs.
        bindLifecycle();
    }

    private void bindLifecycle() {
        // A view that is not a LifecycleOwner gets no observers at all, not even the model's.
        if (view == null || !(view instanceof LifecycleOwner)) return;
        ((LifecycleOwner) view).getLifecycle().addObserver(this);
        if (model == null || !(model instanceof LifecycleObserver)) return;
        ((LifecycleOwner) view).getLifecycle().addObserver((LifecycleObserver) model);
    }

    @Override
    public void onError(Throwable throwable) {
        // Presenter errors go straight to the view's own onError.
        view.onError(throwable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) public void onDestroy(LifecycleOwner owner) {
        // Only the presenter removes itself; the model observer added in bindLifecycle is not
        // removed here.
        owner.getLifecycle().removeObserver(this);
    }

}
