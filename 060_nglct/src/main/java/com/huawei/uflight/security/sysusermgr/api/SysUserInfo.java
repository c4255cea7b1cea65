/*
 * Holds one system user's name, settable and readable through a plain getter and setter.
 */
package com.huawei.uflight.security.sysusermgr.api;

/**
 * One user of the system.
 */
public class SysUserInfo {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
