/*
 * Holds one line of a network element: the NE and line IDs, two slot IDs, a memo and the set of
 * equipment entries on it. The pair NeID and LineID serves as its key for hashCode and equals.
 * equalsAll adds the slot IDs and memo to that check, and no comparison looks at EqpmList.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

import java.util.HashSet;
import java.util.Set;

public class TEASNLinePO {
    public int NeID;
    public int LineID;
    public int ImuSlotID;
    public int IiuSlotID;
    public String Memo;
    
    /**
     * Starts as an empty HashSet; setEqpmList stores the given set itself rather than a copy.
     */
    public Set<TEASNLineEqpmPO> EqpmList = new HashSet<TEASNLineEqpmPO>();
    public int getNeID() {
        return NeID;
    }
    public void setNeID(int neID) {
        NeID = neID;
    }
    public int getLineID() {
        return LineID;
    }
    public void setLineID(int lineID) {
        LineID = lineID;
    }
    public int getImuSlotID() {
        return ImuSlotID;
    }
    public void setImuSlotID(int imuSlotID) {
        ImuSlotID = imuSlotID;
    }
    public int getIiuSlotID() {
        return IiuSlotID;
    }
    public void setIiuSlotID(int iiuSlotID) {
        IiuSlotID = iiuSlotID;
    }
    public String getMemo() {
        return Memo;
    }
    public void setMemo(String memo) {
        Memo = memo;
    }
    public Set<TEASNLineEqpmPO> getEqpmList() {
        return EqpmList;
    }
    public void setEqpmList(Set<TEASNLineEqpmPO> eqpmList) {
        EqpmList = eqpmList;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + NeID;
        // LineID is scaled by 1000 before being added. For NeID 2 and LineID 3, result goes 1,
        // then 31 + 2 = 33, then 31 * 33 + 3000 = 4023.
        result = prime * result + LineID * 1000;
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
        // Uses instanceof, unlike the other classes here, so an instance of a subclass with the
        // same NeID and LineID can also be equal.
        if ( !(obj instanceof TEASNLinePO) ) {
            return false;
        }
        TEASNLinePO other = (TEASNLinePO) obj;
        if (NeID != other.NeID) {
            return false;
        }
        if (LineID != other.LineID) {
            return false;
        }
        return true;
    }
    
    // Like equals, but also compares slot IDs and memo
    public boolean equalsAll(Object obj) {
        // Runs the null, type and key checks in equals first, so the cast below only ever sees a
        // TEASNLinePO. Memo is compared null-safely, and two null memos count as equal.
        if (!equals(obj)) {
            return false;
        }
        else {
            TEASNLinePO other = (TEASNLinePO) obj;
            if (IiuSlotID != other.IiuSlotID) {
                return false;
            }
            if (ImuSlotID != other.ImuSlotID) {
                return false;
            }
            if (Memo == null) {
                if (other.Memo != null) {
                    return false;
                }
            }
            else if (!Memo.equals(other.Memo)) {
                return false;
            }
            return true;
        }
    }
    
    
}
