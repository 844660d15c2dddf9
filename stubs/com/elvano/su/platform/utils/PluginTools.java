/*
 * Stand-in for the SDK framework's plug-in tools. loginVerify stands in for the game server's
 * login check: it reports the login, with the params it verified, to the game.
 */
package com.elvano.su.platform.utils;

import com.mellerel.framework.CallBackListenerManager;
import com.mellerel.framework.util.MelleRelLog;

import org.json.JSONObject;

public class PluginTools {
    public static void loginVerify(String uuid, JSONObject loginParams) {
        MelleRelLog.d("PluginTools", "loginVerify " + uuid + " " + loginParams);
        CallBackListenerManager.getInstance().callLoginResult(loginParams.toString(), 1);
    }
}
