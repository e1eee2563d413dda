package com.qm.calendar.core.lifecycle;

import com.c.a.b_2;
import com.c.a.c_2;

import com.qm.calendar.core.view.MvpContract;

import dagger.a.g;

/**
 * a static helper class to allow compose from presenter layer, such as <br>
 * {@code
 * Presenter presenter;
 * ...
 * presenterObservable.compose(RxLifecycle.bindToLifecycle(((MvpContract.MessageCallback) presenter)))
 * }
 */
public class RxLifecycle {

    public static <T> c_2<T> bindToLifecycle(MvpContract.MessageCallback view) {
        g.a(view, "view == null");
        // Only views that are also b_2 can be bound; any other view throws
        // IllegalArgumentException.
        if (view instanceof b_2) {
            return ((b_2) view).n();
        }
        /* View必须能提供生命周期绑定，否则抛出异常 */
        throw new IllegalArgumentException("bind lifecycle error");
    }

}
