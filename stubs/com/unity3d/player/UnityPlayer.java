/*
 * Stand-in for the Unity engine's player (the host of this Android library): holds the current
 * activity and logs each message sent to a script object.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String obj, String method, String msg) {
        Log.i("Unity", "UnitySendMessage " + obj + "." + method + "(" + msg + ")");
    }
}
