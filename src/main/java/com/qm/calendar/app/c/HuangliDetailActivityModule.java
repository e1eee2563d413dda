/*
 * Declares a Dagger Android subcomponent that injects HuangliDetailActivity, with an abstract
 * Builder taken from AndroidInjector.Builder.
 */
package com.qm.calendar.app.c;

import com.qm.calendar.huangli.view.HuangliDetailActivity;

import dagger.android.AndroidInjector;

public abstract class HuangliDetailActivityModule {
    public interface HuangliDetailActivitySubcomponent extends AndroidInjector<HuangliDetailActivity> {
        abstract class Builder extends AndroidInjector.Builder<HuangliDetailActivity> {
        }

    }
}
