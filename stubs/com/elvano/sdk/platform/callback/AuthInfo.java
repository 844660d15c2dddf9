/*
 * Stand-in for the platform SDK (sign-in and billing service): the signed-in account.
 */
package com.elvano.sdk.platform.callback;

public class AuthInfo {
    private final String uuid;
    private final String token;

    public AuthInfo(String uuid, String token) {
        this.uuid = uuid;
        this.token = token;
    }

    public String getUuid() {
        return uuid;
    }

    public String getToken() {
        return token;
    }
}
