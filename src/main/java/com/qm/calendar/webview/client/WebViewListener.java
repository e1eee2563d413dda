/*
 * Callbacks that NativeWebView's clients forward for page start and finish, errors, titles,
 * history updates and downloads; shouldOverrideUrlLoading's return decides whether the web view
 * skips a URL.
 */
package com.qm.calendar.webview.client;

public interface WebViewListener {
    void onPageFinished();

    void onReceivedError(int errorCode, String description, String failingUrl);

    void onReceivedTitle(String title);

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
        long contentLength);

    void onVisitedHistoryUpdated(String url, boolean isReload);

    boolean shouldOverrideUrlLoading(String url);

    void onPageStarted();
}
