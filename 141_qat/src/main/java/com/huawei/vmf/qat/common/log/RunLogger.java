/*
 * Gives one shared SLF4J logger, named after this class, for run logs; the class cannot be
 * instantiated.
 */
package com.huawei.vmf.qat.common.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RunLogger
{
    private final static Logger LOGGER = LoggerFactory.getLogger(RunLogger.class.getName());
    
    private RunLogger()
    {
        
    }
    
    public static Logger getRunLogger()
    {
        return RunLogger.LOGGER;
    }
}
