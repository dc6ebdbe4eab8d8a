/*
 * Click handler for the scan fragment's close control that finishes the host activity at once.
 */
package com.dratavik.kkym.ui.fragment;

import android.view.View;

class ScanCloseListener implements View.OnClickListener {

    final ScanFragment fragment;

    ScanCloseListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //直接退出
        fragment.getActivity().finish();
    }
}
