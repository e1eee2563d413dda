/*
 * Declares a Dagger Android subcomponent that injects NewsListFragment, with an abstract Builder
 * taken from AndroidInjector.Builder.
 */
package com.qm.calendar.app.c;

import com.qm.calendar.news.view.NewsListFragment;

import dagger.android.AndroidInjector;

public abstract class NewsListFragmentModule {
    public interface NewsListFragmentSubcomponent extends AndroidInjector<NewsListFragment> {
        abstract class Builder extends AndroidInjector.Builder<NewsListFragment> {
        }

    }
}
