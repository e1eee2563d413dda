package com.qm.calendar.webview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.km.ui.loading.KMLoadStatusView;
import com.qm.calendar.app.Navigator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** J16: the url is loaded; a failed load keeps its error view, and retry reloads it in the same web view. */
    @Test
    public void aFailedLoadKeepsItsErrorAndRetryReloadsInTheSameWebView() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "http://localhost:1/page";
        Navigator.startWebView(caller, url);
        WebViewActivity activity =
            Robolectric.buildActivity(WebViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        WebView webView = (WebView) activity.rootView.getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "unreachable", url);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertNotEquals(View.VISIBLE, activity.rootView.getVisibility());

        ((KMLoadStatusView) activity.rootView.getParent()).getEmptyDataView().getEmptyDataButton().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, activity.rootView.getChildCount());
        assertEquals(View.VISIBLE, activity.rootView.getVisibility());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
}
