/*
 * Declares a Dagger Android subcomponent that injects LoadingActivity, built through an abstract
 * AndroidInjector.Builder.
 */
package com.qm.calendar.app.c;

import com.qm.calendar.loading.ui.LoadingActivity;

import dagger.android.AndroidInjector;

public abstract class LoadingActivityModule {
    public interface LoadingActivitySubcomponent extends AndroidInjector<LoadingActivity> {
        abstract class Builder extends AndroidInjector.Builder<LoadingActivity> {
        }

    }
}
