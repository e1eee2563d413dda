package com.qm.calendar.core.lifecycle;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import com.qm.calendar.core.view.MvpContract;

import dagger.internal.Preconditions;

/**
 * a static helper class to allow compose from presenter layer, such as <br>
 * {@code
 * Presenter presenter;
 * ...
 * presenterObservable.compose(RxLifecycle.bindToLifecycle(((MvpContract.MessageCallback) presenter)))
 * }
 */
public class RxLifecycle {

    public static <T> LifecycleTransformer<T> bindToLifecycle(MvpContract.MessageCallback view) {
        Preconditions.checkNotNull(view, "view == null");
        // Only views that are also LifecycleProviders can be bound; any other view throws
        // IllegalArgumentException.
        if (view instanceof LifecycleProvider) {
            return ((LifecycleProvider) view).bindToLifecycle();
        }
        /* View必须能提供生命周期绑定，否则抛出异常 */
        throw new IllegalArgumentException("bind lifecycle error");
    }

}
