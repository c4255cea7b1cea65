package com.huawei.nglct.nemgr.necommon.nebatchconfig.mml;

/**
 * Login parameters of an MML session: user name and password.
 */
public class MMLParam {
    private String username;

    /**
     * The password array is stored and returned by reference. Clearing the array from getPassword
     * clears this one too.
     */
    private char[] password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public char[] getPassword() {
        return password;
    }

    public void setPassword(char[] password) {
        this.password = password;
    }
}
