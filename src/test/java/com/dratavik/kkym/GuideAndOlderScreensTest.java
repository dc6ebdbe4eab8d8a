/*
 * Covers the guide screens and the older main, about and menu screens. Each screen is built by
 * Robolectric or hosted by host(), then driven through real swipes, touches, clicks and key
 * presses. The checks look at the resulting views, toasts and started activities. The about test
 * sets the JVM-wide online config property, which the @After method clears so no later test sees
 * those entries.
 */
package com.dratavik.kkym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dratavik.kkym.backup.AboutFragment2;
import com.dratavik.kkym.backup.GuideActivity2;
import com.dratavik.kkym.backup.MainActivity_Back;
import com.dratavik.kkym.ui.activity.GuideActivity;
import com.dratavik.kkym.ui.activity.MainActivity;
import com.dratavik.kkym.ui.fragment.GuideFragment;
import com.dratavik.kkym.ui.fragment.HomeFragment;
import com.dratavik.kkym.ui.fragment.MenuFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuideAndOlderScreensTest {

    @After
    public void clearConfig() {
        System.clearProperty("kkym.onlineconfig");
    }

    @Test
    public void guideActivityShowsTheGuideLayout() {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(guide.findViewById(R.id.pager) instanceof ViewPager);
        assertEquals(3, ((ViewGroup) guide.findViewById(R.id.indicator_container)).getChildCount());
    }

    @Test
    public void imageGuideSwipesToLastPageWhoseButtonOpensMainOnlyForStart() {
        Activity guide = guide("start");
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        View button = guide.findViewById(R.id.guide_experience);
        assertEquals(3, pager.getChildCount());
        assertIndicator(guide, 0);
        // A left swipe from x 300 to 20 moves one page. Page 1 begins at the pager's width, so a
        // scrollX equal to that width means the pager came to rest exactly on it.
        AppRun.swipe(guide, 300, 20);
        assertIndicator(guide, 1);
        assertEquals(pager.getWidth(), pager.getScrollX());
        // The experience button stays hidden until the last of the three pages.
        assertEquals(View.GONE, button.getVisibility());
        AppRun.swipe(guide, 300, 20);
        assertIndicator(guide, 2);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        Activity other = guide("menu");
        other.findViewById(R.id.guide_experience).performClick();
        // Opened with the "menu" type, the same button only finishes the guide and starts nothing.
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());
    }

    @Test
    public void guideFragmentShowsItsButtonWhoseTapOpensMainAndFinishesHost() {
        Activity host = host(new GuideFragment());
        View button = host.findViewById(R.id.guide_experience);
        assertTrue(button.isShown());
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // Uses the button's centre in window coordinates, so the tap goes through hit-testing as a
        // finger would, rather than through performClick.
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        host.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        host.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view runs its click only after the touch ends, through a post to the main looper, so
        // the looper is idled before checking.
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void olderMainScreenHasMenuAndHomePageInPagerAndBackNeedsTwoPresses() {
        Activity main = Robolectric.buildActivity(MainActivity_Back.class).setup().get();
        // Page 0 of vp_home is looked up under the tag the pager adapter gives it, and its view
        // must sit directly inside the pager.
        Fragment page = main.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_home + ":0");
        assertTrue(page instanceof HomeFragment);
        assertTrue(page.getView().getParent() == main.findViewById(R.id.vp_home));
        // A right swipe from the left edge, x 20 to 250, opens the side menu.
        AppRun.swipe(main, 20, 250);
        assertTrue(main.findViewById(R.id.menu_list).isShown());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void olderAboutListsOnlineEntriesOrNoneAndBackFinishes() throws Exception {
        Activity empty = host(new AboutFragment2());
        // Without an online config, the list has no rows.
        assertEquals(0, ((ViewGroup) empty.findViewById(R.id.recycler_view)).getChildCount());

        AppRun.configAboutEntries();
        MainActivity main = AppRun.launch();
        // commitNow puts the fragment in place synchronously, so its rows exist by the next line.
        main.getFragmentManager().beginTransaction().replace(R.id.main_content, new AboutFragment2()).commitNow();
        ViewGroup rows = (ViewGroup) main.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getChildCount());
        assertEquals("one", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("two", ((TextView) rows.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // The back button on the about page finishes the hosting activity, not just the fragment.
        main.findViewById(R.id.back).performClick();
        assertTrue(main.isFinishing());

    }

    @Test
    public void olderMenuListsSixEntriesAndOnlyCheckAndScanAnswer() {
        ListView list = (ListView) host(new MenuFragment()).findViewById(R.id.menu_list);
        String[] labels = {"检测版本", "清理缓存", "分  享", "扫一扫", "关  于", "退  出"};
        assertEquals(6, list.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(labels[i], ((TextView) list.getChildAt(i).findViewById(R.id.menu_item_label)).getText().toString());
        }
        // performItemClick is given the row view, its position and id 0; rows 0 and 3 each show a
        // toast.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        list.performItemClick(list.getChildAt(3), 3, 0);
        assertEquals("暂未做", ShadowToast.getTextOfLatestToast());
        list.performItemClick(list.getChildAt(1), 1, 0);
        list.performItemClick(list.getChildAt(5), 5, 0);
        // Rows 1 and 5 add no toast, so only the two toasts above were shown.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    private static Activity guide(String type) {
        // The extra_guide value decides what the last page's button does: "start" opens
        // MainActivity, while any other value only finishes.
        Intent intent = new Intent().putExtra("extra_guide", type);
        return Robolectric.buildActivity(GuideActivity2.class, intent).setup().get();
    }

    /** Hosts a fragment that nothing in the app hosts, as its caller would. */
    private static Activity host(Fragment fragment) {
        // Uses a plain FragmentActivity, with the fragment added to the content root through the
        // framework FragmentManager. commitNow followed by an idle lets its views lay out and any
        // posted work run.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    /** Exactly the indicator of the given page is enabled. */
    private static void assertIndicator(Activity guide, int page) {
        ViewGroup indicators = (ViewGroup) guide.findViewById(R.id.indicator_container);
        // Assumes the three indicators the guide shows.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == page, indicators.getChildAt(i).isEnabled());
        }
    }
}
