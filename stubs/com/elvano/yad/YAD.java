/*
 * Stand-in for the YAD analytics SDK (an ad service): logs init and each event with its identity,
 * payment and extras.
 */
package com.elvano.yad;

import android.content.Context;
import android.util.Log;

import com.elvano.yad.model.Identity;
import com.elvano.yad.model.Pay;

import java.util.Map;

public class YAD {
    private static final String TAG = "YAD";

    public static void init(Context context, int gameId, int opId, String version) {
        Log.i(TAG, "init gameId=" + gameId + " opId=" + opId + " version=" + version);
    }

    public static void openEvent(Map<String, String> extra) {
        Log.i(TAG, "open extra=" + extra);
    }

    public static void loginEvent(Identity identity, Map<String, String> extra) {
        log("login", identity, extra);
    }

    public static void activeEvent(Identity identity, Map<String, String> extra) {
        log("active", identity, extra);
    }

    public static void levelEvent(Identity identity, Map<String, String> extra) {
        log("level", identity, extra);
    }

    public static void exitEvent(Identity identity, Map<String, String> extra) {
        log("exit", identity, extra);
    }

    public static void registerEvent(Identity identity, Map<String, String> extra) {
        log("register", identity, extra);
    }

    public static void payEvent(Identity identity, Pay pay, Map<String, String> extra) {
        Log.i(TAG, "pay " + identity + " " + pay + " extra=" + extra);
    }

    public static void sendCustom(String eventName, Identity identity, Map<String, String> extra) {
        log("custom " + eventName, identity, extra);
    }

    private static void log(String event, Identity identity, Map<String, String> extra) {
        Log.i(TAG, event + " " + identity + " extra=" + extra);
    }
}
