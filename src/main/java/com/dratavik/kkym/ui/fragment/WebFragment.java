/*
 * Shows one page given by the "extra_url" argument in a WebView, with a top bar, a progress bar
 * and an error layout. A load runs through startLoading, then onPageLoaded or onPageLoadFailed. A
 * 20 s Timer guards each load, and WebFragmentHandlerCallback decides on timeout whether the page
 * failed. The timer and URL fields are package-private so that those helper classes can reach
 * them.
 */
package com.dratavik.kkym.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.dratavik.kkym.R;
import com.dratavik.kkym.base.BaseFragment;
import com.dratavik.kkym.util.UrlUtils;
import com.dratavik.kkym.ui.widget.EmptyLayout;

import java.util.Timer;
import java.util.TimerTask;

public class WebFragment extends BaseFragment {

    private static final String TAG = AboutFragment.class.getSimpleName();

    @Bind(R.id.common_top_bar_back) ImageView backImageView;
    @Bind(R.id.common_top_bar_title) TextView mTopTitle;
    @Bind(R.id.webview) WebView mWebView;
    @Bind(R.id.progressbar) ProgressBar mProgressBar;
    @Bind(R.id.error_layout) EmptyLayout mErrorLayout;

    private static final int MSG_TIMEOUT = 10001;
    private static final int LOAD_TIMEOUT     = 20000;
    private boolean mSkipProgress = false;

    Handler mHandler = new Handler(new WebFragmentHandlerCallback(this));

    String mUrl;
    Timer mTimer;
    private TimerTask mTimerTask;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // Throws if the fragment was created without arguments.
        mUrl = getArguments().getString("extra_url");
    }

    @Override
    protected void setupViews(View contentView) {
        backImageView.setOnClickListener(new WebBackListener(this));
        mErrorLayout.setOnLayoutClickListener(new WebReloadListener(this));
        initWebView();
    }

    @Override
    public void onDestroy() {
        cancelTimeout();
        // Any pending timeout is cancelled before the WebView is destroyed, because the timeout
        // path reads the view's progress.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    protected void afterViewCreated() {
        // A missing or non-URL argument leaves the WebView blank, and no load is started.
        if(mUrl != null && UrlUtils.isUrl(mUrl)){
            mWebView.loadUrl(mUrl);
        }
    }

    private void initWebView(){
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebFragmentViewClient(this));
        mWebView.setWebChromeClient(new WebFragmentChromeClient(this));
    }

    final void startLoading() {
        mErrorLayout.setErrorType(1);
        if(!mSkipProgress){
            mProgressBar.setVisibility(View.VISIBLE);
        }

        // The flag is reset after every call, so a skip only ever covers one load.
        mSkipProgress = false;

        cancelTimeout();

        // A cancelled Timer cannot be reused, so each load gets a new Timer that fires once after
        // 20000 ms.
        mTimer = new Timer();
        mTimerTask = new WebFragmentTimeoutTask(this);
        mTimer.schedule(mTimerTask, LOAD_TIMEOUT);
    }

    /**
     * 当页面加载完毕
     */
    protected void onPageLoaded(){
        cancelTimeout();
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * 当页面加载失败
     */
    protected void onPageLoadFailed(){
        mWebView.stopLoading();
        mWebView.clearView();
        mProgressBar.setVisibility(View.GONE);
        mErrorLayout.setErrorType(3);
    }

    private void cancelTimeout(){
        if (mTimer != null){
            mTimer.cancel();
            mTimer.purge();
        }
    }

    @Override
    protected void showProgress() {
        super.showProgress();
    }

    @Override
    protected void hideProgress() {
        super.hideProgress();
    }
}
