/*
 * Stand-in for ShareSDK's Yixin handler activity: a plain Activity with the message callback.
 */
package cn.sharesdk.yixin.utils;

import android.app.Activity;

public class YixinHandlerActivity extends Activity {
    public void onReceiveMessageFromYX(YXMessage msg) {
    }
}
