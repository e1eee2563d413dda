/*
 * Declares a Dagger Android subcomponent that injects SettingFragment, built through an abstract
 * AndroidInjector.Builder.
 */
package com.qm.calendar.app.c;

import com.qm.calendar.setting.view.SettingFragment;

import dagger.android.AndroidInjector;

public abstract class SettingFragmentModule {
    public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
        abstract class Builder extends AndroidInjector.Builder<SettingFragment> {
        }
    }
}
