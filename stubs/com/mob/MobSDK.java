/*
 * Stand-in for MobSDK (the ShareSDK base): logs the key and secret it is started with.
 */
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
        Log.i("MobSDK", "init " + context.getPackageName() + " key=" + appKey + " secret=" + appSecret);
    }
}
