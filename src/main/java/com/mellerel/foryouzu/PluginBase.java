/*
 * The plug-in's own settings: the operator and game ids come from the app manifest's meta-data
 * ("opid", "gameid"), and the login params that the game server verifies carry them with the
 * account's uuid and token.
 */
package com.mellerel.foryouzu;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.mellerel.framework.util.MelleRelLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginBase {
    private static final String TAG = "PluginBase";

    public static JSONObject getLoginParamsJson(Activity activity, String uuid, String token) {
        JSONObject params = new JSONObject();
        try {
            params.put("uuid", uuid);
            params.put("token", token);
            params.put("opid", getOpId(activity));
            params.put("gameid", getGameId(activity));
        } catch (JSONException e) {
            MelleRelLog.e(TAG, "login params: " + e.getMessage());
        }
        return params;
    }

    public static String getOpId(Activity activity) {
        return getMetaData(activity, "opid");
    }

    public static String getGameId(Activity activity) {
        return getMetaData(activity, "gameid");
    }

    /** Returns the meta-data value as text, or "" when the manifest has none. */
    private static String getMetaData(Activity activity, String name) {
        try {
            Bundle metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            MelleRelLog.e(TAG, "meta-data " + name + ": " + e.getMessage());
            return "";
        }
    }
}
