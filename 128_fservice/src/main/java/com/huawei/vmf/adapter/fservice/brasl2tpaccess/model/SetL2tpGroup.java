/*
 * Models the link from a domain to an L2TP group by name, under feature BRASL2TPACCESS; it is the
 * element type of L2tpDomain's setL2tpGroups list. It holds only the two names. Equality and
 * hashing use both names on top of the VmfMO state.
 */
package com.huawei.vmf.adapter.fservice.brasl2tpaccess.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * SetL2tpGroup配置
 */
public class SetL2tpGroup extends VmfMO
{

    private static final long serialVersionUID = -1497220700070934987L;

    public static final String DOMAIN_NAME = "domainName";

    public static final String L2TP_GROUP_NAME = "l2tpGroupName";

    /**
     * 域视图下，domain名称
     */
    private String domainName;

    /**
     * 域视图下，L2TP组名
     */
    private String l2tpGroupName;

    public FeatureName getFeatureName()
    {
        return FeatureName.BRASL2TPACCESS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in the domain first, then the group name, with nulls as 0. With super hash h,
        // domain hash d and group hash g, the result is 31 * (31 * h + d) + g.
        result = prime * result + ( (domainName == null) ? 0 : domainName.hashCode());
        result = prime * result + ( (l2tpGroupName == null) ? 0 : l2tpGroupName.hashCode());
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
        SetL2tpGroup other = (SetL2tpGroup) obj;
        // Both names must match. Nothing here checks that domainName equals the owning
        // L2tpDomain's name.
        return Objects.equals(domainName, other.domainName)
            && Objects.equals(l2tpGroupName, other.l2tpGroupName);
    }

    public String getDomainName()
    {
        return domainName;
    }

    public String getL2tpGroupName()
    {
        return l2tpGroupName;
    }

    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    public void setL2tpGroupName(String l2tpGroupName)
    {
        this.l2tpGroupName = l2tpGroupName;
    }

}
