/*
 * Links a port policy to an interface by pairing a policy name with an interface name. Identity is
 * that pair on top of the superclass comparison, and the record reports the QoS feature.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosPortPlcyApplyPort extends VmfMO
{
    private static final long serialVersionUID = 4202843615989938822L;
    
    /**
     * String constants whose text matches the two field names below.
     */
    public static final String POLICY_NAME     = "policyName";
    
    public static final String IF_NAME         = "ifName";
    
    private String             policyName;
    
    private String             ifName;
    
    /**
     * Returns the QoS feature constant for every instance, whatever its fields hold.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Multiplies by 31 and adds the policy name hash, then repeats this for the interface
        // name, null counting as 0 each time.
        int result = super.hashCode();
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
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
        QosPortPlcyApplyPort other = (QosPortPlcyApplyPort)obj;
        // Both names must match, each compared with Objects.equals so two nulls count as equal.
        return Objects.equals(policyName, other.policyName) && Objects.equals(ifName, other.ifName);
    }
    
    public String getPolicyName()
    {
        return policyName;
    }
    
    public String getIfName()
    {
        return ifName;
    }
    
    public void setPolicyName(String policyName)
    {
        this.policyName = policyName;
    }
    
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
}
