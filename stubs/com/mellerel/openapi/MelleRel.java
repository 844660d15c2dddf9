/*
 * Stand-in for the SDK framework's open API: the activity lifecycle it is handed, each call logged.
 */
package com.mellerel.openapi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

public class MelleRel {
    public static final Lifecycle lifecycle = new Lifecycle();

    public static class Lifecycle {
        private static final String TAG = "MelleRel";

        public void onStart() {
            Log.i(TAG, "onStart");
        }

        public void onResume() {
            Log.i(TAG, "onResume");
        }

        public void onPause() {
            Log.i(TAG, "onPause");
        }

        public void onStop() {
            Log.i(TAG, "onStop");
        }

        public void onRestart() {
            Log.i(TAG, "onRestart");
        }

        public void onNewIntent(Intent intent) {
            Log.i(TAG, "onNewIntent " + intent);
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
        }

        public void onSaveInstanceState(Bundle outState) {
            Log.i(TAG, "onSaveInstanceState " + outState);
        }

        public void onConfigurationChanged(Configuration newConfig) {
            Log.i(TAG, "onConfigurationChanged " + newConfig);
        }

        public void onDestroy() {
            Log.i(TAG, "onDestroy");
        }
    }
}
