/*
 * Declares a Dagger Android subcomponent that injects UpdateVersionActivity, with an abstract
 * Builder taken from AndroidInjector.Builder.
 */
package com.qm.calendar.app.c;

import com.qm.calendar.update.view.UpdateVersionActivity;

import dagger.android.AndroidInjector;

public abstract class UpdateVersionActivityModule {
    public interface UpdateVersionActivitySubcomponent extends AndroidInjector<UpdateVersionActivity> {
        abstract class Builder extends AndroidInjector.Builder<UpdateVersionActivity> {
        }

    }
}
