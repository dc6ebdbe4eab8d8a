/*
 * DataCallback whose onData discards every value it receives.
 */
package com.dratavik.kkym.ui.web;

import com.dratavik.kkym.callback.DataCallback;

final class NoopDataCallback implements DataCallback {
    @Override
    public void onData(Object object) {
    }
}
