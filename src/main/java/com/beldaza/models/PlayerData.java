/*
 * An immutable record of the game's current role, passed to enterGame: role id and name, level,
 * and server number and name.
 */
package com.beldaza.models;

public class PlayerData {
    private final String roleId;
    private final String roleName;
    private final int level;
    /**
     * Kept as text. GameCallsTest expects enterGame to submit the role only when this parses as a
     * number: "12" becomes zoneId 12, while "s1" submits nothing.
     */
    private final String serverNo;
    private final String serverName;

    public PlayerData(String roleId, String roleName, int level, String serverNo, String serverName) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.level = level;
        this.serverNo = serverNo;
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getLevel() {
        return level;
    }

    public String getServerNo() {
        return serverNo;
    }

    public String getServerName() {
        return serverName;
    }
}
