package com.dratavik.kkym.ui.fragment;

/**
 * Carries a scan result so it can be posted and handed to handleScanResult later.
 */
class ScanResultTask implements Runnable {

    final ScanFragment fragment;
    final com.a.b.s result;

    ScanResultTask(ScanFragment fragment, com.a.b.s result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        fragment.handleScanResult(result.a());
    }
}
