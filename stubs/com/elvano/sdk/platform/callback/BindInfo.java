/*
 * Stand-in for the platform SDK (sign-in and billing service): the bind state of the account.
 */
package com.elvano.sdk.platform.callback;

public class BindInfo {
    private final String userName;
    private final String uuid;
    private final boolean bind;

    public BindInfo(String userName, String uuid, boolean bind) {
        this.userName = userName;
        this.uuid = uuid;
        this.bind = bind;
    }

    public String getUserName() {
        return userName;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isBind() {
        return bind;
    }
}
