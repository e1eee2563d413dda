/*
 * Declares a Dagger Android subcomponent that injects FindGoodDayResultActivity, with an abstract
 * Builder taken from AndroidInjector.Builder for that activity.
 */
package com.qm.calendar.app.c;

import com.qm.calendar.huangli.view.FindGoodDayResultActivity;

import dagger.android.AndroidInjector;

public abstract class FindGoodDayResultActivityModule {
    public interface FindGoodDayResultActivitySubcomponent extends AndroidInjector<FindGoodDayResultActivity> {
        abstract class Builder extends AndroidInjector.Builder<FindGoodDayResultActivity> {
        }

    }
}
