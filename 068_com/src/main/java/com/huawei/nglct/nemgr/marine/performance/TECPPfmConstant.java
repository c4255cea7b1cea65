/*
 * Flag values marking the start (1) and end (3) of a threshold-crossing alarm.
 */
package com.huawei.nglct.nemgr.marine.performance;

public class TECPPfmConstant
{
    
    /**
     * ::门限越限开始告警
     */
    public static final int THR_CRS_START_FLG = 1;
    
    /**
     * ::门限越限告警结束
     */
    public static final int THR_CRS_END_FLAG = 3;
    
   
}
