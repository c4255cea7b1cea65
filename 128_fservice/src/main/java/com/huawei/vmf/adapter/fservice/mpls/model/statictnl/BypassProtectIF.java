/*
 * Records a bypass protection binding made of three names: a TE tunnel, the static bidirectional
 * CR-LSP it is bound to and the protection interface. Unlike the LSP classes it extends VmfMO. Its
 * identity is all three names together with whatever the superclass compares, so changing any one
 * name gives a different object for equals and hashing.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 静态绑定LSP保护
 */
public class BypassProtectIF extends VmfMO
{
    public static final String BIND_BI_STATIC_LSP_NAME = "bindBiStaticLspName";

    public static final String BYPASS_PROTECT_IFNAME = "bypassProtectIFName";

    public static final String TUNNEL_NAME = "tunnelName";

    private static final long serialVersionUID = -2053236794132255703L;

    /**
     * 绑定的静态双向CR-LSP隧道名称
     */
    private String bindBiStaticLspName;

    /**
     * 静态绑定LSP保护接口名称
     */
    private String bypassProtectIFName;

    /**
     * TE隧道名称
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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        BypassProtectIF other = (BypassProtectIF) obj;
        // All three names must match. A null on both sides counts as a match, since Objects.equals
        // treats two nulls as equal.
        return Objects.equals(tunnelName, other.tunnelName)
                && Objects.equals(bindBiStaticLspName, other.bindBiStaticLspName)
                && Objects.equals(bypassProtectIFName, other.bypassProtectIFName);
    }

    public FeatureName getFeatureName()
    {
        // Reports MPLS for every instance regardless of the names set.
        return FeatureName.MPLS;
    }

    public String getBindBiStaticLspName()
    {
        return bindBiStaticLspName;
    }

    public String getBypassProtectIFName()
    {
        return bypassProtectIFName;
    }

    public String getTunnelName()
    {
        return tunnelName;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Fields are folded in the order tunnel, LSP, interface. E.g. with super.hashCode() of 1
        // and all three names null: 31, then 961, then 29791. The order changes the value but not
        // its agreement with equals.
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        result = prime * result + ((bindBiStaticLspName == null) ? 0 : bindBiStaticLspName.hashCode());
        result = prime * result + ((bypassProtectIFName == null) ? 0 : bypassProtectIFName.hashCode());
        return result;
    }

    public void setBindBiStaticLspName(String bindBiStaticLspName)
    {
        this.bindBiStaticLspName = bindBiStaticLspName;
    }

    public void setBypassProtectIFName(String bypassProtectIFName)
    {
        this.bypassProtectIFName = bypassProtectIFName;
    }

    public void setTunnelName(String tunnelName)
    {
        this.tunnelName = tunnelName;
    }

    @Override
    public String toString()
    {
        final StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        // Prints exactly the three names that equals compares, after the getDevID and getVrID
        // values.
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", tunnelName=");
        builder.append(tunnelName);
        builder.append(", bindBiStaticLspName=");
        builder.append(bindBiStaticLspName);
        builder.append(", bypassProtectIFName=");
        builder.append(bypassProtectIFName);
        builder.append("]");
        return builder.toString();
    }
}
