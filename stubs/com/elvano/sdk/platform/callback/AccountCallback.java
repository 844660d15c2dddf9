/*
 * Stand-in for the platform SDK (sign-in and billing service): the account callback of login and logout.
 */
package com.elvano.sdk.platform.callback;

public interface AccountCallback {
    void onLoginSuccess(AuthInfo authInfo);
    void onLoginFailed(int errorCode, String errorMessage);
    void onLogoutSuccess();
}
