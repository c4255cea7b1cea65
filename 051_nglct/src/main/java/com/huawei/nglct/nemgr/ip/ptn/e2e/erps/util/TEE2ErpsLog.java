/*
 * Writes info-level "begin." and "end." markers for a named function to the shared E2E logger.
 * Callers pair the two calls around a function body.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util;

import com.huawei.nglct.cbb.log.TELogFactory;

import org.slf4j.Logger;

public final class TEE2ErpsLog {

    /**
     * 日志
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    private TEE2ErpsLog() {

    }

    public static void logFuncBegin(String funcName) {
        e2eLogger.info(funcName + ": begin.");
    }

    public static void logFuncEnd(String funcName) {
        e2eLogger.info(funcName + ": end.");
    }
}
