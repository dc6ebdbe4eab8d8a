// Stand-in for the sharing service's one-key share panel: shares straight to the chosen platform, which reports its result to no one.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;

    /** The stand-in has no panel to show, so every share is silent. */
    public void setSilent(boolean silent) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setSite(String site) {
        params.setSite(site);
    }

    public void setSiteUrl(String siteUrl) {
        params.setSiteUrl(siteUrl);
    }

    /** No venue is shared. */
    public void setVenueName(String venueName) {
    }

    /** Shares to the chosen platform; without one there is no installed client to offer. */
    public void show(Context context) {
        // With no platform set nothing happens in this stub, unlike the real OnekeyShare, which
        // shows its platform grid.
        if (platform != null) {
            ShareSDK.getPlatform(platform).share(params);
        }
    }
}
