/*
 * Declares a Dagger Android subcomponent that injects AboutUsActivity, built through an abstract
 * AndroidInjector.Builder.
 */
package com.qm.calendar.app.c;

import com.qm.calendar.setting.view.AboutUsActivity;

import dagger.android.AndroidInjector;

public abstract class AboutUsActivityModule {
    public interface AboutUsActivitySubcomponent extends AndroidInjector<AboutUsActivity> {
        abstract class Builder extends AndroidInjector.Builder<AboutUsActivity> {
        }

    }
}
