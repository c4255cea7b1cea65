/*
 * Holds one NE's time-sync settings as strings. The mode is "0" for off, "1" for NTP or "2" for
 * sync to the management host; the start time is in epoch milliseconds; and the cycle counts days
 * minus one, as TENESynTimeTaskInstance reads it.
 */
package com.huawei.nglct.nemgr.ngwdm.netimesyn;

public class TENESynTimeData
{
    private String synMode;

    private String synStartDate;

    private String autoSynCycle;

    public final static String NM_SYN_MODE = "2";
    
    public final static String DISABLE_SYN_MODE = "0";

    public final static String NTP_SYN_MODE = "1";
    
    public void setSynStartDate(String synStartDate)
    {
        this.synStartDate = synStartDate;
    }

    public void setAutoSynCycle(String autoSynCycle)
    {
        this.autoSynCycle = autoSynCycle;
    }

    public void setSynMode(String synMode)
    {
        this.synMode = synMode;
    }

    public String getAutoSynCycle()
    {
        return autoSynCycle;
    }

    public String getSynStartDate()
    {
        return synStartDate;
    }

    public String getSynMode()
    {
        return synMode;
    }
}
