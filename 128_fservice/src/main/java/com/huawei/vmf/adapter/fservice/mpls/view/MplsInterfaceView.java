/*
 * Carries the MPLS state of one interface for the MPLS feature: its name, IP address, admin and
 * operational status, and enable flags for MPLS, MPLS TE, LDP and RSVP-TE. Beyond what the
 * superclass compares, only the interface name decides equality and hashing. The address, status
 * values and flags are plain settable data that never affect identity. toString prints the device
 * ID, VR ID and interface name.
 */
package com.huawei.vmf.adapter.fservice.mpls.view;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * MplsInterfaceView
 */
public class MplsInterfaceView extends VmfMO
{
    /**  
     * 序列ID
     */
    private static final long serialVersionUID = 2175802893729134209L;

    private String ifName;
    
    private String ipAddress;
    
    private Integer adminStatus;
    
    private Integer operStatus;
    
    private Boolean mplsEnable;
    
    private Boolean mplsTeEnable;
    
    private Boolean ldpEnable;
    
    private Boolean rsvpTeEnable;
    
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!super.equals(o))
        {
            return false;
        }
        // instanceof lets an instance of a subclass pass this check, unlike an exact getClass
        // comparison.
        if (!(o instanceof MplsInterfaceView))
        {
            return false;
        }
        MplsInterfaceView viewObj = (MplsInterfaceView)o;
        // Two views whose names are both null count as equal. The status and enable fields are
        // ignored.
        if (ifName == null)
        {
            return viewObj.ifName == null;
        }
        return ifName.equals(viewObj.ifName);
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    @Override
    public int hashCode()
    {
        int prime = 31;
        // The hash uses only ifName, matching equals. With a null name the result is 31 times the
        // superclass hash.
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }
    
    @Override
    public String toString()
    {
        // Address, status values and enable flags are left out of this text.
        StringBuilder builder = new StringBuilder();
        builder.append("MplsInterfaceView [getDevID()=");
        builder.append(getDevID());
        builder.append(", getVrID()=");
        builder.append(getVrID());
        builder.append(", ifName=");
        builder.append(ifName);
        builder.append("]");
        return builder.toString();
    }
    
    public Integer getAdminStatus()
    {
        return adminStatus;
    }
    
    public String getIfName()
    {
        return ifName;
    }
    
    public String getIpAddress()
    {
        return ipAddress;
    }
    
    public Boolean getLdpEnable()
    {
        return ldpEnable;
    }
    
    public Boolean getMplsEnable()
    {
        return mplsEnable;
    }
    
    public Boolean getMplsTeEnable()
    {
        return mplsTeEnable;
    }
    
    public Integer getOperStatus()
    {
        return operStatus;
    }
    
    public Boolean getRsvpTeEnable()
    {
        return rsvpTeEnable;
    }
    
    public void setAdminStatus(Integer adminStatus)
    {
        this.adminStatus = adminStatus;
    }
    
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
    
    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }
    
    public void setLdpEnable(Boolean ldpEnable)
    {
        this.ldpEnable = ldpEnable;
    }
    
    public void setMplsEnable(Boolean mplsEnable)
    {
        this.mplsEnable = mplsEnable;
    }
    
    public void setMplsTeEnable(Boolean mplsTeEnable)
    {
        this.mplsTeEnable = mplsTeEnable;
    }
    
    public void setOperStatus(Integer operStatus)
    {
        this.operStatus = operStatus;
    }
    
    public void setRsvpTeEnable(Boolean rsvpTeEnable)
    {
        this.rsvpTeEnable = rsvpTeEnable;
    }
    
}
