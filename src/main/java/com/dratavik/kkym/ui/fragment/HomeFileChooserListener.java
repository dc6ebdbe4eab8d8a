/*
 * Handles a file chooser dialog choice: only item 0 acts, storing a capture intent on the fragment
 * and launching it for result with request code 3; other items do nothing.
 */
package com.dratavik.kkym.ui.fragment;

import android.content.DialogInterface;

import com.dratavik.kkym.util.FilePathUtils;

class HomeFileChooserListener implements DialogInterface.OnClickListener {

    final HomeFragment fragment;

    HomeFileChooserListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == 0) {
            fragment.mCaptureIntent = FilePathUtils.createCaptureIntent(fragment.getActivity());
            fragment.getActivity().startActivityForResult(fragment.mCaptureIntent, 3);
        }
    }
}
