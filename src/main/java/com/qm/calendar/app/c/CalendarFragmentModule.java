/*
 * Declares a Dagger Android subcomponent that injects CalendarFragment, with an abstract Builder
 * taken from AndroidInjector.Builder.
 */
package com.qm.calendar.app.c;

import com.qm.calendar.home.view.CalendarFragment;

import dagger.android.AndroidInjector;

public abstract class CalendarFragmentModule {
    public interface CalendarFragmentSubcomponent extends AndroidInjector<CalendarFragment> {
        abstract class Builder extends AndroidInjector.Builder<CalendarFragment> {
        }
    }
}
