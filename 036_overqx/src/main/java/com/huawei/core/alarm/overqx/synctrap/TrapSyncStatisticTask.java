/*
 * Hands each statistic cycle straight to the trap serial number manager's statistic method; the
 * class holds no state of its own.
 */
package com.huawei.core.alarm.overqx.synctrap;

import com.huawei.core.alarm.overqx.statistictask.IStatisticTask;
import com.huawei.core.alarm.overqx.trapsnmgr.TrapSNMgr;

/**
 * Triggers the trap serial number statistic.
 */
public class TrapSyncStatisticTask implements IStatisticTask
{

    @Override
    public void processStatistic()
    {
        TrapSNMgr.getInstance().statistic();    
    }

}
