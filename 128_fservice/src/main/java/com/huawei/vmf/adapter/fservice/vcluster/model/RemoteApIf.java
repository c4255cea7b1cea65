/*
 * Holds one remote interface record for the VCLUSTER feature. It pairs a local interface index and
 * name with the remote side's element name, interface name, IP address, device id and VR id.
 * Identity combines the base class's equality with ifName alone. Every other field, including
 * ifIndex and all ap* values, is ignored by equals and hashCode, so two records that differ only
 * in those compare equal and hash alike.
 */
package com.huawei.vmf.adapter.fservice.vcluster.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class RemoteApIf extends VmfMO {
    private static final long serialVersionUID = -1015777905201432016L;

    /**
     * These keys match the field names exactly; apDevID and apVrID have no key constant.
     */
    public static final String IF_INDEX = "ifIndex";
    public static final String IF_NAME = "ifName";
    public static final String AP_NE_NAME = "apNeName";
    public static final String AP_IF_NAME = "apIfName";
    public static final String AP_IPADDR = "apIpAddr";

    /**
     * Starts at -1 rather than null, so an unset index reads as -1; the other fields start null.
     */
    private Integer ifIndex = -1;
    private String ifName;
    private String apNeName;
    private String apIfName;
    private String apIpAddr;
    private Integer apDevID;
    private Integer apVrID;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VCLUSTER;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only ifName is mixed in, so the hash stays consistent with equals; a null name adds 0,
        // giving 31 * h for base hash h.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // getClass is compared rather than using instanceof, so an instance of a subclass never
        // equals a RemoteApIf.
        if (getClass() != obj.getClass()) {
            return false;
        }
        RemoteApIf other = (RemoteApIf) obj;
        // Two null names count as equal, while a null name never matches a non-null one.
        if (null == ifName) {
            return (null == other.ifName);
        }

        return ifName.equals(other.ifName);
    }

    public Integer getIfIndex() {
        return ifIndex;
    }

    public String getIfName() {
        return ifName;
    }

    public String getApNeName() {
        return apNeName;
    }

    public String getApIfName() {
        return apIfName;
    }

    public String getApIpAddr() {
        return apIpAddr;
    }

    public Integer getApDevID() {
        return apDevID;
    }

    public Integer getApVrID() {
        return apVrID;
    }

    public void setIfIndex(Integer ifIndex) {
        this.ifIndex = ifIndex;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setApNeName(String apNeName) {
        this.apNeName = apNeName;
    }

    public void setApIfName(String apIfName) {
        this.apIfName = apIfName;
    }

    public void setApIpAddr(String apIpAddr) {
        this.apIpAddr = apIpAddr;
    }

    public void setApDevID(Integer apDevID) {
        this.apDevID = apDevID;
    }

    public void setApVrID(Integer apVrID) {
        this.apVrID = apVrID;
    }

}
