/*
 * Mutable holder for a user ID, a command code and a sender process IP stored as an int; all three
 * start at 0 and nothing checks the values.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.service;

public class ClientInfo {
    private int userId;

    private int cmdCode;

    private int senderProcIP;

    public int getUserId() {
        return userId;
    }

    public int getCmdCode() {
        return cmdCode;
    }

    public int getSenderProcIP() {
        return senderProcIP;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
    }

    public void setSenderProcIP(int senderProcIP) {
        this.senderProcIP = senderProcIP;
    }

}
