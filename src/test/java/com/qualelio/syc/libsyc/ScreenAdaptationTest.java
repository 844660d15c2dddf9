/*
 * Robolectric tests of ScreenAdaptation's notch detection and full-screen setup, driven through a
 * launched ElvanoActivity. On the default device there is no notch, and full-screen mode asks for
 * short-edge cutout layout. With SDK_INT forced to 27, detection and height follow the
 * manufacturer name and, for some makers, system properties. Each test rebuilds the activity after
 * clearing GameAgent's cached activity. The SDK level is restored afterward because it is a static
 * field that later tests share.
 */
package com.qualelio.syc.libsyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import com.qualelio.syc.libsyc.activity.ElvanoActivity;
import com.qualelio.syc.libsyc.utils.Mobile;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreenAdaptationTest {
    /**
     * Captured when the test instance is created, before any test changes SDK_INT, so that
     * restoreSdk can put the real level back.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private Activity activity;

    @Before
    public void launch() {
        ReflectionHelpers.setStaticField(GameAgent.class, "sActivity", null);
        ReflectionHelpers.setStaticField(GameAgent.class, "sContext", null);
        activity = Robolectric.buildActivity(ElvanoActivity.class).setup().get();
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private void vendor(String manufacturer) {
        // Level 27 is below API 28, where the platform cutout mode constants appear; the tests use
        // it to reach the maker-specific paths.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        ShadowBuild.setManufacturer(manufacturer);
    }

    @Test
    public void cutoutApiWithoutCutoutAndFullScreen() {
        // With no maker override, the emulated device reports no notch and a height of 0.
        assertFalse(ScreenAdaptation.hasNotchInScreen());
        assertEquals(0, ScreenAdaptation.getNotchHeight());
        // The result is read from UnityPlayer.currentActivity's window, so launching
        // ElvanoActivity must also have set that field.
        ScreenAdaptation.setFullScreenDisplay();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                UnityPlayer.currentActivity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void xiaomiNotchFromSystemProperty() {
        vendor("Xiaomi");
        assertEquals("Xiaomi", Mobile.getManufature());
        // The property is read on each call, not cached: switching it from 1 to 0 flips the
        // answer.
        ShadowSystemProperties.override("ro.miui.notch", "1");
        assertTrue(ScreenAdaptation.hasNotchInScreen());
        ShadowSystemProperties.override("ro.miui.notch", "0");
        assertFalse(ScreenAdaptation.hasNotchInScreen());
    }

    @Test
    public void oppoHeightFromHeteromorphismProperty() {
        vendor("OPPO");
        // The value holds two comma pairs joined by a colon, and the expected height of 80 is the
        // second number of the second pair; with only one pair, as in the next override, the
        // height falls back to 0.
        ShadowSystemProperties.override("ro.oppo.screen.heteromorphism", "324,0:756,80");
        assertEquals(80, ScreenAdaptation.getNotchHeight());
        ShadowSystemProperties.override("ro.oppo.screen.heteromorphism", "324,0");
        assertEquals(0, ScreenAdaptation.getNotchHeight());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void vivoHeightIs27dpAndUnknownMakerHasNone() {
        vendor("vivo");
        assertEquals(81, ScreenAdaptation.getNotchHeight());
        // A maker with no specific branch gets no notch and a height of 0 at level 27.
        vendor("Acme");
        assertFalse(ScreenAdaptation.hasNotchInScreen());
        assertEquals(0, ScreenAdaptation.getNotchHeight());
    }
}
