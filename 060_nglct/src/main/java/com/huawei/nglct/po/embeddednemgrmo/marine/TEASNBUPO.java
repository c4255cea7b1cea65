/*
 * Holds one unit's ID, three address strings, a primary-line number and three sets of child
 * objects: ports, amplifiers and added amplifiers. Identity rests on BuID only: hashCode, equals
 * and getDevID read just that field. As a result, the child sets and addresses play no part in
 * comparisons.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

import java.util.HashSet;
import java.util.Set;

public class TEASNBUPO extends TEASNAbstractDevPO {
    public int BuID;
    public String SwitchAddr;
    public String SpurLatchAddr;
    public String TrunkLatchAddr;
    public int PrimaryLine;
    
    /**
     * Each set starts empty rather than null, so callers can add at once; the setters swap in the
     * caller's set itself. TEASNBUPortPO overrides neither equals nor hashCode, so PortList keeps
     * two ports with identical fields as separate entries.
     */
    public Set<TEASNBUPortPO> PortList = new HashSet<TEASNBUPortPO>();
    public Set<TEASNBUAmpPO> AmpList = new HashSet<TEASNBUAmpPO>();
    public Set<TEASNBUAddAmpPO> AddAmpList = new HashSet<TEASNBUAddAmpPO>();
    
    public int getBuID() {
        return BuID;
    }
    public void setBuID(int buID) {
        BuID = buID;
    }
    public String getSwitchAddr() {
        return SwitchAddr;
    }
    public void setSwitchAddr(String switchAddr) {
        SwitchAddr = switchAddr;
    }
    public String getSpurLatchAddr() {
        return SpurLatchAddr;
    }
    public void setSpurLatchAddr(String spurLatchAddr) {
        SpurLatchAddr = spurLatchAddr;
    }
    public String getTrunkLatchAddr() {
        return TrunkLatchAddr;
    }
    public void setTrunkLatchAddr(String trunkLatchAddr) {
        TrunkLatchAddr = trunkLatchAddr;
    }
    public int getPrimaryLine() {
        return PrimaryLine;
    }
    public void setPrimaryLine(int primaryLine) {
        PrimaryLine = primaryLine;
    }
    public Set<TEASNBUPortPO> getPortList() {
        return PortList;
    }
    public void setPortList(Set<TEASNBUPortPO> portList) {
        PortList = portList;
    }
    public Set<TEASNBUAmpPO> getAmpList() {
        return AmpList;
    }
    public void setAmpList(Set<TEASNBUAmpPO> ampList) {
        AmpList = ampList;
    }
    public Set<TEASNBUAddAmpPO> getAddAmpList() {
        return AddAmpList;
    }
    public void setAddAmpList(Set<TEASNBUAddAmpPO> addAmpList) {
        AddAmpList = addAmpList;
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash is 31 + BuID, so BuID 12 gives 43. equals below matches on the same single
        // field, which keeps the two consistent.
        result = prime * result + BuID;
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
        TEASNBUPO other = (TEASNBUPO) obj;
        if (BuID != other.BuID) {
            return false;
        }
        return true;
    }
    
    @Override
    public int getDevID() {
        return BuID;
    }
    
    
}
