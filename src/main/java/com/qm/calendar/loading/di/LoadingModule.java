/*
 * Declares the Dagger subcomponent and its builder that inject LoadingAdFragment through
 * AndroidInjector.
 */
package com.qm.calendar.loading.di;

import com.qm.calendar.loading.ui.LoadingAdFragment;

import dagger.android.AndroidInjector;

public abstract class LoadingModule {

    public interface LoadingFragmentSubcomponent extends AndroidInjector<LoadingAdFragment> {
        abstract class Builder extends AndroidInjector.Builder<LoadingAdFragment> {

        }
    }
}
