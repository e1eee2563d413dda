package com.qm.calendar.core.di;

import android.app.Application;

import com.qm.calendar.app.AppApplication;

import dagger.android.b_2;

public interface AppInjector extends b_2<AppApplication> {

    /**
     * Takes the Application and produces the AppInjector for AppApplication.
     */
    interface Builder {
        Builder setApplication(Application application);

        AppInjector build();
    }
}
