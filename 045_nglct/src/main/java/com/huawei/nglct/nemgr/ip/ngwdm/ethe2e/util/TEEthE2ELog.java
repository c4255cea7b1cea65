package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util;

import com.huawei.nglct.cbb.log.TELogFactory;

import org.slf4j.Logger;

/**
 * E2E 打印日志函数工具类
 * <p>
 * 
 */
public final class TEEthE2ELog
{
    /** E2E日志对象 */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /** 
     * 工具内部构造函数
     * 
     */
    private TEEthE2ELog()
    {
        
    }
    
    /** 
     * 打印函数启动日志
     * <p>
     * 
     * @param funcName 函数名称
     */
    public static void logFuncBegin(String funcName)
    {
        // Logged at info level; it pairs with logFuncEnd for tracing one call.
        e2eLogger.info(funcName + ": begin.");
    }
    
    /** 
     * 打印函数结束日志
     * <p>
     * 
     * @param funcName 函数名称
     */
    public static void logFuncEnd(String funcName)
    {
        // Same name prefix as logFuncBegin, so the begin and end lines can be matched by function
        // name.
        e2eLogger.info(funcName + ": end.");
    }
}
