/*
 * Stand-in for the platform SDK (sign-in and billing service): the pay-result callback.
 */
package com.elvano.sdk.platform.callback;

public interface PayCallback {
    void payResult(int code, String channelOrder, String order);
}
