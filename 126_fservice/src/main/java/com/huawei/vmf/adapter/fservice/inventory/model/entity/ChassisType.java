/*
 * Models a chassis type as an ID plus a name, exposed through PhyEntityTypeMapping's getTypeId and
 * getTypeName. Identity rests on the ID alone: equals and hashCode both ignore the name, so two
 * instances with the same ID and different names are equal and hash alike.
 */
package com.huawei.vmf.adapter.fservice.inventory.model.entity;

/**
 * 
 * Chassis type object. <br>
 * 
 *
 */
public class ChassisType implements PhyEntityTypeMapping 
{
	private Integer chassisTypeID = null;
	
	private String chassisTypeName = null;

    public ChassisType()
    {
        
    }
    
    
    public ChassisType(Integer chassisTypeID, String chassisTypeName)
    {
    	this.chassisTypeID = chassisTypeID;
    	this.chassisTypeName = chassisTypeName;
    }
    
    /**
     * Uses instanceof rather than a class check, so a subclass instance with the same ID also
     * compares equal; a null ID equals only another null ID.
     */
    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof ChassisType))
        {
            return false;
        }
        final ChassisType other = (ChassisType) obj;
        if (chassisTypeID == null)
        {
            if (other.chassisTypeID != null)
            {
                return false;
            }
        }
        else if (!chassisTypeID.equals(other.chassisTypeID))
        {
            return false;
        }
        return true;
    }

    /**
     * Unboxes the Integer ID, so calling this while chassisTypeID is null throws
     * NullPointerException.
     */
    @Override
    public int getTypeId() {

        return getChassisTypeID();
    }

    @Override
    public String getTypeName() {
        return chassisTypeName;
    }

    /**
     * Hashes the ID only, matching equals: ID 5 gives 31 * 1 + 5 = 36, and a null ID gives 31.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((chassisTypeID == null) ? 0 : chassisTypeID.hashCode());
        return result;
    }

    public Integer getChassisTypeID()
    {
        return chassisTypeID;
    }

    
    public String getChassisTypeName()
    {
        return chassisTypeName;
    }

    public void setChassisTypeID(Integer chassisTypeID)
    {
        this.chassisTypeID = chassisTypeID;
    }

    
    public void setChassisTypeName(String chassisTypeName)
    {
        this.chassisTypeName = chassisTypeName;
    }
    
}
