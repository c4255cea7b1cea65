/*
 * Holds two global counters, globalPubNodeNumber and globalPubPeerNumber, read and written through
 * plain accessors and reported under FeatureName.ISISCOMM. Equality adds only a devID comparison
 * to the parent's equals, and the hash is the parent's hash times 31, so the counters never affect
 * either. Two objects with the same devID but different counts therefore compare equal.
 */
package com.huawei.vmf.adapter.fservice.route.model.isis;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 * 対応のFMSのISIS_GLOBAL_STAT
 * 
 *  <br/>
 */
public class IsisGlobalStat extends VmfMO
{
    private static final long serialVersionUID = 1004777514158985164L;
    
    public static final String GLOBAL_PUB_NODE_NUMBER = "globalPubNodeNumber";
    
    public static final String GLOBAL_PUB_PEER_NUMBER = "globalPubPeerNumber";
    
    private Long globalPubNodeNumber;
    
    private Long globalPubPeerNumber;
    
    /**
     * equals
     * @param obj obj
     * @return equals flag
     */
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
        IsisGlobalStat other = (IsisGlobalStat) obj;
        // Compares only devID, read through the parent's getter, and ignores both counter fields.
        return Objects.equals(this.getDevID(), other.getDevID());
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.ISISCOMM;
    }
    
    /**
     * hashCode
     * @return the hashCode
     */
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Multiplies the parent's hash by 31 and adds nothing of its own, so a parent hash of 2
        // gives 62 and the counters never change the result.
        result = prime * result;
        return result;
    }
    
    /**
     * toString
     * @return the description with string
     */
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        
        // Unlike equals, the string shows both counters, printing "null" for any that were never
        // set.
        builder.append(", globalPubNodeNumber=");
        builder.append(globalPubNodeNumber);
        builder.append(", globalPubPeerNumber=");
        builder.append(globalPubPeerNumber);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * 获取
     * @return Returns the globalPubNodeNumber.
     */
    public Long getGlobalPubNodeNumber()
    {
        return this.globalPubNodeNumber;
    }   
    
    /**
     * 获取
     * @return Returns the globalPubPeerNumber.
     */
    public Long getGlobalPubPeerNumber()
    {
        return this.globalPubPeerNumber;
    }   
    
    /**
     * 设置
     * @param globalPubNodeNumber globalPubNodeNumber
     */
    public void setGlobalPubNodeNumber(Long globalPubNodeNumber)
    {
        // Plain assignment that accepts null or any value, and it affects neither equals nor
        // hashCode.
        this.globalPubNodeNumber = globalPubNodeNumber;
    }
    
    /**
     * 设置
     * @param globalPubPeerNumber globalPubPeerNumber
     */
    public void setGlobalPubPeerNumber(Long globalPubPeerNumber)
    {
        this.globalPubPeerNumber = globalPubPeerNumber;
    }
}
