/*
 * Runs the Unity player and connects it to the game's SDKs. On creation it registers itself with
 * GameAgent, starts crash reporting and initializes YzSDK. Every lifecycle callback after that
 * calls the superclass first and then passes the same call and arguments to MelleRel.lifecycle, so
 * the SDK sees events in the order Android delivers them.
 */
package com.qualelio.syc.libsyc.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mellerel.openapi.MelleRel;
import com.qualelio.syc.libsyc.CrashReportAgent;
import com.qualelio.syc.libsyc.GameAgent;
import com.unity3d.player.UnityPlayerActivity;
import com.yz.unity.YzSDK;

public class ElvanoActivity extends UnityPlayerActivity {
    // Registers the activity with the game agent, crash reporting and the SDK
    @Override protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // GameAgent gets the activity before YzSDK.init runs, and onDestroy clears it by passing
        // null.
        GameAgent.setMainActivity(this);
        CrashReportAgent.initCrashReport("YOUR_CRASH_REPORT_APP_ID", "", "", "", 0L);
        YzSDK.init(this);

    }

    @Override
    protected  void onStart() {
        super.onStart();
        MelleRel.lifecycle.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MelleRel.lifecycle.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MelleRel.lifecycle.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        MelleRel.lifecycle.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MelleRel.lifecycle.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MelleRel.lifecycle.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MelleRel.lifecycle.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MelleRel.lifecycle.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MelleRel.lifecycle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The GameAgent reference is cleared after the superclass has torn down and before
        // MelleRel gets onDestroy.
        GameAgent.setMainActivity(null);
        MelleRel.lifecycle.onDestroy();
    }



}
