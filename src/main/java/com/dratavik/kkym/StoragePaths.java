/*
 * Builds fixed directory paths under external storage, each ending in a separator, plus the app's
 * internal cache path.
 */
package com.dratavik.kkym;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StoragePaths {
	public static final String rootDir = Environment.getExternalStorageDirectory() + File.separator;
	public static final String appDir = rootDir + "kkym" +File.separator;
	public static final String imageDir = appDir + "image" + File.separator;
	public static final String tmpDir = appDir + "tmp" + File.separator;
	public static final String downloadDir = appDir + "download" + File.separator;
	/**
	 * This is read from AppContext during class initialization, so this class must not be loaded
	 * before AppContext.onCreate has set the instance.
	 */
	public final static String cacheDir = AppContext.getInstance().getCacheDir().getPath();

	private static StoragePaths instance;
	private Context context;

	public static StoragePaths getInstance(Context context) {
		if (instance == null) {
			instance = new StoragePaths();
			instance.context = context;
		}
		return instance;
	}
}
