/*
 * Checks the crash path end to end. Once AppContext.initCrashHandling installs CrashHandler, an
 * exception thrown on any thread is logged under the tag CrashHandler and shown as a toast. It
 * also finishes the open activity and kills the process. The finally block puts back the earlier
 * handler, so later tests run without CrashHandler.
 */
package com.dratavik.kkym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Process;

import com.dratavik.kkym.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrashTest {

    @Test
    public void uncaughtExceptionToastsThenClosesTheApp() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            MainActivity main = AppRun.launch();
            assertFalse(before instanceof CrashHandler);
            // Launching the app alone must not install the handler; only the explicit call below
            // does.
            assertFalse(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

            AppContext.getInstance().initCrashHandling();
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            worker.start();
            // The asserts below run only once the worker has ended, allowing up to ten seconds for
            // its handler to run.
            worker.join(10000);
            assertFalse(worker.isAlive());

            assertEquals("boom", ShadowLog.getLogsForTag("CrashHandler").get(0).throwable.getMessage());
            assertEquals("很抱歉，程序出现异常，即将退出.", ShadowToast.getTextOfLatestToast());
            assertTrue(main.isFinishing());
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            // The toast thread loops for good: end it so no thread outlives the test.
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper.getThread() instanceof CrashToastThread) {
                    looper.quit();
                    looper.getThread().join(5000);
                }
            }
        }
    }
}
