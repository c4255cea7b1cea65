/*
 * Holds a line ID, a DT line ID, source and sink NE IDs and a current status, all as private ints
 * with accessors. Unlike the TEASN classes, equality and hashCode cover every field, including
 * CurrentStatus. So the same line pair with a changed status becomes a different object in a set.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEBUBondDTLinePO {
    private int LineId;
    private int SrcNeID;
    private int SnkNeID;
    private int DTLineId;
    
    private int CurrentStatus;
    
    @Override
    public String toString() {
        return "TEBUBondDTLinePO [LineId=" + LineId + ", SnkNeID=" + SnkNeID + ", SrcNeID=" + SrcNeID + ", DTLineId="
                + DTLineId + ", CurrentStatus=" + CurrentStatus + "]";
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds CurrentStatus first, then DTLineId, LineId, SnkNeID and SrcNeID. equals checks the
        // same five fields, so equal objects hash alike.
        result = prime * result + CurrentStatus;
        result = prime * result + DTLineId;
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
        TEBUBondDTLinePO other = (TEBUBondDTLinePO) obj;
        if (CurrentStatus != other.CurrentStatus) {
            return false;
        }
        if (DTLineId != other.DTLineId) {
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
    public int getLineId() {
        return LineId;
    }
    public void setLineId(int lineId) {
        LineId = lineId;
    }
    public int getSrcNeID() {
        return SrcNeID;
    }
    /**
     * Accepts a long but stores an int, and the cast keeps only the low 32 bits: 4294967297L
     * becomes 1, while values within int range pass unchanged. setSnkNeID below does the same.
     */
    public void setSrcNeID(long srcNeID) {
        SrcNeID = (int) srcNeID;
    }
    public int getSnkNeID() {
        return SnkNeID;
    }
    public void setSnkNeID(long snkNeID) {
        SnkNeID = (int) snkNeID;
    }
    public int getDTLineId() {
        return DTLineId;
    }
    public void setDTLineId(int lineId) {
        DTLineId = lineId;
    }
    public int getCurrentStatus() {
        return CurrentStatus;
    }
    public void setCurrentStatus(int currentStatus) {
        CurrentStatus = currentStatus;
    }
}
