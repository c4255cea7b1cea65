/*
 * Holds a line ID, a control-part value and source and sink NE IDs as private ints, with accessors
 * and a toString that prints all four. equals and hashCode cover all four fields, so objects
 * differing in any one of them, ControlPart included, are unequal.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEBUBondLinePO {
    private  int LineId;
    private int ControlPart;
    private  int SrcNeID;
    private  int SnkNeID;
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Worked example: ControlPart 1, LineId 2, SnkNeID 3 and SrcNeID 4 take result from 1 to
        // 32, 994, 30817 and finally 955331.
        result = prime * result + ControlPart;
        result = prime * result + LineId;
        result = prime * result + SnkNeID;
        result = prime * result + SrcNeID;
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
        TEBUBondLinePO other = (TEBUBondLinePO) obj;
        if (ControlPart != other.ControlPart) {
            return false;
        }
        if (LineId != other.LineId) {
            return false;
        }
        if (SnkNeID != other.SnkNeID) {
            return false;
        }
        if (SrcNeID != other.SrcNeID) {
            return false;
        }
        return true;
    }
    @Override
    public String toString() {
        return "TEBUBondLinePO [ControlPart=" + ControlPart + ", LineId=" + LineId + ", SnkNeID=" + SnkNeID
                + ", SrcNeID=" + SrcNeID + "]";
    }
    public int getLineId() {
        return LineId;
    }
    public void setLineId(int lineId) {
        LineId = lineId;
    }
    public int getControlPart() {
        return ControlPart;
    }
    public void setControlPart(int controlPart) {
        ControlPart = controlPart;
    }
    public int getSrcNeID() {
        return SrcNeID;
    }
    /**
     * The long argument is cast to int, so only its low 32 bits are kept; setSnkNeID below behaves
     * the same way.
     */
    public void setSrcNeID(long srcNeID) {
        SrcNeID = (int)srcNeID;
    }
    public int getSnkNeID() {
        return SnkNeID;
    }
    public void setSnkNeID(long snkNeID) {
        SnkNeID = (int)snkNeID;
    }
}
