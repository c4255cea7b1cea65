/*
 * Holds one performance event description: an integer event ID, short and full names, two int
 * flags, a group, unit and parameter names and a location, plus an extra unit name that only the
 * longer constructor fills. Equality and hashing use only the event ID, so two instances with the
 * same ID but different names count as one set element or map key. toString yields the full event
 * name for display.
 */
package com.huawei.nglct.nelist.model.performance;

public class TERMONPfmEvent
{
    /**
     * 事件唯一标示
     */
    private int eventID = -1;

    private String eventShortName = null;

    private String eventName = null;

    /**
     * 是否是历史事件
     */
    private int historicalEvent = -1;

    /**
     * 是否是统计事件
     */
    private int statisticEvent = -1;

    private int groupID = -1;

    private String unitName = null;

    private String pMParameterName = null;

    private int pMLocation = -1;

    /**
     * Defaults to an empty string rather than null, so objects built with the nine-argument
     * constructor return "" from getFecUnitName.
     */
    private String fecUnitName = "";//用于为获取FEC PM事件时，记录事件对应的午可视化单元名  

    /**
     * Copies all nine arguments without checks; null names are stored as given, and fecUnitName
     * keeps its empty-string default.
     */
    public TERMONPfmEvent(int eventID,String eventShortName, String eventName, int historicalEvent,
     int statisticEvent, int groupID, String unitName, String pMParameterName, int pMLocation)
    {
       
        this.eventID = eventID;
        this.eventShortName =eventShortName;
        this.eventName = eventName;
        this.historicalEvent = historicalEvent;
        this.statisticEvent = statisticEvent;
        this.groupID = groupID;
        this.unitName = unitName;
        this.pMParameterName = pMParameterName;
        this.pMLocation = pMLocation;
    }
    
    /**
     * Same as the nine-argument constructor but also stores fecUnitName, which is then null if the
     * caller passes null.
     */
    public TERMONPfmEvent(int eventID,String eventShortName, String eventName, int historicalEvent,
            int statisticEvent, int groupID, String unitName, String pMParameterName, int pMLocation,String fecUnitName)
           {
               
               this.eventID = eventID;
               this.eventShortName =eventShortName;
               this.eventName = eventName;
               this.historicalEvent = historicalEvent;
               this.statisticEvent = statisticEvent;
               this.groupID = groupID;
               this.unitName = unitName;
               this.pMParameterName = pMParameterName;
               this.pMLocation = pMLocation;
               this.fecUnitName = fecUnitName;
           }
    

    public int getEventID()
    {
        return eventID;
    }

    public void setEventID(int eventID)
    {
        this.eventID = eventID;
    }

    public String getEventName()
    {
        return eventName;
    }

    public void setEventName(String eventName)
    {
        this.eventName = eventName;
    }

    public String getEventShortName()
    {
        return eventShortName;
    }

    public void setEventShortName(String eventShortName)
    {
        this.eventShortName = eventShortName;
    }

    public int getGroupID()
    {
        return groupID;
    }

    public void setGroupID(int groupID)
    {
        this.groupID = groupID;
    }

    public int getHistoricalEvent()
    {
        return historicalEvent;
    }

    public void setHistoricalEvent(int historicalEvent)
    {
        this.historicalEvent = historicalEvent;
    }

    public int getPMLocation()
    {
        return pMLocation;
    }

    public void setPMLocation(int location)
    {
        pMLocation = location;
    }

    public String getPMParameterName()
    {
        return pMParameterName;
    }

    public void setPMParameterName(String parameterName)
    {
        pMParameterName = parameterName;
    }

    public int getStatisticEvent()
    {
        return statisticEvent;
    }

    public void setStatisticEvent(int statisticEvent)
    {
        this.statisticEvent = statisticEvent;
    }

    public String getUnitName()
    {
        return unitName;
    }

    public void setUnitName(String unitName)
    {
        this.unitName = unitName;
    }

    /**
     * Returns the full name, not the short name, and returns null when the event was built with a
     * null name.
     */
    public String toString()
    {
        return this.eventName;
    }

    /**
     * Compares only eventID, so events with equal IDs but different names, flags or units are
     * equal; instances of subclasses also pass the instanceof check.
     */
    public boolean equals(Object obj)
    {
        if (obj == null || !(obj instanceof TERMONPfmEvent))
        {
            return false;
        }
        TERMONPfmEvent event2 = (TERMONPfmEvent)obj;
        return event2.eventID == eventID;
    }

    /**
     * Depends only on eventID to stay consistent with equals; for example eventID 5 gives 37 * 17
     * + 5 = 634.
     */
    public int hashCode()
    {
        int result = 17;
        result = 37 * result + eventID;
        return result;
    }

    public String getFecUnitName()
    {
        return fecUnitName;
    }

    public void setFecUnitName(String fecUnitName)
    {
        this.fecUnitName = fecUnitName;
    }
    
    
}
