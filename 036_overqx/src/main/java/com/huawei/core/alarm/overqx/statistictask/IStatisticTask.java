package com.huawei.core.alarm.overqx.statistictask;

/**
 * Periodic statistic task.
 */
public interface IStatisticTask
{
    /**
     * Runs one statistic cycle.
     */
    void processStatistic();
}
