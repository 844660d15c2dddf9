/*
 * Stand-in for the SDK framework's extra-result channel to the game: logs each result.
 */
package com.mellerel.bcore.platform;

import android.util.Log;

import org.json.JSONObject;

public class PlatformCallbackHandler {
    private static final PlatformCallbackHandler instance = new PlatformCallbackHandler();

    public static PlatformCallbackHandler getInstance() {
        return instance;
    }

    public void callExtraResult(String functionName, int code, String message, JSONObject data) {
        Log.i("GameCallback", "extra " + functionName + " " + code + " " + message + " " + data);
    }
}
