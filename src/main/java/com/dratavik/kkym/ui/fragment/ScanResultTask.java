/*
 * Runnable carrying a ZXing decode result, so the fragment can hand its text to handleScanResult
 * when the task is run.
 */
package com.dratavik.kkym.ui.fragment;

class ScanResultTask implements Runnable {

    final ScanFragment fragment;
    final com.google.zxing.Result result;

    ScanResultTask(ScanFragment fragment, com.google.zxing.Result result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        fragment.handleScanResult(result.getText());
    }
}
