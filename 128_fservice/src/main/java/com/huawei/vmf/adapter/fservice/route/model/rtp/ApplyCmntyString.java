/*
 * Models one community string entry for the RTP feature, identified by name and nodeSequence and
 * carrying a stringValue. ApplyCommunity keeps a collection of these entries. All three of this
 * class's own fields take part in equals, hashCode and toString, on top of whatever VmfMO
 * compares.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ApplyCmntyString extends VmfMO
{
    
    private static final long serialVersionUID = 1571498222454709938L;
    
    public static final String NAME = "name";
    
    public static final String NODE_SEQUENCE = "nodeSequence";
    
    public static final String STRING_VALUE = "stringValue";
    
    private String name;
    
    private Long nodeSequence;
    
    private String stringValue;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object obj)
    {
        // Identity returns true at once. VmfMO's comparison then runs before the exact class
        // check.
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
        // Unlike ApplyCommunity, this class also compares stringValue, so two entries with the
        // same key but different strings are distinct.
        final ApplyCmntyString other = (ApplyCmntyString) obj;
        return Objects.equals(name, other.name)
            && Objects.equals(nodeSequence, other.nodeSequence)
            && Objects.equals(stringValue, other.stringValue);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.RTP;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // With a superclass hash of 1 and all three fields null, the steps give 31, 961 and then
        // 29791. A null field always contributes 0.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (name == null ? 0 : name.hashCode());
        result = prime * result + (nodeSequence == null ? 0 : nodeSequence.hashCode());
        result = prime * result + (stringValue == null ? 0 : stringValue.hashCode());
        return result;
    }
    
    /** {@inheritDoc} */
    @Override
    public String toString()
    {
        // Prints devID and vrID from the superclass followed by all three of this class's fields.
        final StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", name=");
        builder.append(name);
        builder.append(", nodeSequence=");
        builder.append(nodeSequence);
        builder.append(", stringValue=");
        builder.append(stringValue);
        builder.append("]");
        return builder.toString();
    }
    
    public String getName()
    {
        return name;
    }
    
    public Long getNodeSequence()
    {
        return nodeSequence;
    }
    
    public String getStringValue()
    {
        return stringValue;
    }
    
    public void setName(final String name)
    {
        this.name = name;
    }
    
    public void setNodeSequence(final Long nodeSequence)
    {
        this.nodeSequence = nodeSequence;
    }
    
    /**
     * Accepts any String, null included, without validation.
     */
    public void setStringValue(final String stringValue)
    {
        this.stringValue = stringValue;
    }
}
