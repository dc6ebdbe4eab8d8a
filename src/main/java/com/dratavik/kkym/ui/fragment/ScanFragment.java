/*
 * Runs a camera QR scanner and hands a decoded URL back to the activity that started it. onResume
 * builds a CameraManager and opens the camera, either at once when the surface still exists or
 * once surfaceCreated fires. initCamera2 opens the driver, creates the CaptureHandler and maps the
 * on-screen scan box to camera pixels in mCropRect. handleDecode beeps and, 800 ms later, posts a
 * ScanResultTask; URL text then goes back through setResult and finish. onPause tears this down in
 * reverse, and a later resume builds everything again.
 */
package com.dratavik.kkym.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dratavik.kkym.AppContext;
import com.dratavik.kkym.R;
import com.dratavik.kkym.util.Logger;
import com.dratavik.kkym.util.UrlUtils;
import com.dratavik.kkym.zxing.camera.CameraManager;
import com.dratavik.kkym.zxing.utils.BeepManager;
import com.dratavik.kkym.zxing.utils.CaptureHandler;
import com.dratavik.kkym.zxing.utils.InactivityTimer;

import java.io.IOException;
import java.lang.reflect.Field;

public class ScanFragment extends BaseLayoutFragment implements SurfaceHolder.Callback {

    private static final String TAG = ScanFragment.class.getSimpleName();

    @Bind(R.id.scan_preview) SurfaceView scanPreview;
    @Bind(R.id.scan_container) RelativeLayout scanContainer;
    @Bind(R.id.scan_crop_view) RelativeLayout scanCropView;
    @Bind(R.id.scan_line) ImageView scanLine;

    private InactivityTimer mInactivityTimer;
    private BeepManager mBeepManager;

    private CameraManager mCameraManager;
    private CaptureHandler mCaptureHandler;
    private Rect mCropRect = null;
    /**
     * mHasSurface survives pause. It tells onResume whether surfaceCreated will fire again or
     * whether the camera has to be opened directly.
     */
    private boolean mHasSurface = false;

    /**
     * Returns null from onPause until the next successful camera start.
     */
    public Handler getHandler() {
        return mCaptureHandler;
    }

    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan;
    }

    @Override
    protected void initViews(View contentView) {
        initButtons();

        mInactivityTimer = new InactivityTimer(getActivity());
        mBeepManager = new BeepManager(getActivity());

        // Moves the scan line from the top down to 90% of the parent's height in 4.5 s. The count
        // of -1 repeats it endlessly, restarting from the top each time.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(4500);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);
    }

    private void initButtons(){
        rootLayout.setVisibility(View.VISIBLE);
        setLeftIcon(R.drawable.ic_back);
        leftIcon.setOnClickListener(new ScanCloseListener(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // A new CameraManager and a cleared handler on every resume mean initCamera2 always builds
        // a fresh CaptureHandler.
        mCameraManager = new CameraManager(AppContext.getInstance());

        mCaptureHandler = null;

        if (mHasSurface) {
            // The surface still exists, so surfaceCreated() won't be called;
            // init the camera here.
            initCamera2(scanPreview.getHolder());
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            scanPreview.getHolder().addCallback(this);
        }

        mInactivityTimer.resume();
    }

    @Override
    public void onPause() {
        // The capture handler is quit and dropped before the camera driver is closed.
        if (mCaptureHandler != null) {
            mCaptureHandler.quit();
            mCaptureHandler = null;
        }

        mInactivityTimer.pause();
        mBeepManager.close();
        mCameraManager.closeDriver();
        // When the surface still exists, the callback stays registered so that surfaceDestroyed
        // can still clear mHasSurface.
        if (!mHasSurface) {
            scanPreview.getHolder().removeCallback(this);
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        mInactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here; initCamera2 then throws IllegalStateException for it.
        if (holder == null) {
            Log.e(TAG,
                    "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The guard keeps the camera from being opened twice when onResume has already used an
        // existing surface.
        if (!mHasSurface) {
            mHasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
    }

    public void handleDecode(com.google.zxing.Result rawResult, Bundle bundle) {
        mInactivityTimer.onActivity();
        mBeepManager.playBeep();
        // The result is handled 800 ms after the beep, on the capture handler's thread.
        mCaptureHandler.postDelayed(new ScanResultTask(this, rawResult), 800l);
    }

    void handleScanResult(String pResult){
        Logger.print(TAG, "text is " + pResult);
        // Text that is not a URL is only logged. The scanner stays open and returns nothing.
        if(UrlUtils.isUrl(pResult)){
            Logger.print(TAG, "is url");

            returnScanResult(pResult);
        }
    }

    private void returnScanResult(String pResult){
        Intent data = new Intent();
        data.putExtra("result", pResult);
        // Returns the result under the "result" key, which HomeFragment reads for request code 2.
        getActivity().setResult(android.app.Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /**
     * 初始化相机资源
     */
    private void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // An open camera means a late surface callback; it is only logged and nothing is reopened.
        if (mCameraManager.isOpen()) {
            Log.w(TAG,
                    "initCamera() while already open -- late SurfaceView callback?");
        } else {
            try {
                mCameraManager.openDriver(surfaceHolder);
                if (mCaptureHandler == null) {
                    mCaptureHandler = new CaptureHandler(this, mCameraManager);
                }

                // This has to come after openDriver, because the crop mapping needs the camera
                // resolution.
                calculateCropRect();
            } catch (IOException ioe) {
                Log.w(TAG, ioe);
                showCameraError();
            } catch (RuntimeException e) {
                Log.w(TAG, "Unexpected error initializing camera", e);
                showCameraError();
            }
        }
    }

    private void showCameraError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity());
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("相机打开出错，请稍后重试");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getActivity().finish();
            }
        });
        builder.show();
    }

    public Rect getCropRect() {
        // Stays null until a camera start has completed calculateCropRect.
        return mCropRect;
    }

    private void calculateCropRect() {
        // The resolution's y is used as the width and its x as the height.
        int cameraWidth = mCameraManager.getCameraResolution().y;// 相机分辨率 宽

        int cameraHeight = mCameraManager.getCameraResolution().x;// 相机分辨率 高

        /** 获取布局中扫描框的位置信息 */
        int[] location = new int[2];
        scanCropView.getLocationInWindow(location);

        int cropLeft = location[0];
        // Subtracting the status bar height measures the top from below the bar rather than from
        // the window top.
        int cropTop = location[1] - getStatusBarHeight();

        int cropWidth = scanCropView.getWidth();
        int cropHeight = scanCropView.getHeight();

        /** 获取布局容器的宽高 */
        int containerWidth = scanContainer.getWidth();
        int containerHeight = scanContainer.getHeight();

        // Scales each value by camera size over container size. For example, with container width
        // 1080, camera width 720, cropLeft 180 and cropWidth 720: x = 180*720/1080 = 120 and width
        // = 480, so the rect spans 120 to 600. A container size of 0 throws ArithmeticException,
        // so the views must be laid out first.
        int x = cropLeft * cameraWidth / containerWidth;
        int y = cropTop * cameraHeight / containerHeight;

        int width = cropWidth * cameraWidth / containerWidth;
        int height = cropHeight * cameraHeight / containerHeight;

        mCropRect = new Rect(x, y, width + x, height + y);
    }

    private int getStatusBarHeight() {
        int result = 0;
        try {
            // Reads the status bar dimension id by reflection. On any failure it prints the stack
            // trace and returns 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void cancelScan(){
        Intent data = new Intent();
        // Reports RESULT_OK with no "result" extra, so the caller finds null under that key.
        getActivity().setResult(android.app.Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
