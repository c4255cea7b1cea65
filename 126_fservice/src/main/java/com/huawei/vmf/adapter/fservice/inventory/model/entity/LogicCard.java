/*
 * Abstract logical card that adds a chassis ID, a slot ID and an up-time string to
 * LogicPlaceableUnit, leaving equality and hashing to LogicEntity. The copy constructor passes the
 * source to the parent, then copies the three fields unless the source is null.
 */
package com.huawei.vmf.adapter.fservice.inventory.model.entity;

public abstract class LogicCard extends LogicPlaceableUnit
{
    
    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = -7920638364953276992L;

    /**
     * Equal to the field's name, as SLOT_ID is for slotID.
     */
    public static final String CHASSIS_ID = "chassisID";
    
    public static final String SLOT_ID = "slotID";

    protected Integer chassisID;
    
    protected Integer slotID;
    
    protected String upTime;

    public LogicCard()
    {
        
    }
    
    public LogicCard(LogicCard mo)
    {
        super(mo);
        if (null == mo)
        {
            return;
        }
        chassisID = mo.getChassisID();
        slotID = mo.getSlotID();
        upTime = mo.getUpTime();
    }
    
    /**
     * Shows chassis and slot but not upTime, followed by the parent's text.
     */
    @Override
    public String toString()
    {
        return "Card [chassisID=" + chassisID + ", slotID=" + slotID + "]" + super.toString();
    }

    public Integer getChassisID()
    {
        return chassisID;
    }

    public Integer getSlotID()
    {
        return slotID;
    }

    public String getUpTime()
    {
        return upTime;
    }

    public void setChassisID(Integer chassisID)
    {
        this.chassisID = chassisID;
    }

    public void setSlotID(Integer slotID)
    {
        this.slotID = slotID;
    }

    public void setUpTime(String upTime)
    {
        this.upTime = upTime;
    }
    
}
