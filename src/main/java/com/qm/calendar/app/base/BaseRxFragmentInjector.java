/*
 * Static setters for BaseRxFragment's injected fragment injector and message view, which this
 * class can reach because both share a package.
 */
package com.qm.calendar.app.base;

import android.support.v4.app.Fragment;

import com.qm.calendar.app.injection.ToastMessenger;

import dagger.android.DispatchingAndroidInjector;

public final class BaseRxFragmentInjector {

    public static void setFragmentInjector(BaseRxFragment instance,
                                           DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void setMessageView(BaseRxFragment instance,
                                      ToastMessenger messageView) {
        instance.messageView = messageView;
    }
}
