/*
 * Writes begin and end markers for a named method at info level to the E2E logger from
 * TELogFactory.
 */
package com.huawei.nglct.nemgr.e2e.task.clock.util;

import com.huawei.nglct.cbb.log.TELogFactory;

import org.slf4j.Logger;

/**
 * E2Elog工具类
 * 
 *
 */
public final class TEE2EClockLog
{
    //日志文件
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * 构造方法
     *
     */
    private TEE2EClockLog()
    {

    }

    /**
     * 方法begin日志打印
     *
     * @param funcName
     *      打印方法名
     */
    public static void logFuncBegin(String funcName)
    {
        // The output is funcName followed by ": begin.", so paired begin and end calls bracket a
        // method in the log.
        e2eLogger.info(funcName + ": begin.");
    }

    /**
     * 方法end日志打印
     *
     * @param funcName
     *      打印方法名
     */
    public static void logFuncEnd(String funcName)
    {
        e2eLogger.info(funcName + ": end.");
    }
}
