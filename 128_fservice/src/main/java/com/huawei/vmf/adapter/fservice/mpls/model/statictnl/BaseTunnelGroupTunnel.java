/*
 * Represents one tunnel in an MPLS tunnel group. The entry is named by its working tunnel name and
 * a path type, and it carries traffic and tunnel state codes. Equality and hashing use only the
 * superclass part, workTnlName and pathType. The two state fields can therefore be updated on a
 * stored object without changing how it compares or hashes.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * A base class to define MPLS tunnel group tunnel mo.
 * 
 */
public class BaseTunnelGroupTunnel extends VmfMO
{
    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 8523089000509009881L;
    
    /**
     * Field names
     */
    public static final String WORK_TNL_NAME = "workTnlName";
    public static final String PATH_TYPE = "pathType";
    public static final String TRAFFIC_STATE = "trafficState";
    public static final String TUNNEL_STATE = "tunnelState";
    
    /**
     * Field list
     */
    private String workTnlName;
    /**
     * pathType is part of the identity: two entries with the same working tunnel name but
     * different path types are distinct objects for equals and for hashing.
     */
    private Integer pathType;
    /**
     * Within this class, trafficState and tunnelState appear only in the getters, setters and
     * toString; they are left out of equals and hashCode.
     */
    private Integer trafficState;
    private Integer tunnelState;
    
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((workTnlName == null)?0 :workTnlName.hashCode());
        // Example: with superclass hash h, a null workTnlName and a pathType of 2, the result is
        // 31 * (31 * h + 0) + 2, which is 961h + 2, because Integer.hashCode returns the value
        // itself.
        result = prime * result + ((pathType == null)?0 :pathType.hashCode());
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
        // Exact class matching stops a subclass entry from equaling a base entry that has the same
        // name and path type.
        if (getClass() != obj.getClass() )
        {
            return false;
        }
        BaseTunnelGroupTunnel other = (BaseTunnelGroupTunnel)obj;
        return Objects.equals(workTnlName, other.workTnlName)
            && Objects.equals(pathType, other.pathType);
    }
    
    @Override
    public String toString()
    {
        // Unlike equals, this output includes both state fields, so two equal entries can print
        // differently when their states differ.
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(super.getDevID());
        builder.append(", vrID=");
        builder.append(super.getVrID());
        builder.append(", workTnlName=");
        builder.append(this.workTnlName);
        builder.append(", pathType=");
        builder.append(this.pathType);
        builder.append(", trafficState=");
        builder.append(this.trafficState);
        builder.append(", tunnelState=");
        builder.append(this.tunnelState);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * Getter method for workTnlName
     */
    public String getWorkTnlName()
    {
        return this.workTnlName;
    }
    
    /**
     * Getter method for pathType
     */
    public Integer getPathType()
    {
        return this.pathType;
    }
    
    /**
     * Getter method for trafficState
     */
    public Integer getTrafficState()
    {
        return this.trafficState;
    }
    
    /**
     * Getter method for tunnelState
     */
    public Integer getTunnelState()
    {
        return this.tunnelState;
    }
    
    public void setWorkTnlName(String workTnlName)
    {
        this.workTnlName = workTnlName;
    }
    
    public void setPathType(Integer pathType)
    {
        // pathType takes part in hashCode, so changing it on an entry held in a hash-based
        // collection moves it to a different hash while it is stored.
        this.pathType = pathType;
    }
    
    /**
     * Setter method for trafficState
     */
    public void setTrafficState(Integer trafficState)
    {
        this.trafficState = trafficState;
    }
    
    /**
     * Setter method for tunnelState
     */
    public void setTunnelState(Integer tunnelState)
    {
        this.tunnelState = tunnelState;
    }
}
