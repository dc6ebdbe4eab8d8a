/*
 * Exercises the side menu of MainActivity. A swipe opens a five-entry list, and clicking entries
 * by position opens the about screen (0), the clear-cache dialog (3) and the exit dialog (4). The
 * helpers at the end share the steps: swipeOpen asserts the list is shown, click idles the main
 * looper and returns the latest dialog, press asserts the dialog closed, and back sends a key-down
 * alone. Further tests cover the back key's two-press exit window and the menu closing when the
 * activity is paused and stopped.
 */
package com.dratavik.kkym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dratavik.kkym.ui.activity.MainActivity;
import com.dratavik.kkym.ui.fragment.AboutFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @After
    public void clearConfig() {
        // System properties outlive a test, so clearing kkym.onlineconfig keeps a value set in one
        // test from reaching the next.
        System.clearProperty("kkym.onlineconfig");
    }

    @Test
    public void swipeOpensMenuListingFiveEntriesWithIcons() {
        ListView list = swipeOpen(AppRun.launch());
        // The double spaces in the first and last labels are part of the expected text.
        String[] labels = {"关  于", "检测版本", "扫一扫", "清理缓存", "退  出"};
        int[] icons = {R.drawable.icon_about, R.drawable.icon_update, R.drawable.icon_scan,
                R.drawable.icon_clear_cache, R.drawable.icon_exit};
        assertEquals(5, list.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(labels[i], text(list.getChildAt(i), R.id.menu_item_label));
            ImageView icon = (ImageView) list.getChildAt(i).findViewById(R.id.menu_item_icon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aboutShowsVersionAndOnlineEntriesAndBackCloses() throws Exception {
        // The entries one and two checked below come from this set-up.
        AppRun.configAboutEntries();
        Activity about = openAbout();
        assertTrue(about.getFragmentManager().findFragmentById(R.id.main_content) instanceof AboutFragment);
        // The version text matches the manifest versionName, which PublicCallsTest also reads as
        // 1.0.
        assertEquals("1.0", text(about.getWindow().getDecorView(), R.id.version));
        ListView entries = (ListView) about.findViewById(R.id.about_list);
        assertEquals(2, entries.getChildCount());
        assertEquals("one", text(entries.getChildAt(0), R.id.about_info_title));
        assertEquals("two", text(entries.getChildAt(1), R.id.about_info_title));
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void aboutWithoutOnlineDataShowsEmptyList() {
        assertEquals(0, ((ListView) openAbout().findViewById(R.id.about_list)).getAdapter().getCount());
    }

    @Test
    public void clearCacheShowsSizeCancelKeepsOkEmpties() throws Exception {
        MainActivity main = AppRun.launch();
        // The image loader's disk cache starts with its journal: the test starts from an empty cache.
        File imageCache = new File(main.getCacheDir(), "uil-images");
        // The journal has to go first because File.delete removes only an empty directory, and the
        // whole cache directory must be gone so it adds nothing to the size.
        new File(imageCache, "journal").delete();
        assertTrue(imageCache.delete());
        new File(main.getFilesDir(), "sub").mkdir();
        Files.write(new File(main.getFilesDir(), "sub/a.bin").toPath(), new byte[1024]);
        // 1024 bytes in a subfolder of files plus 512 in cache make 1536 bytes, shown as 1536 /
        // 1024 = 1.50KB with two decimals, so nested files are counted too.
        Files.write(new File(main.getCacheDir(), "b.bin").toPath(), new byte[512]);
        AlertDialog dialog = click(main, 3);
        assertEquals("当前缓存为1.50KB, 是否清空缓存?", shadowOf(dialog).getMessage().toString());
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        // Cancel keeps both top-level entries, the sub folder and b.bin.
        assertEquals(2, main.getFilesDir().list().length + main.getCacheDir().list().length);

        press(click(main, 3), AlertDialog.BUTTON_POSITIVE);
        // OK empties both directories, subfolders included.
        assertEquals(0, main.getFilesDir().list().length + main.getCacheDir().list().length);
        // An empty cache is shown as 0KB, without the two decimals used above.
        assertEquals("当前缓存为0KB, 是否清空缓存?", shadowOf(click(main, 3)).getMessage().toString());
    }

    @Test
    public void exitDialogCancelStaysOkFinishes() {
        MainActivity main = AppRun.launch();
        press(click(main, 4), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        press(click(main, 4), AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesOpenMenuThenNeedsTwoPressesWithinTwoSeconds() {
        MainActivity main = AppRun.launch();
        ListView list = swipeOpen(main);
        back(main);
        // With the menu open, back only closes it: no exit toast is shown.
        assertFalse(list.isShown());
        assertEquals(0, ShadowToast.shownToastCount());

        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // After a full two seconds the first press has expired, so this press only shows the toast
        // again instead of exiting.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        back(main);
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // 1.9 seconds is inside the two-second window opened by the previous press, so this press
        // finishes the activity.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void leavingTheScreenClosesTheMenu() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ListView list = swipeOpen(controller.get());
        // Pausing and stopping alone, without destroying, is enough to hide the menu.
        controller.pause().stop();
        assertFalse(list.isShown());
    }

    /** A rightward swipe; the menu shows. */
    private static ListView swipeOpen(Activity activity) {
        AppRun.swipe(activity, 20, 250);
        ListView list = (ListView) activity.findViewById(R.id.menu_item_list);
        assertTrue(list.isShown());
        return list;
    }

    /** Clicks a menu entry; returns the dialog shown last. */
    private static AlertDialog click(MainActivity main, int position) {
        ListView list = (ListView) main.findViewById(R.id.menu_item_list);
        list.performItemClick(list.getChildAt(position), position, 0);
        // Lets posted work run so a dialog opened by the click is shown before it is fetched; if
        // the click opened none, the dialog returned is an earlier one.
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static Activity openAbout() {
        MainActivity main = AppRun.launch();
        click(main, 0);
        return AppRun.startNext(main);
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        // Every button, cancel included, must close its dialog.
        assertFalse(dialog.isShowing());
    }

    private static void back(Activity activity) {
        // Only a key-down is sent; no key-up follows.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
