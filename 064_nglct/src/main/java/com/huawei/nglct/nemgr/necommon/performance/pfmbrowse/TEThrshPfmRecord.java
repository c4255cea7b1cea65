package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;

/**
 * Threshold pfm record
 * 
 */

public class TEThrshPfmRecord{
    /**
     * Statistical object
     */

    public TEPfmMonObjID pfmmonobj;
    /**
     * Whether collection
     */
    public boolean finished;
    
    /**
     * Events of ID
     */
    public int peid;
    
    /**
     * Results period
     */
    public int period;
    
    /**
     * Event name
     */
    public String peName;
    
    /**
     * Event class
     */
    public int ucType;
    
    /**
     * Start time
     */
    public String startTime;
    
    /**
     * End time
     */
    public String endTime;
    
    /**
     * Flow threshold crossing
     */
    public double peValue;
    
    /**
     * Constructor
     */
    public TEThrshPfmRecord() {
        
        // These defaults mark a record that has not been filled in. The -1 IDs and period never
        // pass the filter's checks.
        pfmmonobj = new TEPfmMonObjID();
        finished = false;
        peid = -1;
        period = -1;
        peName = "";
        ucType = -1;
        startTime = "";
        endTime = "";
        peValue = 0;
    }

    /**
     * Two records are equal when the monitor object, event ID and period all match. Times, value
     * and type are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TEThrshPfmRecord)) {
            return false;
        }
        
        TEThrshPfmRecord tmp = (TEThrshPfmRecord) obj;
        
        return tmp.pfmmonobj.equals(this.pfmmonobj) 
                && tmp.peid == this.peid  
                && tmp.period == this.period;
    }
    
    /**
     * Computes the hash code from the event ID and the period.<br>
     * <br>
     * 
     * @return The method executes and returns the hashCode value.
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The hash uses only peid and period. This is a subset of the fields in equals, so equal
        // records always hash alike.
        final int prime = 37;
        int result = 17;
        // For example, peid 5 and period 15 give 37*(37*17+5)+15 = 23473.
        result = prime * result + this.peid;
        result = prime * result + this.period;
        return result;
    }
    /**
     * Returns statistical object.<br>
     * <br>
     * 
     * @return statistical object
     */
    public TEPfmMonObjID getPfmmonobj() {
        return pfmmonobj;
    }
    
    /**
     * Returns whether collection.<br>
     * <br>
     * 
     * @return Whether collection
     */
    public boolean isFinished() {
        return finished;
    }
   

    /**
     * Returns the event ID information.<br>
     * <br>
     * 
     * @return The event ID information
     */
    public int getPeid() {
        return peid;
    }

    /**
     * Event results period.<br>
     * <br>
     * 
     * @return Returns results period
     */
    public int getPeriod() {
        return period;
    }

    /**
     * Event name.<br>
     * <br>
     * 
     * @return the event name
     */
    public String getPeName() {
        return peName;
    }

    /**
     * Get the event class
     * @return Event class
     */
    public int getUcType() {
        return this.ucType;
    }

    /**
     * get the start time
     * @return Start time
     */
    public String getStartTime() {
        return this.startTime;
    }

    /**
     * Get the end time
     * @return End time
     */
    public String getEndTime() {
        return this.endTime;
    }

    /**
     *  Get the threshold crossing value
     * @return threshold crossing value
     */
    public double getPeValue() {
        return this.peValue;
    }

    /**
     * Set statistical objects
     * @param pfmmonobj statistical objects
     */
    public void setPfmmonobj(TEPfmMonObjID pfmmonobj) {
        this.pfmmonobj = pfmmonobj;
    }

    /**
     * Set whether collection
     * @param finished Whether collection
     */
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Set the event ID information
     * @param peid Event ID information
     */
    public void setPeid(int peid) {
        this.peid = peid;
    }

    /**
     * Set results period
     * @param period Results period
     */
    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * Set the event name
     * @param peName Event name
     */
    public void setPeName(String peName) {
        this.peName = peName;
    }

    /**
     * Set the event class
     * @param ucType Event class
     */
    public void setUcType(int ucType) {
        this.ucType = ucType;
    }

    /**
     * Set start time
     * @param startTime Start time
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Set end time
     * 
     * @param endTime  End time
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Set threshold crossing value
     * @param peValue Flow threshold crossing
     */
    public void setPeValue(double peValue) {
        this.peValue = peValue;
    }
}
