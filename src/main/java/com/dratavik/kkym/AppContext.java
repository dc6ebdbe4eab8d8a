/*
 * Application subclass that records itself as the static instance on process start, then sets up
 * the shared HTTP client, the push SDK and the image loader, in that order. getInstance and
 * showToast work only after onCreate has stored the instance. It also reads the installed version
 * code and name from the package manager. It offers crash handling setup that onCreate does not
 * call.
 */
package com.dratavik.kkym;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;

import com.dratavik.kkym.api.BaseHttpClient;
import com.dratavik.kkym.util.Logger;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class AppContext extends Application {
	private static final String TAG = AppContext.class.getSimpleName();

	private static AppContext instance;
  	
	public static AppContext getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initApiClient();
		initPush();
		initImageLoader(getApplicationContext());
	}

	private void initApiClient() {
		BaseHttpClient.setClient(new AsyncHttpClient());
	}

	private void initPush() {
		PushManager.getInstance().initialize(getApplicationContext());
	}
	
	public static void showToast(String message){
		Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
	}

	public int getVersionCode() {
		int version = 0;
		String pkName = this.getPackageName();
		try {
			// If the package lookup fails, the caught exception leaves version at 0, just as
			// getVersionName then returns an empty string.
			version = this.getPackageManager().getPackageInfo(pkName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {

		}
		Logger.e(TAG, "curVersionCode: " + version);

		return version;
	}

	public String getVersionName() {
		String versionName = "";
		String pkName = this.getPackageName();
		try {
			versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {

		}
		return versionName;
	}

	public void initCrashHandling() {
		CrashHandler.init(this);
		CrashHandler.start(this);
	}
	
	private void initImageLoader(Context context) {
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.threadPriority(3);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// 52428800 bytes is 50 × 1024 × 1024, so the disk cache is capped at 50 MiB, with files
		// named by an MD5 hash of the image URI.
		config.diskCacheSize(52428800); 
		// LIFO makes the most recently queued display task load first.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		ImageLoader.getInstance().init(config.build());
	}
}
