/*
 * Carries the arguments of an action on one interface that takes two VLAN ranges, a pe pair and a
 * ce pair, each given as begin and end ids, plus public string constants whose values spell those
 * field names. Equality and hashing add only ifName to the superclass result, and getFeatureName
 * reports the ETHERNET feature.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class CreateQinqUserVlan extends VmfMO
{
    private static final long serialVersionUID = -3575558723599034239L;

    public static final String IF_NAME = "ifName";

    public static final String PE_VLAN_ID_BGN = "peVlanIdBgn";

    public static final String PE_VLAN_ID_END = "peVlanIdEnd";

    public static final String CE_VLAN_ID_BGN = "ceVlanIdBgn";

    public static final String CE_VLAN_ID_END = "ceVlanIdEnd";

    private String ifName;

    /**
     * Each of the four range ends is a boxed Integer that may stay null; the setters store values
     * as given, with no check on begin-before-end order in either the pe or the ce pair.
     */
    private Integer peVlanIdBgn;

    private Integer peVlanIdEnd;

    private Integer ceVlanIdBgn;

    private Integer ceVlanIdEnd;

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
        CreateQinqUserVlan other = (CreateQinqUserVlan) obj;
        // None of the four VLAN ids is compared, so objects for the same interface are equal
        // whatever ranges they hold.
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
        // Uses only ifName beyond the superclass hash, in step with equals; a null name adds 0.
        result = prime * result + (ifName == null ? 0 : ifName.hashCode());
        return result;
    }

    public String getIfName()
    {
        return ifName;
    }

    public Integer getPeVlanIdBgn()
    {
        return peVlanIdBgn;
    }

    public Integer getPeVlanIdEnd()
    {
        return peVlanIdEnd;
    }

    public Integer getCeVlanIdBgn()
    {
        return ceVlanIdBgn;
    }

    public Integer getCeVlanIdEnd()
    {
        return ceVlanIdEnd;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setPeVlanIdBgn(Integer peVlanIdBgn)
    {
        this.peVlanIdBgn = peVlanIdBgn;
    }

    public void setPeVlanIdEnd(Integer peVlanIdEnd)
    {
        this.peVlanIdEnd = peVlanIdEnd;
    }

    public void setCeVlanIdBgn(Integer ceVlanIdBgn)
    {
        this.ceVlanIdBgn = ceVlanIdBgn;
    }

    public void setCeVlanIdEnd(Integer ceVlanIdEnd)
    {
        this.ceVlanIdEnd = ceVlanIdEnd;
    }
}
