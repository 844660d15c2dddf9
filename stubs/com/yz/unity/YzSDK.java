/*
 * Stand-in for the SDK framework's Unity bridge: hands the game's activity to the framework.
 */
package com.yz.unity;

import android.app.Activity;

import com.mellerel.framework.MelleRelManager;
import com.mellerel.framework.util.MelleRelLog;

public class YzSDK {
    public static void init(Activity activity) {
        MelleRelLog.d("YzSDK", "init " + activity);
        MelleRelManager.getInstance().setActivity(activity);
    }
}
