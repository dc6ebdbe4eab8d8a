/*
 * Passes a WebView's download request, unchanged, to a DownloadStarter built on the fragment's
 * activity.
 */
package com.dratavik.kkym.ui.fragment;

import android.webkit.DownloadListener;

import com.dratavik.kkym.ui.web.DownloadStarter;

class HomeDownloadListener implements DownloadListener {

    /**
     * The activity is read from the fragment on each download, and a new DownloadStarter is made
     * per request.
     */
    final HomeFragment fragment;

    HomeDownloadListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The project's own downloader saves the file and shows the outcome.
        new DownloadStarter(fragment.getActivity()).onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
    }
}
