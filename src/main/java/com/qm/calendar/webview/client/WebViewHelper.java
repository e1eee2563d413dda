package com.qm.calendar.webview.client;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * Settings and the page-load progress bar of NativeWebView.
 */
public class WebViewHelper {

    public static void initSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * A horizontal bar across the top; NativeWebView keeps it at the scroll origin, so its layout
     * params are AbsoluteLayout ones.
     */
    public static ProgressBar createProgressBar(Context context) {
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        bar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        return bar;
    }
}
