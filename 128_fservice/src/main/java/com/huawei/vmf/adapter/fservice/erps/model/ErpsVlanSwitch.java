/*
 * Records, for the ERPS feature, a ring ID, a sub-ring ID and a main ring ID together with two
 * VLAN values. Its identity is VmfMO's plus the three ring IDs, which hashCode and equals check in
 * the same order: ringID, mainRingId, subRingId. virtChanlVlan and exChangeVlan affect neither, so
 * two records that differ only in VLANs are equal.
 */
package com.huawei.vmf.adapter.fservice.erps.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class ErpsVlanSwitch extends VmfMO
{
    private static final long serialVersionUID = -47577010393150938L;
    
    /**
     * Each constant spells the matching field name as text.
     */
    public static final String RING_ID = "ringID";
    
    public static final String SUB_RING_ID = "subRingId";
    
    public static final String VIRT_CHANL_VLAN = "virtChanlVlan";
    
    public static final String MAIN_RING_ID = "mainRingId";
    
    public static final String EX_CHANGE_VLAN = "exChangeVlan";
    
    private Integer ringID;
    
    private Integer subRingId;
    
    private Integer virtChanlVlan;
    
    private Integer mainRingId;
    
    private Integer exChangeVlan;
    
    public FeatureName getFeatureName()
    {
        return FeatureName.ERPS;
    }
    
    /**
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Folds in ringID, mainRingId and subRingId, using 0 for null; e.g. a parent hash of 2
        // with ring IDs 1, 1 and 4 gives 31*2+1 = 63, then 31*63+1 = 1954, then 31*1954+4 = 60578.
        result = prime * result + ((ringID == null) ? 0 : ringID.hashCode());
        result = prime * result + ((mainRingId == null) ? 0 : mainRingId.hashCode());
        result = prime * result + ((subRingId == null) ? 0 : subRingId.hashCode());
        return result;
    }
    
    /**
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
     */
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
        // Requires an exact class match, so subclasses never compare equal; the cast below then
        // always succeeds.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        ErpsVlanSwitch other = (ErpsVlanSwitch) obj;
        // Each ring ID is compared null-safely; two nulls match.
        if (ringID == null)
        {
            if (other.ringID != null)
            {
                return false;
            }
        }
        else if (!ringID.equals(other.ringID))
        {
            return false;
        }
        
        if (mainRingId == null)
        {
            if (other.mainRingId != null)
            {
                return false;
            }
        }
        else if (!mainRingId.equals(other.mainRingId))
        {
            return false;
        }
        
        if (subRingId == null)
        {
            if (other.subRingId != null)
            {
                return false;
            }
        }
        else if (!subRingId.equals(other.subRingId))
        {
            return false;
        }
        return true;
    }
    
    public Integer getRingID()
    {
        return ringID;
    }
    
    public Integer getSubRingId()
    {
        return subRingId;
    }
    
    public Integer getVirtChanlVlan()
    {
        return virtChanlVlan;
    }
    
    public Integer getMainRingId()
    {
        return mainRingId;
    }
    
    public Integer getExChangeVlan()
    {
        return exChangeVlan;
    }
    
    /**
     * The three ring-ID setters change hashCode; do not call them while the object sits in a
     * hash-based collection.
     */
    public void setRingID(Integer ringID)
    {
        this.ringID = ringID;
    }
    
    public void setSubRingId(Integer subRingId)
    {
        this.subRingId = subRingId;
    }
    
    /**
     * The VLAN setters affect neither equality nor hashing.
     */
    public void setVirtChanlVlan(Integer virtChanlVlan)
    {
        this.virtChanlVlan = virtChanlVlan;
    }
    
    public void setMainRingId(Integer mainRingId)
    {
        this.mainRingId = mainRingId;
    }
    
    public void setExChangeVlan(Integer exChangeVlan)
    {
        this.exChangeVlan = exChangeVlan;
    }
    
}
