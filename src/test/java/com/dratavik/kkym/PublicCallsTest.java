/*
 * Covers the app's shared helpers, one test each: the ActivityStack singleton, the DialogFactory
 * builders, the loading dialog of GuideActivity, BaseHttpClient against an AppRun server, and
 * AppContext with the ShareUtils launchers. The activity tests build GuideActivity and
 * GuideActivity2 directly with Robolectric. The launcher checks read intents off a plain Activity
 * host. HTTP requests complete asynchronously, so each one is awaited before the next is sent,
 * which keeps the recorded answers, paths and bodies in call order.
 */
package com.dratavik.kkym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import cz.msebera.android.httpclient.Header;

import com.dratavik.kkym.api.BaseHttpClient;
import com.dratavik.kkym.backup.GuideActivity2;
import com.dratavik.kkym.ui.activity.CommonActivity;
import com.dratavik.kkym.ui.activity.GuideActivity;
import com.dratavik.kkym.ui.activity.ScanActivity;
import com.dratavik.kkym.ui.web.DialogFactory;
import com.dratavik.kkym.ui.web.ShareUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @Test
    public void activityStackHoldsCreatedActivitiesAndFinishesThem() {
        ActivityStack stack = ActivityStack.getInstance();
        // Creating one activity and then finishing all leaves the shared stack empty, whatever
        // earlier code put in it.
        Robolectric.buildActivity(GuideActivity.class).create();
        stack.finishAllActivities();
        Activity first = Robolectric.buildActivity(GuideActivity.class).create().get();
        Activity middle = Robolectric.buildActivity(GuideActivity2.class).create().get();
        Activity last = Robolectric.buildActivity(GuideActivity.class).create().get();
        assertSame(last, stack.getCurrentActivity());
        // With two GuideActivity instances present, findActivity returns the earlier one.
        assertSame(first, ActivityStack.findActivity(GuideActivity.class));

        // Finishes only the first instance here; the later one of the same class stays open.
        stack.finishActivityByClass(GuideActivity.class);
        assertTrue(first.isFinishing());
        assertFalse(last.isFinishing());
        stack.finishCurrentActivity();
        assertTrue(last.isFinishing());
        // A finished activity leaves the stack, so the one below it becomes current.
        assertSame(middle, stack.getCurrentActivity());

        middle.finish();
        stack.finishCurrentActivity();
        // finish() called on the activity itself does not remove it from the stack, and
        // finishCurrentActivity then leaves it current.
        assertSame(middle, stack.getCurrentActivity());
        stack.exitApp(middle);
        // exitApp empties the stack, so the lookup finds nothing.
        assertNull(ActivityStack.findActivity(GuideActivity2.class));
    }

    @Test
    public void dialogBuildersShowNothingUntilShownAndFollowTheirRules() {
        Activity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        DialogInterface.OnClickListener listener = (dialog, which) -> clicks.add(which);
        String[] items = {"a", "b"};

        AlertDialog confirm = DialogFactory.createConfirmDialog(activity, "sure?", listener).show();
        assertEquals("sure?", shadowOf(confirm).getMessage().toString());
        assertEquals("确定", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The confirm dialog offers only the positive button; the negative one is hidden.
        assertEquals(View.GONE, confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        DialogFactory.createConfirmCancelDialog(activity, "go?", listener, listener);
        // Created but not shown: the latest dialog is still the confirm dialog, so the builders
        // never show anything themselves.
        assertSame(confirm, ShadowAlertDialog.getLatestAlertDialog());
        AlertDialog both = DialogFactory.createConfirmCancelDialog(activity, "go?", listener, listener).show();
        both.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        both.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Button clicks reach the listener through posted messages, so the looper must run before
        // the order is checked; both buttons share one listener, which records which as
        // BUTTON_POSITIVE and then BUTTON_NEGATIVE.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE), clicks);

        AlertDialog html = DialogFactory.createHtmlConfirmDialog(activity, "<b>new</b> &amp; more", null).show();
        // The message is parsed as HTML, so tags drop out and &amp; becomes &; a null listener is
        // accepted.
        assertEquals("new & more", shadowOf(html).getMessage().toString());
        assertEquals("取消", html.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        AlertDialog titled = DialogFactory.createListDialog(activity, "pick", items, listener).show();
        assertEquals("pick", shadowOf(titled).getTitle().toString());
        assertEquals("b", shadowOf(titled).getItems()[1].toString());
        // The titled list dialog carries 取消 on the positive button, unlike the HTML and
        // single-choice dialogs, which put it on the negative one.
        assertEquals("取消", titled.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The overload without a title leaves the title empty.
        assertTrue(TextUtils.isEmpty(shadowOf(DialogFactory.createListDialog(activity, items, listener).show()).getTitle()));

        AlertDialog single = DialogFactory.createSingleChoiceDialog(activity, items, 1, listener).show();
        // The index passed in becomes the checked item.
        assertEquals(1, single.getListView().getCheckedItemPosition());
        assertTrue(TextUtils.isEmpty(shadowOf(single).getTitle()));
        assertEquals("取消", single.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void progressDialogsLeaveEmptyMessageUnsetAndLoadingDialogIsReusedUntilDismissed() {
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
        GuideActivity activity = controller.get();
        ProgressDialog unset = DialogFactory.createProgressDialog(activity, "");
        assertFalse(unset.isShowing());
        // ProgressDialog has no message getter, so the field is read by reflection; an empty
        // message is left unset rather than stored.
        assertNull(ReflectionHelpers.getField(unset, "mMessage"));
        assertEquals("wait", ReflectionHelpers.getField(DialogFactory.createProgressDialog(activity, "wait"), "mMessage"));

        ProgressDialog loading = activity.getLoadingDialog();
        // getLoadingDialog returns a dialog that is already showing with the default message.
        assertTrue(loading.isShowing());
        assertEquals("加载中...", shadowOf(loading).getMessage().toString());
        // While it shows, showLoadingDialog reuses the same dialog and only swaps its message.
        assertSame(loading, activity.showLoadingDialog("again"));
        assertEquals("again", shadowOf(loading).getMessage().toString());
        activity.dismissLoadingDialog();
        assertFalse(loading.isShowing());

        ProgressDialog next = activity.showLoadingDialog("next");
        // After a dismiss, a fresh dialog is made.
        assertNotSame(loading, next);
        // Pausing and stopping the activity dismisses a loading dialog that is still showing.
        controller.pause().stop();
        assertFalse(next.isShowing());
    }

    @Test
    public void httpClientAddsBaseAddressToPathsAndSendsParamsAsQueryOrForm() throws Exception {
        // A relative path is appended to the base address, while a full URL passes through
        // unchanged.
        assertEquals("http://api.demo-app.example/action/x.php", BaseHttpClient.buildUrl("action/x.php"));
        assertEquals("https://other.example/p", BaseHttpClient.buildUrl("https://other.example/p"));
        try (AppRun run = new AppRun()) {
            run.serve("/q", 200, "got");
            List<String> answers = new ArrayList<>();
            AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int status, Header[] headers, byte[] body) {
                    answers.add(status + " " + new String(body));
                }

                @Override
                public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
                    answers.add("failed");
                }
            };
            RequestParams params = new RequestParams();
            params.put("clientType", 1);
            BaseHttpClient.getWithParams("q", params, handler);
            AppRun.waitFor(() -> answers.size() == 1);
            BaseHttpClient.postWithParams("q", params, handler);
            AppRun.waitFor(() -> answers.size() == 2);
            // An absolute URL to another host still reaches the AppRun server, which records its
            // path and query.
            BaseHttpClient.get("http://other.example/q?x=1", handler);
            AppRun.waitFor(() -> answers.size() == 3);
            // get with a bare path fails and reaches no server, since only three requests are
            // recorded, unlike getWithParams and postWithParams with the same path.
            BaseHttpClient.get("q", handler);
            AppRun.waitFor(() -> answers.size() == 4);

            assertEquals(Arrays.asList("200 got", "200 got", "200 got", "failed"), answers);
            assertEquals(Arrays.asList("/q?clientType=1", "/q", "/q?x=1"), run.requests);
            // getWithParams sends clientType in the query and postWithParams sends it as a form
            // body; the other calls send no body.
            assertEquals(Arrays.asList("", "clientType=1", ""), run.bodies);
        }
    }

    @Test
    public void appContextReadsManifestVersionAndShareUtilsStartTheirScreens() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        // The version code and name come from the manifest.
        assertEquals(1, app.getVersionCode());
        assertEquals("1.0", app.getVersionName());
        AppContext.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        // A plain Activity host means every started intent comes from the helper under test.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShareUtils.openAboutPage(host);
        Intent about = shadowOf(host).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), about.getComponent().getClassName());
        // The about page is CommonActivity with extra_index 2 and extra_title 关于.
        assertEquals(2, about.getIntExtra("extra_index", -1));
        assertEquals("关于", about.getStringExtra("extra_title"));

        ShareUtils.openUrl(host, "http://page.example/a");
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://page.example/a", view.getDataString());

        ShareUtils.startCaptureActivity(host);
        ShadowActivity.IntentForResult scan = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner is started for a result with request code 2.
        assertEquals(2, scan.requestCode);
    }
}
