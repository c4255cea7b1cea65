/*
 * Mutable holder for one user's ID, name, type, terminal IP and role map from role ID to role
 * name; type has a setter but is read only by toString.
 */
package com.huawei.communicate.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户信息：用户ID、名称、类型及其角色（角色ID到角色名）。
 */
public class UserInfo {
    private int userID;

    private String userName;

    private String type;

    private String terminalIp;

    /**
     * Starts as an empty HashMap, and the getter returns that same map, so callers may add roles
     * to it directly; setRoleMap swaps in the given map without checks.
     */
    private Map<Integer, String> roleMap = new HashMap<Integer, String>();

    public int getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTerminalIp() {
        return terminalIp;
    }

    public void setTerminalIp(String terminalIp) {
        this.terminalIp = terminalIp;
    }

    public Map<Integer, String> getRoleMap() {
        return roleMap;
    }

    public void setRoleMap(Map<Integer, String> roleMap) {
        this.roleMap = roleMap;
    }

    @Override
    public String toString() {
        return "UserInfo(userID=" + userID + ", userName=" + userName + ", type=" + type + ", roles=" + roleMap + ")";
    }
}
