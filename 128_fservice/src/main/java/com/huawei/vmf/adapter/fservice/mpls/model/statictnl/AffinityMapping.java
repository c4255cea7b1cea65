/*
 * Describes one MPLS affinity attribute with a name and a bit sequence, layered on the device and
 * virtual-router identity kept by VmfMO. Only the attribute name and the superclass state decide
 * equality and hashing. Two mappings with the same name but different bit sequences are therefore
 * equal.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * A class to define MPLS AffinityMapping mo.
 * 
 */
public class AffinityMapping extends VmfMO
{
    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = -8210024017143296944L;
    
    /**
     * Field names
     */
    public static final String ATTRIBUTE_NAME = "attributeName";
    public static final String BIT_SEQUENCE = "bitSequence";
    
    /**
     * Field List
     */
    private String attributeName;
    /**
     * This is a boxed Integer, so it is null when unset, and a caller that unboxes it into an int
     * gets a NullPointerException in that case.
     */
    private Integer bitSequence;
    
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(super.getDevID());
        builder.append(", vrID=");
        builder.append(super.getVrID());
        builder.append(", attributeName=");
        builder.append(this.attributeName);
        builder.append(", bitSequence=");
        builder.append(this.bitSequence);
        builder.append("]");
        return builder.toString();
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
        AffinityMapping other = (AffinityMapping)obj;
        // bitSequence is not compared here, so changing it on an object already placed in a
        // hash-based collection leaves its bucket and its matches unchanged.
        return Objects.equals(attributeName, other.attributeName);
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Mirrors equals by hashing only attributeName over the superclass hash; a null name
        // contributes 0, so with hash h and a null name the result is 31h.
        result = prime * result + ((attributeName == null)?0 :attributeName.hashCode());
        return result;
    }
    
    /**
     * Getter method for attributeName
     */
    public String getAttributeName()
    {
        return this.attributeName;
    }
    
    /**
     * Getter method for bitSequence
     */
    public Integer getBitSequence()
    {
        return this.bitSequence;
    }
    
    public void setAttributeName(String attributeName)
    {
        this.attributeName = attributeName;
    }
    
    public void setBitSequence(Integer bitSequence)
    {
        this.bitSequence = bitSequence;
    }
    
}
