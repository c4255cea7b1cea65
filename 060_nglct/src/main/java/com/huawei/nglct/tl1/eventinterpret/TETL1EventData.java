package com.huawei.nglct.tl1.eventinterpret;

/**
 * Class description: 事件解析信息
 */
public class TETL1EventData 
{
    /**
     * 事件ID
     */
    private int eventID = -1;
    
    /**
     * 事件类型 1:alarm 2:event
     */
    private int evtType = -1;
    
    /**
     * aid类型 1.obj 2.sig 3.path 4.tunnel
     */
    private int aidType = -1;
    
    /**
     * 事件发生部位 1near 2far
     */
    private int location = -1;
    
    /**
     * 事件发生方向 1rcv 2snd 3trmt 4trmtRcv
     */
    private int direction = -1;
    
    /**
     * 事件的严重级别 1cr 2mj 3mn 4nsa 5clr
     */
    private int evtSeverity = -1;
    
    /**
     *  0none 1excc 2sa
     */
    private int effectState = -1;
    
    /**
     * 事件域
     */
    private int evtDomain = -1;
    
    /**
     * 事件名称
     */
    private String evtName = "";
    
    /**
     * Unit text of the event; the default is an empty string, not null.
     */
    private String evtUnit = "";
    
    /**
     * Every int field defaults to -1, which marks it as not set.
     */
    public TETL1EventData()
    {}
    
    /**
     * Stores all values as given, with no range checks against the codes listed in the field
     * comments.
     */
    public TETL1EventData(int eventID, int evtType, int aidType, int location, int direction, 
        int evtSeverity, int effectState, int evtDomain, String evtName, String evtUnit)
    {
        this.eventID = eventID;
        this.evtType = evtType;
        this.aidType = aidType;
        this.location = location;
        this.direction = direction;
        this.evtSeverity = evtSeverity;
        this.effectState = effectState;
        this.evtDomain = evtDomain;
        this.evtName = evtName;
        this.evtUnit = evtUnit;
    }

    /**
     * @return the aidType
     */
    public int getAidType()
    {
        return aidType;
    }

    /**
     * @param aidType the aidType to set
     */
    public void setAidType(int aidType)
    {
        this.aidType = aidType;
    }

    /**
     * @return the direction
     */
    public int getDirection()
    {
        return direction;
    }

    /**
     * @param direction the direction to set
     */
    public void setDirection(int direction)
    {
        this.direction = direction;
    }

    /**
     * @return the effectState
     */
    public int getEffectState()
    {
        return effectState;
    }

    /**
     * @param effectState the effectState to set
     */
    public void setEffectState(int effectState)
    {
        this.effectState = effectState;
    }

    /**
     * @return the eventID
     */
    public int getEventID()
    {
        return eventID;
    }

    /**
     * @param eventID the eventID to set
     */
    public void setEventID(int eventID)
    {
        this.eventID = eventID;
    }

    /**
     * @return the evtDomain
     */
    public int getEvtDomain()
    {
        return evtDomain;
    }

    /**
     * @param evtDomain the evtDomain to set
     */
    public void setEvtDomain(int evtDomain)
    {
        this.evtDomain = evtDomain;
    }

    /**
     * @return the evtName
     */
    public String getEvtName()
    {
        return evtName;
    }

    /**
     * @param evtName the evtName to set
     */
    public void setEvtName(String evtName)
    {
        this.evtName = evtName;
    }

    /**
     * @return the evtSeverity
     */
    public int getEvtSeverity()
    {
        return evtSeverity;
    }

    /**
     * @param evtSeverity the evtSeverity to set
     */
    public void setEvtSeverity(int evtSeverity)
    {
        this.evtSeverity = evtSeverity;
    }

    /**
     * @return the evtType
     */
    public int getEvtType()
    {
        return evtType;
    }

    /**
     * @param evtType the evtType to set
     */
    public void setEvtType(int evtType)
    {
        this.evtType = evtType;
    }

    /**
     * @return the location
     */
    public int getLocation()
    {
        return location;
    }

    /**
     * @param location the location to set
     */
    public void setLocation(int location)
    {
        this.location = location;
    }

    public String getEvtUnit()
    {
        return evtUnit;
    }

    public void setEvtUnit(String evtUnit)
    {
        this.evtUnit = evtUnit;
    }

    /**
     * @return hash code
     */
    public int hashCode()
    {
        // The hash depends only on eventID, matching equals; for example eventID 55 gives 31 * 1 +
        // 55 = 86.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + eventID;
        return result;
    }

    /**
     * @param obj object
     * @return return the result that whether obj is equal to this or not    
     */
    public boolean equals(Object obj)
    {
        // Two instances are equal when they are of exactly the same class and have the same
        // eventID, whatever their other fields hold.
        if (this == obj)
        {
            return true;
        }
        
        if (null == obj)
        {
            return false;
        }
        
        // Uses getClass rather than instanceof, so a subclass instance never equals a base
        // instance.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        final TETL1EventData other = (TETL1EventData)obj;
        if (eventID != other.eventID)
        {
            return false;
        }
        
        return true;
    }
    
    
}
