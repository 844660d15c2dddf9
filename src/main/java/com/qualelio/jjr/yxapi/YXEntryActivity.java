/*
 * Receives Yixin callbacks through the ShareSDK handler activity; incoming messages are ignored.
 */
package com.qualelio.jjr.yxapi;

import cn.sharesdk.yixin.utils.YXMessage;
import cn.sharesdk.yixin.utils.YixinHandlerActivity;

/**
 * 易信回调的中转类。
 */
public class YXEntryActivity extends YixinHandlerActivity {
	public void onReceiveMessageFromYX(YXMessage msg) {
	}
}
