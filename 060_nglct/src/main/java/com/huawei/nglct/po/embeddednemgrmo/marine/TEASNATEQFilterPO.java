/*
 * Holds one filter's ID plus go and return address and slope strings, each as a public field with
 * a getter and setter. Identity rests on AteqFilterID alone: hashCode, equals and getDevID read
 * only that field. So two objects with the same ID but different address or slope strings count as
 * equal and collapse to one entry in a HashSet.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEASNATEQFilterPO extends TEASNAbstractSubDevPO {
    public int AteqFilterID;
    public String GoFilterAddr;
    public String RetFilterAddr;
    public String GoFilterSlope;
    public String RetFilterSlope;
    
    public int getAteqFilterID() {
        return AteqFilterID;
    }
    public void setAteqFilterID(int ateqFilterID) {
        AteqFilterID = ateqFilterID;
    }
    
    public String getGoFilterAddr() {
        return GoFilterAddr;
    }
    public void setGoFilterAddr(String goFilterAddr) {
        GoFilterAddr = goFilterAddr;
    }
    public String getRetFilterAddr() {
        return RetFilterAddr;
    }
    public void setRetFilterAddr(String retFilterAddr) {
        RetFilterAddr = retFilterAddr;
    }
    public String getGoFilterSlope() {
        return GoFilterSlope;
    }
    public void setGoFilterSlope(String goFilterSlope) {
        GoFilterSlope = goFilterSlope;
    }
    public String getRetFilterSlope() {
        return RetFilterSlope;
    }
    public void setRetFilterSlope(String retFilterSlope) {
        RetFilterSlope = retFilterSlope;
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With result starting at 1, the hash is 31 + AteqFilterID, so ID 5 gives 36.
        result = prime * result + AteqFilterID;
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass is never equal to this one,
        // even with the same ID.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEASNATEQFilterPO other = (TEASNATEQFilterPO) obj;
        if (AteqFilterID != other.AteqFilterID) {
            return false;
        }
        return true;
    }
    
    @Override
    public int getDevID() {
        return AteqFilterID;
    }
    
}
