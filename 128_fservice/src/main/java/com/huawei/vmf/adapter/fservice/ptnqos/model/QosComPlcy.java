/*
 * Represents one QoS policy: a VmfMO under the QOS feature with a name, a description, a WFQ
 * profile referenced by name and a share mode. Its identity beyond the inherited VmfMO state is
 * policyName alone, so description, wfqName and shareMode do not affect equals or hashCode.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosComPlcy extends VmfMO
{
    public static final String POLICY_NAME = "policyName";

    public static final String POLICY_DESCRIPTION = "policyDescription";

    public static final String WFQ_NAME = "wfqName";

    public static final String SHARE_MODE = "shareMode";

    private static final long serialVersionUID = 7840201310857650263L;

    protected String policyName;

    protected String policyDescription;

    /**
     * Refers to a WFQ profile by name only; nothing in this class links it to an object.
     */
    protected String wfqName;

    protected Integer shareMode;

    @Override
    public  FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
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
        QosComPlcy other = (QosComPlcy)obj;
        // Two policies with the same name but different share modes are equal.
        return Objects.equals(policyName, other.policyName);
    }

    public String getPolicyName()
    {
        return policyName;
    }

    public String getPolicyDescription()
    {
        return policyDescription;
    }

    public String getWfqName()
    {
        return wfqName;
    }

    public Integer getShareMode()
    {
        return shareMode;
    }

    public void setPolicyName(String policyName)
    {
        this.policyName = policyName;
    }

    public void setPolicyDescription(String policyDescription)
    {
        this.policyDescription = policyDescription;
    }

    public void setWfqName(String wfqName)
    {
        this.wfqName = wfqName;
    }

    public void setShareMode(Integer shareMode)
    {
        this.shareMode = shareMode;
    }

    /**
     * These share mode codes run opposite to the 0/1 style of QosCosQueue: ENABLE is 2 and DISABLE
     * is 1, so a test for 1 means disabled.
     */
    public static final class SHARE_MODE_ENUM
    {
        public static final Integer ENABLE = 2;

        public static final Integer DISABLE = 1;
    }
}
