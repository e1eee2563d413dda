package com.qm.calendar.webview.client;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class WebViewProxy implements WebViewController {
    private WebViewController webView;

    public WebViewProxy() {
    }

    public View createView(Context context, boolean flag, WebViewListener listener) {
        NativeWebView nativeWebView = new NativeWebView(context).setWebViewListener(listener);
        this.webView = nativeWebView;
        return nativeWebView;
    }

    @Override
    public void destroy() {
        if (this.webView != null) {
            this.webView.stopLoading();
            this.webView.destroy();
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        if (this.webView != null) {
            this.webView.loadUrl(url, headers);
        }
    }

    @Override
    public void onPause() {
        if (this.webView != null) {
            this.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (this.webView != null) {
            this.webView.onResume();
        }
    }

    @Override
    public void stopLoading() {
        if (this.webView != null) {
            this.webView.stopLoading();
        }
    }
}
