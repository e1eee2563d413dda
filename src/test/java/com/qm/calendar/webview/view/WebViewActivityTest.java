/*
 * Drives WebViewActivity through Robolectric's shadow WebView with no network. Each test opens the
 * screen through Navigator, calls the WebViewClient and WebChromeClient callbacks directly and
 * advances the main looper's clock. The tests check the loaded URL and that an error hides the web
 * view's container behind KMLoadStatusView's retry view. They check that retry reloads in the same
 * WebView and that the title bar and progress bar follow the page. They also check that a load
 * still running after 15 seconds switches to the retry view.
 */
package com.qm.calendar.webview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.km.ui.loading.KMLoadStatusView;
import com.qm.calendar.R;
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
        String url = "http://localhost:1/page";
        WebViewActivity activity = open(url);
        // The WebView is taken as rootView's first child; the later child count of 1 shows that
        // retry adds no second WebView.
        WebView webView = (WebView) activity.rootView.getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // Started, error, then finished is the order a failed load reports. -2 is
        // WebViewClient.ERROR_HOST_LOOKUP. The final onPageFinished must not bring the content
        // back.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "unreachable", url);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertNotEquals(View.VISIBLE, activity.rootView.getVisibility());

        ((KMLoadStatusView) activity.rootView.getParent()).getEmptyDataView().getEmptyDataButton().performClick();
        // Lets the work posted by the click, such as the reload and the visibility change, run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, activity.rootView.getChildCount());
        assertEquals(View.VISIBLE, activity.rootView.getVisibility());
        // The URL is read from the WebView instance held from before the click, so this confirms
        // the reload happened on that same instance.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    /** J16: the page's title replaces the app name in the title bar; the progress bar follows the load. */
    @Test
    public void thePageTitleIsShownAndTheProgressBarFollowsTheLoad() {
        WebViewActivity activity = open("http://localhost:1/help");
        WebView webView = (WebView) activity.rootView.getChildAt(0);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        // The empty second title must be ignored, so the bar keeps the first one rather than
        // falling back to the app name.
        chrome.onReceivedTitle(webView, "使用帮助");
        chrome.onReceivedTitle(webView, "");
        assertEquals("使用帮助", ((TextView) activity.findViewById(R.id.tb_center_name)).getText().toString());

        // The progress bar is expected as the WebView's own first child.
        ProgressBar bar = (ProgressBar) webView.getChildAt(0);
        chrome.onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        // At 100 percent the bar is hidden.
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** J16: a page that finishes within 15 s keeps its content; one still loading then shows the retry view. */
    @Test
    public void aPageStillLoadingAfterFifteenSecondsShowsTheRetryView() {
        String url = "http://localhost:1/slow";
        WebViewActivity activity = open(url);
        WebView webView = (WebView) activity.rootView.getChildAt(0);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, url, null);
        // 14 s pass before the page finishes, then 2 more to cross the 15 s mark. The content
        // stays visible only if finishing cancelled the timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        client.onPageFinished(webView, url);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.rootView.getVisibility());

        client.onPageStarted(webView, url, null);
        // A fresh start with no finish: exactly 15 s of looper time must be enough for the timeout
        // to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNotEquals(View.VISIBLE, activity.rootView.getVisibility());
        assertTrue(((KMLoadStatusView) activity.rootView.getParent()).getEmptyDataView().isShown());
    }

    private static WebViewActivity open(String url) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.startWebView(caller, url);
        WebViewActivity activity =
            Robolectric.buildActivity(WebViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Runs any main-thread work posted during setup before the tests inspect the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }
}
