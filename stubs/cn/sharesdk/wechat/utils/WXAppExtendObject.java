/*
 * Stand-in for WeChat's app-extend media object: the app's extra info.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
