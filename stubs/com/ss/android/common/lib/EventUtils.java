/*
 * Stand-in for the TeaAgent analytics SDK's built-in events: logs each event with its arguments.
 */
package com.ss.android.common.lib;

import android.util.Log;

/**
 * Events are only written to the Android log here, whereas the TeaAgent SDK reports them to its
 * analytics service.
 */
public class EventUtils {
    private static final String TAG = "EventUtils";

    public static void setLogin(String method, boolean success) {
        Log.i(TAG, "login method=" + method + " success=" + success);
    }

    public static void setRegister(String method, boolean success) {
        Log.i(TAG, "register method=" + method + " success=" + success);
    }

    public static void setUpdateLevel(int level) {
        Log.i(TAG, "update_level level=" + level);
    }

    public static void setPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                   String paymentChannel, String currency, boolean success, int currencyAmount) {
        Log.i(TAG, "purchase type=" + contentType + " name=" + contentName + " id=" + contentId
                + " number=" + contentNumber + " channel=" + paymentChannel + " currency=" + currency
                + " success=" + success + " amount=" + currencyAmount);
    }
}
