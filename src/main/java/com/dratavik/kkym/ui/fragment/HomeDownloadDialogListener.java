/*
 * Dialog button handler that, whichever button it is attached to, starts an ImageDownloadTask for
 * the stored image URL on behalf of the home fragment.
 */
package com.dratavik.kkym.ui.fragment;

import android.content.DialogInterface;

class HomeDownloadDialogListener implements DialogInterface.OnClickListener {

    final HomeFragment fragment;
    final String url;

    HomeDownloadDialogListener(HomeFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new ImageDownloadTask(fragment, url).execute();
    }
}
