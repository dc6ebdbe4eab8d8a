/*
 * Turns any uncaught exception into an orderly exit. init keeps one handler bound to the first
 * context it is given, and start installs that handler for every thread. uncaughtException then
 * logs the exception, shows a toast, waits, closes the activities and kills the process.
 */
package com.dratavik.kkym;

import android.content.Context;
import android.os.Process;

import com.dratavik.kkym.util.Logger;

/**
 * Default handler of uncaught exceptions, installed by AppContext.initCrashHandling: logs the
 * exception, shows a toast, then closes every activity and ends the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = CrashHandler.class.getSimpleName();

	/** Time the toast shows before the app closes: the length of a short toast. */
	private static final long TOAST_TIME = 2000;

	/**
	 * One handler per process: a later init or start with another context keeps the first one.
	 */
	private static CrashHandler instance;

	Context context;

	private CrashHandler(Context context) {
		this.context = context;
	}

	/**
	 * Creates the handler for context; it is not installed until start.
	 */
	public static void init(Context context) {
		if (instance == null) {
			instance = new CrashHandler(context);
		}
	}

	/**
	 * Installs the handler made by init as the default uncaught-exception handler.
	 */
	public static void start(Context context) {
		init(context);
		Thread.setDefaultUncaughtExceptionHandler(instance);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Logger.error(TAG, "uncaught exception in thread " + thread.getName(), ex);
		// The toast runs on its own thread while this one sleeps for the toast's length, so the
		// toast can show before the exit; an interrupt only cuts the wait short.
		new CrashToastThread(this).start();
		try {
			Thread.sleep(TOAST_TIME);
		} catch (InterruptedException e) {
		}
		// Activities are closed before the process is killed, since nothing after killProcess
		// runs.
		ActivityStack.getInstance().exitApp(context);
		Process.killProcess(Process.myPid());
	}
}
