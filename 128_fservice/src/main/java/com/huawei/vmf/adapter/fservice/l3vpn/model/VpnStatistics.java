/*
 * Holds per-device L3VPN counters, the number of VPN instances and the total of static VPN tunnel
 * peers, as a VmfMO tagged with the L3VPN feature. The public string constants match the Java
 * field names of these counters. Equality adds only a devID comparison to the inherited check, and
 * the hash adds no field of its own, so two objects with different counts can compare equal.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * VPN统计信息结构体定义<br/>
 * 
 */
public class VpnStatistics extends VmfMO
{
    private static final long serialVersionUID = 1197247777060820837L;
    
    /** VPN配置实例个数 */
    public static final String VPN_NUM = "vpnNum";
    
    /** 静态VPN隧道对端个数总和 */
    public static final String STATIC_VPN_PEER_NUM = "staticVpnPeerNum";

    /**
     * VPN配置实例个数
     */
    private Long vpnNum;

    /**
     * 静态VPN隧道对端个数总和
     */
    private Long staticVpnPeerNum;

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
        // Multiplies the superclass hash by 31 without mixing in vpnNum or staticVpnPeerNum, which
        // keeps it consistent with equals, since equals ignores both counters as well.
        result = prime * result;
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
        // Requiring the exact same class keeps a subclass instance from equalling a VpnStatistics,
        // so the comparison stays symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        VpnStatistics other = (VpnStatistics)obj;
        // The two counters take no part in equality; only devID is compared beyond the superclass
        // check.
        return Objects.equals(getDevID(), other.getDevID());
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // A null counter prints as "null", because StringBuilder.append renders a null Long that
        // way.
        builder.append(getClass().getSimpleName())
            .append(" [devID=")
            .append(getDevID())
            .append(", vrID=")
            .append(getVrID())
            .append(", vpnNum=")
            .append(vpnNum)
            .append(", staticVpnPeerNum=")
            .append(staticVpnPeerNum)
            .append("]");
        return builder.toString();
    }

    public Long getVpnNum()
    {
        return vpnNum;
    }

    public Long getStaticVpnPeerNum()
    {
        return staticVpnPeerNum;
    }

    public void setVpnNum(Long vpnNum)
    {
        this.vpnNum = vpnNum;
    }

    public void setStaticVpnPeerNum(Long staticVpnPeerNum)
    {
        this.staticVpnPeerNum = staticVpnPeerNum;
    }
}
