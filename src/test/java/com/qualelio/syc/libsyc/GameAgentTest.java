/*
 * Robolectric tests of GameAgent, the static bridge between Unity-side scripts and Android. They
 * check that it finds the launched activity, and that it posts runnables to the main looper, or to
 * another thread when no activity is registered. They also check toasts, and that
 * NotificationObject payloads and JSON calls are forwarded as recorded log lines. The last test
 * checks that NotificationObject encodes and parses typed values. Each test starts from cleared
 * static activity and context fields, since static fields would otherwise still hold the previous
 * test's activity.
 */
package com.qualelio.syc.libsyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.qualelio.jjr.Logs;
import com.qualelio.syc.libsyc.activity.ElvanoActivity;
import com.qualelio.syc.libsyc.no.NotificationObject;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameAgentTest {
    @Before
    public void noUnityActivityYet() {
        UnityPlayer.currentActivity = null;
        ReflectionHelpers.setStaticField(GameAgent.class, "sActivity", null);
        ReflectionHelpers.setStaticField(GameAgent.class, "sContext", null);
    }

    @Test
    public void unityScriptsReachTheActivityToastAndCallbackObject() throws Exception {
        // setup() drives create, start and resume; the assertion below expects that launching
        // ElvanoActivity alone registers it with GameAgent.
        ElvanoActivity activity = Robolectric.buildActivity(ElvanoActivity.class).setup().get();
        assertSame(activity, GameAgent.getActivity());

        AtomicReference<Thread> ranOn = new AtomicReference<>();
        GameAgent.runOnUiThread(() -> ranOn.set(Thread.currentThread()));
        GameAgent.showToast("welcome back");
        // Runs what runOnUiThread and showToast posted to the main looper, so that both effects
        // exist before the checks read them.
        ShadowLooper.idleMainLooper();
        assertSame(Looper.getMainLooper().getThread(), ranOn.get());
        assertEquals("welcome back", ShadowToast.getTextOfLatestToast());

        NotificationObject no = new NotificationObject();
        no.setString("event", "login");
        // The name set here becomes the target of invokeUnity; the expected log below shows the
        // payload sent to SDKCallback.OnCallback as the object's JSON encoding.
        GameAgent.setGameObject("SDKCallback");
        GameAgent.invokeUnity(no);
        GameAgent.invokeJson("SDKCallback", "OnJson", "{}");
        // Each expected list holds exactly one entry, so any extra line logged under these tags
        // during this test fails the check.
        assertEquals(Arrays.asList("UnitySendMessage SDKCallback.OnCallback({\"event\":\"login\"})"), Logs.of("Unity"));
        assertEquals(Arrays.asList("invokejson SDKCallback OnJson {}"), Logs.of("GameAgent"));
    }

    @Test
    public void withoutUnityActivityRunsOnNewThread() throws Exception {
        // With the fields cleared in setup and no activity built, both lookups give null.
        assertNull(GameAgent.getActivity());
        assertNull(GameAgent.getContext());
        CountDownLatch ran = new CountDownLatch(1);
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        // With no activity registered, the runnable is expected on a thread other than the main
        // one, so the test waits on the latch instead of idling the looper.
        GameAgent.runOnUiThread(() -> {
            ranOn.set(Thread.currentThread());
            ran.countDown();
        });
        // The wait is bounded: if the runnable never runs, await returns false after five seconds
        // and the test fails instead of hanging.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertFalse(ranOn.get() == Looper.getMainLooper().getThread());
    }

    @Test
    public void notificationObjectRoundTripsTypedValues() throws Exception {
        NotificationObject no = new NotificationObject();
        no.setString("name", "Hero");
        no.setInt("level", 12);
        no.setBool("vip", true);

        // The output of encode() is fed back to the parsing constructor, and each typed getter
        // must recover the value set above.
        NotificationObject parsed = new NotificationObject(no.encode());
        assertEquals("Hero", parsed.getString("name"));
        assertEquals(12, parsed.getInt("level"));
        assertTrue(parsed.getBool("vip"));
        // A key that was never set makes getString throw JSONException, rather than return null or
        // an empty string.
        try {
            parsed.getString("missing");
            fail();
        } catch (JSONException expected) {
        }
    }
}
