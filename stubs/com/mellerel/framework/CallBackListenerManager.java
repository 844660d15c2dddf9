/*
 * Stand-in for the SDK framework's callback manager, through which results reach the game: logs
 * each result the game receives.
 */
package com.mellerel.framework;

import android.util.Log;

public class CallBackListenerManager {
    private static final String TAG = "GameCallback";
    private static final CallBackListenerManager instance = new CallBackListenerManager();

    public static CallBackListenerManager getInstance() {
        return instance;
    }

    public void callPlatformInitResult(String message, int code) {
        Log.i(TAG, "init " + code + " " + message);
    }

    public void callCheckVersionResult(String message, int result, int code) {
        Log.i(TAG, "checkVersion " + code + " " + result + " " + message);
    }

    public void callLoginResult(String message, int code) {
        Log.i(TAG, "login " + code + " " + message);
    }

    public void callLogoutResult(String message, int result, int code) {
        Log.i(TAG, "logout " + code + " " + result + " " + message);
    }

    public void callGetOrderIdSuccessResult(String message, int code, String orderId) {
        Log.i(TAG, "orderId " + code + " " + orderId + " " + message);
    }

    public void callPayResult(String message, int code) {
        Log.i(TAG, "pay " + code + " " + message);
    }

    public void callExitGameResult(String message, int code) {
        Log.i(TAG, "exit " + code + " " + message);
    }

    public void callOtherFunctionResult(String functionName, String result, int code) {
        Log.i(TAG, "other " + functionName + " " + code + " " + result);
    }
}
