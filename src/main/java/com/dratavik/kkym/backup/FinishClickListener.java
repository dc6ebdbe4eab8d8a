/*
 * Click listener for AboutFragment2's back button; on a click it calls finish on whatever
 * fragment.q() returns.
 */
package com.dratavik.kkym.backup;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final AboutFragment2 fragment;

    FinishClickListener(AboutFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.q().finish();
    }
}
