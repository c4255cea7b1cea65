package com.huawei.vmf.extendpoint.qat;

import com.huawei.uflight.security.operlogmgr.api.OperLogInfo;

/**
 * Operation log extend point: an application registers it to write the operation logs itself
 * instead of handing them to the operation log manager.
 */
public interface ILoggerWriter
{
    /**
     * The log goes here instead of to the operation log manager.
     */
    void writeLog(OperLogInfo operLogInfo);
}
