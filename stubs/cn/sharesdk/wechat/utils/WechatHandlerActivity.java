/*
 * Stand-in for ShareSDK's WeChat handler activity: a plain Activity with the two request
 * callbacks that WeChat's requests reach.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
