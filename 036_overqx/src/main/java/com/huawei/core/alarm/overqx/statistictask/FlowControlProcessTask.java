package com.huawei.core.alarm.overqx.statistictask;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.ReceiveBuffer;
import com.huawei.core.alarm.overqx.flowcontrol.FlowControlMgr;

/**
 * Recalculates drop control from the receive buffer usage rate.
 */
public class FlowControlProcessTask implements IStatisticTask
{
    @Override
    public void processStatistic()
    {
        // Runs once per statistic tick, so drop control only follows buffer usage as often as the
        // timer fires.
        FlowControlMgr.getInstance().calculateDropControl(ReceiveBuffer.getInstance().getUsageRate());
    }
}
