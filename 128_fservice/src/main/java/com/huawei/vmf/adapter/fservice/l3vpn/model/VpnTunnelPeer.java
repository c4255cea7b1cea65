/*
 * Models one tunnel peer of an L3VPN instance: a peer address reached within a VRF for an address
 * family. After the inherited check, equality and hashing both cover afType, peerAddr and vrfName.
 * The same address under two VRFs or two address families therefore counts as two peers. toString
 * prints only the three own fields through their getters and leaves out the devID and vrID that
 * the sibling models print.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * L3Vpn隧道对端信息<br/>
 * 
 */
public class VpnTunnelPeer extends VmfMO
{
    private static final long serialVersionUID = 3030548453255030084L;

    /**
     * 地址族类型
     */
    public static final String AF_TYPE = "afType";

    /**
     * 对端地址
     */
    public static final String PEER_ADDR = "peerAddr";

    /**
     * VRF名字
     */
    public static final String VRF_NAME = "vrfName";

    /**
     * 地址族类型
     */
    private Integer afType;

    /**
     * 对端地址
     */
    private String peerAddr;

    /**
     * VRF名字
     */
    private String vrfName;

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // The field order here is afType, peerAddr, vrfName, the same fields that equals checks,
        // so equal objects get equal hashes.
        result = prime * result + (afType == null ? 0 : afType.hashCode());
        result = prime * result + (peerAddr == null ? 0 : peerAddr.hashCode());
        result = prime * result + (vrfName == null ? 0 : vrfName.hashCode());
        return result;
    }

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
        VpnTunnelPeer other = (VpnTunnelPeer)obj;
        // Each of the three blocks is a null-safe comparison written out by hand: null equals only
        // null, and otherwise Integer or String equals decides. The outcome is the same as with
        // Objects.equals.
        if (afType == null)
        {
            if (other.afType != null)
            {
                return false;
            }
        }
        else if (!afType.equals(other.afType))
        {
            return false;
        }
        if (peerAddr == null)
        {
            if (other.peerAddr != null)
            {
                return false;
            }
        }
        else if (!peerAddr.equals(other.peerAddr))
        {
            return false;
        }
        if (vrfName == null)
        {
            if (other.vrfName != null)
            {
                return false;
            }
        }
        else if (!vrfName.equals(other.vrfName))
        {
            return false;
        }
        return true;
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.L3VPN;
    }

    @Override
    public String toString()
    {
        // String concatenation prints null fields as "null". The class name is written as a
        // literal, so a subclass would still print VpnTunnelPeer.
        return "VpnTunnelPeer(afType=" + this.getAfType() + ", peerAddr=" + this.getPeerAddr() + ", vrfName="
            + this.getVrfName() + ")";
    }

    public Integer getAfType()
    {
        return afType;
    }

    public String getPeerAddr()
    {
        return peerAddr;
    }

    public String getVrfName()
    {
        return vrfName;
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
}
