/*
 * Holder for one element's time-sync settings as strings, filled by
 * TENESynFileMgr.getNeSynTimeInfo. It also provides constants for the three sync modes: "0"
 * disabled, "1" NTP, "2" NM.
 */
package com.huawei.nglct.nemgr.marine.netimesyn;

/**
 * Description: 描述网元时间同步模式功能的bean。
 */
public class TENESynTimeData
{
    private String synMode;

    /**
     * Decimal epoch milliseconds; getNeSynTimeInfo fills in now plus one day when none is stored.
     */
    private String synStartDate;

    /**
     * Cycle as stored; setNeSynTimeInfo writes "0" for an empty value.
     */
    private String autoSynCycle;
    
    /**
     * 网管同步方式。
     */
    public static final String NM_SYN_MODE = "2";

    /**
     * 禁止同步方式。
     */
    public static final String DISABLE_SYN_MODE = "0";
    
    /**
     * 设备主动同步方式，也就是NTP同步方式。
     */
    public static final String NTP_SYN_MODE = "1";
    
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
        return this.autoSynCycle;
    }
    
    public String getSynStartDate()
    {
        return this.synStartDate;
    }
    
    public String getSynMode()
    {
        return this.synMode;
    }

}
