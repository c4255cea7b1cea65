/*
 * Holds one alarm entry tied to an RMON performance event: alarm ID and name, event ID and short
 * name, and group ID. Equality and hashing use only almID, and toString returns the alarm name.
 * The constructor is package-private, so only classes in this package create instances.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

/**
 * the bean of TERMONAlmPfmEvent
 */
public class TERMONAlmPfmEvent {

    // Alm Index
    private int almID = -1;

    //eventID
    private int eventID = -1;

    //event short name
    private String eventName = null;

    // Alm name
    private String almName = null;

    //event group id
    private int groupID = -1;

    TERMONAlmPfmEvent(int almID, int eventID, String eventName, String almName, int groupID) {
        this.almID = almID;
        this.eventID = eventID;
        this.eventName = eventName;
        this.almName = almName;
        this.groupID = groupID;
    }

    public int getAlmID() {
        return almID;
    }

    public void setAlmID(int almID) {
        this.almID = almID;
    }

    public String getAlmName() {
        return almName;
    }

    public void setAlmName(String almName) {
        this.almName = almName;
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

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    @Override
    public String toString() {
        return almName;
    }

    @Override
    public boolean equals(Object obj) {
    	if(obj==null){
    		return false;
    	}
        if (obj instanceof TERMONAlmPfmEvent) {
        	TERMONAlmPfmEvent other = (TERMONAlmPfmEvent) obj;
            // Two entries with the same almID are equal even when every other field differs.
            if (almID == other.almID) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = 17;
        // Example: almID 5 gives 17 * 37 + 5 = 634. Changing almID with setAlmID while the object
        // sits in a hash-based collection leaves it under its old hash.
        hashCode = (hashCode * 37) + this.almID;
        return hashCode;
    }
}
