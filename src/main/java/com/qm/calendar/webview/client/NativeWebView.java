/*
 * Wraps the platform WebView with a top-left progress bar, event forwarding to one
 * WebViewListener, and a flag telling whether the user has touched the page since the last load.
 * init, run by every constructor, installs the chrome, page and download clients and adds the
 * progress bar as a child view. Each load entry point calls super first and then
 * resetAllStateInternal, which clears the touch flag unless the URL runs JavaScript.
 * WebViewController's remaining methods are met by WebView's own public loadUrl with headers,
 * destroy, onPause, onResume and stopLoading.
 */
package com.qm.calendar.webview.client;

import android.app.Activity;
import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class NativeWebView extends WebView implements LifecycleObserver, WebViewController {
    private Context mContext;
    private ProgressBar mWebViewProgressBar;
    private WebViewListener mWebViewListener;
    /**
     * Set on any touch-down and cleared by each load that is not a javascript: URL.
     */
    private boolean mTouchByUser;

    public NativeWebView(Context context) {
        super(context);
        init(context);
    }

    public NativeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NativeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void loadData(String data, @Nullable String mimeType, @Nullable String encoding) {
        super.loadData(data, mimeType, encoding);
        resetAllStateInternal(getUrl());
    }

    @Override
    public void loadDataWithBaseURL(@Nullable String baseUrl, String data, @Nullable String mimeType,
        @Nullable String encoding, @Nullable String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        resetAllStateInternal(getUrl());
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        resetAllStateInternal(url);
    }

    private void resetAllStateInternal(String url) {
        // javascript: URLs run script in the current page rather than loading a new one, so they
        // keep the touch flag; a null or empty URL still resets it.
        if (!TextUtils.isEmpty(url) && url.startsWith("javascript:")) {
            return;
        }
        resetAllState();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        invalidate();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Keep the progress bar pinned to the visible top-left corner
        AbsoluteLayout.LayoutParams layoutParams =
            (AbsoluteLayout.LayoutParams) mWebViewProgressBar.getLayoutParams();
        // WebView extends AbsoluteLayout, so the child's x and y are content coordinates; setting
        // them to the scroll offset keeps the bar on screen.
        layoutParams.x = l;
        layoutParams.y = t;
        mWebViewProgressBar.setLayoutParams(layoutParams);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public boolean isTouchByUser() {
        return mTouchByUser;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN sets the flag; moves and ups leave it unchanged.
                mTouchByUser = true;
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        super.postUrl(url, postData);
        resetAllStateInternal(url);
    }

    @Override
    public void reload() {
        super.reload();
        resetAllStateInternal(getUrl());
    }

    public NativeWebView setWebViewListener(WebViewListener webViewListener) {
        this.mWebViewListener = webViewListener;
        return this;
    }

    /**
     * Field initializers run before the constructor body calls init, so both clients already exist
     * when init installs them.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Before Lollipop the host window's progress feature is also driven. Window progress
            // runs 0 to 10000, hence the factor of 100, and the context must be an Activity or the
            // cast throws.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ((Activity)mContext).getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
            }
            if (mWebViewProgressBar != null) {
                // Example: 40 shows the bar at 40; 100 or more hides it until a later value below
                // 100 shows it again.
                if (newProgress >= 100) {
                    mWebViewProgressBar.setVisibility(GONE);
                } else {
                    if (mWebViewProgressBar.getVisibility() == GONE) {
                        mWebViewProgressBar.setVisibility(VISIBLE);
                    }
                    mWebViewProgressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mWebViewListener != null) {
                mWebViewListener.onReceivedTitle(title);
            }
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            if (mWebViewListener != null) {
                mWebViewListener.onVisitedHistoryUpdated(url, isReload);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mWebViewListener != null) {
                mWebViewListener.onPageFinished();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mWebViewListener != null) {
                mWebViewListener.onPageStarted();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (mWebViewListener != null) {
                mWebViewListener.onReceivedError(errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load, and the listener is not told.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // With a listener set, its answer decides whether the WebView skips the URL; without
            // one, the default handling applies.
            return mWebViewListener != null ? mWebViewListener.shouldOverrideUrlLoading(url)
                : super.shouldOverrideUrlLoading(view, url);
        }
    };

    private void init(Context context) {
        this.mContext = context;
        requestFocus();
        setWebChromeClient(mWebChromeClient);
        setWebViewClient(mWebViewClient);
        WebViewHelper.initSettings(this);
        mWebViewProgressBar = WebViewHelper.createProgressBar(context);
        // The bar is added as a child so onScrollChanged can reposition it through its
        // AbsoluteLayout params.
        addView(mWebViewProgressBar);
        // Downloads are only passed to the listener; with no listener they are ignored.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                String mimetype, long contentLength) {
                if (mWebViewListener != null) {
                    mWebViewListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
                }
            }
        });
    }

    /**
     * Subclasses can override this to clear more per-page state; it runs after each non-JavaScript
     * load.
     */
    protected void resetAllState() {
        mTouchByUser = false;
    }
}
