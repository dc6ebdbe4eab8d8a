/*
 * Drives the QR scan flow end to end. openScanner taps the third menu entry on the home activity,
 * builds ScanActivity from the intent it started for a result, and fires the preview's surface
 * callbacks so the fragment opens its camera, which it then reads by reflection. frameOf draws a
 * QR code into a luminance frame sized to that camera's preview, and the tests feed it through the
 * shadow camera's preview callback. The scanner's result is handed back to the home activity by
 * hand with receiveResult. Every test must call openScanner first, because the fields below are
 * only filled there.
 */
package com.dratavik.kkym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.ListView;

import com.dratavik.kkym.ui.activity.MainActivity;
import com.dratavik.kkym.ui.activity.ScanActivity;
import com.dratavik.kkym.ui.fragment.ScanFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * All six fields are set by openScanner and stay null until it runs.
     */
    private MainActivity main;
    private ShadowActivity.IntentForResult request;
    private ActivityController<ScanActivity> scanner;
    private ScanActivity scan;
    private ScanFragment fragment;
    private Camera camera;

    /** Menu 扫一扫, then the scan screen as the host builds it, until its camera is open. */
    private void openScanner() {
        main = AppRun.launch();
        ListView menu = (ListView) main.findViewById(R.id.menu_item_list);
        // Position 2 and id 2 pick the third entry; the first test expects the same 2 back as the
        // request code.
        menu.performItemClick(null, 2, 2);
        request = shadowOf(main).getNextStartedActivityForResult();
        // setup runs create, start and resume; the looper is idled afterwards so posted fragment
        // work has run before the fragment is looked up.
        scanner = Robolectric.buildActivity(ScanActivity.class, request.intent).setup();
        scan = scanner.get();
        ShadowLooper.idleMainLooper();
        fragment = (ScanFragment) scan.getFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment opens the camera only once a surface exists, so the camera field can only
        // be read after this call.
        surface(true);
        camera = ReflectionHelpers.getField(fragment.getCameraManager(), "camera");
    }

    /** The preview's surface is made, or taken away, as the system does. */
    private void surface(boolean created) {
        SurfaceView preview = (SurfaceView) scan.findViewById(R.id.scan_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The callbacks are copied first, so a callback that adds or removes callbacks while it
        // runs cannot disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            if (created) {
                callback.surfaceCreated(holder);
            } else {
                callback.surfaceDestroyed(holder);
            }
        }
    }

    /** A preview frame of the camera's size (NV21) showing a QR code of text. */
    private byte[] frameOf(String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 150, 150);
        // An NV21 frame is a full Y plane of width*height bytes followed by a half-size
        // interleaved chroma plane; for example, 640x480 needs 460800 bytes. Only the Y plane is
        // written here, and the chroma bytes stay 0.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        int left = (size.width - code.getWidth()) / 2;
        int top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // The bounds are checked before code.get, so pixels outside the centred 150x150
                // matrix never index into it.
                boolean dark = x >= left && y >= top && x - left < code.getWidth() && y - top < code.getHeight()
                        && code.get(x - left, y - top);
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void scannedUrlOpensOnTheHomePage() throws Exception {
        openScanner();
        assertEquals(2, request.requestCode);
        String url = "http://127.0.0.1/scanned/page.html";

        shadowOf(camera).invokePreviewCallback(frameOf(url));
        // The scanner finishes exactly 800 ms after a URL is decoded: at 799 ms it is still
        // running, and one more millisecond finishes it.
        ShadowLooper.idleMainLooper(799, TimeUnit.MILLISECONDS);
        assertFalse(scan.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        // The scanner's result code and intent are delivered to the home activity as the system
        // would.
        shadowOf(main).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        ShadowLooper.idleMainLooper();
        WebView web = (WebView) main.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aScannerLeftAndReturnedToOpensItsCameraOnTheNewSurface() {
        openScanner();
        scanner.pause();
        // Pausing with the surface destroyed and then resuming leaves the camera closed until a
        // new surface arrives.
        surface(false);
        scanner.resume();
        assertFalse(fragment.getCameraManager().isOpen());
        surface(true);
        assertTrue(fragment.getCameraManager().isOpen());

        // Detaching and reattaching the fragment must leave its view shown again.
        scan.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        scan.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertTrue(fragment.getView().isShown());
    }

    @Test
    public void plainTextKeepsScanningAndIsRefusedAtHome() throws Exception {
        openScanner();
        shadowOf(camera).invokePreviewCallback(frameOf("just some words"));
        // Two seconds is far past the 800 ms a URL needs, so a still-running, still-previewing
        // scanner shows that plain text was not accepted.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(scan.isFinishing());
        assertTrue(shadowOf(camera).isPreviewing());

        // Even when text arrives as an OK result, the home activity refuses it with a toast rather
        // than loading it.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("result", "just some words"));
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
    }
}
