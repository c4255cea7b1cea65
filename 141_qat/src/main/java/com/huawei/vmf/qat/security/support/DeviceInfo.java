/*
 * Serializable holder of one device id string with no setter, read by getDevID and printed by
 * toString as [devId=...].
 */
package com.huawei.vmf.qat.security.support;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    private static final long serialVersionUID = -1391723055726015297L;

    private String devID;

    @Override
    public String toString() {
        return "[devId=" + devID + "]";
    }

    public DeviceInfo(String devID) {
        this.devID = devID;
    }

    public String getDevID() {
        return this.devID;
    }

}
