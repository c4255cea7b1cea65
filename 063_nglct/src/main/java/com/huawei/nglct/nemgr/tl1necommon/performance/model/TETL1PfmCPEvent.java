package com.huawei.nglct.nemgr.tl1necommon.performance.model;

/**
 * Value object for one performance event row read from the config XML. All six fields default to
 * -1 and all six take part in equals and hashCode, so two rows that differ in any field are
 * distinct.
 */
public class TETL1PfmCPEvent{
    
    //the type of the CP
    private int cpType = -1;
    
    //the event type number, see the <sonetpfmcpevent.xml>
    private int eventID = -1;
    
    //the FB type of the event,exp:otu
    private int fbType = -1;
    
    //the portID of the CPevent
    private int portID = -1;
    
    //the pathId of the CPevent
    private int pathID = -1;
    
    //the FBTypeVlaue of the event, see the <sonetpfmcpevent.xml>
    private int fbTypeValue = -1;
    
    /**
     * 
     * constructor for TETL1PfmCPEvent.
     */
    public TETL1PfmCPEvent(int cpType,int eventID,int fbType,
            int portID,int pathID,int fbTypeValue){
        this.cpType = cpType;
        this.eventID = eventID;
        this.fbType = fbType;
        this.portID = portID;
        this.pathID = pathID;
        this.fbTypeValue = fbTypeValue;
    }
    
    /**
     * get property cpType 
     * @return the cpType
     */
    public int getCpType() {
        return cpType;
    }

    /**
     * set property cpType
     * @param cpType the cpType to set
     */
    public void setCpType(int cpType) {
        this.cpType = cpType;
    }

    /**
     * get property eventID 
     * @return the eventID
     */
    public int getEventID() {
        return eventID;
    }

    /**
     * set property eventID
     * @param eventID the eventID to set
     */
    public void setEventID(int eventID) {
        this.eventID = eventID;
    }

    /**
     * get property fbType 
     * @return the fbType
     */
    public int getFbType() {
        return fbType;
    }

    /**
     * set property fbType
     * @param fbType the fbType to set
     */
    public void setFbType(int fbType) {
        this.fbType = fbType;
    }

    /**
     * get property fbTypeValue 
     * @return the fbTypeValue
     */
    public int getFbTypeValue() {
        return fbTypeValue;
    }

    /**
     * set property fbTypeValue
     * @param fbTypeValue the fbTypeValue to set
     */
    public void setFbTypeValue(int fbTypeValue) {
        this.fbTypeValue = fbTypeValue;
    }

    /**
     * get property pathID 
     * @return the pathID
     */
    public int getPathID() {
        return pathID;
    }

    /**
     * set property pathID
     * @param pathID the pathID to set
     */
    public void setPathID(int pathID) {
        this.pathID = pathID;
    }

    /**
     * get property portID 
     * @return the portID
     */
    public int getPortID() {
        return portID;
    }

    /**
     * set property portID
     * @param portID the portID to set
     */
    public void setPortID(int portID) {
        this.portID = portID;
    }
    
    /**
     * Uses all six fields in the same set as equals, so equal events always hash alike. The
     * setters change these fields, so an event must not be mutated while it is a key in a hash map
     * or set.
     */
    public int hashCode() {
        final int PRIME = 31;
        int result = 17;
        result = PRIME * result + this.cpType;
        result = PRIME * result + this.eventID;
        result = PRIME * result + this.fbType;
        result = PRIME * result + this.fbTypeValue;
        result = PRIME * result + this.pathID;
        result = PRIME * result + this.portID;
        return result;
    }

    /**
     * Matches only the exact same class, so a subclass instance never equals a base instance even
     * with the same field values.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TETL1PfmCPEvent other = (TETL1PfmCPEvent)obj;
        if (this.cpType != other.cpType) {
            return false;
        }
        if (this.eventID != other.eventID) {
            return false;
        }
        if (this.fbType != other.fbType) {
            return false;
        }
        if (this.fbTypeValue != other.fbTypeValue) {
            return false;
        }
        if (this.pathID != other.pathID) {
            return false;
        }
        if (this.portID != other.portID) {
            return false;
        }
        return true;
    }

}
