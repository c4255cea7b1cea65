/*
 * Keeps a single logger named "health_check", created once at class load, and returns it from a
 * static getter; the class cannot be instantiated.
 */
package com.huawei.weblct.ptn.healthcheckitems.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 健康检查日志类
 * 
 *  
 */
public class TEHealthCheckLogger
{
    private static Logger healthChecLogger = LoggerFactory.getLogger("health_check");

    private TEHealthCheckLogger()
    {

    }

    /**
    * 获取日志对象
    * 
    * @return healthChecLogger 日志对象
    */
    public static Logger getHealthCheckLogger()
    {
        return healthChecLogger;
    }

}
