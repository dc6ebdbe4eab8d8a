/*
 * Runnable posted by the splash fragment that calls navigateToMain when its delay elapses.
 */
package com.dratavik.kkym.ui.fragment;

class SplashNavigateTask implements Runnable {

    final SplashFragment fragment;

    SplashNavigateTask(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.navigateToMain();
    }
}
