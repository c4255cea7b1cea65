/*
 * Holds the integer codes for line-monitor test mode, test type and work status. Each group starts
 * at 1 and ends with its Unknown code, and TERefreshLineStatus compares device values with
 * TestType_Period and WorkStatus_Waiting from here.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

/**
 * Marine: define the macro for line monitoring.<br>
 * 
 */
public class TELineMonitorMacro {
    public static final int TestMode_InService = 1;

    public static final int TestMode_OutOfService = 2;

    public static final int TestMode_Unknown = 3;

    public static final int TestType_Single = 1;

    public static final int TestType_Manual = 2;

    public static final int TestType_Period = 3;

    public static final int TestType_Baseline = 4;

    public static final int TestType_Unknown = 5;

    public static final int WorkStatus_Idle = 1;

    public static final int WorkStatus_Test = 2;

    public static final int WorkStatus_Waiting = 3;

    public static final int WorkStatus_Unknown = 4;
}
