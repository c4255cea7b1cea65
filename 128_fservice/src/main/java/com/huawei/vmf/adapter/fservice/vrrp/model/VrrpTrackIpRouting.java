/*
 * Describes a VRRP group that tracks an IP route: group id, interface, VPN name, address and mask
 * as strings, and a priority change amount. All of these are nullable and set without checks.
 * Identity is the parent's plus the five route fields, leaving priorityChange out, so entries that
 * differ only in priorityChange are equal. getFeatureName reports FeatureName.VRRP.
 */
package com.huawei.vmf.adapter.fservice.vrrp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VrrpTrackIpRouting extends VmfMO {
    private static final long serialVersionUID = -3182058282213633359L;
    
    /**
     * Each of these six strings matches the spelling of one field below.
     */
    public static final String VRRP_ID ="vrrpId";
    public static final String IF_NAME = "ifName";
    public static final String VPN_NAME = "vpnName";
    public static final String IP_ADDRESS = "ipAddress";
    public static final String IP_MASK = "ipMask";
    public static final String PRIORITY_CHANGE = "priorityChange";
    
    private Integer vrrpId;
    private String ifName;
    private String vpnName;
    /**
     * Address and mask are kept and compared as text, so the same address written in two forms
     * counts as two different values.
     */
    private String ipAddress;
    private String ipMask;
    private Integer priorityChange;
    

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds the five identity fields into the parent hash in equals order, with nulls adding
        // 0, and int overflow wraps. With parent hash h, ifName "a" (97) and the other four fields
        // null, the result is 28629151h + 2889727, that is 31^5·h + 97·31^3.
        int result = super.hashCode();
        result = prime * result + ((vrrpId == null) ? 0 : vrrpId.hashCode());
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((vpnName == null) ? 0 : vpnName.hashCode());
        result = prime * result + ((ipAddress == null) ? 0 : ipAddress.hashCode());
        result = prime * result + ((ipMask == null) ? 0 : ipMask.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The parent's comparison gates everything. After it, the exact-class test rules out
        // subclasses before the five fields are compared.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        VrrpTrackIpRouting other = (VrrpTrackIpRouting) obj;
        return Objects.equals(vrrpId, other.vrrpId) 
                && Objects.equals(ifName, other.ifName)
                && Objects.equals(vpnName, other.vpnName)
                && Objects.equals(ipAddress, other.ipAddress)
                && Objects.equals(ipMask, other.ipMask);
    }
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VRRP;
    }

    /**
     * @return the vrrpId
     */
    public Integer getVrrpId() {
        return vrrpId;
    }

    /**
     * @return the ifName
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * @return the vpnName
     */
    public String getVpnName() {
        return vpnName;
    }

    /**
     * @return the ipAddress
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * @return the ipMask
     */
    public String getIpMask() {
        return ipMask;
    }

    /**
     * @return the priorityChange
     */
    public Integer getPriorityChange() {
        return priorityChange;
    }

    /**
     * @param vrrpId the vrrpId to set
     */
    public void setVrrpId(Integer vrrpId) {
        this.vrrpId = vrrpId;
    }

    /**
     * @param ifName the ifName to set
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * @param vpnName the vpnName to set
     */
    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    /**
     * @param ipAddress the ipAddress to set
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * @param ipMask the ipMask to set
     */
    public void setIpMask(String ipMask) {
        this.ipMask = ipMask;
    }

    /**
     * @param priorityChange the priorityChange to set
     */
    public void setPriorityChange(Integer priorityChange) {
        this.priorityChange = priorityChange;
    }

}
