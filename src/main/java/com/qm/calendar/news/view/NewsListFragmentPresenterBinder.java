package com.qm.calendar.news.view;

import com.qm.calendar.news.contract.NewsListPresenterContract;

/**
 * Fills the package-private presenter field. This must run before loadData calls
 * presenter.loadFirstPage.
 */
public final class NewsListFragmentPresenterBinder {
    public static void injectPresenter(NewsListFragment fragment, NewsListPresenterContract presenter) {
        fragment.presenter = presenter;
    }
}
