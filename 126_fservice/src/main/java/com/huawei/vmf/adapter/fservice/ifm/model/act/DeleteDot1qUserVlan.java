/*
 * Carries the arguments of an action on one interface: its name and the first and last VLAN id of
 * a range, with public string constants whose values spell those field names. Only ifName is added
 * to the superclass result for equality and hashing, and getFeatureName reports the ETHERNET
 * feature.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DeleteDot1qUserVlan extends VmfMO
{
    private static final long serialVersionUID = 6961580717885930390L;

    public static final String IF_NAME = "ifName";

    public static final String VLAN_ID_BGN = "vlanIdBgn";

    public static final String VLAN_ID_END = "vlanIdEnd";

    private String ifName;

    /**
     * The range ends are boxed Integers that may remain null; the setters take any value and do
     * not check that the begin id is at most the end id.
     */
    private Integer vlanIdBgn;

    private Integer vlanIdEnd;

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
        DeleteDot1qUserVlan other = (DeleteDot1qUserVlan) obj;
        // vlanIdBgn and vlanIdEnd play no part here, so two objects naming the same interface are
        // equal even with different ranges.
        return Objects.equals(this.ifName, other.ifName);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.ETHERNET;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in only ifName, the field equals compares, so equal objects share a hash; a null
        // name contributes 0.
        result = prime * result + (ifName == null ? 0 : ifName.hashCode());
        return result;
    }

    public String getIfName()
    {
        return ifName;
    }

    public Integer getVlanIdBgn()
    {
        return vlanIdBgn;
    }

    public Integer getVlanIdEnd()
    {
        return vlanIdEnd;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setVlanIdBgn(Integer vlanIdBgn)
    {
        this.vlanIdBgn = vlanIdBgn;
    }

    public void setVlanIdEnd(Integer vlanIdEnd)
    {
        this.vlanIdEnd = vlanIdEnd;
    }
}
