/*
 * Stand-in for the platform SDK (sign-in and billing service): the bind-state callback.
 */
package com.elvano.sdk.platform.callback;

public interface BindCallback {
    void onComplete(BindInfo bindInfo, boolean hasBundle);
}
