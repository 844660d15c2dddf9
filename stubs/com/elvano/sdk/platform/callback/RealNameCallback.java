/*
 * Stand-in for the platform SDK (sign-in and billing service): the real-name state callback.
 */
package com.elvano.sdk.platform.callback;

public interface RealNameCallback {
    void onResult(boolean flag, String realName, String card);
}
