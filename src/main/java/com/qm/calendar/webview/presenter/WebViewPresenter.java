/*
 * Presenter for the web view screen, built by injection with the view and an optional repository.
 * Both are handed to BasePresenter, and the class has no logic beyond that constructor.
 */
package com.qm.calendar.webview.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.qm.calendar.app.base.BasePresenter;
import com.qm.calendar.webview.WebViewContracts;

import javax.inject.Inject;

/**
 * @describe 控制层
 */

public class WebViewPresenter extends BasePresenter<WebViewContracts.WebViewView, WebViewContracts.WebViewRepositoryContract>
        implements WebViewContracts.WebViewPresenterContract {
    @Inject
    public WebViewPresenter(@NonNull WebViewContracts.WebViewView view, @Nullable WebViewContracts.WebViewRepositoryContract repository) {
        super(view, repository);
    }
}
