/*
 * Sets the fragment's package-visible presenter field, which loadData calls.
 */
package com.qm.calendar.news.view;

import com.qm.calendar.news.NewsContract;

public final class NewsFragmentPresenterBinder {
    public static void injectPresenter(NewsFragment fragment, NewsContract.NewsPresenterContract presenter) {
        fragment.presenter = presenter;
    }
}
