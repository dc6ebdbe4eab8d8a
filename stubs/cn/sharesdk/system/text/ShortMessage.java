// Stand-in for the sharing service's ShortMessage platform: its name, for ShareSDK.getPlatform.
package cn.sharesdk.system.text;

public class ShortMessage {
    public static final String NAME = "ShortMessage";
}
