package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * The optical delay (DT) state of a repeater unit line. Value object whose fields all take part in equals and hashCode.
 */
public class TEMarineRUDTPO {
    /**
     * Both fields feed equals and hashCode, so don't change them while the object is in a hash
     * set.
     */
    private int LineId;
    private int CurrentStatus;

    public int getLineId() {
        return LineId;
    }

    public void setLineId(int lineId) {
        LineId = lineId;
    }

    public int getCurrentStatus() {
        return CurrentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        CurrentStatus = currentStatus;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: LineId 2 and CurrentStatus 1 give 31 * 1 + 2 = 33, then 31 * 33 + 1 = 1024.
        result = 31 * result + LineId;
        result = 31 * result + CurrentStatus;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TEMarineRUDTPO other = (TEMarineRUDTPO) obj;
        return LineId == other.LineId
                && CurrentStatus == other.CurrentStatus;
    }
}
