/*
 * Pairs one MsiSupportPort with a boolean enable state. These start as null and false until the
 * setters run, and toString prints the port through its own toString.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain;

/**
 * 单个port的msi使能状态
 */
public class MsiSupportPortEnableStatus {
    private MsiSupportPort msiSupportPort;

    private boolean state;

    @Override
    public String toString() {
        return "MsiSupportPortEnableStatus{" +
                "msiSupportPort=" + msiSupportPort +
                ", state=" + state +
                '}';
    }

    public MsiSupportPort getMsiSupportPort() {
        return msiSupportPort;
    }

    public boolean isState() {
        return state;
    }

    public void setMsiSupportPort(MsiSupportPort msiSupportPort) {
        this.msiSupportPort = msiSupportPort;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
