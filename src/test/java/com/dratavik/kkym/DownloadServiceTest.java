/*
 * Runs the three download services against AppRun and checks their notifications and saved files.
 * The URLs name files.example, which the proxy setting from AppRun sends to the local server.
 * /dl/app.apk serves 30 KiB of zeros, and missing.apk falls to the 404 default. Progress is read
 * by inflating a notification's custom view and taking its ProgressBar value. postedSteps records
 * each post of notification 0, so the tests can expect exactly the tens from 0 to 90.
 */
package com.dratavik.kkym;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import com.dratavik.kkym.service.DownloadBinder;
import com.dratavik.kkym.service.DownloadService1;
import com.dratavik.kkym.service.DownloadService2;
import com.dratavik.kkym.service.DownloadService3;
import com.dratavik.kkym.ui.web.ShareUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    private static final String URL = "http://files.example/dl/app.apk";
    private static final String MISSING = "http://files.example/dl/missing.apk";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager nm = shadowOf(app.getSystemService(NotificationManager.class));
    private static final List<Integer> STEPS = List.of(0, 10, 20, 30, 40, 50, 60, 70, 80, 90);
    /**
     * 30 * 1024 = 30720 bytes, the length the second DownloadService2 download waits for.
     */
    private final byte[] apk = new byte[30 * 1024];
    private AppRun server;

    @Before
    public void serve() throws Exception {
        server = new AppRun();
        server.serve("/dl/app.apk", 200, apk);
    }

    @After
    public void close() {
        server.close();
    }

    private int progress(Notification n) {
        return ((ProgressBar) n.contentView.apply(app, null).findViewById(R.id.notification_progress)).getProgress();
    }

    private void assertPreparing(Notification n) {
        assertEquals("准备下载", n.tickerText.toString());
        assertEquals(R.drawable.push, n.icon);
        assertEquals(R.layout.notification_download, n.contentView.getLayoutId());
        assertEquals(0, progress(n));
    }

    private void assertSaved(String name) throws Exception {
        assertArrayEquals(apk, Files.readAllBytes(new File(StoragePaths.downloadDir, name).toPath()));
    }

    /**
     * Runs the main looper one message at a time until done, noting the progress of each post of
     * notification 0 and taking it away, so that only a new post is seen.
     */
    private List<Integer> postedSteps(BooleanSupplier done) throws InterruptedException {
        List<Integer> seen = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        // The loop stops when done holds or after ten seconds, without failing itself. A timeout
        // shows up as a shorter list in the caller's assert.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Notification n = nm.getNotification(0);
            if (n != null) {
                seen.add(progress(n));
                // Cancelling makes getNotification(0) return null until the service posts again,
                // so an unchanged notice is never counted twice.
                app.getSystemService(NotificationManager.class).cancel(0);
            }
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                // Runs one task at a time, so each post is read before a later one can replace it.
                ShadowLooper.runMainLooperOneTask();
            }
        }
        return seen;
    }

    @Test
    public void service3ShowsStepsThenInstallNotice() throws Exception {
        startService3(URL);
        // ShareUtils must have started the service with the URL under the download_url extra.
        assertEquals(URL, shadowOf(app).getNextStartedService().getStringExtra("download_url"));
        // The wait ends when notification 1 appears. It carries the install notice at 100, while
        // the steps went to notification 0.
        assertEquals(STEPS, postedSteps(() -> nm.getNotification(1) != null));
        assertEquals("下载完成, 点击安装", nm.getNotification(1).tickerText.toString());
        assertEquals(100, progress(nm.getNotification(1)));
        assertSaved("app.apk");
    }

    /** ShareUtils starts DownloadService3 on url, bound as the host would bind it. */
    private void startService3(String url) {
        Intent bind = new Intent(app, DownloadService3.class).putExtra("download_url", url);
        // Registers the prebuilt service's binder for this component, so the bind that ShareUtils
        // performs receives it as on a device.
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(DownloadService3.class, bind).create().get().onBind(bind));
        ShareUtils.startDownloadService(app, url, "App");
    }

    @Test
    public void service2PostsStepsThenTheEndAndSavesALaterRequestByItsOwnName() throws Exception {
        Intent start = new Intent(app, DownloadService2.class).putExtra("download_url", URL);
        // Flags are 0 and the start id is 1; the second request below uses start id 2 on the same
        // service.
        ServiceController<DownloadService2> service = Robolectric.buildService(DownloadService2.class, start).create().startCommand(0, 1);
        assertPreparing(nm.getNotification(0));
        // The end is the notice on id 0 whose contentView is null: the plain completion notice
        // that replaces the progress view.
        assertEquals(STEPS, postedSteps(() -> nm.getNotification(0) != null && nm.getNotification(0).contentView == null));
        Notification end = nm.getNotification(0);
        assertEquals(Notification.FLAG_AUTO_CANCEL, end.flags);
        // Its tap intent carries completed=true, and the notice goes away once tapped.
        assertTrue(shadowOf(end.contentIntent).getSavedIntent().getBooleanExtra("completed", false));
        assertSaved("app.apk");

        // This route is added only now; the name next.apk must come from the last segment of the
        // new URL.
        server.serve("/dl/next.apk", 200, apk);
        service.withIntent(new Intent(start).putExtra("download_url", "http://files.example/dl/next.apk")).startCommand(0, 2);
        // File.length is 0 while the file is missing, so this waits until all 30720 bytes are
        // written.
        AppRun.waitFor(() -> new File(StoragePaths.downloadDir, "next.apk").length() == apk.length);
        assertSaved("next.apk");
    }

    @Test
    public void failedDownloadsTakeAwayTheirNotice() throws Exception {
        Intent start = new Intent(app, DownloadService2.class).putExtra("download_url", MISSING);
        Robolectric.buildService(DownloadService2.class, start).create().startCommand(0, 1);
        assertPreparing(nm.getNotification(0));
        AppRun.waitFor(() -> nm.getNotification(0) == null);

        startService3(MISSING);
        // Unlike the two direct starts, the DownloadService3 path shows its preparing notice only
        // after a pass of the main looper.
        ShadowLooper.idleMainLooper();
        assertPreparing(nm.getNotification(0));
        AppRun.waitFor(() -> nm.getNotification(0) == null);

        Intent bind = new Intent(app, DownloadService1.class).putExtra("download_url", MISSING);
        ((DownloadBinder) Robolectric.buildService(DownloadService1.class, bind).create().get().onBind(bind)).startDownload();
        assertPreparing(nm.getNotification(0));
        AppRun.waitFor(() -> nm.getNotification(0) == null);
        // Each failure takes its notice away, leaving no notification at all.
        assertEquals(0, nm.size());
    }

    @Test
    public void service1BinderDownloadsAndReports() throws Exception {
        Intent bind = new Intent(app, DownloadService1.class).putExtra("download_url", URL);
        DownloadBinder binder = (DownloadBinder) Robolectric.buildService(DownloadService1.class, bind).create().get().onBind(bind);
        List<Object> paths = new ArrayList<>();
        // The listener receives the saved file's path as its only argument.
        binder.setListener(paths::add);
        binder.startDownload();
        assertPreparing(nm.getNotification(0));
        AppRun.waitFor(() -> !paths.isEmpty());
        assertEquals(new File(StoragePaths.downloadDir, "app.apk"), new File((String) paths.get(0)));
        assertTrue(binder.isFinished() && binder.isCompleted() && binder.getProgress() == 100);
        // Unlike DownloadService2 and DownloadService3, this service leaves no notification after
        // a successful download.
        assertEquals(0, nm.size());
        assertSaved("app.apk");
    }
}
