/*
 * A serializable value pairing a device ID with a serial number for a configuration change.
 * Equality and hash code use only devID, so two events for the same device with different serial
 * numbers compare equal. Hash-based collections therefore treat them as one entry.
 */
package com.huawei.vmf.adapter.fservice.sync.event;

import java.io.Serializable;

public class ConfigChangeEvent implements Serializable {
    private static final long serialVersionUID = -1032788881791376906L;

    private int devID;

    private int serialNum;

    public ConfigChangeEvent(int devID, int serialNum) {
        this.devID = devID;
        this.serialNum = serialNum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }
        if (!(obj instanceof ConfigChangeEvent)) {
            return false;
        }

        ConfigChangeEvent other = (ConfigChangeEvent) obj;
        // serialNum is deliberately left out of the comparison so that equals stays consistent
        // with hashCode, which also uses only devID.
        return this.devID == other.devID;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For example, devID 5 gives 31 * 1 + 5 = 36.
        result = prime * result + devID;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ConfigChangeEvent [devID=");
        builder.append(this.devID);
        builder.append(", serialNum=");
        builder.append(this.serialNum);
        builder.append("]");
        return builder.toString();
    }

    public int getDevID() {
        return this.devID;
    }

    public int getSerialNum() {
        return this.serialNum;
    }

    public void setDevID(int devID) {
        this.devID = devID;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

}
