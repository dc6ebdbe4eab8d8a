/*
 * Opens the camera for a portrait preview, keeps the landscape size of its frames and hands one
 * frame to whichever callback asks, so a decoder must ask again after each frame. Every method
 * that touches the camera is synchronized on this object and does nothing once the camera is
 * closed. The calls are expected in this order: openDriver, startPreview, requestPreviewFrame as
 * often as needed, stopPreview, closeDriver.
 */
package com.dratavik.kkym.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera for a portrait scan screen and hands out its preview frames one request at
 * a time.
 */
public class CameraManager {

    private final Context context;
    private Camera camera;
    private Point cameraResolution;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the camera and shows its preview on the holder. A camera that fails to open throws.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = Camera.open();
        if (theCamera == null) {
            throw new IOException("No camera");
        }
        // The camera is stored before setPreviewDisplay can throw, so closeDriver still releases
        // it after that failure.
        camera = theCamera;
        theCamera.setPreviewDisplay(holder);
        // This turns only the on-screen preview. Frame data stays landscape, which is why
        // CaptureHandler rotates each frame.
        theCamera.setDisplayOrientation(90);
        Camera.Size size = theCamera.getParameters().getPreviewSize();
        // Landscape, as the camera delivers its frames.
        cameraResolution = new Point(size.width, size.height);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public synchronized void stopPreview() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
        }
    }

    /**
     * The next preview frame goes to callback.
     */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null) {
            camera.setOneShotPreviewCallback(callback);
        }
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }
}
