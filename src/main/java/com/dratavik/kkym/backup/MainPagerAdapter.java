/*
 * Feeds MainActivity_Back's fragments list to a ViewPager. The page count is the list size, and
 * each position returns the fragment stored there, read from the activity on every call.
 */
package com.dratavik.kkym.backup;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MainPagerAdapter extends FragmentPagerAdapter {
    final MainActivity_Back activity;

    MainPagerAdapter(MainActivity_Back activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }
}
