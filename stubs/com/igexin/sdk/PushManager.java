// Stand-in for the push service's manager: no push service here, so initialize does nothing.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * The real Getui initialize starts its push service.
     */
    public void initialize(Context context) {
    }
}
