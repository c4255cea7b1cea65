/*
 * Pass-through strategy: every query returns true, so PDUs are collected and all alarms and events
 * are processed. It adds no state to its abstract base.
 */
package com.huawei.core.alarm.overqx.flowcontrol;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;

/**
* 类NoDrop告警.
* File          NoDropFlowControl.java
*/
public class NoDropFlowControl extends AbstractAlarmFlowControl
{
    
    
    @Override
    public boolean isNeedProcessPDU()
    {
        return true;
    }
    
    
    @Override
    public boolean isNeedProcessAlarm(final AlarmData alarm)
    {
        return true;
    }
    
    
    @Override
    public boolean isNeedProcessEvent(EventData alarm)
    {
        return true;
    }
    
}
