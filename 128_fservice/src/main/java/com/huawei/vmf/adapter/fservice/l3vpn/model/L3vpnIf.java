/*
 * Describes one interface bound to a VRF in the L3VPN feature, with an IPv4 address and subnet
 * mask, and extends DeployableMO so it also reports a deploy status. Identity rests on the
 * superclass plus the VRF and interface names; the address and mask take no part in equals or
 * hashCode.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * L3VPN interface
 */
public class L3vpnIf extends DeployableMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -5714160269233785859L;

    // VRF interface name
    public static final String IF_NAME = "ifName";

    // VRF interface address
    public static final String IPV4_ADDR = "ipv4Addr";

    // VRF interface mask
    public static final String SUBNET_MASK = "subnetMask";

    public static final String VRF_NAME = "vrfName";

    // VRF interface name
    private String ifName;

    // VRF interface IPv4 address
    private String ipv4Addr;

    // VRF interface mask
    private String subnetMask;

    private String vrfName;

    /**
     * Returns the value stored by setIpv4Addr; getVrfIfSubnetMask below does the same for
     * setSubnetMask.
     */
    public String getVrfIfIpv4Addr() {
        return ipv4Addr;
    }

    public String getVrfIfSubnetMask() {
        return subnetMask;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        L3vpnIf other = (L3vpnIf) obj;

        // Only the VRF and interface names are compared, the same two fields hashCode mixes in.
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(ifName, other.ifName);
    }

    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    public String getIpv4Addr() {
        return null;
    }

    public String getSubnetMask() {
        return null;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Superclass hash first, then two steps of times 31; a superclass hash of 1 with both
        // names null gives 31*31 = 961.
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The interface name and deploy status follow the superclass text directly, with no
        // separator between them.
        return new StringBuilder(super.toString()).append("l3vpnIf=").append(getIfName()).append(";deployStatus=")
                .append(getDeployStatus()).toString();
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setIpv4Addr(String ipv4Addr) {
        this.ipv4Addr = ipv4Addr;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public String getIfName() {
        return ifName;
    }

    public String getVrfName() {
        return vrfName;
    }

}
