/*
 * Hands out alarm serial numbers from one process-wide counter that starts again at 1 on every
 * start and is kept only in memory.
 */
package com.huawei.core.alarm.intersender.alarmsnmgr;

/**
 * 客户化的SN生成器
 * 本地从1开始递增，用作syncindex；不落盘
 */
public class AlarmSNGenerator {
    private static final AlarmSNGenerator INSTANCE = new AlarmSNGenerator();

    private AlarmSNGenerator() {
    }

    public static AlarmSNGenerator getInstance() {
        return INSTANCE;
    }

    long serialNumber = 0; // 从0开始

    /**
     * 生成告警SN 
     * @return 产生的告警SN
     */
    public synchronized int generateSN() {
        if (serialNumber == -1) {
            serialNumber = 0;
        }
        // Synchronized so concurrent callers never receive the same number; the long counter is
        // narrowed to int on return.
        return (int)(++serialNumber);
    }
}
