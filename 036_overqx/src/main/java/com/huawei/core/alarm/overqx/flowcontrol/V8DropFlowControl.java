/*
 * Restricting strategy that still collects PDUs and drops every alarm. It lets an event through
 * only when AlarmAsonEvent.isNonDisposable accepts the event's AEID.
 */
package com.huawei.core.alarm.overqx.flowcontrol;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.parser.hwitut.event.AlarmAsonEvent;

/**
 * This is class V8DropFlowControl.<br/>
 *
 * com.huawei.core.alarm.overqx.flowcontrol.V8DropFlowControl
 */
public class V8DropFlowControl implements IFlowControl
{

    @Override
    public boolean isNeedProcessPDU()
    {
        return true;
    }

    @Override
    public boolean isNeedProcessAlarm(final AlarmData alarm)
    {
        return false;
    }

    @Override
    public boolean isNeedProcessEvent(EventData alarm)
    {
        // Each event is judged by its AEID alone; events not classed as non-disposable are
        // dropped.
        return AlarmAsonEvent.isNonDisposable(alarm.getAEID());
    }

}
