/*
 * Exercises the share paths: the bottom sheet from ShareUtils.showShareDialog, ShareDialog shown
 * through the activity's fragment manager, the six-entry chooser grid, the image share that
 * downloads pictures from a local AppRun server before offering targets, and WXEntryActivity's
 * handling of incoming commands. The helpers show, click and toast idle the main looper so that
 * posted work has run before the latest dialog or toast is read. click resets the toasts first, so
 * a null result means the click showed no toast. JUnit makes a new instance per test, so each test
 * gets a fresh ShareInfo.
 */
package com.dratavik.kkym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.dratavik.kkym.bean.ShareInfo;
import com.dratavik.kkym.share.wxapi.WXEntryActivity;
import com.dratavik.kkym.ui.activity.MainActivity;
import com.dratavik.kkym.ui.dialog.ShareDialog;
import com.dratavik.kkym.ui.web.ShareResultListener;
import com.dratavik.kkym.ui.web.ShareUtils;
import com.dratavik.kkym.ui.widget.ShareView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private final ShareInfo info = new ShareInfo();

    /**
     * The opener runs on the test thread; idling then lets the dialog appear before it is fetched
     * as the latest one.
     */
    private static Dialog show(Runnable show) {
        show.run();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Resetting first keeps an earlier toast from being taken as this click's answer.
     */
    private static String click(Dialog dialog, int id) {
        ShadowToast.reset();
        dialog.findViewById(id).performClick();
        return toast();
    }

    private static String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void shareSdkSheetToastsEachResult() {
        MainActivity main = AppRun.launch();
        Runnable open = () -> ShareUtils.showShareDialog(main, info);
        Dialog sheet = show(open);
        assertEquals(Gravity.BOTTOM, sheet.getWindow().getAttributes().gravity);
        // A width of -1 is MATCH_PARENT, so the sheet spans the screen along its bottom edge.
        assertEquals(-1, sheet.getWindow().getAttributes().width);
        // The toast joins the app's failure prefix with the exception's message, because the
        // target client is reported as not installed.
        assertEquals("微信好友分享失败啦android.content.ActivityNotFoundException: Wechat client is not installed, "
                + "目前您的微信版本过低或未安装微信，需要安装微信才能使用",
                click(sheet, R.id.share_list_btn_wx));
        // Any target button dismisses the sheet, so the sheet is opened again before each later
        // click.
        assertFalse(sheet.isShowing());
        sheet = show(open);
        assertEquals("QQ分享失败啦android.content.ActivityNotFoundException: QQ client is not installed",
                click(sheet, R.id.share_list_btn_qq));
        sheet = show(open);
        // Cancel only closes the sheet and shows no toast.
        assertNull(click(sheet, R.id.share_list_btn_cancel));
        assertFalse(sheet.isShowing());
        // The listener's cancel callback toasts by itself, whatever platform and action value it
        // is given.
        new ShareResultListener().onCancel(ShareSDK.getPlatform("QQ"), 9);
        assertEquals("取消了分享", toast());
    }

    @Test
    public void shareDialogReportsThroughActivity() {
        MainActivity main = AppRun.launch();
        Dialog sheet = show(() -> ShareDialog.newInstance(info).a(main.i(), "share_info"));
        // The failed SMS share toasts a prefixed failure message, and the activity itself acts as
        // the completion listener, toasting success.
        assertTrue(click(sheet, R.id.share_list_btn_sms).startsWith("分享失败啦ShortMessage share failed"));
        main.onComplete(ShareSDK.getPlatform("QQ"), 9, null);
        assertEquals("分享成功", toast());
    }

    @Test
    public void chooserShowsSixTargets() {
        MainActivity main = AppRun.launch();
        Dialog menu = show(() -> ShareUtils.showShareChooser(main, info));
        ShareView grid = (ShareView) menu.findViewById(R.id.shareView);
        assertEquals(6, grid.getAdapter().getCount());
        // Position 5, the last of the six items, carries the SMS label.
        assertEquals("短信", ((TextView) grid.getAdapter().getView(5, null, grid).findViewById(R.id.ItemText)).getText());
        // Picking any grid item closes the chooser.
        grid.performItemClick(null, 1, 1);
        assertFalse(menu.isShowing());
        menu = show(() -> ShareUtils.showShareChooser(main, info));
        click(menu, R.id.share_list_btn_cancel);
        assertFalse(menu.isShowing());
    }

    /**
     * Clicks a mode button on a fresh sheet, waits until the sheet has closed, and only then reads
     * the option dialog that follows it.
     */
    private static Dialog pick(Runnable open, int mode) throws Exception {
        Dialog sheet = show(open);
        click(sheet, mode);
        AppRun.waitFor(() -> !sheet.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void imageShareDownloadsThenOffersTargets() throws Exception {
        try (AppRun server = new AppRun()) {
            // The two image addresses in info are later asserted to arrive at this server by path
            // alone.
            server.serve("/p/a.png", 200, new byte[] {1, 2});
            server.serve("/p/b.png", 200, new byte[] {3});
            MainActivity main = AppRun.launch();
            info.setImgArray("http://img.example/p/a.png|http://img.example/p/b.png");
            Runnable open = () -> ShareUtils.showShareFragment(main, info);
            Dialog option = pick(open, R.id.share_image_layout_share_images_btn);
            assertEquals("分享图集", text(option, R.id.share_option_title));
            Uri a = Uri.fromFile(new File(StoragePaths.imageDir, "a.png"));
            Uri b = Uri.fromFile(new File(StoragePaths.imageDir, "b.png"));
            // Each saved image is announced with a broadcast whose data is its file URI; index 1
            // is the second image.
            assertEquals(b, shadowOf(main.getApplication()).getBroadcastIntents().get(1).getData());
            click(option, R.id.share_option_btn_share_moments);
            Intent timeline = shadowOf(main).getNextStartedActivity();
            assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", timeline.getComponent().getClassName());
            // The timeline target receives both file URIs, in list order, as EXTRA_STREAM.
            assertEquals(List.of(a, b), timeline.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

            option = pick(open, R.id.share_image_layout_share_one_image_btn);
            assertEquals("分享图片", text(option, R.id.share_option_title));
            // The single-image mode downloads only the first image again, so the log reads a, b,
            // a.
            assertEquals(List.of("/p/a.png", "/p/b.png", "/p/a.png"), server.requests);
            // The best-image mode shares straight through the SDK, which fails and toasts.
            assertTrue(click(show(open), R.id.share_image_layout_share_best_btn).startsWith("分享失败啦WechatMoments share"));
            info.setImgArray("http://img.example/p/gone.png");
            click(show(open), R.id.share_image_layout_share_one_image_btn);
            // A path the server does not serve makes the download fail, which ends in the
            // save-failure toast.
            AppRun.waitFor(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void wechatCallbacks() {
        // Command 3 starts the splash activity, 4 toasts its extInfo, and 1 starts nothing and
        // toasts nothing.
        assertEquals(AppStart.class.getName(), shadowOf(wechat(3, null)).getNextStartedActivity().getComponent().getClassName());
        wechat(4, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(shadowOf(wechat(1, "x")).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static Activity wechat(int command, String extInfo) {
        // The intent is built directly with the extra keys the entry activity reads.
        Intent intent = new Intent().putExtra("_wxapi_command_type", command).putExtra("_wxappextendobject_extInfo", extInfo);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }
}
