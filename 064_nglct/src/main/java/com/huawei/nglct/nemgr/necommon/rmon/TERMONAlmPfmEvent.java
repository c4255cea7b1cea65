/*
 * Holds one RMON alarm and the performance event and event group it maps to, with the names of the
 * alarm and the event. Equality and hashing use only almID, so two objects with the same alarm ID
 * match whatever their other fields hold. toString gives the alarm name.
 */
package com.huawei.nglct.nemgr.necommon.rmon;

/**
 * <RMON告警对应的性能事件对象>
 *
 */
public class TERMONAlmPfmEvent
{
    
    /**
     * 告警标识符
     */
    private int almID = -1;
    
    /**
     * 性能事件标识符
     */
    private int eventID = -1;
    
    /**
     * 性能事件名称
     */
    private String eventName = null;
    
    /**
     * 告警名称
     */
    private String almName = null;
    
    /**
     * 性能事件组标识符
     */
    private int groupID = -1;
    
    @Override
    public String toString()
    {
        // Returns null when no alarm name was given.
        return almName;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // Only almID is compared, so objects with different event IDs, names or groups are equal
        // when their alarm IDs match.
        if (obj != null && obj instanceof TERMONAlmPfmEvent)
        {
            TERMONAlmPfmEvent other = (TERMONAlmPfmEvent)obj;
            return this.almID == other.almID;
        }
        return false;
    }
    
    @Override
    public int hashCode()
    {
        // Example: almID 5 gives 17 * 37 + 5 = 634, consistent with equals because it also uses
        // only almID.
        int hashCode = 17;
        hashCode = hashCode * 37 + almID;
        return hashCode;
    }
    
    /**
     * Package-private, so only classes in this package can create instances; every field is set
     * from the arguments, replacing the -1 and null defaults.
     */
    TERMONAlmPfmEvent(int almID, int eventID, String eventName, String almName, int groupID)
    {
        this.almID = almID;
        this.eventID = eventID;
        this.eventName = eventName;
        this.almName = almName;
        this.groupID = groupID;
    }
    
    /**
     * @return 返回 almID。
     */
    public int getAlmID()
    {
        return almID;
    }
    
    /**
     * @return 返回 eventID。
     */
    public int getEventID()
    {
        return eventID;
    }
    
    /**
     * @return 返回 eventName。
     */
    public String getEventName()
    {
        return eventName;
    }
    
    /**
     * @return 返回 almName。
     */
    public String getAlmName()
    {
        return almName;
    }
    
    /**
     * @return 返回 groupID。
     */
    public int getGroupID()
    {
        return groupID;
    }
    
    /**
     * @param 对almID进行赋值。
     */
    public void setAlmID(int almID)
    {
        // Changing almID changes equals and hashCode, so it must not be done while the object is a
        // key in a hash-based set or map.
        this.almID = almID;
    }
    
    /**
     * @param 对eventID进行赋值。
     */
    public void setEventID(int eventID)
    {
        this.eventID = eventID;
    }
    
    /**
     * @param 对eventName进行赋值。
     */
    public void setEventName(String eventName)
    {
        this.eventName = eventName;
    }
    
    /**
     * @param 对almName进行赋值。
     */
    public void setAlmName(String almName)
    {
        this.almName = almName;
    }
    
    /**
     * @param 对groupID进行赋值。
     */
    public void setGroupID(int groupID)
    {
        this.groupID = groupID;
    }
    
}
