/*
 * Describes one RMON performance event: its ID, short and full names, group, unit, PM parameter
 * name and PM location, plus two flags. TEQueryRMONEventBean reads the ID to fill its eventID
 * param and reads the two flags to decide whether an event belongs on the statistics or history
 * tab. Equality and hashing use only eventID, and toString returns the full name rather than the
 * short name.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

/**
 * class of RMON pformance event
 */
public class TERMONPfmEvent {

    //eventID
    private int eventID = -1;

    //event short name
    private String eventShortName = null;

    // event name
    private String eventName = null;

    // 1 for history
    private int historicalEvent = -1;

    // 1 for statistics
    private int statisticEvent = -1;

    //event group id
    private int groupID = -1;

    // unit name
    private String unitName = null;

    //PM parameter name
    private String pMParameterName = null;

    // PM location
    private int pMLocation = -1;

    /**
     * This is the only constructor and it is package-private, so instances come only from this
     * package, and the -1 and null field initialisers are always overwritten here with the values
     * given.
     */
    TERMONPfmEvent(int eventID, String eventShortName, String eventName, int historicalEvent, int statisticEvent,
        int groupID, String unitName, String pMParameterName, int pMLocation) {
        super();

        this.eventID = eventID;
        this.eventShortName = eventShortName;
        this.eventName = eventName;
        this.historicalEvent = historicalEvent;
        this.statisticEvent = statisticEvent;
        this.groupID = groupID;
        this.unitName = unitName;
        this.pMParameterName = pMParameterName;
        this.pMLocation = pMLocation;
    }

    public int getEventID() {
        return eventID;
    }

    public void setEventID(int eventID) {
        this.eventID = eventID;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventShortName() {
        return eventShortName;
    }

    public void setEventShortName(String eventShortName) {
        this.eventShortName = eventShortName;
    }

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    /**
     * Only a value of exactly 1 lets the event stay on the history tab in TEQueryRMONEventBean;
     * any other value drops it there.
     */
    public int getHistoricalEvent() {
        return historicalEvent;
    }

    public void setHistoricalEvent(int historicalEvent) {
        this.historicalEvent = historicalEvent;
    }

    public int getPMLocation() {
        return pMLocation;
    }

    public void setPMLocation(int location) {
        pMLocation = location;
    }

    public String getPMParameterName() {
        return pMParameterName;
    }

    public void setPMParameterName(String parameterName) {
        pMParameterName = parameterName;
    }

    /**
     * Likewise, only exactly 1 keeps the event on the statistics tab.
     */
    public int getStatisticEvent() {
        return statisticEvent;
    }

    public void setStatisticEvent(int statisticEvent) {
        this.statisticEvent = statisticEvent;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    @Override
    public String toString() {
        return eventName;
    }

    @Override
    public boolean equals(Object obj) {
    	if(obj==null){
    		return false;
    	}
        if (obj instanceof TERMONPfmEvent) {
        	TERMONPfmEvent other = (TERMONPfmEvent) obj;
            // Events with the same eventID are equal whatever their names, flags or location.
            if (eventID == other.eventID) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = 17;
        // Example: eventID -1 gives 17 * 37 - 1 = 628. Calling setEventID on an instance held in a
        // hash-based collection leaves it under its old hash.
        hashCode = (hashCode * 37) + this.eventID;
        return hashCode;
    }

}
