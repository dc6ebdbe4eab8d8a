// Stand-in for a WeChat media message: its media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    /** A media object a message can carry. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
