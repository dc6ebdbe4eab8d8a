/*
 * Shows the web page named by the "extra_url" extra in a JavaScript-enabled WebView, with a back
 * button, title, progress bar and error layout bound by ButterKnife. startLoadTimer shows the
 * loading state and arms a one-shot 20-second Timer, and onPageLoaded cancels it and hides the
 * progress bar. handler routes message 10001 to WebTimeoutCallback, which cancels the timer and
 * calls showLoadError when progress is below 80. timeoutTimer and mWebView are package-visible
 * because that callback reads them.
 */
package com.dratavik.kkym.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dratavik.kkym.R;
import com.dratavik.kkym.base.AppBaseActivity;
import com.dratavik.kkym.util.UrlUtils;
import com.dratavik.kkym.ui.widget.EmptyLayout;

import java.util.Timer;
import java.util.TimerTask;

public class WebActivity extends AppBaseActivity {
	private static final String TAG = WebActivity.class.getSimpleName();
	
	/**
	 * Every extra is copied, so callers must put the page address under "extra_url" for onCreate
	 * to find it.
	 */
	public static void start(Context context, Bundle extras) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtras(extras);
		context.startActivity(intent);
	}
	
	@Bind(R.id.top_back_img_back) ImageView backImageView;
	@Bind(R.id.top_title_text) TextView mTopTitle;
	@Bind(R.id.main_web_view) WebView mWebView;
	@Bind(R.id.error_layout) EmptyLayout mErrorLayout;
	@Bind(R.id.main_web_progress_bar) ProgressBar mProgressBar;
	
	/**
	 * Stays null when the extra is absent, in which case nothing is loaded.
	 */
	String url;
	
	/**
	 * Package-visible so WebTimeoutCallback can cancel it; each load replaces it with a fresh
	 * Timer.
	 */
	Timer timeoutTimer;
    private TimerTask timeoutTask;
    private boolean skipProgressBar = false;
    
    private static final int TIMEOUT_DELAY = 20000;
    /**
     * WebTimeoutCallback switches on the literal 10001, so the two values must be kept equal by
     * hand.
     */
    private static final int MSG_TIMEOUT = 10001;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // getExtras is used without a null check, so the intent must carry extras, as start
        // ensures.
        url = getIntent().getExtras().getString("extra_url");
		initListeners();
		// Loads only when an address is present and UrlUtils accepts it.
		if (url != null && UrlUtils.isUrl(url)) mWebView.loadUrl(url);
	}
    
    /**
     * Built as a field, so it is created with the activity on the main thread before any timeout
     * can arrive.
     */
    Handler handler = new Handler(new WebTimeoutCallback(this));
    
    /**
     * 初始化监听器
     */
    protected void initListeners() {
    	backImageView.setOnClickListener(new BackClickListener(this));
    	mErrorLayout.setOnLayoutClickListener(new ReloadClickListener(this));
    	// Runs after the listeners, once ButterKnife has bound mWebView.
    	initWebView();
    }
	
	@Override
	public void onDestroy() {
		// Cancelled before the WebView is destroyed, so no new timeout is scheduled against a
		// destroyed view.
		cancelTimer();
		mWebView.destroy();
		super.onDestroy();
	}
	
	private void initWebView() {
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		
		mWebView.setWebViewClient(new PageLoadClient(this));
		mWebView.setWebChromeClient(new ProgressChromeClient(this));
	}
	
	/**
	 * Runs at the start of each load. The progress bar shows unless skipProgressBar was set for
	 * this one load, and the flag is reset. The timer runs once, after TIMEOUT_DELAY, 20000
	 * ms.
	 */
	final void startLoadTimer() {
		mErrorLayout.setErrorType(1);
		if (!skipProgressBar) {
			mProgressBar.setVisibility(View.VISIBLE);
		}
		skipProgressBar = false;
		// Any earlier timer is cancelled first, so only one timeout is pending. A fresh Timer is
		// needed because a cancelled Timer throws if asked to schedule again.
		cancelTimer();
		timeoutTimer = new Timer();
		timeoutTask  = new ProgressTimerTask(this);
		timeoutTimer.schedule(timeoutTask, TIMEOUT_DELAY);
	}
	
    protected void onPageLoaded() {
		// Cancelling here means the timeout check never runs for a page that finished loading.
		cancelTimer();
    	mProgressBar.setVisibility(View.GONE);
    }
	
	protected void showLoadError() {
		// Stops the load and blanks the view before the error layout is switched on, so no partial
		// page is left behind it.
		mWebView.stopLoading();
		mWebView.clearView();
		mProgressBar.setVisibility(View.GONE);
		mErrorLayout.setErrorType(3);
	}
	
	private void cancelTimer() {
		// Null only before the first load. Cancelling an already cancelled Timer has no effect, so
		// repeated calls are harmless; purge drops cancelled tasks from its queue.
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer.purge();
		}
	}
}
