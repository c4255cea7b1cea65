/*
 * Holds one virtual IP address of a VRRP group, keyed by VRRP id and interface name, and reports
 * the VRRP feature. All three fields start as null and are set only through the setters. Equality
 * and hashing use the superclass identity plus all three fields.
 */
package com.huawei.vmf.adapter.fservice.vrrp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Class VirtualIp.
 * 
 */
public class VirtualIp extends VmfMO {
    /**
     * Constant serialVersionUID.
     */
    private static final long serialVersionUID = -7093058723789065954L;

    /**
     * vrrpId.
     */
    public static final String VRRP_ID = "vrrpId";

    /**
     * ifName.
     */
    public static final String IF_NAME = "ifName";

    /**
     * virtualIpAddress.
     */
    public static final String VIRTUAL_IP_ADDRESS = "virtualIpAddress";

    private Integer vrrpId;

    private String ifName;

    private String virtualIpAddress;

    /**
     * Method getFeatureName.
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VRRP;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Fields are mixed in the same order equals compares them. If all three are null the
        // result is 31³·super.hashCode() = 29791·super.hashCode(), and int overflow wraps
        // silently.
        result = (prime * result) + ((vrrpId == null) ? 0 : vrrpId.hashCode());
        result = (prime * result) + ((ifName == null) ? 0 : ifName.hashCode());
        result = (prime * result) + ((virtualIpAddress == null) ? 0 : virtualIpAddress.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        // An identical reference short-circuits before the superclass comparison runs.
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // Exact class match, so a subclass instance is never equal to a VirtualIp, even with the
        // same fields.
        if (getClass() != obj.getClass())
            return false;
        VirtualIp other = (VirtualIp) obj;
        // The address string is compared by exact text, so two spellings of the same address make
        // different objects.
        return Objects.equals(vrrpId, other.vrrpId)
                && Objects.equals(ifName, other.ifName)
                && Objects.equals(virtualIpAddress, other.virtualIpAddress);
    }

    /**
     * get method.
     * @return vrrpId
     */
    public Integer getVrrpId() {
        return vrrpId;
    }

    /**
     * get method.
     * @return ifName
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * get method.
     * @return virtualIpAddress
     */
    public String getVirtualIpAddress() {
        return virtualIpAddress;
    }

    /**
     * set method.
     * @param vrrpId vrrpId
     */
    public void setVrrpId(final Integer vrrpId) {
        this.vrrpId = vrrpId;
    }

    /**
     * set method.
     * @param ifName ifName
     */
    public void setIfName(final String ifName) {
        this.ifName = ifName;
    }

    /**
     * set method.
     * @param virtualIpAddress virtualIpAddress
     */
    public void setVirtualIpAddress(final String virtualIpAddress) {
        this.virtualIpAddress = virtualIpAddress;
    }
}
