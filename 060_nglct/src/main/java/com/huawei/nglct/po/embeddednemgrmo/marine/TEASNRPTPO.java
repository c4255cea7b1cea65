/*
 * Holds a device with an ID, name, version, direction, cable, memo and a set of amplifier entries.
 * hashCode, equals and getDevID use RptID only. Name and Memo have no accessors in this class and
 * are used through the public fields.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

import java.util.HashSet;
import java.util.Set;

public class TEASNRPTPO extends TEASNAbstractDevPO {
    public int RptID;
    public String Name;
    public String Version;
    public int Direction;
    public String Cable;
    public String Memo;
    
    /**
     * Amplifier entries start as an empty HashSet; setAmpList replaces it with the caller's set
     * rather than a copy.
     */
    public Set<TEASNRPTAmpPO> AmpList = new HashSet<TEASNRPTAmpPO>();
    public int getRptID() {
        return RptID;
    }
    public void setRptID(int rptID) {
        RptID = rptID;
    }
    public int getDirection() {
        return Direction;
    }
    public void setDirection(int direction) {
        Direction = direction;
    }
    public String getCable() {
        return Cable;
    }
    public void setCable(String cable) {
        Cable = cable;
    }
    public Set<TEASNRPTAmpPO> getAmpList() {
        return AmpList;
    }
    public void setAmpList(Set<TEASNRPTAmpPO> ampList) {
        AmpList = ampList;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash is 31 + RptID, so RptID 4 gives 35.
        result = prime * result + RptID;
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEASNRPTPO other = (TEASNRPTPO) obj;
        if (RptID != other.RptID) {
            return false;
        }
        return true;
    }
    
    @Override
    public int getDevID() {
        return RptID;
    }
}
