/*
 * Checks two share entry activities under Robolectric. A get-message request starts
 * ElvanoActivity, and a show-message request toasts only the extInfo of an app-extend media
 * object. The other entry activity neither finishes nor starts anything when it receives a
 * message.
 */
package com.qualelio.jjr.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.yixin.utils.YXMessage;

import com.qualelio.jjr.yxapi.YXEntryActivity;
import com.qualelio.syc.libsyc.activity.ElvanoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void getMessageBringsUpLauncherActivity() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        activity.onGetMessageFromWXReq(new WXMediaMessage());
        // The next started intent must target ElvanoActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, ElvanoActivity.class), started.getComponent());
    }

    @Test
    public void showMessageToastsOnlyAppExtendInfo() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A message without a media object shows no toast.
        activity.onShowMessageFromWXReq(new WXMediaMessage());
        assertEquals(0, ShadowToast.shownToastCount());

        WXMediaMessage msg = new WXMediaMessage();
        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "room=42";
        msg.mediaObject = extend;
        activity.onShowMessageFromWXReq(msg);
        assertEquals("room=42", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yixinEntryStartsAndIgnoresMessages() throws Exception {
        YXEntryActivity activity = Robolectric.buildActivity(YXEntryActivity.class).setup().get();
        // getActivityInfo throws NameNotFoundException unless the manifest declares
        // YXEntryActivity.
        activity.getPackageManager().getActivityInfo(new ComponentName(activity, YXEntryActivity.class), 0);
        activity.onReceiveMessageFromYX(new YXMessage());
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
