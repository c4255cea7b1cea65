/*
 * Writes each given string as a separate INFO entry to this class's SLF4J logger, in list order.
 */
package com.huawei.vmf.qat.common.log;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WriteJSLogProviderImpl implements WriteJSLogProvider
{
    
    private static final Logger logger = LoggerFactory.getLogger(WriteJSLogProviderImpl.class);
    
    /**
     * 将每条JS日志以INFO级别写入日志
     * 
     * @param writeLogArguments 日志内容列表
     */
    @Override
    public void writeJSLog(List<String> writeLogArguments)
    {
        // A null list throws NullPointerException; an empty list writes nothing.
        for (String logInfo : writeLogArguments)
        {
            logger.info(logInfo);
        }
    }
}
