/*
 * Models an MPLS tunnel group identified by a numeric group id, carrying the name and up/down
 * state of its original tunnel plus a collection of SplitTunnel entries. Identity rests on groupId
 * alone together with the superclass state, so the tunnel fields and the list can change without
 * altering equality or hash. Split tunnels arrive in one of two ways: setSplitTunnels replaces the
 * whole collection, and addSplitTunnels appends to it, creating the list on first use.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SplitTunnel;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * A class to define MPLS AssociateTunnelGroup mo.
 * 
 */
public class AssociateTunnelGroup extends VmfMO
{
    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = -6109247163498398629L;
    
    /**
     * Field names
     */
    public static final String GROUP_ID = "groupId";
    public static final String ORIGINAL_TUNNEL = "originalTunnel";
    public static final String ORIGINAL_TUNNEL_STATE = "originalTunnelState";
    public static final String SPLIT_TUNNELS = "splitTunnels";
    
    // Values of originalTunnelState
    public final static class ORIGINAL_TUNNEL_STATE_ENUM
    {
        /**
         * originalTunnelState is meant to hold one of these codes, 1 for up and 2 for down, but
         * nothing in this class checks that a set value is one of them.
         */
        public final static Integer UP = Integer.valueOf(1);
        public final static Integer DOWN = Integer.valueOf(2);
    }
    
    /**
     * Field list
     */
    private BigInteger groupId;
    private String originalTunnel;
    private Integer originalTunnelState;
    private Collection<SplitTunnel> splitTunnels;
    
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((groupId == null)?0 :groupId.hashCode());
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
        if (getClass() != obj.getClass() )
        {
            return false;
        }
        AssociateTunnelGroup other = (AssociateTunnelGroup)obj;
        return Objects.equals(groupId, other.groupId);
    }
    
    /**
     * A null or empty argument returns at once and leaves the field untouched, so a null field
     * stays null rather than becoming an empty list. Otherwise the field is created as an
     * ArrayList on first use and every element is appended, with duplicates kept.
     */
    public void addSplitTunnels(Collection<SplitTunnel> splitTunnels)
    {
        if (CollectionUtils.isEmpty(splitTunnels))
        {
            return;
        }
        if (null == this.splitTunnels)
        {
            this.splitTunnels = new ArrayList<SplitTunnel>();
        }
        // If the current collection came through setSplitTunnels, this adds into that same
        // caller-owned object, and it throws UnsupportedOperationException when that collection
        // does not support addAll.
        this.splitTunnels.addAll(splitTunnels);
    }
    
    /**
     * Getter method for groupId
     */
    public BigInteger getGroupId()
    {
        return this.groupId;
    }
    
    /**
     * Getter method for originalTunnel
     */
    public String getOriginalTunnel()
    {
        return this.originalTunnel;
    }
    
    /**
     * Getter method for originalTunnelState
     */
    public Integer getOriginalTunnelState()
    {
        return this.originalTunnelState;
    }
    
    /**
     * Getter method for splitTunnels
     */
    public Collection<SplitTunnel> getSplitTunnels()
    {
        // Returns the stored collection itself, so changes the caller makes show up in this
        // object. It stays null until setSplitTunnels or a non-empty addSplitTunnels call assigns
        // it.
        return this.splitTunnels;
    }
    
    public void setGroupId(BigInteger groupId)
    {
        this.groupId = groupId;
    }
    
    public void setOriginalTunnel(String originalTunnel)
    {
        this.originalTunnel = originalTunnel;
    }
    
    public void setOriginalTunnelState(Integer originalTunnelState)
    {
        this.originalTunnelState = originalTunnelState;
    }
    
    public void setSplitTunnels(Collection<SplitTunnel> splitTunnels)
    {
        this.splitTunnels = splitTunnels;
    }
    
}
