/*
 * Records that an L3VPN instance, for a given address family, refers to a tunnel interface by
 * name. Like the other models here, it pairs a mutable bean with string constants naming its
 * fields and reports the L3VPN feature. After the inherited comparison, equals and hashCode both
 * cover vrfName, afType and tunnelName. The same VRF can therefore reference several tunnels, and
 * each one stays a separate entry.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 引用隧道接口<br/>
 * 
 */
public class VpnTunnel extends VmfMO
{
    private static final long serialVersionUID = 2614535430519704454L;
    
    /** 地址族类型 */
    public static final String AF_TYPE = "afType";

    /** VPN实例名称 */
    public static final String VRF_NAME = "vrfName";

    /** 隧道名称 */
    public static final String TUNNEL_NAME = "tunnelName";

    /**
     * 地址族类型
     */
    private Integer afType;

    /**
     * VPN实例名称
     */
    private String vrfName;

    /**
     * 隧道名称
     */
    private String tunnelName;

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
        // The exact-class check stops a subclass instance from equalling a VpnTunnel, so
        // a.equals(b) and b.equals(a) agree.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        VpnTunnel other = (VpnTunnel)obj;
        // All three own fields must match, and null matches only null. The order vrfName, afType,
        // tunnelName mirrors hashCode.
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(afType, other.afType)
            && Objects.equals(tunnelName, other.tunnelName);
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
        // Example: with a superclass hash of 0 and all three fields null, the result stays 0,
        // since each null field adds 0 and 31 * 0 is 0. A change in any one field changes the sum.
        result = prime * result + (vrfName == null ? 0 : vrfName.hashCode());
        result = prime * result + (afType == null ? 0 : afType.hashCode());
        result = prime * result + (tunnelName == null ? 0 : tunnelName.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName())
            .append("[devID=")
            .append(getDevID())
            .append(", vrID=")
            .append(getVrID())
            .append(", vrfName=")
            .append(vrfName)
            .append(", afType=")
            .append(afType)
            .append(", tunnelName=")
            .append(tunnelName)
            .append("]");
        return builder.toString();
    }

    public Integer getAfType()
    {
        return afType;
    }

    public String getTunnelName()
    {
        return tunnelName;
    }

    public String getVrfName()
    {
        return vrfName;
    }

    public void setAfType(Integer afType)
    {
        this.afType = afType;
    }

    public void setTunnelName(String tunnelName)
    {
        this.tunnelName = tunnelName;
    }

    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }
}
