package com.huawei.trans.ptn.ptnclock.common;

/**
 * Command and event codes. The three QEvent codes are also the eventId values used in
 * ClockThreadCachePool, where they pick which report list an entry goes to.
 */
public class ClockQCmdCode {

    /**
     * Query clock information
     */
    public static final int QCmd_GetClockDev = 11535768;
    /**
     * Manual switch clock source
     */
    public static final int QCmd_ManualSwitchClock = 11535769;
    /**
     * Clock Add
     */
    public static final int QEvent_ClockDevAdd = 65589;

    /**
     * Clock Change
     */
    public static final int QEvent_ClockDevChange = 65590;

    /**
     * Clock Del
     */
    public static final int QEvent_ClockDevDel = 65591;
    /*
     * Query TransitWarp
     */
    public static final int QCMD_QRY_TRANSITWARP = 11536638;
    /*
     * Set TransitWarp
     */
    public static final int QCMD_SET_TRANSITWARP = 11536639;
    public static final int QCMD_QUERY_CLOCKPFMOBJECT = 11536908;
}
