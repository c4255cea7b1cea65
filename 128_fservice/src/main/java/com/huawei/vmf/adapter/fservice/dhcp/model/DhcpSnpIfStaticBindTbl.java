/*
 * Models one static DHCP snooping binding: an interface, an IP address, a service VLAN and a CE
 * VLAN, as a deployable object tagged with the DHCP feature. Identity covers all four fields plus
 * whatever the superclass compares, so equals and hashCode stay consistent. Changing any of the
 * four after the object is placed in a hash-based collection changes its hash.
 */
package com.huawei.vmf.adapter.fservice.dhcp.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DhcpSnpIfStaticBindTbl extends DeployableMO
{
    
    

    @Override
    public String toString() {
        // Mixes superclass state (device ID, VR ID, deploy status), read through getters, with the
        // four local fields. A null field prints as "null".
        return "DhcpSnpIfStaticBindTbl [getDevID()=" + getDevID() + ", getVrID()=" + getVrID() + ", ifName=" + ifName
               + ", ipAddress=" + ipAddress + ", vlanId=" + vlanId + ", ceVlanId=" + ceVlanId + ", deployStatus="
               + getDeployStatus() + "]";
    }

    /**
     * Each key string matches the name of its field exactly.
     */
    public static final String IF_NAME = "ifName";
    
    public static final String IP_ADDR = "ipAddress";
    
    public static final String VLAN_ID = "vlanId";
    
    public static final String CE_VLAN_ID = "ceVlanId";
    
    private static final long serialVersionUID = 5223962861672317852L;

    /**
     * 接口名(全称)或者接口别名
     */
    private String ifName;

    /**
     * IP地址
     */
    private String ipAddress;

    /**
     * VLANID,业务VLAN
     */
    private Integer vlanId;

    /**
     * CE-VLANID
     */
    private Integer ceVlanId;

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.DHCP;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Each field is folded in as result = 31 * result + hash, with 0 for null. For example, if
        // super.hashCode() is 1 and all four fields are null, the result is 31^4 = 923521; larger
        // values wrap on int overflow.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((ipAddress == null) ? 0 : ipAddress.hashCode());
        result = prime * result + ((vlanId == null) ? 0 : vlanId.hashCode());
        result = prime * result + ((ceVlanId == null) ? 0 : ceVlanId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass comparison runs before the exact-class test, so the cast below is reached
        // only when both checks pass.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DhcpSnpIfStaticBindTbl other = (DhcpSnpIfStaticBindTbl)obj;
        // Objects.equals treats two nulls as equal, which matches hashCode using 0 for a null
        // field.
        return Objects.equals(ifName, other.ifName) &&
               Objects.equals(ipAddress, other.ipAddress) &&
               Objects.equals(vlanId, other.vlanId) &&
               Objects.equals(ceVlanId, other.ceVlanId);
    }

    public String getIfName()
    {
        return ifName;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public Integer getVlanId()
    {
        return vlanId;
    }

    public Integer getCeVlanId()
    {
        return ceVlanId;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    public void setVlanId(Integer vlanId)
    {
        this.vlanId = vlanId;
    }

    public void setCeVlanId(Integer ceVlanId)
    {
        this.ceVlanId = ceVlanId;
    }
    
}
