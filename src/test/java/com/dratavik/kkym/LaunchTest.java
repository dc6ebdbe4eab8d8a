/*
 * Covers the splash handover. AppStart shows its image, writes about_logo.jpg into the image
 * directory and finishes between the first and second second of main-looper time. MainActivity
 * follows with HomeFragment loading the mobile home page. The second test checks that leaving the
 * splash before two seconds cancels the handover.
 */
package com.dratavik.kkym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dratavik.kkym.ui.activity.MainActivity;
import com.dratavik.kkym.ui.fragment.HomeFragment;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashShowsThenHandsOverToTheHomePage() {
        Activity splash = Robolectric.buildActivity(AppStart.class).setup().get();
        ImageView splashImage = (ImageView) ((android.view.ViewGroup) splash.findViewById(R.id.fragment_container)).getChildAt(0);
        assertNotNull(splashImage.getDrawable());
        assertTrue(new File(StoragePaths.imageDir, "about_logo.jpg").length() > 0);

        // Idling in two one-second steps pins the handover to the second second: the splash is
        // still open after one and finishing after two.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());

        MainActivity main = (MainActivity) AppRun.startNext(splash);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.main_content) instanceof HomeFragment);
        WebView web = (WebView) main.findViewById(R.id.webview);
        assertEquals("http://www.app-home.example/mobile/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void splashClosedWithinTheTwoSecondsOpensNothing() {
        ActivityController<AppStart> splash = Robolectric.buildActivity(AppStart.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Idling past the two-second mark would run the handover if it were still pending, so no
        // started intent means back and destroy cancelled it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
