/*
 * Declares a Dagger Android subcomponent that injects HomeActivity, built through an abstract
 * AndroidInjector.Builder.
 */
package com.qm.calendar.app.c;

import com.qm.calendar.home.view.HomeActivity;

import dagger.android.AndroidInjector;

public abstract class HomeActivityModule {
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
        abstract class Builder extends AndroidInjector.Builder<HomeActivity> {
        }

    }
}
