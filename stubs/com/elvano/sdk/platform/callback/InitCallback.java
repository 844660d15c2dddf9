/*
 * Stand-in for the platform SDK (sign-in and billing service): the init callback.
 */
package com.elvano.sdk.platform.callback;

public interface InitCallback {
    void onCompleted();
}
