/*
 * Declares a Dagger Android subcomponent that injects NewsFragment, built through an abstract
 * AndroidInjector.Builder.
 */
package com.qm.calendar.app.c;

import com.qm.calendar.news.view.NewsFragment;

import dagger.android.AndroidInjector;

public abstract class NewsFragmentModule {
    public interface NewsFragmentSubcomponent extends AndroidInjector<NewsFragment> {
        abstract class Builder extends AndroidInjector.Builder<NewsFragment> {
        }
    }
}
