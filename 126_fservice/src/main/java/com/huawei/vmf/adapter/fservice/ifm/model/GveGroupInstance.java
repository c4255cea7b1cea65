/*
 * Holds one GVE group instance as a VmfMO, grouping an L2VE and an L3VE side (IfId, port number,
 * description and IfName each) under one veGroupId. equals and hashCode use superclass state and
 * veGroupId only, so two instances with the same group ID but different interface details are
 * equal. Seven of the nine fields have a String key constant, and getFeatureName maps every
 * instance to FeatureName.GVEGROUP.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class GveGroupInstance extends VmfMO
{
    public static final String VE_GROUP_ID = "veGroupId";
    
    public static final String L2VE_IF_ID = "l2veIfId";
    
    public static final String L2VE_PORT_NUM = "l2vePortNum";
    
    public static final String L2VE_DESCRIPTION = "l2veDescription";
    
    public static final String L3VE_IF_ID = "l3veIfId";
    
    public static final String L3VE_PORT_NUM = "l3vePortNum";
    
    public static final String L3VE_DESCRIPTION = "l3veDescription";
    
    private static final long serialVersionUID = -6972093400596022505L;
    
    private Integer veGroupId;
    
    private String l2veIfId;
    
    private Integer l2vePortNum;
    
    private String l2veDescription;
    
    private String l3veIfId;
    
    private Integer l3vePortNum;
    
    private String l3veDescription;
    
    /**
     * l2veIfName and l3veIfName have no key constants and are not printed by toString, unlike the
     * other seven fields.
     */
    private String l2veIfName;
    
    private String l3veIfName;
    
    public FeatureName getFeatureName()
    {
        return FeatureName.GVEGROUP;
    }
    
    @SuppressWarnings("checkstyle:MagicNumber")
    @Override
    public int hashCode()
    {
        // Uses only veGroupId beyond super.hashCode(), matching equals; e.g. super 7 and veGroupId
        // 5 give 31*7+5 = 222, and a null veGroupId gives 217.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((veGroupId == null) ? 0 : veGroupId.hashCode());
        return result;
    }
    
    @SuppressWarnings({"checkstyle:needbraces", "checkstyle:NeedBraces"})
    @Override
    public boolean equals(Object obj)
    {
        // super.equals decides first, then the exact getClass check rejects subclasses; two null
        // veGroupIds count as equal.
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        GveGroupInstance other = (GveGroupInstance) obj;
        if (veGroupId == null)
        {
            if (other.veGroupId != null)
                return false;
        }
        else if (!veGroupId.equals(other.veGroupId))
            return false;
        return true;
    }
    
    @Override
    public String toString()
    {
        // Prints only the fields declared in this class, none of the superclass state.
        return "GveGroupInstance(veGroupId=" + this.getVeGroupId() + ", l2veIfId=" + this.getL2veIfId() + ", l2vePortNum=" + this.getL2vePortNum() + ", l2veDescription=" + this.getL2veDescription()
            + ", l3veIfId=" + this.getL3veIfId() + ", l3vePortNum=" + this.getL3vePortNum() + ", l3veDescription=" + this.getL3veDescription() + ")";
    }
    
    public Integer getVeGroupId()
    {
        return veGroupId;
    }
    
    public String getL2veIfId()
    {
        return l2veIfId;
    }
    
    public Integer getL2vePortNum()
    {
        return l2vePortNum;
    }
    
    public String getL2veDescription()
    {
        return l2veDescription;
    }
    
    public String getL3veIfId()
    {
        return l3veIfId;
    }
    
    public Integer getL3vePortNum()
    {
        return l3vePortNum;
    }
    
    public String getL3veDescription()
    {
        return l3veDescription;
    }
    
    public String getL2veIfName()
    {
        return l2veIfName;
    }
    
    public String getL3veIfName()
    {
        return l3veIfName;
    }
    
    public void setVeGroupId(Integer veGroupId)
    {
        // veGroupId drives equals and hashCode, so changing it while the instance is a hash-based
        // collection key leaves it filed under the old hash.
        this.veGroupId = veGroupId;
    }
    
    public void setL2veIfId(String l2veIfId)
    {
        this.l2veIfId = l2veIfId;
    }
    
    public void setL2vePortNum(Integer l2vePortNum)
    {
        this.l2vePortNum = l2vePortNum;
    }
    
    public void setL2veDescription(String l2veDescription)
    {
        this.l2veDescription = l2veDescription;
    }
    
    public void setL3veIfId(String l3veIfId)
    {
        this.l3veIfId = l3veIfId;
    }
    
    public void setL3vePortNum(Integer l3vePortNum)
    {
        this.l3vePortNum = l3vePortNum;
    }
    
    public void setL3veDescription(String l3veDescription)
    {
        this.l3veDescription = l3veDescription;
    }
    
    public void setL2veIfName(String l2veIfName)
    {
        this.l2veIfName = l2veIfName;
    }
    
    public void setL3veIfName(String l3veIfName)
    {
        this.l3veIfName = l3veIfName;
    }
}
