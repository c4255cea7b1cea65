/*
 * Maps a numeric port type to an inventory port type and description, and exposes it through
 * PhyEntityTypeMapping as a type id (the port type) and a type name (the description). Equality
 * and hashing use portType alone, so mappings that differ only in invPortType or invPortDescr
 * count as duplicates in hash-based sets and maps.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntityTypeMapping;

public class PortType2InvPortType implements PhyEntityTypeMapping
{

    private String invPortDescr;
    private Integer invPortType;
    private Integer portType;

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Uses instanceof rather than a getClass comparison, so a subclass instance with the same
        // portType also compares equal.
        if (!(obj instanceof PortType2InvPortType))
        {
            return false;
        }
        PortType2InvPortType other = (PortType2InvPortType) obj;
        if (portType == null)
        {
            if (other.portType != null)
            {
                return false;
            }
        }
        else if (!portType.equals(other.portType))
        {
            return false;
        }
        return true;
    }

    @Override
    public int getTypeId()
    {
        // Unboxes portType to int, so portType must be set first; a null portType throws
        // NullPointerException here.
        return this.getPortType();
    }

    @Override
    public String getTypeName()
    {
        // The type name is the description text, not the invPortType number.
        return this.invPortDescr;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((portType == null) ? 0 : portType.hashCode());
        return result;
    }

    public String getInvPortDescr()
    {
        return invPortDescr;
    }

    public Integer getInvPortType()
    {
        return invPortType;
    }

    public Integer getPortType()
    {
        return portType;
    }

    public void setInvPortDescr(String invPortDescr)
    {
        this.invPortDescr = invPortDescr;
    }

    public void setInvPortType(Integer invPortType)
    {
        this.invPortType = invPortType;
    }

    public void setPortType(Integer portType)
    {
        this.portType = portType;
    }

}
