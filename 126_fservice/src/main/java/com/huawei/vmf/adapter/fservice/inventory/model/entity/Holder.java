/*
 * Abstract physical-entity layer adding a chassis ID and a container type; the copy constructor
 * hands the source to PhyEntity first, then copies both fields unless the source is null.
 */
package com.huawei.vmf.adapter.fservice.inventory.model.entity;

public abstract class Holder extends PhyEntity
{
	private static final long serialVersionUID = -210722402532674395L;

	public static final String CHASSIS_ID = "chassisID";
    
    protected Integer chassisID;
    
    protected String containerType;

    public Holder()
    {
        
    }
    
    public Holder(Holder mo)
    {
        super(mo);
        if (null == mo)
        {
            return;
        }
        chassisID = mo.getChassisID();
        containerType = mo.getContainerType();
    }
    
    /**
     * Reports chassisID only, leaving out containerType, and appends the parent's text after the
     * bracket.
     */
    @Override
    public String toString()
    {
        return "Holder [chassisID=" + chassisID + "]" + super.toString();
    }

    public Integer getChassisID()
    {
        return chassisID;
    }

    
    public String getContainerType()
    {
        return containerType;
    }

    
    public void setChassisID(Integer chassisID)
    {
        this.chassisID = chassisID;
    }

    
    public void setContainerType(String containerType)
    {
        this.containerType = containerType;
    }
    
    
}
