package com.qm.calendar.news.view;

import com.qm.calendar.news.NewsContract;

/**
 * Fills the package-private presenter field. This must run before loadData calls
 * presenter.loadAdConfig.
 */
public final class NewsListFragmentPresenterBinder {
    public static void injectPresenter(NewsListFragment fragment, NewsContract.NewsListPresenterContract presenter) {
        fragment.presenter = presenter;
    }
}
