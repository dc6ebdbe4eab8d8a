/*
 * Checks the web screens that are opened by an address: WebActivity (index 0), the web fragment of
 * CommonActivity (index 3), and TestActivity. open starts them from a bare host activity, and
 * AppRun.startNext builds the activity the host started, so the extras travel in a real intent.
 * runPage drives the shadow WebViewClient by hand through start, error, retry tap, finish and
 * back, checking the progress bar, error layout and title at each step. The timeout test uses real
 * sleeps, because each page's timeout waits on the main looper as message 10001, and it counts
 * those messages by walking the queue.
 */
package com.dratavik.kkym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dratavik.kkym.ui.activity.CommonActivity;
import com.dratavik.kkym.ui.activity.MainActivity;
import com.dratavik.kkym.ui.activity.TestActivity;
import com.dratavik.kkym.ui.activity.WebActivity;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private static final String URL = "http://page.example/a";

    @Test
    public void webActivityLoadsShowsProgressTitleErrorReloadsAndCloses() {
        // The two screens differ only in their view ids, so one routine checks both.
        runPage(open(0, URL), R.id.main_web_view, R.id.main_web_progress_bar, R.id.top_title_text, R.id.top_back_img_back);
    }

    @Test
    public void commonActivityWebFragmentDoesTheSame() {
        runPage(open(3, URL), R.id.webview, R.id.progressbar, R.id.common_top_bar_title, R.id.common_top_bar_back);
    }

    @Test
    public void addressesThatAreNoUrlLoadNothing() {
        // An address without a scheme, or with the ftp scheme, loads nothing.
        assertNull(shadowOf((WebView) open(0, "page.example/a").findViewById(R.id.main_web_view)).getLastLoadedUrl());
        assertNull(shadowOf((WebView) open(3, "ftp://page.example/a").findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void timeoutShowsErrorOnlyBelowEightyPercentOnceAndNotForAClosedPage() throws Exception {
        Activity slow = open(0, URL);
        WebView slowWeb = (WebView) slow.findViewById(R.id.main_web_view);
        Activity nearlyDone = open(3, URL);
        WebView doneWeb = (WebView) nearlyDone.findViewById(R.id.webview);
        // Robolectric's WebView engine reports no progress (0 %): this one reports 90 %.
        Object engine = ReflectionHelpers.getField(doneWeb, "mProvider");
        Class<?> type = Class.forName("android.webkit.WebViewProvider");
        // Every WebViewProvider call except getProgress still goes to the original engine.
        ReflectionHelpers.setField(doneWeb, "mProvider", Proxy.newProxyInstance(type.getClassLoader(),
                new Class<?>[] {type}, (p, m, a) -> m.getName().equals("getProgress") ? 90 : m.invoke(engine, a)));
        shadowOf(slowWeb).getWebViewClient().onPageStarted(slowWeb, URL, null);
        shadowOf(doneWeb).getWebViewClient().onPageStarted(doneWeb, URL, null);
        // A web page and the home page closed while loading.
        ActivityController<?>[] closed = {Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("extra_url", URL)).setup(), Robolectric.buildActivity(MainActivity.class).setup()};
        // These pages start loading and are destroyed at once; the count of two queued timeouts
        // below shows that their timeouts were withdrawn.
        for (ActivityController<?> page : closed) {
            WebView web = (WebView) page.get().findViewById(page.get() instanceof MainActivity ? R.id.webview : R.id.main_web_view);
            shadowOf(web).getWebViewClient().onPageStarted(web, URL, null);
            page.pause().stop().destroy();
        }
        // Nothing shows at 19 seconds; by 20.5 seconds both open pages' timeouts are queued and
        // due.
        Thread.sleep(19000);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, slow.findViewById(R.id.error_layout).getVisibility());
        Thread.sleep(1500);
        assertEquals(2, queuedTimeouts());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, slow.findViewById(R.id.error_layout).getVisibility());
        assertEquals(View.GONE, slow.findViewById(R.id.main_web_progress_bar).getVisibility());
        // The page that reports 90 percent is at or above 80, so its timeout shows no error.
        assertEquals(View.GONE, nearlyDone.findViewById(R.id.error_layout).getVisibility());
    }

    @Test
    public void testActivityLoadsDeveloperPageAndNeedsTwoBackPresses() {
        Activity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals("http://www.developer.example", shadowOf((WebView) test.findViewById(R.id.webview)).getLastLoadedUrl());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press does not finish the activity; the second does.
        test.dispatchKeyEvent(back);
        assertFalse(test.isFinishing());
        test.dispatchKeyEvent(back);
        assertTrue(test.isFinishing());
    }

    /** The URL loads; a failed load, a tap on the error that reloads, a load that finishes, the back icon. */
    private static void runPage(Activity page, int webId, int progressId, int titleId, int backId) {
        WebView web = (WebView) page.findViewById(webId);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        View progress = page.findViewById(progressId);
        View error = page.findViewById(R.id.error_layout);
        client.onPageStarted(web, URL, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // A load error shows the error layout and hides the progress bar.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", URL);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());

        error.performClick();
        // Tapping the error layout reloads the view instead of loading the URL again.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // The reload's new start hides the error and shows the progress bar again.
        client.onPageStarted(web, URL, null);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Finishing the load copies the view's title into the title bar and hides the bar.
        client.onPageFinished(web, URL);
        // Robolectric's WebView gives the address as the page's title.
        assertEquals(URL, ((TextView) page.findViewById(titleId)).getText().toString());
        assertEquals(View.GONE, progress.getVisibility());

        page.findViewById(backId).performClick();
        assertTrue(page.isFinishing());
    }

    /** The timeout messages, 10001, waiting on the main thread. */
    private static int queuedTimeouts() {
        int count = 0;
        // The queue is a linked list starting at mMessages and joined by next, and it includes
        // delayed messages that are not yet due.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            count += m.what == 10001 ? 1 : 0;
        }
        return count;
    }

    /** Starts WebActivity, or CommonActivity with the given index, from a plain activity. */
    private static Activity open(int index, String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("extra_url", url);
        // Index 0 opens WebActivity; any other index is passed on as extra_index to
        // CommonActivity.
        if (index == 0) {
            WebActivity.start(host, extras);
        } else {
            extras.putInt("extra_index", index);
            CommonActivity.start(host, extras);
        }
        return AppRun.startNext(host);
    }
}
