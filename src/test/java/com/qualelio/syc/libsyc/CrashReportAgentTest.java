package com.qualelio.syc.libsyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualelio.jjr.Logs;
import com.qualelio.syc.libsyc.activity.ElvanoActivity;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The crash-report package keeps its handler for the JVM's life, so this class runs in a fork of
 * its own (surefire's reuseForks=false), with a handler set before the package's for it to hand on to.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportAgentTest {
    @Test
    public void crashReportCarriesLuaStackAndError() throws Exception {
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.set(e));
        Robolectric.buildActivity(ElvanoActivity.class).setup();
        CrashReportAgent.setLuaStack("main.lua:12 in function 'start'");

        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join(20000);

        assertEquals("boom", handedOn.get().getMessage());
        assertEquals(Arrays.asList("UnitySendMessage [BugReport].reportLuaStack(boom)"), Logs.of("Unity"));
        // the report as the crash-report package stored it for upload
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("bugly_db_", 0, null);
        try (Cursor reports = db.rawQuery("select _dt from t_cr", null)) {
            assertTrue(reports.moveToFirst());
            String report = new String(reports.getBlob(0), "ISO-8859-1");
            for (String expected : new String[] {"LuaStack", "main.lua:12 in function 'start'", "ErrorMsg", "boom",
                    "ErrorStack", "IllegalStateException"}) {
                assertTrue(expected, report.contains(expected));
            }
        }
    }
}
