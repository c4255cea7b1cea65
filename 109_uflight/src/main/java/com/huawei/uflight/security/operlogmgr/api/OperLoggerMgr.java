package com.huawei.uflight.security.operlogmgr.api;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The operation log: each record is written as one line to the logger "operlog", and the last
 * records written are kept for queries.
 */
public final class OperLoggerMgr
{
    private static final Logger OPER_LOG = LoggerFactory.getLogger("operlog");

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Records kept for queries; older ones are dropped. */
    private static final int MAX_RECORDS = 10000;

    private static final LinkedList<OperLogInfo> RECORDS = new LinkedList<OperLogInfo>();

    private OperLoggerMgr()
    {
    }

    public static void writeLog(OperLogInfo logInfo)
    {
        OPER_LOG.info("cmd={} user={} location={} tid={} sid={} object={} desc={} result={} errCode={}",
            logInfo.getCmdID(), logInfo.getUserID(), logInfo.getLocation(), logInfo.getTid(), logInfo.getSid(),
            logInfo.getOperateObject(), logInfo.getOperateDesc(), logInfo.getResult(), logInfo.getErrCode());
        if (null == logInfo.getOperateTime())
        {
            logInfo.setOperateTime(new SimpleDateFormat(TIME_FORMAT).format(new Date()));
        }
        synchronized (RECORDS)
        {
            RECORDS.add(logInfo);
            if (RECORDS.size() > MAX_RECORDS)
            {
                RECORDS.removeFirst();
            }
        }
    }

    /**
     * @param condition the filter (null: none)
     * @return the kept records that match, oldest first
     */
    public static List<OperLogInfo> queryLog(FilterCondition condition)
    {
        List<OperLogInfo> result = new ArrayList<OperLogInfo>();
        synchronized (RECORDS)
        {
            for (OperLogInfo logInfo : RECORDS)
            {
                if (null == condition || matches(condition, logInfo))
                {
                    result.add(logInfo);
                }
            }
        }
        return result;
    }

    private static boolean matches(FilterCondition condition, OperLogInfo logInfo)
    {
        if (null != condition.getUserName() && !condition.getUserName().equals(logInfo.getUserName()))
        {
            return false;
        }
        if (null != condition.getOperateObject() && !condition.getOperateObject().equals(logInfo.getOperateObject()))
        {
            return false;
        }
        if (null != condition.getOperateResult() && !Objects.equals(condition.getOperateResult(), logInfo.getOperateResult()))
        {
            return false;
        }
        if (null == condition.getStartTime() && null == condition.getEndTime())
        {
            return true;
        }
        Date time;
        try
        {
            time = new SimpleDateFormat(TIME_FORMAT).parse(logInfo.getOperateTime());
        }
        catch (ParseException | RuntimeException e)
        {
            return false;
        }
        return (null == condition.getStartTime() || !time.before(condition.getStartTime()))
            && (null == condition.getEndTime() || !time.after(condition.getEndTime()));
    }
}
