/*
 * Holds one line's current WSS status. It has no equals or hashCode, so two rows with the same
 * values stay distinct inside the RU's HashSet.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEMarineRUWSSBackupPO {
    private int LineId;
    private int CurrentStatus;
    
    public int getCurrentStatus()
    {
        return CurrentStatus;
    }

    public void setCurrentStatus(int currentStatus)
    {
        CurrentStatus = currentStatus;
    }

    public int getLineId()
    {
        return LineId;
    }

    public void setLineId(int lineId)
    {
        LineId = lineId;
    }
}
