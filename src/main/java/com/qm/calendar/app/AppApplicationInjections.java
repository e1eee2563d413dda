/*
 * Static setters that let generated injection code write AppApplication's package-private injector
 * fields from a separate class in the same package. Each method assigns one field on the given
 * instance, and markInjected clears the application's needToInject flag.
 */
package com.qm.calendar.app;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class AppApplicationInjections {

    /**
     * Must run after the injector fields are set. If it is skipped,
     * AppApplication.injectIfNecessary throws an IllegalStateException.
     */
    public static void markInjected(AppApplication instance) {
        instance.setInjected();
    }

    /**
     * Each setter overwrites any earlier value without checks, so passing null leaves that
     * injector unset.
     */
    public static void setDispatchingActivityInjector(
            AppApplication instance, DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
        instance.dispatchingActivityInjector = dispatchingActivityInjector;
    }

    public static void setDispatchingFragmentInjector(
            AppApplication instance, DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
        instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
    }

    public static void setBroadcastReceiverInjector(
            AppApplication instance, DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
        instance.broadcastReceiverInjector = broadcastReceiverInjector;
    }

    public static void setServiceInjector(
            AppApplication instance, DispatchingAndroidInjector<Service> serviceInjector) {
        instance.serviceInjector = serviceInjector;
    }

    public static void setContentProviderInjector(
            AppApplication instance, DispatchingAndroidInjector<ContentProvider> contentProviderInjector) {
        instance.contentProviderInjector = contentProviderInjector;
    }

}
