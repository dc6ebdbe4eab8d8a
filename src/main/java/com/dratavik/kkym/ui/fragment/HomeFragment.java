/*
 * Shows the app's home page in a WebView inside a pull-to-refresh frame, with a progress bar, an
 * error layout and a timed guard against slow loads. A load runs through startLoading, then
 * onPageLoaded or onPageLoadFailed. The timer, the handler, the skip flag and the upload fields
 * are package-private so that the helper listeners and clients built here can reach them. The page
 * can also ask for a file: onFileChosen keeps the WebView's callback, a dialog starts a camera or
 * gallery activity, and onActivityResult answers the callback. A scanned QR code comes back
 * through the same method and replaces the current URL.
 */
package com.dratavik.kkym.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.dratavik.kkym.AppContext;
import com.dratavik.kkym.R;
import com.dratavik.kkym.base.BaseFragment;
import com.dratavik.kkym.util.FilePathUtils;
import com.dratavik.kkym.util.Logger;
import com.dratavik.kkym.util.NetworkUtils;
import com.dratavik.kkym.util.UrlUtils;
import com.dratavik.kkym.ui.web.BaseWebViewClient;
import com.dratavik.kkym.ui.web.FileChooserCallback;
import com.dratavik.kkym.ui.widget.EmptyLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends BaseFragment implements FileChooserCallback {

    private static final String TAG = HomeFragment.class.getSimpleName();

    @Bind(R.id.webview) WebView mWebView;
    @Bind(R.id.home_rotate_header_ptr_frame) PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.progressbar) ProgressBar mProgressBar;
    @Bind(R.id.error_layout) EmptyLayout mErrorLayout;

    private static final int MSG_TIMEOUT = 10001;
    private static final int LOAD_TIMEOUT     = 20000;

    private String mUrl;

    private View mContentView;
    private BaseWebViewClient mWebClient;

    private boolean mHasError = false;

    /**
     * One-shot flag: startLoading hides the progress bar for the next load only, and then always
     * resets the flag to false.
     */
    boolean mSkipProgress = false;

    /**
     * Handler(Callback) uses the Looper of the thread that builds the fragment, so the callback
     * runs on that thread and not on the Timer's thread.
     */
    Handler mHandler = new Handler(new HomeFragmentHandlerCallback(this));

    Timer mTimer;
    private TimerTask mTimerTask;


    // 上传文件回调变量
    ValueCallback<Uri> mUploadCallback;
    /**
     * Kept between the dialog and onActivityResult so that FilePathUtils.getPath can find the
     * photo that the camera intent wrote.
     */
    Intent mCaptureIntent;
    String mLastUrl;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // This must run before afterViewCreated, which loads mUrl. A later scan result replaces
        // mUrl, but mLastUrl keeps the home value.
        mUrl = "http://www.app-home.example/mobile/";
        mLastUrl = mUrl;
    }

    @Override
    protected void afterViewCreated() {
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void setupViews(View contentView) {
        mErrorLayout.setOnLayoutClickListener(new HomeReloadListener(this));
        initPullRefresh();
        initWebView();
    }

    private void initPullRefresh(){
        // Relates the header's "last updated" time to this fragment. Pull-to-refresh is off, so a
        // refresh starts on release rather than while pulling, and the header stays visible during
        // the refresh.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new HomePtrHandler(this));
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
    }

    @Override
    public void onDestroyView() {
        // The pending timeout is cancelled first. The WebView is then detached from the pull frame
        // and destroyed before the base class tears the view down.
        cancelTimeout();
        mPtrFrame.removeView(mWebView);
        mWebView.destroy();
        super.onDestroyView();
    }

    @JavascriptInterface
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 无网络时优先使用缓存
        if (NetworkUtils.isNetworkAvailable()) {
            webSettings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // 允许文件访问
        webSettings.setAllowFileAccess(true);
        // 允许存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(true);

        // Keeps the stock user agent and adds a suffix, so requests still carry the normal WebView
        // string followed by the app marker.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "(HHAPP)");
        mWebClient = new HomeWebViewClient(this, mWebView);
        mWebView.setWebViewClient(mWebClient);
        mWebView.setWebChromeClient(new HomeChromeClient(this, this));
        mWebView.setDownloadListener(new HomeDownloadListener(this));
        mWebView.setOnLongClickListener(new HomeLongClickListener(this));
    }

    final void startLoading() {
        // On API levels below 19, images stay off while the page loads and are switched on in
        // onPageLoaded; from 19 on they load with the page.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }

        mErrorLayout.setErrorType(1);

        if (!mSkipProgress) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        // The flag is reset whether or not the progress bar was skipped.
        mSkipProgress = false;

        // A cancelled Timer cannot schedule again, so any earlier timer is stopped and a fresh one
        // is built for each load.
        cancelTimeout();

        mTimer = new Timer();
        mTimerTask = new HomeTimeoutTask(this);
        // The task fires after 20000 ms (20 s) unless cancelTimeout runs first.
        mTimer.schedule(mTimerTask, LOAD_TIMEOUT);
    }

    /**
     * 当页面加载完毕
     */
    protected void onPageLoaded() {
        cancelTimeout();
        // Re-enables the images that were deferred on older API levels.
        if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        }
        mProgressBar.setVisibility(View.GONE);

        // 注册touch事件的js程序
        injectTouchScript();
    }

    /**
     * 当页面加载失败
     */
    protected void onPageLoadFailed() {
        mWebView.stopLoading();
        mWebView.clearView();
        mProgressBar.setVisibility(View.GONE);
        mErrorLayout.setErrorType(3);
    }

    // 注入控制javascript脚本
    private void injectTouchScript() {
        // Binds touchmove on elements returned by $('scrollimg') to
        // window.imagelistner.closetouch(), and touchstart on body to opentouch(). It relies on
        // the page defining $ and on an object named imagelistner.
        String jsName = "javascript:(function(){var objs = $('scrollimg'); for(var i=0;i<objs.length;i++)  {    objs[i].ontouchmove=function()      {          window.imagelistner.closetouch();     return false; }  }var objs = $('body'); for(var i=0;i<objs.length;i++)  {    objs[i].ontouchstart=function()      {          window.imagelistner.opentouch();     return false; }  }})()";
        mWebView.loadUrl(jsName);
    }

    public void reloadPage() {
        // Posting queues the load to run on the WebView's thread after the current work, rather
        // than running it inline.
        mWebView.post(new HomeLoadUrlTask(this));
    }

    /**
     * 取消定时
     */
    final void cancelTimeout() {
        // Cancels the timer and purges cancelled tasks; it does nothing if no load was ever
        // started.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
        }
    }

    /**
     * 初始化保存图片对话框
     *
     * @param downloadLink 下载图片地址
     */
    void showSaveImageDialog(String downloadLink) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setMessage("保存图片");
        // The cancel button does nothing more; only the download button receives the link.
        builder.setNegativeButton(R.string.cancel, new HomeNoOpDialogListener(this));
        builder.setPositiveButton(R.string.download, new HomeDownloadDialogListener(this, downloadLink));
        builder.show();
    }

    /**
     * 调用android Activity选择文件
     *
     * @param uploadFile   上传文件变量
     * @param acceptType   选择文件类型
     */
    @Override
    public void onFileChosen(android.webkit.ValueCallback<android.net.Uri> uploadFile, String acceptType) {
        // The callback must later be answered exactly once: with a Uri, or with null on cancel or
        // failure.
        this.mUploadCallback = uploadFile;
        showFileChooserDialog();
    }

    /**
     * 显示获取文件的方式Dialog
     */
    private void showFileChooserDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        // Cancelling the dialog through back or a tap outside answers null. Picking an item
        // dismisses the dialog without cancelling it, so the result path answers instead.
        builder.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                if (mUploadCallback != null) {
                    mUploadCallback.onReceiveValue(null);
                    mUploadCallback = null;
                }
            }
        });
        builder.setTitle("选择条目");
        builder.setItems(R.array.chooser, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                // Item 0 starts the camera, and its intent is saved for path lookup. Any other
                // item opens the image picker. Both use request code 3, so onActivityResult
                // handles them the same way.
                if (which == 0) {
                    mCaptureIntent = FilePathUtils.createCaptureIntent(getActivity());
                    startActivityForResult(mCaptureIntent, 3);
                } else {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    startActivityForResult(Intent.createChooser(i, "选择图片"), 3);
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 carries a scan result and 3 a chosen file. On success, other codes are
        // ignored.
        if(resultCode == android.app.Activity.RESULT_OK){
            if(requestCode == 2){
                // This is read under the same "result" key that ScanFragment.returnScanResult
                // writes. ScanFragment.cancelScan sends RESULT_OK with no extra, so in that case
                // the value is null.
                String result = data.getStringExtra("result");
                Logger.log(TAG, "ScanResult is " + result);
                if(UrlUtils.isUrl(result)){
                    mUrl = result;
                    mWebView.loadUrl(mUrl);
                }else {
                    AppContext.showToast("无法识别的二维码");
                }
            }else if(requestCode == 3){
                if (mUploadCallback != null){
                    android.net.Uri uri = null;
                    // Any exception from the path lookup is only logged, which leaves uri null.
                    try {
                        String realPathFromURI = FilePathUtils.getPath(getActivity(), mCaptureIntent, data);
                        if(!TextUtils.isEmpty(realPathFromURI) && new File(realPathFromURI).exists()){
                            uri = android.net.Uri.fromFile(new File(realPathFromURI));
                        }else{
                            AppContext.showToast("路径不存在");
                        }

                    } catch (Exception e) {
                        Logger.log(TAG, "EEE", e);
                    }
                    // A file that is not found answers null, so the page can choose again.
                    mUploadCallback.onReceiveValue(uri);
                    mUploadCallback = null;
                }
            }
        }else{
            // 取消选择文件
            if (mUploadCallback != null) {
                mUploadCallback.onReceiveValue(null);
                mUploadCallback = null;
            }
        }
    }

    public boolean goBackIfPossible() {
        // Returns true only when the WebView consumed the back step. mWebView can be null after
        // unbinding, so the check avoids a crash there.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
