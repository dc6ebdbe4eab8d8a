/*
 * Sets up a main screen with a SlidingMenu showing fragment_menu and a ViewPager over a list
 * holding one HomeFragment. The back key is routed to a BackPressHandler. onCreate creates that
 * handler and then calls initUi, which builds the menu before the pager. MainPagerAdapter reads
 * the fragments list directly, so the list's contents decide the pages.
 */
package com.dratavik.kkym.backup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.dratavik.kkym.R;
import com.dratavik.kkym.base.AppBaseActivity;
import com.dratavik.kkym.ui.fragment.HomeFragment;
import com.dratavik.kkym.ui.web.BackPressHandler;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

public class MainActivity_Back extends AppBaseActivity {

    private static final String TAG = MainActivity_Back.class.getSimpleName();

    SlidingMenu slidingMenu;

    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;


    public static final int PAGE_COUNT = 2;

    private BackPressHandler backKeyHandler;

    /**
     * Shared with MainPagerAdapter, which reads its size and items; it is filled before the
     * adapter is set.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        backKeyHandler = new BackPressHandler(this);

        initUi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the activity starts again, an open menu is closed, so the content is what
        // shows.
        if (slidingMenu.isMenuShowing()) {
            slidingMenu.showContent();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void initUi() {
        setupSlidingMenu();
        setupViewPager();
    }

    private void setupSlidingMenu() {
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(1);
        slidingMenu.setTouchModeAbove(1);

        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        // The behind offset is half the screen width; on a display 1080 pixels wide it is 540
        // pixels.
        slidingMenu.setBehindOffset(width / 2);

        slidingMenu.attachToActivity(this, 1);
        slidingMenu.setMenu(R.layout.fragment_menu);
    }

    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vp_home);
        HomeFragment homeFragment = new HomeFragment();
        fragments.add(homeFragment);
        pagerAdapter = new MainPagerAdapter(this, i());
        viewPager.setAdapter(pagerAdapter);
    }

    private void initExtras() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back presses go to backKeyHandler, and its return value decides whether the event
            // counts as handled; other keys get the default handling.
            return backKeyHandler.handleKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

}
