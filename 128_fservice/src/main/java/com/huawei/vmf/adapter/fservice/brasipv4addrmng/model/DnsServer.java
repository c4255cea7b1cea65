/*
 * Represents one DNS server address attached to a pool, carrying the pool's name, type and two
 * boolean flags alongside the server's ipAddress. A server is identified by poolName and ipAddress
 * on top of the superclass identity, so the type and flag fields can differ between equal
 * instances. toString prints the inherited device and vr identifiers followed by every field.
 * Ipv4Pool's toString renders its dnsServers list through it.
 */
package com.huawei.vmf.adapter.fservice.brasipv4addrmng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DnsServer extends VmfMO {

    private static final long serialVersionUID = 486393701586501709L;

    public static final String POOL_NAME = "poolName";

    public static final String POOL_TYPE = "poolType";

    public static final String RUI_TYPE = "ruiType";

    public static final String OVERLAP_TYPE = "overlapType";

    public static final String IP_ADDRESS = "ipAddress";

    private String poolName;

    private Integer poolType;

    /**
     * This is a boxed Boolean, so it can be null, and toString then prints null rather than false.
     */
    private Boolean ruiType;

    private Boolean overlapType;

    private String ipAddress;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASIPV4ADDRMNG;
    }

    /**
     * Folds poolName, then ipAddress, into the superclass hash with multiplier 31, and nulls count
     * as 0. With super hash h and both fields null the result is 31*(31*h). Using the same fields
     * as equals keeps the hash contract.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + ((poolName == null) ? 0 : poolName.hashCode());
        result = prime * result + ((ipAddress == null) ? 0 : ipAddress.hashCode());

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // This is an exact class check, so an instance of a subclass never equals a DnsServer even
        // when the fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DnsServer other = (DnsServer) obj;
        return Objects.equals(poolName, other.poolName) && Objects.equals(ipAddress, other.ipAddress);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DnsServer [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", poolName=");
        builder.append(poolName);
        builder.append(", poolType=");
        builder.append(poolType);
        builder.append(", ruiType=");
        builder.append(ruiType);
        builder.append(", overlapType=");
        builder.append(overlapType);
        builder.append(", ipAddress=");
        builder.append(ipAddress);
        builder.append("]");
        return builder.toString();
    }

    public String getPoolName() {
        return poolName;
    }

    public Integer getPoolType() {
        return poolType;
    }

    public Boolean getRuiType() {
        return ruiType;
    }

    public Boolean getOverlapType() {
        return overlapType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public void setPoolType(Integer poolType) {
        this.poolType = poolType;
    }

    public void setRuiType(Boolean ruiType) {
        this.ruiType = ruiType;
    }

    public void setOverlapType(Boolean overlapType) {
        this.overlapType = overlapType;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

}
