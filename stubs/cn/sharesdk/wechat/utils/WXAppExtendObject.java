// Stand-in for WeChat's app-extend media object: the extra info an app put in its message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
