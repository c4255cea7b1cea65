/*
 * Holds one device's ID and cable string plus the set of filter objects attached to it. Equality,
 * hashCode and getDevID use AteqID only, so the cable and the filter set play no part in
 * comparisons.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

import java.util.HashSet;
import java.util.Set;

public class TEASNATEQPO extends TEASNAbstractDevPO {
    public int AteqID;
    public String Cable;
    /**
     * Starts as an empty HashSet, never null until a setter passes null, and filters in it
     * deduplicate by their own AteqFilterID. setFilterList stores the caller's set itself, so
     * later changes to that set show here.
     */
    public Set<TEASNATEQFilterPO> FilterList = new HashSet<TEASNATEQFilterPO>();
    
    public int getAteqID() {
        return AteqID;
    }
    public void setAteqID(int ateqID) {
        AteqID = ateqID;
    }
    public String getCable() {
        return Cable;
    }
    public void setCable(String cable) {
        Cable = cable;
    }
    public Set<TEASNATEQFilterPO> getFilterList() {
        return FilterList;
    }
    public void setFilterList(Set<TEASNATEQFilterPO> filterList) {
        FilterList = filterList;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + AteqID;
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
        TEASNATEQPO other = (TEASNATEQPO) obj;
        if (AteqID != other.AteqID) {
            return false;
        }
        return true;
    }
    
    @Override
    public int getDevID() {
        return AteqID;
    }
    
}
