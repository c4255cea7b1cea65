/*
 * Four flow-control levels, from no dropping to shutting down alarm reporting.
 */
package com.huawei.core.alarm.overqx.flowcontrol;

/**
* 流控类型.
* File          FlowControlType.java
*/
public enum FlowControlType
{
    NoDrop,
    
    DropLess,
    
    DropTop10,
    
    ShutdownAlarmReport
}
