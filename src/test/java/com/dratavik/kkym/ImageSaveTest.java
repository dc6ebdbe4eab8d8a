/*
 * Checks saving images from the web view by long press. Each test forces a hit-test result onto
 * the shadow web view, fires the long-click listener the activity registered, and then works the
 * dialog that appears. The download is served by an AppRun stub opened in try-with-resources, so
 * it closes when the test ends. The first test follows the success path to the saved file, the
 * toast and the media-scanner broadcast. The second shows which presses get no dialog at all, and
 * that a failed download leaves an older file of the same name as it was.
 */
package com.dratavik.kkym;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebView.HitTestResult;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ImageSaveTest {

    /**
     * Returns the latest dialog of the whole test, not just of this press, so a null only proves
     * no dialog has been shown yet; the no-dialog checks must therefore come before any press that
     * opens one.
     */
    private static AlertDialog longPress(WebView web, int type, String url) {
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(type, url));
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void longPressOnImageSavesItUnderKkymImage() throws Exception {
        try (AppRun server = new AppRun()) {
            byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
            server.serve("/pics/cat.png", 200, png);
            WebView web = (WebView) AppRun.launch().findViewById(R.id.webview);

            // An image inside a link is accepted, just as a bare image is in the second test.
            AlertDialog dialog = longPress(web, HitTestResult.SRC_IMAGE_ANCHOR_TYPE, "http://img.app-home.example/pics/cat.png");
            assertEquals("保存图片", shadowOf(dialog).getMessage());
            assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
            assertEquals("下载", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // The save completes asynchronously, so the test polls for the toast before it reads
            // the file.
            AppRun.waitFor(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
            // The file name is the URL's last path segment: /pics/cat.png becomes cat.png in the
            // image directory.
            File saved = new File(StoragePaths.imageDir, "cat.png");
            assertArrayEquals(png, Files.readAllBytes(saved.toPath()));
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && Uri.fromFile(saved).equals(i.getData())));
        }
    }

    @Test
    public void missingImageFailsKeepingTheEarlierFileAndNonImagesOfferNothing() throws Exception {
        try (AppRun server = new AppRun()) {
            File earlier = new File(StoragePaths.imageDir, "gone.jpg");
            earlier.getParentFile().mkdirs();
            // Known bytes that show a failed download of the same name neither overwrites nor
            // truncates this file.
            Files.write(earlier.toPath(), new byte[] {1, 2, 3});
            WebView web = (WebView) AppRun.launch().findViewById(R.id.webview);
            assertNull(longPress(web, HitTestResult.UNKNOWN_TYPE, null));
            assertNull(longPress(web, HitTestResult.SRC_ANCHOR_TYPE, "http://img.app-home.example/pics/gone.jpg"));
            // An image hit whose URL names a page rather than an image file still offers nothing.
            assertNull(longPress(web, HitTestResult.IMAGE_TYPE, "http://img.app-home.example/page.html"));

            longPress(web, HitTestResult.IMAGE_TYPE, "http://img.app-home.example/pics/gone.jpg")
                    .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppRun.waitFor(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
            // The request did reach the server, which has nothing served for this path, so the
            // failure comes from its answer.
            assertTrue(server.requests.contains("/pics/gone.jpg"));
            assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(earlier.toPath()));
        }
    }
}
