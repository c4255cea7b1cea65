/*
 * Holds one device's login details: ID, IP, name, user name, current password, new password and
 * login state. It starts with ID -1, empty strings and state false. equals compares ID, login
 * state, IP, name and user name, and hashCode uses the same fields except login state, so equal
 * objects still hash alike. Neither password takes part in equality or hashing, so two records
 * that differ only in passwords are equal.
 */
package com.huawei.trans.ptn.vmtcustom.security;


public class TENELoginInfo {

    /**
     * Default before setDevID is called; TEModifyNEPWDImpl passes it to PrimaryDeviceHolder as a
     * string.
     */
    private int devId = -1;

    private String devIp = "";

    private String devName = "";

    private String devUserName = "";

    /**
     * The current password, sent as oldPassword when the password is changed; newPwd is sent as
     * newPassword.
     */
    private String devUserPwd = "";

    private String newPwd = "";

    /**
     * Part of equals but not of hashCode.
     */
    private boolean loginState = false;


    public TENELoginInfo(){
    }

    public int getDevID() {
        return devId;
    }


    public void setDevID(int devID) {
        this.devId = devID;
    }


    public String getDevIP() {
        return devIp;
    }


    public void setDevIP(String devIP) {
        this.devIp = devIP;
    }


    public String getDevUserPWD() {
        return devUserPwd;
    }


    public void setDevUserPWD(String devUserPWD) {
        this.devUserPwd = devUserPWD;
    }


    public String getNewPWD() {
        return newPwd;
    }


    public void setNewPWD(String newPWD) {
        this.newPwd = newPWD;
    }

    /**
     * Standard 31-multiplier hash over ID, IP, name and user name, with null strings counting as
     * 0. For example ID 1 with all three strings null gives 32, then 992, 30752 and 953312. int
     * overflow simply wraps.
     */
    @Override

    public int hashCode() {
        final int prime = 31;

        int result = 1;

        result = prime * result + devId;

        result = prime * result + ((devIp == null) ? 0 : devIp.hashCode());

        result = prime * result + ((devName == null) ? 0 : devName.hashCode());

        result = prime * result + ((devUserName == null) ? 0 : devUserName.hashCode());

        return result;
    }

    /**
     * Returns false for null or any non-TENELoginInfo. A null string field matches only null on
     * the other side, and each non-null field is compared with String.equals.
     */
    @Override

    public boolean equals(Object object) {
        if (this == object) {

            return true;
        }

        if (!(object instanceof TENELoginInfo)) {

            return false;
        }

        TENELoginInfo teneLoginInfo = (TENELoginInfo) object;

        if (devId != teneLoginInfo.devId) {

            return false;
        }

        // Login state affects equality only, which stays consistent with hashCode because equal
        // objects still share every hashed field.
        if (loginState != teneLoginInfo.loginState) {

            return false;
        }

        if (devIp == null) {

            if (teneLoginInfo.devIp != null) {

                return false;
            }
        }

        else if (!devIp.equals(teneLoginInfo.devIp)) {

            return false;
        }

        if (devName == null) {

            if (teneLoginInfo.devName != null) {

                return false;
            }
        }

        else if (!devName.equals(teneLoginInfo.devName)) {

            return false;
        }

        if (devUserName == null) {

            if (teneLoginInfo.devUserName != null) {

                return false;
            }
        }

        else if (!devUserName.equals(teneLoginInfo.devUserName)) {

            return false;
        }

        return true;
    }


    public String getDevName() {
        return devName;
    }


    public void setDevName(String devName) {
        this.devName = devName;
    }


    public String getDevUserName() {
        return devUserName;
    }


    public void setDevUserName(String devUserName) {
        this.devUserName = devUserName;
    }


    public boolean isLoginState() {
        return loginState;
    }


    public void setLoginState(boolean loginState) {
        this.loginState = loginState;
    }

}
