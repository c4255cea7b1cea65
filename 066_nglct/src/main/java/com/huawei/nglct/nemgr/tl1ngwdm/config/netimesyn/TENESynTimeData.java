/*
 * Holds one NE's time-sync settings as text: the mode, the start of automatic sync, and the cycle.
 * The mode constants map codes "0" to "3" to none, NTP, NM and three-level NTP.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn;

/**
 * 封装网元时间同步数据
 */

public class TENESynTimeData
{
    //时间同步模式--网管同步
    public static final String NM_SYN_MODE = "2";

    //时间同步模式--不同步
    public static final String DISABLE_SYN_MODE = "0";

    //时间同步模式--NTP
    public static final String NTP_SYN_MODE = "1";

    //时间同步模式--三级ntp同步
    public static final String STDNTP_SYN_MODE = "3";

    private String synMode; //网元时间同步模式

    /**
     * TENESynFileMgr fills this with epoch milliseconds in text, defaulting to tomorrow when no
     * value is stored.
     */
    private String synStartDate; //自动时间同步开始时间

    private String autoSynCycle; //自动时间同步周期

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
        return synMode;
    }
}
