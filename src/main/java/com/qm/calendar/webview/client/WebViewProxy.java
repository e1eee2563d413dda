/*
 * Creates a NativeWebView and then forwards controller calls to it; every call made before
 * createView does nothing because the controller is still null.
 */
package com.qm.calendar.webview.client;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class WebViewProxy implements WebViewController {
    private WebViewController webView;

    public WebViewProxy() {
    }

    /**
     * Returns the new view for the caller to place; a second call replaces the controlled view
     * with the newer one.
     */
    public View createView(Context context, boolean flag, WebViewListener listener) {
        NativeWebView nativeWebView = new NativeWebView(context).setWebViewListener(listener);
        webView = nativeWebView;
        return nativeWebView;
    }

    @Override
    public void destroy() {
        // Loading is stopped before the view is destroyed.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        if (webView != null) {
            webView.loadUrl(url, headers);
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void stopLoading() {
        if (webView != null) {
            webView.stopLoading();
        }
    }
}
