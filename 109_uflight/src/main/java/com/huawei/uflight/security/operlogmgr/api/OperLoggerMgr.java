package com.huawei.uflight.security.operlogmgr.api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The operation log: each record is written as one line to the logger "operlog".
 */
public final class OperLoggerMgr
{
    private static final Logger OPER_LOG = LoggerFactory.getLogger("operlog");

    private OperLoggerMgr()
    {
    }

    public static void writeLog(OperLogInfo logInfo)
    {
        OPER_LOG.info("cmd={} user={} location={} tid={} sid={} object={} desc={} result={} errCode={}",
            logInfo.getCmdID(), logInfo.getUserID(), logInfo.getLocation(), logInfo.getTid(), logInfo.getSid(),
            logInfo.getOperateObject(), logInfo.getOperateDesc(), logInfo.getResult(), logInfo.getErrCode());
    }
}
