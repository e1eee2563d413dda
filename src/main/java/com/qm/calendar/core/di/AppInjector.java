/*
 * Dagger injector for the application class, with a builder taking the Application before build().
 */
package com.qm.calendar.core.di;

import android.app.Application;

import com.qm.calendar.app.AppApplication;

import dagger.android.AndroidInjector;

public interface AppInjector extends AndroidInjector<AppApplication> {

    interface Builder {
        Builder application(Application application);

        AppInjector build();
    }
}
