package com.huawei.nglct.cbb.log;

import java.util.ArrayList;

/**
 * Writes operation logs of the NGLCT core to the log service.
 */
public final class TELogMgr
{
    /**
     * Only static methods are used; the private constructor stops instances being made.
     */
    private TELogMgr()
    {
    }
    
    /**
     * Writes one operation log.
     * 
     * @param logInfo log information
     * @return the write result, 0 on success
     */
    public static int writeLog(TELogInfo logInfo)
    {
        // The single entry goes through the same ASN write path as lists; its result is returned
        // unchanged.
        return TELogUtil.batchWriteLogUseAsn(logInfo);
    }
    
    /**
     * Writes operation logs one by one; a failed entry is logged and the rest are still written.
     * 
     * @param logInfoList log information list
     */
    public static void writeLog(ArrayList<TELogInfo> logInfoList)
    {
        TELogUtil.batchWriteLogListUseAsn(logInfoList);
    }
}
