/*
 * Carries the arguments of an action on one interface: its name and the first and last VLAN id of
 * a range, plus public string constants whose values spell those field names. Equality and hashing
 * add only ifName to the superclass result, and getFeatureName reports the ETHERNET feature.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class CreateDot1qUserVlan extends VmfMO
{
    private static final long serialVersionUID = 3750439352398735875L;

    public static final String IF_NAME = "ifName";

    public static final String VLAN_ID_BGN = "vlanIdBgn";

    public static final String VLAN_ID_END = "vlanIdEnd";

    private String ifName;

    /**
     * Both range ends are boxed and may stay null; the setters accept any value, with no check
     * that the begin id does not exceed the end id.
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
        CreateDot1qUserVlan other = (CreateDot1qUserVlan) obj;
        // The VLAN range is not compared, so two objects on the same interface with different
        // ranges are equal.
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
        // Hashes the same single field that equals compares, so equal objects hash alike; a null
        // name adds 0.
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
