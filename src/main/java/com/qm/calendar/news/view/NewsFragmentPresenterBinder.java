package com.qm.calendar.news.view;

import com.qm.calendar.news.contract.NewsPresenterContract;

/**
 * Fills the package-private presenter field. This must run before loadData calls
 * presenter.loadChannels.
 */
public final class NewsFragmentPresenterBinder {
    public static void injectPresenter(NewsFragment fragment, NewsPresenterContract presenter) {
        fragment.presenter = presenter;
    }
}
