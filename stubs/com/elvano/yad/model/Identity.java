/*
 * Stand-in for the YAD analytics SDK's user and role identity.
 */
package com.elvano.yad.model;

public class Identity {
    private final String userId;
    private final String serverId;
    private final int level;
    private final String roleId;
    private final int roleType;
    private final int roleCareer;
    private final String roleName;

    public Identity(String userId, String serverId, int level, String roleId, int roleType, int roleCareer, String roleName) {
        this.userId = userId;
        this.serverId = serverId;
        this.level = level;
        this.roleId = roleId;
        this.roleType = roleType;
        this.roleCareer = roleCareer;
        this.roleName = roleName;
    }

    @Override
    public String toString() {
        return "Identity{user=" + userId + ", server=" + serverId + ", level=" + level + ", role=" + roleId
                + ", type=" + roleType + ", career=" + roleCareer + ", name=" + roleName + "}";
    }
}
