/*
 * Writes function begin and end markers to the E2E logger at info level, as "name: begin." and
 * "name: end.".
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.util;

import com.huawei.nglct.cbb.log.TELogFactory;

import org.slf4j.Logger;

public final class TEE2EMplsLog
{
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    private TEE2EMplsLog()
    {
        // Empty
    }
    
    public static void logFuncBegin(String funcName)
    {
        e2eLogger.info(funcName + ": begin.");
    }
    
    public static void logFuncEnd(String funcName)
    {
        e2eLogger.info(funcName + ": end.");
    }
}
