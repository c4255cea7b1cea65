/*
 * Mutable holder for one set of SBI connection settings: user name, password, address, port and
 * socket type, each read and written through a plain getter and setter.
 */
package com.huawei.nglct.sysmanager;

public class SBICommStrData {
    private String sbiUserName = "";

    private String sbiPassword = "";

    private String sbiAddr = "";

    private String sbiPort = "";

    /**
     * Stays -1 until setSbiSoketType is called.
     */
    private int sbiSoketType = -1;

    public String getSbiUserName() {
        return sbiUserName;
    }

    public void setSbiUserName(String sbiUserName) {
        this.sbiUserName = sbiUserName;
    }

    public String getSbiPassword() {
        return sbiPassword;
    }

    public void setSbiPassword(String sbiPassword) {
        this.sbiPassword = sbiPassword;
    }

    public String getSbiAddr() {
        return sbiAddr;
    }

    public void setSbiAddr(String sbiAddr) {
        this.sbiAddr = sbiAddr;
    }

    public String getSbiPort() {
        return sbiPort;
    }

    public void setSbiPort(String sbiPort) {
        this.sbiPort = sbiPort;
    }

    public int getSbiSoketType() {
        return sbiSoketType;
    }

    public void setSbiSoketType(int sbiSoketType) {
        this.sbiSoketType = sbiSoketType;
    }

    /**
     * Lists every field except the password, so printing an instance leaves the password out of
     * the text.
     */
    @Override
    public String toString() {
        return "SBICommStrData [sbiUserName=" + sbiUserName + ", sbiAddr=" + sbiAddr + ", sbiPort=" + sbiPort
                + ", sbiSoketType=" + sbiSoketType + "]";
    }
}
