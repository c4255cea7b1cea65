/*
 * Flow-control strategy that rejects everything: every query below returns false, so under it no
 * PDU is collected and no alarm or event is processed.
 */
package com.huawei.core.alarm.overqx.flowcontrol;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;

/**
 * This is class DropFlowControl.<br/>
 *
 * com.huawei.core.alarm.overqx.flowcontrol.DropFlowControl
 */
public class DropFlowControl implements IFlowControl
{

    @Override
    public boolean isNeedProcessPDU()
    {
        return false;
    }

    @Override
    public boolean isNeedProcessAlarm(final AlarmData alarm)
    {
        return false;
    }

    @Override
    public boolean isNeedProcessEvent(EventData alarm)
    {
        return false;
    }

}
