/*
 * Stand-in for the base framework's app utilities. This build packs no channel id.
 */
package com.elvano.bcore.utils;

public class AppUtils {
    public static String getChannelId() {
        return "";
    }
}
