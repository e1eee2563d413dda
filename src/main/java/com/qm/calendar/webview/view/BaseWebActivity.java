/*
 * Base activity that hosts a WebView wrapper, loads a page named by the launching intent and
 * reports progress through setLoadState. Setup is staged through ActivityHandler: onCreate builds
 * the wrapper, and scheduleWebInit posts a delayed message that creates and attaches the view and
 * registers the page-state bridge. That step then posts another message that starts loading. The
 * state is 2 when loading starts or the network is up, 4 on timeout or no network, and 5 on a load
 * error. URLs the page navigates to are first offered to the injected schema handler. The
 * title-bar back button and the back key both step back through page history before leaving.
 */
package com.qm.calendar.webview.view;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.km.social.entity.ModuleShareEntity;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.util.net.NetworkUtils;
import com.qm.calendar.R;
import com.qm.calendar.app.base.BaseMvpActivity;
import com.qm.calendar.app.base.TitleBarConfig;
import com.qm.calendar.core.log.Logger;
import com.qm.calendar.core.data.DataRepository;
import com.qm.calendar.webview.WebViewContracts;
import com.qm.calendar.webview.client.WebViewBridge;
import com.qm.calendar.webview.client.WebViewCallback;
import com.qm.calendar.webview.client.WebViewWrapper;
import com.qm.calendar.webview.schema.UriSchemaHandler;
import com.qm.calendar.widget.SubTitleBar;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * @describe WebView 容器基类
 */

public abstract class BaseWebActivity extends BaseMvpActivity<WebViewContracts.WebViewPresenterContract> implements
        WebViewContracts.WebViewView,
        WebViewCallback {

    /**
     * Name of both the query parameter on the intent's data URI and the string extra that carry
     * the page address.
     */
    public static final String URL_PARAM = "URL";

    protected String url;
    protected String title = "";
    /**
     * Starts true, so a timeout that fires before the first onResume still updates the state;
     * onLoadTimeout checks it.
     */
    protected boolean resumed = true;

    protected WebViewWrapper webView;
    private SubTitleBar titleBar;
    /**
     * Created during construction, so it binds to the looper of the thread building the activity;
     * it holds the activity only weakly.
     */
    protected Handler handler = new ActivityHandler(this);
    /**
     * Set only once initWebView runs; onDestroy takes it as the sign that the web view was
     * attached and must be destroyed.
     */
    protected View contentView;
    @BindView(R.id.base_webview_content)
    FrameLayout rootView;
    @Inject
    UriSchemaHandler uriSchemaHandler;
    @Inject
    DataRepository dataRepository;

    @Nullable
    @Override
    public TitleBarConfig getTitleBarConfig() {
        // 设置自定义的TitleBar
        return TitleBarConfig.of(getString(R.string.app_name));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.web_base_activity;
    }

    @Override
    protected KMBaseTitleBar createTitleBar() {
        // 标准标题栏风格
        titleBar = new SubTitleBar(context);
        return titleBar;
    }

    @Override
    protected void initTitleBarListener() {
        super.initTitleBarListener();

        titleBar.setOnClickListener(new KMBaseTitleBar.OnTitleBarClickListener() {
            @Override
            public void onLeftClick(View view) {
                // Steps back in page history while possible, otherwise closes the activity.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }

            @Override
            public void onRightClick(View view, int action) {
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created right after super.onCreate and before any view exists, so onResume and onPause
        // can already forward to it.
        webView = new WebViewWrapper(dataRepository);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Requests hardware acceleration on API 11 and later; any exception is ignored and the
        // activity goes on without it.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the bridge registration made in initWebView.
        WebViewBridge.getInstance(this).unregister();

        // Detaches the web content from its parent before destroying the wrapper; both steps are
        // skipped when initWebView never ran.
        if (contentView != null) {
            ViewParent parent = contentView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(contentView);
            }

            webView.destroy();
        }
    }

    /**
     * Runs script in the page by loading a javascript: URL, e.g. "refresh()" becomes
     * "javascript:refresh()". It does nothing without a wrapper or with an empty method.
     */
    public void callJs(String method) {
        if (webView == null || TextUtils.isEmpty(method)) {
            return;
        }

        webView.loadUrl("javascript:" + method);
    }

    /**
     * Stores the title even when the title bar is absent, so the field always holds the last value
     * set.
     */
    protected void setTitle(String title) {
        this.title = title;
        if (titleBar != null) {
            titleBar.setTitleBarName(this.title);
        }

    }

    @Override
    protected void initSchemaHandler() {
        if (uriSchemaHandler != null) {
            uriSchemaHandler.setCallback(new UriSchemaHandler.SchemaCallback() {
                @Override
                public void onTitleBarColor(String hexColor) {
                    try {
                        // parseColor throws for strings it cannot read; the catch prints the trace
                        // and leaves the bar color unchanged.
                        int color = Color.parseColor(hexColor);
                        if (titleBar != null) {
                            titleBar.setTitleAndStatusBarColor(color);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onShare(ModuleShareEntity shareInfoBean) {
                }

                @Override
                public void onScroll(int y) {
                    if (webView != null) {
                        webView.scrollToY(y);
                    }
                }
            });
        }
    }

    @Override
    protected void scheduleWebInit() {
        // 延迟初始化WebView
        handler.sendEmptyMessageDelayed(ActivityHandler.MSG_INIT_WEB_VIEW, 10);
    }

    private void initWebView() {
        contentView = webView.createView(this, false, this);
        rootView.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        WebViewBridge.getInstance(this)
                .addPageStateListener(new WebViewBridge.PageStateListener() {
                    @Override
                    public void onStateChanged(boolean isLoaded) {
                        // When the bridge reports the page as not loaded, the view scrolls back to
                        // the top.
                        if (!isLoaded && webView != null) {
                            webView.scrollToY(0);
                        }
                    }
                })
                .register();

        // 获取链接
        if (getIntent() != null) {
            // A data URI takes precedence and its URL query parameter is used; the extra is read
            // only when the intent has no data.
            Uri uri = getIntent().getData();
            if (uri != null) {
                url = uri.getQueryParameter(URL_PARAM);
            } else {
                url = getIntent().getStringExtra(URL_PARAM);
            }

            if (TextUtils.isEmpty(url)) {
                // Falls back to a blank page when neither source gives an address.
                url = "about:blank";
            }

            if (!TextUtils.isEmpty(url)) {
                // Loading is queued as a separate message, 10 ms later, after the view has been
                // attached.
                handler.sendEmptyMessageDelayed(ActivityHandler.MSG_LOAD_URL, 10);
            }
        }
    }

    /**
     * Runs from the load message, after initWebView has resolved url.
     */
    protected void loadUrl() {
        // 更新状态
        setLoadState(2);
        // 加载url
        webView.loadUrl(url, null);
    }

    public void onLoadTimeout() {
        // Only changes the state while the activity is in the foreground, so a timeout during
        // pause is dropped.
        if (resumed) {
            setLoadState(4);
        }
    }

    @Override
    public void checkNetwork() {
        // Cancels a pending timeout first, then chooses state 2 when connected and 4 when not.
        if (handler.hasMessages(ActivityHandler.MSG_LOAD_TIMEOUT)) {
            handler.removeMessages(ActivityHandler.MSG_LOAD_TIMEOUT);
        }

        if (NetworkUtils.isNetworkConnected(this)) {
            // 刷新网络状态
            setLoadState(2);
        } else {
            // 刷新网络状态
            setLoadState(4);
        }
    }

    @Override
    public void startLoadTimeout() {
        // The timeout stays pending for 15 seconds unless checkNetwork removes it; if it fires,
        // onLoadTimeout may switch to state 4.
        handler.sendEmptyMessageDelayed(ActivityHandler.MSG_LOAD_TIMEOUT, 15000);
    }

    @Override
    public void onTitleReceived(String title) {
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    /**
     * Replaces the page title with the network error text and sets state 5, whatever the error
     * code.
     */
    @Override
    public void onLoadError(int errorCode, String description, String failingUrl) {
        // 显示错误界面
        setTitle(getString(R.string.common_net_error_fail));
        setLoadState(5);
    }

    @Override
    public void onPageEvent(String type, boolean isLongClick) {

    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

    }

    @Override
    public void onJsEvent(String msg, String url) {

    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        Logger.debug("overrideUrlLoading --> %s", url);

        // Stays false when there is no schema handler, so nothing is intercepted.
        boolean handled = false;
        if (uriSchemaHandler != null) {
            handled = uriSchemaHandler.handleUri(context, url);
        }

        return handled;
    }

    /**
     * Dispatches the three staged steps on its thread. Because of the weak reference, queued
     * messages do not keep the activity alive, and a collected activity is skipped.
     */
    private static class ActivityHandler extends Handler {
        private static final int MSG_INIT_WEB_VIEW = 0;
        private static final int MSG_LOAD_URL = 1;
        private static final int MSG_LOAD_TIMEOUT = 2;

        private WeakReference<BaseWebActivity> activityRef;

        public ActivityHandler(BaseWebActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() == null) {
                return;
            }

            switch (msg.what) {
                case MSG_INIT_WEB_VIEW:
                    activityRef.get().initWebView();
                    break;
                case MSG_LOAD_URL:
                    activityRef.get().loadUrl();
                    break;
                case MSG_LOAD_TIMEOUT:
                    activityRef.get().onLoadTimeout();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            // Consumes the back key while the page has history to go back to; otherwise default
            // handling applies.
            case KeyEvent.KEYCODE_BACK:
                if (webView.canGoBack()) {
                    webView.goBack();
                    result = true;
                } else {
                    result = super.onKeyDown(keyCode, event);
                }

                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }

        return result;
    }
}
