/*
 * Covers the version check in two forms. In the menu check, the update agent reads its answer from
 * a JSON file named by a system property; in the API check, check_version.php is fetched from a
 * local AppRun server and the same update dialog is shown. useUpdateData writes that file, and the
 * @After method clears the property so that no test sees another's data. Dialogs, toasts and logs
 * are awaited with AppRun.waitFor because the answers arrive off the main thread. settle gives the
 * server's replies time to be posted and run before a test asserts that nothing appeared.
 */
package com.dratavik.kkym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dratavik.kkym.api.ApiService;
import com.dratavik.kkym.api.ResultHandler;
import com.dratavik.kkym.bean.BaseResult;
import com.dratavik.kkym.ui.activity.CommonActivity;
import com.dratavik.kkym.ui.fragment.SplashFragment;
import com.dratavik.kkym.ui.web.ShareUtils;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Per these tests, NEWER's versionCode 2 brings up the dialog while EQUAL's 1 counts as up to
     * date.
     */
    private static final String NEWER = "{\"versionCode\":2,\"versionName\":\"1.1\",\"updateLog\":\"fixes\",\"url\":\"http://files.example/app.apk\"}";
    private static final String EQUAL = "{\"versionCode\":1}";
    private static final String PATH = "/action/api/check_version.php";

    @After
    public void clear() {
        // System properties are global to the JVM, so without this one test's update data would
        // reach the next.
        System.clearProperty(UmengUpdateAgent.PROPERTY);
    }

    private static void useUpdateData(String json) throws Exception {
        File file = File.createTempFile("update", ".json");
        // deleteOnExit removes the temp file when the JVM ends, since no test deletes it.
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty(UmengUpdateAgent.PROPERTY, file.getPath());
    }

    private static void clickMenuCheck(Activity main) {
        ((ListView) main.findViewById(R.id.menu_item_list)).performItemClick(null, 1, 1);
    }

    private static AlertDialog menuCheckDialog(Activity main) throws InterruptedException {
        // Resetting first means the wait below cannot be met by a dialog left from an earlier
        // click.
        ShadowDialog.reset();
        clickMenuCheck(main);
        return waitForDialog();
    }

    private static AlertDialog waitForDialog() throws InterruptedException {
        // The dialog must both exist and be showing, since a created but not yet shown dialog is
        // not enough.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void assertShowsNewer(Dialog dialog) {
        assertEquals("发现新版本: 1.1", ((TextView) dialog.findViewById(R.id.update_dialog_version_tv)).getText().toString());
        assertEquals("fixes", ((TextView) dialog.findViewById(R.id.update_dialog_log_tv)).getText().toString());
    }

    /** Waits until the server had n requests, then lets their answers reach the main looper. */
    private static void settle(AppRun run, int n) throws InterruptedException {
        AppRun.waitFor(() -> run.requests.size() >= n);
        // Ten rounds of 30 ms sleep plus idling, about 300 ms, let replies that arrive after the
        // request is seen reach the main looper; nothing else signals that no dialog is coming.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void menuCheckWithNewerVersionOffersLaterOrDownloadThenInstall() throws Exception {
        try (AppRun run = new AppRun()) {
            run.serve("/app.apk", 200, new byte[] {1, 2, 3});
            useUpdateData(NEWER);
            Activity main = AppRun.launch();
            AlertDialog dialog = menuCheckDialog(main);
            assertShowsNewer(dialog);
            // The update info is kept as a serializable argument of the fragment tagged
            // EXTRA_UPDATE_INFO, and the same object is later used to locate the download.
            UpdateResponse response = (UpdateResponse) main.getFragmentManager()
                    .findFragmentByTag(ShareUtils.EXTRA_UPDATE_INFO).getArguments().getSerializable("update_info");
            // The negative button, later, only closes the dialog.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());

            // The first positive click downloads the 3-byte package and does not start an install
            // yet.
            menuCheckDialog(main).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppRun.waitFor(() -> UmengUpdateAgent.downloadedFile(main, response) != null);
            File file = UmengUpdateAgent.downloadedFile(main, response);
            assertEquals(3, file.length());
            assertNull(shadowOf(main).getNextStartedActivity());

            // With the file already on disk, a second positive click skips the download and starts
            // ACTION_VIEW on that file's path.
            menuCheckDialog(main).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals(file.getPath(), install.getData().getPath());
        }
    }

    @Test
    public void menuCheckToastsWhenUpToDateOrUnreachable() throws Exception {
        useUpdateData(EQUAL);
        Activity main = AppRun.launch();
        clickMenuCheck(main);
        // Waiting on the exact count makes sure the first toast is the one read.
        AppRun.waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        // A data file that does not exist makes the agent toast a timeout and show no dialog.
        System.setProperty(UmengUpdateAgent.PROPERTY, new File("missing-update.json").getAbsolutePath());
        clickMenuCheck(main);
        AppRun.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("超时", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void startRunsTheCheckAfterThreeSecondsWithoutToast() throws Exception {
        useUpdateData(EQUAL);
        AppRun.launch();
        // The startup check runs 3 seconds after launch and only logs status 1, with no toast.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AppRun.waitFor(() -> !ShadowLog.getLogsForTag("ShareUtils").isEmpty());
        assertEquals("UPDATE STATUS1", ShadowLog.getLogsForTag("ShareUtils").get(0).msg);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** Equal version, another code and a malformed answer show nothing; a newer one the dialog. */
    private static void checkApiAnswers(Runnable check) throws Exception {
        try (AppRun run = new AppRun()) {
            // The quiet answers are the success code with an equal version, code 10001 with a
            // newer version, and truncated JSON; none may show a dialog.
            String[] quiet = {"{\"code\":10000,\"result\":" + EQUAL + "}", "{\"code\":10001,\"result\":" + NEWER + "}", "{\"code\":"};
            for (int i = 0; i < quiet.length; i++) {
                run.serve(PATH, 200, quiet[i]);
                check.run();
                // The server's request log accumulates, so after answer i there are i + 1
                // requests.
                settle(run, i + 1);
                assertNull(ShadowDialog.getLatestDialog());
            }
            run.serve(PATH, 200, "{\"code\":10000,\"result\":" + NEWER + "}");
            check.run();
            Dialog dialog = waitForDialog();
            assertShowsNewer(dialog);
            // The fourth request, at index 3, carries the clientType=1 query.
            assertEquals(PATH + "?clientType=1", run.requests.get(3));
        }
    }

    @Test
    public void splashApiCheckShowsDialogOnlyForNewerVersion() throws Exception {
        Activity splash = Robolectric.buildActivity(AppStart.class).setup().get();
        SplashFragment fragment = (SplashFragment) splash.getFragmentManager().findFragmentById(R.id.fragment_container);
        checkApiAnswers(fragment::checkUpdate);
    }

    @Test
    public void shareUtilsApiCheckShowsDialogOverFrontActivityOnlyForNewerVersion() throws Exception {
        Activity main = AppRun.launch();
        // 关于 is opened from the menu, closed with its back icon, and destroyed by the host.
        ((ListView) main.findViewById(R.id.menu_item_list)).performItemClick(null, 0, 0);
        ActivityController<CommonActivity> about = Robolectric.buildActivity(CommonActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        about.get().findViewById(R.id.back).performClick();
        // Destroying the about screen leaves the home activity in front, and the final assertion
        // checks that the update fragment was added there.
        about.pause().stop().destroy();
        checkApiAnswers(() -> new ShareUtils().registerCallback());
        assertTrue(main.getFragmentManager().findFragmentByTag(ShareUtils.EXTRA_UPDATE_INFO).isAdded());
    }

    @Test
    public void resultHandlerPassesOnlySuccessAndToastsFailure() throws Exception {
        List<String> results = new ArrayList<>();
        // Only onSuccess is overridden, so failures take the handler's default path, which the end
        // of this test shows to be a toast.
        ResultHandler handler = new ResultHandler() {
            @Override
            protected void onSuccess(BaseResult result) {
                results.add(result.getResultStr());
            }
        };
        try (AppRun run = new AppRun()) {
            // A 10001 answer must not reach onSuccess.
            run.serve(PATH, 200, "{\"code\":10001,\"result\":\"no\"}");
            ApiService.checkVersion(handler);
            // The first request must arrive before the route is replaced, or it could be answered
            // with the second body.
            settle(run, 1);
            run.serve(PATH, 200, "{\"code\":10000,\"result\":\"yes\"}");
            ApiService.checkVersion(handler);
            AppRun.waitFor(() -> !results.isEmpty());
            assertEquals("[yes]", results.toString());

            // With no routes the server answers 404, and the handler toasts the status line.
            run.routes.clear();
            ApiService.checkVersion(handler);
            AppRun.waitFor(() -> ShadowToast.shownToastCount() == 1);
            assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        }
    }
}
