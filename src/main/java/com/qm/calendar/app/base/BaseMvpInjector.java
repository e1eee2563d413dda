/*
 * Static setters that fill BaseMvpActivity's injected fields: the presenter, the fragment injector
 * and the message view. They work because they share the activity's package, where those fields
 * are visible.
 */
package com.qm.calendar.app.base;

import android.support.v4.app.Fragment;

import com.qm.calendar.core.view.MessageView;
import com.qm.calendar.core.view.MvpContract.ErrorCallback;

import dagger.android.DispatchingAndroidInjector;

public final class BaseMvpInjector<P extends ErrorCallback> {

    public static <P extends ErrorCallback> void setPresenter(BaseMvpActivity<P> activity, P p) {
        activity.presenter = p;
    }

    public static <P extends ErrorCallback> void setFragmentInjector(
            BaseMvpActivity<P> instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static <P extends ErrorCallback> void setToastView(
            BaseMvpActivity<P> instance, MessageView toastView) {
        instance.toastView = toastView;
    }

}
