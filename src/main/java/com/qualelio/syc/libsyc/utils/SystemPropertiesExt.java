/*
 * Reads android.os.SystemProperties, which the SDK hides from apps, by reflection through the
 * context's class loader.
 */
package com.qualelio.syc.libsyc.utils;

import android.content.Context;

public class SystemPropertiesExt {
    private static Class<?> systemProperties(Context context) throws ClassNotFoundException {
        return context.getClassLoader().loadClass("android.os.SystemProperties");
    }

    public static int getInt(Context context, String key, int def) throws Exception {
        return (Integer) systemProperties(context).getMethod("getInt", String.class, int.class).invoke(null, key, def);
    }

    /** Returns the property's value, or "" when it is not set. */
    public static String get(Context context, String key) throws Exception {
        return (String) systemProperties(context).getMethod("get", String.class).invoke(null, key);
    }
}
