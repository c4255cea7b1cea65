/*
 * Identifies an alarm by name for one device product name and version, as a mutable bean on top of
 * VmfMO that reports the FM feature. Unlike the other models here, equals and hashCode use only
 * these three fields and never consult VmfMO. Two objects whose inherited values differ still
 * match when the three strings match.
 */
package com.huawei.vmf.adapter.fservice.alarmsupp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DevAlarmInfo extends VmfMO {
    private static final long serialVersionUID = -2060847549493620794L;

    public static final String ALARM_NAME = "alarmName";

    /**
     * 设备产品名称
     */
    public static final String DEV_PRODUCT_NAME = "devProductName";

    /**
     * 设备产品版本
     */
    public static final String DEV_PRODUCT_VERSION = "devProductVersion";

    /**
     * An exact class match is required, then the three strings are compared null-safely in the
     * order product name, version, alarm name; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        DevAlarmInfo other = (DevAlarmInfo) obj;
        if (!Objects.equals(devProductName, other.devProductName))
            return false;
        if (!Objects.equals(devProductVersion, other.devProductVersion))
            return false;
        if (!Objects.equals(alarmName, other.alarmName))
            return false;
        return true;
    }

    public FeatureName getFeatureName() {
        return FeatureName.FM;
    }

    /**
     * Starts from 1 instead of VmfMO's hash, in step with equals, which ignores inherited state.
     * With all three fields null the result is 31 * (31 * (31 * 1 + 0) + 0) + 0 = 29791.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.devProductName == null) ? 0 : this.devProductName.hashCode());
        result = prime * result + ((this.devProductVersion == null) ? 0 : this.devProductVersion.hashCode());
        result = prime * result + ((this.alarmName == null) ? 0 : this.alarmName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the three identifying fields; nulls appear as "null".
        StringBuffer buf = new StringBuffer(200);
        buf.append("[devProductName=");
        buf.append(this.devProductName);
        buf.append(",devProductVersion=");
        buf.append(this.devProductVersion);
        buf.append(",alarmName=");
        buf.append(this.alarmName);
        buf.append(']');
        return buf.toString();
    }

    public String getAlarmName() {
        return alarmName;
    }

    public String getDevProductName() {
        return devProductName;
    }

    public String getDevProductVersion() {
        return devProductVersion;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setDevProductName(String devProductName) {
        this.devProductName = devProductName;
    }

    public void setDevProductVersion(String devProductVersion) {
        this.devProductVersion = devProductVersion;
    }

    /**
     * 告警名称
     */
    private String alarmName;

    /**
     * 设备产品名称
     */
    private String devProductName;

    /**
     * 设备产品版本
     */
    private String devProductVersion;

}
