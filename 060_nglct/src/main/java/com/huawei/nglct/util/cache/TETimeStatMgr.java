/*
 * Measures elapsed nanoseconds between startStat and stopStat and writes a debug line of the tip
 * followed by the time in ns when built with FLAG_LOG. startStat must run first, because stopStat
 * subtracts the stored begin time.
 */
package com.huawei.nglct.util.cache;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.List;

import org.slf4j.Logger;

public class TETimeStatMgr {
    public static int FLAG_LOG = 1;
    public static int FLAG_NO_LOG = 0;

    private int logFlag;
    private long beginTime;
    private String tipPrefix;

    public TETimeStatMgr(int logflag) {
        this.logFlag = logflag;
    }

    public void startStat(String tip) {
        this.tipPrefix = tip;
        this.beginTime = System.nanoTime();
    }

    public void stopStat() {
        // Sends the result to the normal logger from the log factory.
        stopStat(TELogFactory.getNormalLogger());
    }

    public void stopStat(Logger logger) {
        // The difference is widened to double, so it prints with a decimal point, e.g. 1500
        // becomes 1500.0ns.
        double usedTime = System.nanoTime() - beginTime;
        if (FLAG_LOG == logFlag) {
            logger.debug(tipPrefix + ": " + usedTime + "ns");
        }
    }

    public void stopStat(List<Logger> loggerList) {
        double usedTime = System.nanoTime() - beginTime;
        for (Logger logger : loggerList) {
            if (FLAG_LOG == logFlag) {
                logger.debug(tipPrefix + ": " + usedTime + "ns");
            }
        }
    }
}
