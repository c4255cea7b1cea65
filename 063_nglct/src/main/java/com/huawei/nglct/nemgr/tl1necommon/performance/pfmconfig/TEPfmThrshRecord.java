/*
 * Holds one threshold row: event ID and name, AID type, location, direction, period label,
 * threshold and default values, and the AIDs it covers. Equality and hash depend only on peID and
 * is15mor24h, which lets the query bean merge replies for the same event and period into one
 * record.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.pfmconfig;

public class TEPfmThrshRecord {

    private String peName = "";
    private String location = "";
    private String direction = "";
    private String thrType = "";
    private long   thrValue = 0;
    /**
     * -1 marks a record with no matching event; the query bean drops such records.
     */
    private int    peID = -1;
    private String mod2Name = "";
    /**
     * Comma-joined AIDs of every reply merged into this row.
     */
    private String strAID = "";
    
    
    /**
     * 1 for the 15-minute period, 2 for the 1-day period, -1 when unset.
     */
    private int  is15mor24h = -1;
    private long defaultValue = 0;
   

    public String getMod2Name() {
        return mod2Name;
    }

    public void setMod2Name(String mod2Name) {
        this.mod2Name = mod2Name;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public String getPeName() {
        return peName;
    }

    public void setPeName(String peName) {
        this.peName = peName;
    }
    

    public String getThrType() {
        return thrType;
    }

    public void setThrType(String thrType) {
        this.thrType = thrType;
    }

    public long getThrValue() {
        return thrValue;
    }

    public void setThrValue(long thrValue) {
        this.thrValue = thrValue;
    }

    public int getPeID() {
        return peID;
    }

    public void setPeID(int peID) {
        this.peID = peID;
    }
    
    public long getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(long defaultValue) {
        this.defaultValue = defaultValue;
    }
    
    public int getIs15mor24h() {
        return is15mor24h;
    }

    public void setIs15mor24h(int is15mor24h) {
        this.is15mor24h = is15mor24h;
    }

  

    public String getStrAID() {
        return strAID;
    }


    public void setStrAID(String _strAID) {
        strAID = _strAID;
    }
    
    /**
     * Uses the same two fields as equals; for example, period 1 and peID 5 give 31*1+1=32, then
     * 31*32+5=997.
     */
    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + is15mor24h;
        result = PRIME * result + peID;
        return result;
    }

    /**
     * Threshold, AID and text fields are ignored, so records that differ only in those compare
     * equal; exact class comparison keeps subclasses unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if(this==obj)
        {
            return true;
        }
        if(obj==null)
        {
            return false;
        }
        if(getClass()!=obj.getClass())
        {
            return false;
        }
        final TEPfmThrshRecord other = (TEPfmThrshRecord)obj;
        if(is15mor24h!=other.is15mor24h)
        {
            return false;
        }
        if(peID!=other.peID)
        {
            return false;
        }
        return true;
    }

}
