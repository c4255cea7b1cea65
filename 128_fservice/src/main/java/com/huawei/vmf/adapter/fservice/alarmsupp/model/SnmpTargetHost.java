package com.huawei.vmf.adapter.fservice.alarmsupp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * An SNMP target host (trap receiver) configured on a device: the NMS name and its address.
 */
public class SnmpTargetHost extends VmfMO {
    private static final long serialVersionUID = 4630178215930618245L;

    private String nmsName;

    /**
     * The address is plain text, and nothing here checks it as an IPv4 or IPv6 address.
     */
    private String address;

    public FeatureName getFeatureName() {
        // Filed under SNMP, whereas AlarmRuleHost is filed under FM.
        return FeatureName.SNMP;
    }

    public String getNmsName() {
        return nmsName;
    }

    public void setNmsName(String nmsName) {
        this.nmsName = nmsName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
