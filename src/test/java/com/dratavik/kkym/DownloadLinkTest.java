/*
 * Drives the home WebView's download listener with file links served by AppRun. It checks the
 * toast each download shows and the file left at the root of external storage. The cases are a
 * first and a repeated download, storage not mounted, a name that would leave the folder, and an
 * HTTP error.
 */
package com.dratavik.kkym;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadLinkTest {

    /** Clicks a file link on the home page, as the WebView reports it, and waits for a toast. */
    private static String download(DownloadListener listener, String url) throws Exception {
        int shown = ShadowToast.shownToastCount();
        // The content disposition is empty, so the saved name has to come from the URL path.
        listener.onDownloadStart(url, "agent", "", "application/octet-stream", 3);
        AppRun.waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private static DownloadListener homeListener() {
        WebView web = (WebView) AppRun.launch().findViewById(R.id.webview);
        return shadowOf(web).getDownloadListener();
    }

    @Test
    public void linkedFileIsSavedAtTheStorageRoot() throws Exception {
        try (AppRun server = new AppRun()) {
            // The route uses the decoded path because AppRun matches on decoded paths. The link
            // below sends the space as %20, and the file is saved as "app v2.apk".
            server.serve("/files/app v2.apk", 200, new byte[] {1, 2, 3});
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            DownloadListener listener = homeListener();
            String url = "http://127.0.0.1:" + server.port() + "/files/app%20v2.apk";

            assertEquals("已保存到SD卡。", download(listener, url));
            File saved = new File(Environment.getExternalStorageDirectory(), "app v2.apk");
            assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(saved.toPath()));

            assertEquals("已保存到SD卡。", download(listener, url));
            // The second click is also reported as saved, yet only the first fetch ever reached
            // the server.
            assertEquals(1, server.requests.size());
        }
    }

    @Test
    public void missingStorageHttpErrorAndEscapingNameAreReported() throws Exception {
        try (AppRun server = new AppRun()) {
            DownloadListener listener = homeListener();
            String base = "http://127.0.0.1:" + server.port() + "/files/";

            listener.onDownloadStart(base + "a.apk", "agent", "", "", 3);
            // With storage not mounted, a single idle of the main looper is enough for the toast;
            // no waiting is needed.
            ShadowLooper.idleMainLooper();
            assertEquals("需要SD卡。", ShadowToast.getTextOfLatestToast());

            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            assertEquals("连接错误！请稍后再试！", download(listener, base + "..%2F..%2Fevil.apk"));
            // The decoded name ../../evil.apk is refused before any request goes out.
            assertEquals(Collections.emptyList(), server.requests);

            assertEquals("连接错误！请稍后再试！", download(listener, base + "gone.apk"));
            assertEquals(Arrays.asList("/files/gone.apk"), server.requests);
            // A 404 does reach the server but leaves no file behind.
            assertFalse(new File(Environment.getExternalStorageDirectory(), "gone.apk").exists());
        }
    }
}
