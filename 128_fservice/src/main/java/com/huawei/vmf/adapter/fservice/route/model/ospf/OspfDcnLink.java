/*
 * Carries a single count, ospfDcnlinkCnt, for a device as a VmfMO object tagged with the OSPFV2
 * feature. Equality adds only a devID comparison to the base-class check, and hashCode only scales
 * the base hash. The count therefore never affects either, and two objects for the same device
 * with different counts are equal.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class OspfDcnLink extends VmfMO
{
    
    private static final long serialVersionUID = 6053162929250387902L;
    
    public static final String OSPF_DCNLINK_CNT = "ospfDcnlinkCnt";
    
    /**
     * A boxed Long, so it is null until setOspfDcnlinkCnt is called, and toString then prints
     * null.
     */
    private Long ospfDcnlinkCnt;
    
    public Long getOspfDcnlinkCnt()
    {
        return ospfDcnlinkCnt;
    }
    
    public void setOspfDcnlinkCnt(Long ospfDcnlinkCnt)
    {
        this.ospfDcnlinkCnt = ospfDcnlinkCnt;
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.OSPFV2;
        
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
        OspfDcnLink other = (OspfDcnLink) obj;
        // Only devID is compared beyond super.equals; ospfDcnlinkCnt is left out.
        return Objects.equals(getDevID(), other.getDevID());
    }
    
    @Override
    public int hashCode()
    {
        int prime = 31;
        int result = super.hashCode();
        // Multiplying by 31 adds no field data; for example, a base hash of 2 becomes 62. This
        // stays consistent with equals as long as equal base parts hash alike.
        result = prime * result;
        return result;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[");
        builder.append("devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", ospfDcnlinkCnt=");
        builder.append(ospfDcnlinkCnt);
        builder.append("]");
        return builder.toString();
    }
    
}
