/*
 * Stand-in for the base framework's log.
 */
package com.elvano.bcore.base;

import android.util.Log;

public class BCoreLog {
    private static final String TAG = "BCore";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
