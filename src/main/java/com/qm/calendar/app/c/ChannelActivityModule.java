/*
 * Declares a Dagger Android subcomponent that injects ChannelActivity, built through an abstract
 * AndroidInjector.Builder.
 */
package com.qm.calendar.app.c;

import com.qm.calendar.news.view.ChannelActivity;

import dagger.android.AndroidInjector;

public abstract class ChannelActivityModule {
    public interface ChannelActivitySubcomponent extends AndroidInjector<ChannelActivity> {
        abstract class Builder extends AndroidInjector.Builder<ChannelActivity> {
        }

    }
}
