package com.qm.calendar.webview.view;

import com.qm.calendar.webview.WebViewContracts;

/**
 * @describe 新的WebView容器
 */

public class NewWebViewActivity extends BaseWebActivity implements
        WebViewContracts.WebViewView {
}
