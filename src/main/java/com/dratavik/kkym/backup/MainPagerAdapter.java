package com.dratavik.kkym.backup;

import android.support.v4.app.Fragment;
import android.support.v4.app.aq;
import android.support.v4.app.bb;

/**
 * Serves the activity's fragments by position. The count is read from that list on each call.
 */
class MainPagerAdapter extends bb {
    final MainActivity_Back activity;

    MainPagerAdapter(MainActivity_Back activity, aq fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int b() {
        return activity.fragments.size();
    }

    @Override
    public Fragment a(int position) {
        return activity.fragments.get(position);
    }
}
