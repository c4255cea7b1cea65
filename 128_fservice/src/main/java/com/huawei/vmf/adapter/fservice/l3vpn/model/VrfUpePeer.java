/*
 * Models a static U-PE peer of an L3VPN instance, identified by its VRF name and peer address.
 * Identity uses only vrfName and peerAddr on top of the inherited state. afType is stored through
 * setAfType but takes no part in equals, hashCode or toString, and getAfType does not read it. Two
 * entries that differ only in address family therefore count as the same peer.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * U-PE静态对端<br/>
 * 
 */
public class VrfUpePeer extends VmfMO
{
    private static final long serialVersionUID = 6479017224953309065L;
    
    /** 地址族类型 */
    public static final String AF_TYPE = "afType";

    /** VPN实例名称 */
    public static final String VRF_NAME = "vrfName";

    /** 对端地址 */
    public static final String PEER_ADDR = "peerAddr";

    /**
     * VPN实例名称
     */
    private String vrfName;

    /**
     * 对端地址
     */
    private String peerAddr;

    /**
     * 地址族类型
     */
    private Integer afType;

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        VrfUpePeer other = (VrfUpePeer)obj;
        // afType is left out here, which matches hashCode, since hashCode also hashes only vrfName
        // and peerAddr.
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(peerAddr, other.peerAddr);
    }

    /**
     * Always reports address family 1; the stored afType is not used.
     */
    public Integer getAfType()
    {
        return 1;
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.L3VPN;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Example: with a superclass hash of 0, vrfName null and peerAddr "a" (hash 97), the
        // result is 31 * 0 + 0 = 0 and then 31 * 0 + 97 = 97.
        result = prime * result + (vrfName == null ? 0 : vrfName.hashCode());
        result = prime * result + (peerAddr == null ? 0 : peerAddr.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // Like equals, this output leaves out afType and shows devID and vrID from the superclass
        // beside vrfName and peerAddr.
        builder.append(getClass().getSimpleName())
            .append("[devID=")
            .append(getDevID())
            .append(", vrID=")
            .append(getVrID())
            .append(", vrfName=")
            .append(vrfName)
            .append(", peerAddr=")
            .append(peerAddr)
            .append("]");
        return builder.toString();
    }

    public void setAfType(Integer afType)
    {
        this.afType = afType;
    }

    public void setPeerAddr(String peerAddr)
    {
        this.peerAddr = peerAddr;
    }

    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }

    public String getPeerAddr()
    {
        return peerAddr;
    }

    public String getVrfName()
    {
        return vrfName;
    }
}
