/*
 * Stand-in for the SDK framework's device utilities: the device id is the system's ANDROID_ID, or,
 * on a device that has none, a UUID made from the build fingerprint.
 */
package com.mellerel.framework.util;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtil {
    public static String getDeviceID(Activity activity) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? UUID.nameUUIDFromBytes(Build.FINGERPRINT.getBytes()).toString() : androidId;
    }
}
