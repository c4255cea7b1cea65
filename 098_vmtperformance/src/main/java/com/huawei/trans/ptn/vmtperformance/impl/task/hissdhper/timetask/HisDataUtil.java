/*
 * Checks whether JVM heap use stays below a given fraction of the maximum heap, logging an error
 * when it does not.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HisDataUtil
 */
public class HisDataUtil
{
    public static double BASE_RATE_90 = 0.9D;

    private static final Logger LOGGER = LoggerFactory.getLogger(HisDataUtil.class);

    //CHECKSTYLE:OFF
    public static boolean isMemoryNotFull(final double rateThreshold)
    {
        MemoryMXBean memoryMXBean = ManagementFactory.getMemoryMXBean();
        MemoryUsage heapUsage = memoryMXBean.getHeapMemoryUsage();
        long maxMemory = heapUsage.getMax() / 1000 / 1000;
        long usedMemory = heapUsage.getUsed() / 1000 / 1000;
        // Sizes are truncated to decimal megabytes, e.g. 3,700,000,000 used of 4,000,000,000 gives
        // 3700/4000 = 0.925, failing 0.9; an undefined max (-1) truncates to 0, making the rate
        // infinite or NaN, so false results.
        double rate = (double) usedMemory / maxMemory;
        if (rate < rateThreshold)
        {
            return true;
        }
        else
        {
            LOGGER.error("PFM | HisDataUtil::less of Memory,some Performance is discard | MAX HEAP:" + maxMemory
                            + "Mb | USED HEAP:" + usedMemory + "Mb");
            return false;
        }

    }
    //CHECKSTYLE:ON
}
