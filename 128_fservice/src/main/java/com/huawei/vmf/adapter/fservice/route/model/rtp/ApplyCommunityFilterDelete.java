/*
 * Models one community filter delete entry for the RTP feature, with a name, a nodeSequence and a
 * community name or number held as a String. All three fields take part in equals, hashCode and
 * toString on top of VmfMO, so entries with the same key but different communities stay distinct.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ApplyCommunityFilterDelete extends VmfMO
{
    
    private static final long serialVersionUID = -4885776422167736717L;
    
    public static final String COMMUNITY_NAME_OR_NUM = "communityNameOrNum";
    
    public static final String NAME = "name";
    
    public static final String NODE_SEQUENCE = "nodeSequence";
    
    private Long nodeSequence;
    
    private String name;
    
    /**
     * Held as a String whether it carries a name or a number, with no parsing or validation here.
     */
    private String communityNameOrNum;
    
    public FeatureName getFeatureName()
    {
        return FeatureName.RTP;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object obj)
    {
        // Identity short-circuits first. The superclass comparison then runs before the exact
        // class match, so subclasses never compare equal.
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
        final ApplyCommunityFilterDelete other = (ApplyCommunityFilterDelete) obj;
        // All three fields must match, and each null compares equal only to null.
        return Objects.equals(name, other.name)
            && Objects.equals(nodeSequence, other.nodeSequence)
            && Objects.equals(communityNameOrNum, other.communityNameOrNum);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // A null field adds 0. With a superclass hash of 1 and all fields null, the steps give 31,
        // 961 and 29791.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (name == null ? 0 : name.hashCode());
        result = prime * result + (nodeSequence == null ? 0 : nodeSequence.hashCode());
        result = prime * result + (communityNameOrNum == null ? 0 : communityNameOrNum.hashCode());
        return result;
    }
    
    /** {@inheritDoc} */
    @Override
    public String toString()
    {
        // The output has the form ApplyCommunityFilterDelete[devID=..., vrID=..., name=...,
        // nodeSequence=..., communityNameOrNum=...].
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
        builder.append(", communityNameOrNum=");
        builder.append(communityNameOrNum);
        builder.append("]");
        return builder.toString();
    }
    
    public Long getNodeSequence()
    {
        return nodeSequence;
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getCommunityNameOrNum()
    {
        return communityNameOrNum;
    }
    
    public void setNodeSequence(final Long nodeSequence)
    {
        this.nodeSequence = nodeSequence;
    }
    
    public void setName(final String name)
    {
        this.name = name;
    }
    
    /**
     * Accepts any String, null included, without checks.
     */
    public void setCommunityNameOrNum(final String communityNameOrNum)
    {
        this.communityNameOrNum = communityNameOrNum;
    }
}
