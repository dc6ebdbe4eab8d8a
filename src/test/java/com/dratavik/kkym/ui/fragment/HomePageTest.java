/*
 * Tests the home page's web fragment inside MainActivity. Each test launches the activity fresh
 * and takes its WebView and the shadow's WebViewClient, then drives page events by hand. The tests
 * cover loading with progress, following links, refreshing, retrying after an error, the timeout
 * task, pull-to-refresh gated by the page's touch state and by progress, the back key, and saving
 * image links. pullDown synthesizes the drag gesture the pull-to-refresh frame reacts to.
 */
package com.dratavik.kkym.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dratavik.kkym.AppRun;
import com.dratavik.kkym.R;
import com.dratavik.kkym.StoragePaths;
import com.dratavik.kkym.ui.activity.MainActivity;
import com.dratavik.kkym.ui.web.BaseWebViewClient;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private static final String HOME = "http://www.app-home.example/mobile/";

    /**
     * The launch method refreshes these three fields before every test.
     */
    private MainActivity main;
    private WebView web;
    private WebViewClient client;

    @Before
    public void launch() {
        main = AppRun.launch();
        web = (WebView) main.findViewById(R.id.webview);
        client = shadowOf(web).getWebViewClient();
    }

    private int visibility(int id) {
        return main.findViewById(id).getVisibility();
    }

    private String lastUrl() {
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * The events are 20 ms apart: down at y 100, moves to 300 and 500, then up at 500, since
     * min(3, 2) caps the last offset. That makes a 400-pixel downward drag.
     */
    private void pullDown() {
        View frame = main.findViewById(R.id.home_rotate_header_ptr_frame);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, 100 + Math.min(i, 2) * 200, 0));
        }
    }

    @Test
    public void homePageLoadsWithProgressAndFollowsLinks() {
        assertEquals(HOME, lastUrl());
        client.onPageStarted(web, HOME, null);
        assertEquals(View.VISIBLE, visibility(R.id.progressbar));
        assertEquals(View.GONE, visibility(R.id.error_layout));

        client.onPageFinished(web, HOME);
        assertEquals(View.GONE, visibility(R.id.progressbar));
        // Finishing a page injects a javascript: URL that calls closetouch, and the client itself
        // is registered as the imagelistner interface.
        assertTrue(lastUrl().startsWith("javascript:") && lastUrl().contains("window.imagelistner.closetouch()"));
        assertSame(client, shadowOf(web).getJavascriptInterface("imagelistner"));

        // A link on the home host is loaded by the client itself, which returns true.
        assertTrue(client.shouldOverrideUrlLoading(web, HOME + "news.html"));
        assertEquals(HOME + "news.html", lastUrl());

        main.refreshHome();
        ShadowLooper.idleMainLooper();
        // refreshHome posts its load, and the address it loads differs from HOME.
        assertEquals("http://app.example/mobile", lastUrl());
    }

    @Test
    public void failedLoadShowsErrorAndATapRetriesTheLastUrl() {
        // The very first page fails, then a followed link fails.
        for (String url : new String[] {HOME, HOME + "news.html"}) {
            // The first address is the initial load, so only the second one goes through link
            // handling.
            if (!url.equals(HOME)) {
                client.shouldOverrideUrlLoading(web, url);
            }
            client.onPageStarted(web, url, null);
            client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "unknown host", url);
            // A finish that follows an error leaves the error shown.
            client.onPageFinished(web, url);
            assertEquals(View.VISIBLE, visibility(R.id.error_layout));
            assertEquals(View.GONE, visibility(R.id.progressbar));

            main.findViewById(R.id.error_layout).performClick();
            // For the home page, a tap on the error loads the last URL again rather than calling
            // reload.
            assertEquals(url, lastUrl());
            client.onPageStarted(web, url, null);
            assertEquals(View.GONE, visibility(R.id.error_layout));
        }
    }

    @Test
    public void timeoutWithLittleProgressShowsTheError() {
        client.onPageStarted(web, HOME, null);
        HomeFragment fragment = (HomeFragment) main.getFragmentManager().findFragmentById(R.id.main_content);
        // Running the task directly skips its delay; with the reported progress at 0 it shows the
        // error, through work that must be idled.
        new HomeTimeoutTask(fragment).run();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, visibility(R.id.error_layout));
        assertEquals(View.GONE, visibility(R.id.progressbar));
    }

    @Test
    public void pullDownReloadsWithoutProgressBarUnlessThePageHoldsTheTouches() {
        BaseWebViewClient touches = (BaseWebViewClient) client;
        // closetouch marks the page as holding touches, so a pull must not reload; the change is
        // posted, hence the idle.
        touches.closetouch();
        ShadowLooper.idleMainLooper();
        pullDown();
        assertEquals(0, shadowOf(web).getReloadInvocations());

        touches.opentouch();
        ShadowLooper.idleMainLooper();
        pullDown();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // A start that comes from a pull keeps the bar hidden, and while that refresh runs another
        // pull does not reload.
        client.onPageStarted(web, HOME, null);
        assertEquals(View.GONE, visibility(R.id.progressbar));
        pullDown();
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // Past 90 percent the refresh ends and the bar hides.
        client.onPageStarted(web, HOME, null);
        assertEquals(View.VISIBLE, visibility(R.id.progressbar));
        // At 95 percent, above 90, the refresh ends, so the next pull reloads again.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 95);
        assertEquals(View.GONE, visibility(R.id.progressbar));
        pullDown();
        assertEquals(2, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void backGoesBackInThePageThenFallsToTheExitRule() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shadowOf(web).setCanGoBack(true);
        // Back is consumed both times: first by going back in the page, then, with no history
        // left, by the exit toast without finishing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(web).setCanGoBack(false);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(main.getString(R.string.exit_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void imageLinkIsSavedInsteadOfLoaded() throws Exception {
        try (AppRun server = new AppRun()) {
            server.serve("/pics/dog.jpg", 200, new byte[] {1, 2, 3});
            // A link to an image file is downloaded into the image directory instead of being
            // loaded, so the last loaded URL stays HOME.
            assertTrue(client.shouldOverrideUrlLoading(web, "http://img.app-home.example/pics/dog.jpg"));
            assertEquals(HOME, lastUrl());
            AppRun.waitFor(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(3, new File(StoragePaths.imageDir, "dog.jpg").length());
        }
    }
}
