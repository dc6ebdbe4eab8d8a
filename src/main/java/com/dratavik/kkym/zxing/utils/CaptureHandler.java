/*
 * Runs the scan loop. The constructor starts the preview and asks for one frame. onPreviewFrame
 * decodes that frame, then either reports a code and schedules MSG_NEXT_FRAME or asks for the next
 * frame at once, so at most one request is outstanding. The camera must be open before
 * construction; otherwise both calls do nothing and no frame arrives. quit removes a pending
 * MSG_NEXT_FRAME, so no request follows the stop.
 */
package com.dratavik.kkym.zxing.utils;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.dratavik.kkym.ui.fragment.ScanFragment;
import com.dratavik.kkym.zxing.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Starts the preview and decodes its frames one by one. A decoded Result goes to
 * ScanFragment.handleDecode; a frame with no code asks for the next one.
 */
public final class CaptureHandler extends Handler implements Camera.PreviewCallback {

    private static final int MSG_NEXT_FRAME = 1;
    // After a code is found, its result is handled 800 ms later; scanning goes on after that.
    private static final long RESUME_DELAY = 1000;

    private final ScanFragment fragment;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();

    public CaptureHandler(ScanFragment fragment, CameraManager cameraManager) {
        this.fragment = fragment;
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame(this);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == MSG_NEXT_FRAME) {
            cameraManager.requestPreviewFrame(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Result result = decode(data);
        if (result != null) {
            fragment.handleDecode(result, null);
            sendEmptyMessageDelayed(MSG_NEXT_FRAME, RESUME_DELAY);
        } else {
            cameraManager.requestPreviewFrame(this);
        }
    }

    /**
     * Turns the landscape frame to portrait, the orientation of ScanFragment.getCropRect(), and
     * decodes the part within that rectangle when it is set.
     */
    private Result decode(byte[] data) {
        Point size = cameraManager.getCameraResolution();
        int width = size.y;
        int height = size.x;
        byte[] rotated = new byte[width * height];
        // Turns the luminance plane a quarter clockwise: source column x becomes row x, and source
        // row y becomes column width-1-y. For a 4×2 frame, width is 2 and height is 4, so pixel
        // (0,0) lands at index 1 and pixel (3,1) at index 6.
        for (int y = 0; y < size.y; y++) {
            for (int x = 0; x < size.x; x++) {
                rotated[x * width + width - y - 1] = data[x + y * size.x];
            }
        }
        Rect area = new Rect(0, 0, width, height);
        Rect crop = fragment.getCropRect();
        if (crop != null) {
            // Rect.intersect leaves area unchanged when the crop misses the frame entirely, so in
            // that case the whole frame is decoded.
            area.intersect(crop);
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, width, height,
                area.left, area.top, area.width(), area.height(), false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs after success and failure alike, so no state from this frame carries into the
            // next decode.
            reader.reset();
        }
    }

    /**
     * Stops the preview and drops what is still queued here.
     */
    public void quit() {
        cameraManager.stopPreview();
        removeCallbacksAndMessages(null);
    }
}
