/*
 * Stand-in for the platform SDK (sign-in and billing service): the game config.
 */
package com.elvano.sdk.platform.config;

public class GameConfig {
    private String appId;
    private String appKey;
    private int orientation;
    private boolean enableGuest;
    private boolean enableDevice;
    private String serverName;
    private String roleName;
    private String serverId;
    private String opId;
    private String gameId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isEnableGuest() {
        return enableGuest;
    }

    public void setEnableGuest(boolean enableGuest) {
        this.enableGuest = enableGuest;
    }

    public void setEnableDevice(boolean enableDevice) {
        this.enableDevice = enableDevice;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getOpId() {
        return opId;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public String toString() {
        return "GameConfig{appId=" + appId + ", orientation=" + orientation + ", guest=" + enableGuest
                + ", device=" + enableDevice + ", server=" + serverId + " " + serverName + ", role=" + roleName
                + ", opId=" + opId + ", gameId=" + gameId + "}";
    }
}
