/*
 * Web view operations that WebViewProxy forwards: header-aware loading, pause, resume, stop and
 * destroy.
 */
package com.qm.calendar.webview.client;

import java.util.Map;

public interface WebViewController {
    void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    void destroy();

    void onPause();

    void onResume();

    void stopLoading();
}
