/*
 * Robolectric tests of ElvanoActivity, launched through the package's launch intent. The first
 * test checks the start-up chain: GameApplication's hooks, SDK init, MelleRel start calls,
 * registration with GameAgent and MelleRelManager, and the installed uncaught-exception handler.
 * The second test drives a full lifecycle and checks that each callback reaches MelleRel in order,
 * with its arguments. GameAgent's static activity state is cleared before each test because it
 * outlives a single test.
 */
package com.qualelio.syc.libsyc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mellerel.framework.MelleRelManager;
import com.qualelio.jjr.Logs;
import com.qualelio.syc.libsyc.GameAgent;
import com.qualelio.syc.libsyc.GameApplication;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ElvanoActivityTest {
    @Before
    public void forgetLastActivity() {
        ReflectionHelpers.setStaticField(GameAgent.class, "sActivity", null);
        ReflectionHelpers.setStaticField(GameAgent.class, "sContext", null);
    }

    private ActivityController<ElvanoActivity> launch() {
        // Builds the activity from the package's own launch intent, so that it starts as the
        // manifest's launcher entry would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(ElvanoActivity.class, launch);
    }

    @Test
    public void appStartsFromManifestAndRegistersTheActivity() {
        ElvanoActivity activity = launch().setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        // The application's base-context hook logs before onCreate, and only these two lines may
        // appear under this tag.
        assertEquals(Arrays.asList("attach base context", "application on create"), Logs.of("Syc"));
        // The expected string fixes both key and secret as null, so SDK init in this setup
        // receives no credentials.
        assertEquals(Arrays.asList("init com.qualelio.jjr key=null secret=null"), Logs.of("MobSDK"));
        // setup() ran create, start and resume, yet only onStart and onResume are expected, so
        // onCreate is not among the calls logged under this tag.
        assertEquals(Arrays.asList("onStart", "onResume"), Logs.of("MelleRel"));
        assertSame(activity, GameAgent.getActivity());
        assertSame(activity.getApplicationContext(), GameAgent.getContext());
        assertSame(activity, MelleRelManager.getInstance().getActivity());
        // The default handler is matched by the package prefix of its class name, so start-up must
        // have installed the crash-reporting library's handler.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("com.tencent.bugly"));
    }

    @Test
    public void lifecycleReachesMelleRelInOrder() {
        ActivityController<ElvanoActivity> controller = launch().setup();
        Activity activity = controller.get();
        Intent newIntent = new Intent("again");
        Intent result = new Intent("result");
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;

        // Each chained call drives one lifecycle step, and this order fixes the order of log
        // entries 2 through 8 that are checked below.
        controller.pause().saveInstanceState(new Bundle()).stop().restart().resume().newIntent(newIntent);
        activity.startActivityForResult(new Intent("pick"), 7);
        // receiveResult delivers RESULT_OK, which is -1, for request code 7, giving the entry
        // "onActivityResult 7 -1 " followed by the result intent's string form.
        shadowOf(activity).receiveResult(new Intent("pick"), Activity.RESULT_OK, result);
        // The log expects onConfigurationChanged at index 10, followed directly by the final
        // pause, stop and destroy, so this change must reach the same activity instead of
        // recreating it.
        controller.configurationChange(landscape);
        controller.pause().stop().destroy();

        List<String> calls = Logs.of("MelleRel");
        assertEquals(Arrays.asList("onStart", "onResume", "onPause"), calls.subList(0, 3));
        // Only the prefix is fixed, which leaves the bundle's printed contents unchecked.
        assertTrue(calls.get(3).startsWith("onSaveInstanceState Bundle"));
        assertEquals(Arrays.asList("onStop", "onRestart", "onStart", "onResume", "onNewIntent " + newIntent,
                "onActivityResult 7 -1 " + result), calls.subList(4, 10));
        assertTrue(calls.get(10).startsWith("onConfigurationChanged") && calls.get(10).contains("land"));
        // Taking the sublist up to the end makes these three the last entries, so any call logged
        // after onDestroy fails the test.
        assertEquals(Arrays.asList("onPause", "onStop", "onDestroy"), calls.subList(11, calls.size()));
    }
}
