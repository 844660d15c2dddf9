/*
 * Stand-in for WeChat's media message: carries one media object.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
