/*
 * Stand-in for the platform SDK (sign-in and billing service): the real-name verification callback.
 */
package com.elvano.sdk.platform.callback;

public interface ExtRealNameCallback {
    void onResult(boolean flag, String realName, String card, String desc);
}
