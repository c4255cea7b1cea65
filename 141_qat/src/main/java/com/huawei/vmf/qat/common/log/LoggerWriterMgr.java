/*
 * Lazily creates one shared holder for the ILoggerWriter extension point, looked up through
 * FrameExtendPointServiceMgr. The lookup runs once, in the private constructor on the first
 * getInstance call; if it throws, the error is logged and getLoggerWriter keeps returning null, so
 * callers must check for null.
 */
package com.huawei.vmf.qat.common.log;

import com.huawei.vmf.extendpoint.qat.ILoggerWriter;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggerWriterMgr
{
    private static LoggerWriterMgr instance = null;
    
    private ILoggerWriter loggerWriter = null;
    
    private final static Logger LOGGER = LoggerFactory.getLogger(LoggerWriterMgr.class);
    
    private LoggerWriterMgr()
    {
        try
        {
            loggerWriter = (ILoggerWriter)FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(ILoggerWriter.class);
        }
        catch (Exception e)
        {
            LOGGER.error("init LoggerWriter failed!", e);
        }
    }
    
    /**
     * Synchronized so concurrent first calls create only one instance and run the lookup once.
     */
    public static synchronized LoggerWriterMgr getInstance()
    {
        if (null == instance)
        {
            instance = new LoggerWriterMgr();
            return instance;
        }
        
        return instance;
    }
    
    public ILoggerWriter getLoggerWriter()
    {
        return loggerWriter;
    }
}
