/*
 * Hosts one page in a web view built by WebViewProxy and reports progress through setLoadStatus
 * and the title bar. The work runs as codes posted to ActivityHandler: 0 builds the view and
 * resolves the url, 1 loads it, and 2 fires the load timeout. onPageStarted arms the 15-second
 * timeout and clears loadFailed. onPageFinished cancels the timeout and picks a status unless
 * onReceivedError has set loadFailed. onPause and onResume decide whether a timeout may change the
 * status, and webManager must exist before code 0 runs, so onCreate creates it.
 */
package com.qm.calendar.webview.view;

import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.util.net.NetworkUtil;
import com.qm.calendar.R;
import com.qm.calendar.app.base.BaseActivity;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.webview.client.SoftKeyboardResizer;
import com.qm.calendar.webview.client.WebViewListener;
import com.qm.calendar.webview.client.WebViewProxy;
import com.qm.calendar.widget.SubTitleBar;

import java.lang.ref.WeakReference;

public class WebViewActivity extends BaseActivity implements WebViewListener{
	
	protected View webContentView;
	protected WebViewProxy webManager;
	
	protected String title = "";
	protected String url;
	/**
	 * Holds the activity only through a weak reference, so queued delayed messages do not keep a
	 * finished activity reachable; messages that arrive after it is collected are dropped.
	 */
	protected Handler handler = new ActivityHandler(this);
	/**
	 * Starts true and follows onPause/onResume; onLoadTimeout changes the status only while this
	 * is true.
	 */
	protected boolean resumed = true;
	/**
	 * Set by onReceivedError and cleared by the next onPageStarted, so onPageFinished can tell a
	 * failed load from a good one.
	 */
	protected boolean loadFailed;

	@BindView(R.id.base_webview_content)
	FrameLayout rootView;
	
	/**
	 * Runs from handler code 0. The proxy's view fills rootView, then the url comes from the data
	 * Uri's url query parameter when a Uri is present, otherwise from the url extra. An empty or
	 * null result becomes about:blank, so a Uri without that parameter never falls back to the
	 * extra. Code 1 is then posted 10 ms later to load it.
	 */
	private void createRootLayout() {
		webContentView = webManager.createView(this, false, this);
		rootView.addView(webContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		SoftKeyboardResizer.getInstance(this).attach();

		if(getIntent() != null) {
			Uri data = getIntent().getData();
			if (data != null) {
				url = data.getQueryParameter("url");
			} else {
				url = getIntent().getStringExtra("url");
			}
			if (TextUtils.isEmpty(url)) {
				url = "about:blank";
			}
			if(!TextUtils.isEmpty(url)){
				handler.sendEmptyMessageDelayed(1, 10);
			}
		}
	}
	
	@Override
	public void onReceivedTitle(String receivedTitle) {
		if(!TextUtils.isEmpty(receivedTitle)){
			setBarTitle(receivedTitle);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(String url) {
		return false;
	}

	/**
	 * The pending code 2 is removed first, so a finished page is never later treated as timed out;
	 * the status then depends on the network: 2 when available, 4 when not.
	 */
	@Override
	public void onPageFinished() {
		if(handler.hasMessages(2)){
			handler.removeMessages(2);
		}
		// A failed load ends here too: keep its error state
		if (loadFailed) {
			return;
		}
		if(NetworkUtil.isNetworkAvailable(this)){
			setLoadStatus(2);
		}
		else{
			setLoadStatus(4);
		}
	}

	/**
	 * Sets loadFailed, replaces the title with the network error string and sets status 5.
	 */
	@Override
	public void onReceivedError(int errorCode, String description, String failingUrl) {
		loadFailed = true;
		setBarTitle(getString(R.string.common_net_error_fail));
		setLoadStatus(5);
	}
	
	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
	}

	@Nullable
    @Override
    public PageConfig createPageConfig() {
        return PageConfig.withTitle(getString(R.string.app_name));
    }

	
	@Override
	protected int getLayoutId() {
		return R.layout.web_base_activity;
	}

	@Override
	protected void initViews() {
	}

	protected void setBarTitle(String title) {
		this.title = title;
		if (getTitleBar() != null) {
			getTitleBar().setTitleBarName(this.title);
		}
	}

	@Override
	public void onVisitedHistoryUpdated(String url, boolean reload) {
	}

	/**
	 * Each step is posted with a 10 ms delay, so it runs on a later pass of the handler's loop
	 * rather than inside this call.
	 */
	@Override
	protected void loadData() {
		// A retry reloads the url in the web view already there
		handler.sendEmptyMessageDelayed(webContentView == null ? 0 : 1, 10);
	}

	/**
	 * Clearing the flag here lets a reload after an error report success; if onPageFinished does
	 * not remove the message below first, onLoadTimeout runs after 15000 ms.
	 */
	@Override
	public void onPageStarted() {
		loadFailed = false;
		// load timeout
		handler.sendEmptyMessageDelayed(2, 15 * 1000);
	}
	@Override
	protected KMBaseTitleBar createTitleBar() {
		return new SubTitleBar(context);
	}
	
	/**
	 * Sets status 2 before handing the stored url to the proxy, with null as the second argument.
	 */
	protected void loadUrl() {
		setLoadStatus(2);
		webManager.loadUrl(url, null);
	}

	/**
	 * A timeout that arrives while paused leaves the status unchanged.
	 */
	public void onLoadTimeout() {
		if (resumed) {
			setLoadStatus(4);
		}
	}

	/**
	 * Only the proxy is created here; its view is built later by createRootLayout. The window gets
	 * a translucent pixel format, and on API 11 and later it also gets the hardware acceleration
	 * flag, with any exception from that call ignored.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webManager = new WebViewProxy();

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
						WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		SoftKeyboardResizer.getInstance(this).detach();
		// The web view is removed from its parent before the proxy is destroyed; if
		// createRootLayout never ran, there is nothing to release.
		if (webContentView != null) {
			ViewParent parent = webContentView.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(webContentView);
			}
			webManager.destroy();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (webManager != null) {
			webManager.onPause();
		}
		resumed = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (webManager != null) {
			webManager.onResume();
		}
		resumed = true;
	}

	private static class ActivityHandler extends Handler{
		
		private WeakReference<WebViewActivity> activityRef;
		
		public ActivityHandler(WebViewActivity activity) {
			activityRef = new WeakReference<>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			// Each message checks the weak reference first; codes other than 0, 1 and 2 fall
			// through the switch and do nothing.
			if(activityRef.get() != null){
				switch(msg.what){
				case 0:
					activityRef.get().createRootLayout();
					break;
				case 1:
					activityRef.get().loadUrl();
					break;
				case 2:
					activityRef.get().onLoadTimeout();
					break;
				}
			}
		}
	}

}
