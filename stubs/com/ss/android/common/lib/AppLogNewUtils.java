/*
 * Stand-in for the TeaAgent analytics SDK's custom events: logs the event and its params.
 */
package com.ss.android.common.lib;

import android.util.Log;

import org.json.JSONObject;

public class AppLogNewUtils {
    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLogNewUtils", "onEventV3 " + event + " " + params);
    }
}
