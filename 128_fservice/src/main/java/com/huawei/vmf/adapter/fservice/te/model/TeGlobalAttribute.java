/*
 * Model object for the TE feature that holds one String, the IPv6 router ID, under the
 * TE_IPV6_ROUTERID key, alongside the inherited getDevID and getVrID values. Its toString renders
 * those three values for logging.
 */
package com.huawei.vmf.adapter.fservice.te.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * TE全局属性
 * 
 * 网元上TE的全局配置，适用于IP版本为IPV6的网络。
 * 
 */
public class TeGlobalAttribute extends VmfMO
{
    
    /**
     * TE IPv6路由ID
     */
    public static final String TE_IPV6_ROUTERID = "teIPv6RouterID";
    
    private static final long serialVersionUID = -3221138529341297819L;
    
    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#getFeatureName()
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.TE;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // getClass().getSimpleName() makes a subclass print its own name instead of
        // TeGlobalAttribute.
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", teIPv6RouterID=");
        // A null router ID appends the text null, as StringBuilder does for a null String, so an
        // unset value still shows in the output.
        builder.append(teIPv6RouterID);
        builder.append("]");
        return builder.toString();
    }
    
    public String getTeIPv6RouterID()
    {
        return teIPv6RouterID;
    }
    
    public void setTeIPv6RouterID(String teIPv6RouterID)
    {
        this.teIPv6RouterID = teIPv6RouterID;
    }
    
    /**
     * TE IPv6路由ID
     */
    private String teIPv6RouterID;
    
}
