// Stand-in for the update service's answer: the newer version, its log, and the URL of its file.
package com.umeng.update;

import java.io.Serializable;

/**
 * No hasUpdate field in this stub, unlike Umeng's UpdateResponse.
 */
public class UpdateResponse implements Serializable {
    public final String version;
    public final String updateLog;
    public final String path;

    UpdateResponse(String version, String updateLog, String path) {
        this.version = version;
        this.updateLog = updateLog;
        this.path = path;
    }
}
