/*
 * Writes operation-log entries for automatic fault location through TEMarineLogMgrUtil, using the
 * user ID, IP address and log list held by a WriteLogInfo. The error-code variant first appends
 * one more TEMarineLogInfo, built by getLogDetail, to that same list so the entry is written with
 * the others. The plain variant writes the list as given.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EConstants;
import com.huawei.nglct.nemgr.marine.e2ecommon.WriteLogInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.List;

/**
 * Fault location operate log util
 * @see com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil
 */
public final class FaultLocationLogUtil
{
    private FaultLocationLogUtil()
    {
        
    }
    
    /**
     * Fault location operate log mgr method for normal
     * @param writeLogInfo write log info
     */
    public static void writeOperLogs(final WriteLogInfo writeLogInfo)
    {
        // A null WriteLogInfo is only logged; nothing is written.
        if(null == writeLogInfo)
        {
            TELogFactory.getNormalLogger().error("writeLogInfo is null!");
            return;
        }
        TEMarineLogMgrUtil.writeLog(writeLogInfo.getUserID(),writeLogInfo.getIpAddress(),writeLogInfo.getLogInfoList());
    }
    
    /**
     * Fault location operate log mgr method(for error)
     * @param writeLogInfo write log info
     * @param errCode 可能出现桌面错误的CBB错误码
     */
    public static void writeOperLogs(final WriteLogInfo writeLogInfo, final int errCode)
    {
        if(null == writeLogInfo)
        {
            TELogFactory.getNormalLogger().error("writeLogInfo is null!");
            return;
        }
        // Runs before writeLog so the appended entry is in the list passed on.
        getLogDetail(writeLogInfo.getLogInfoList(),errCode);
        TEMarineLogMgrUtil.writeLog(writeLogInfo.getUserID(),writeLogInfo.getIpAddress(),writeLogInfo.getLogInfoList());
    }
    
    /**
     * 从CBB获取日志通用数据
     * @param logInfoLst logInfoLst
     * @param errCode 可能出现桌面错误的CBB错误码
     */
    public static void getLogDetail(final List<TEMarineLogInfo> logInfoLst, final int errCode)
    {
        //获取日志资源
        TEResourceUtil res = TEMarineE2EConstants.LOGRES;
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(2180245);
        logInfo.setErrCode(errCode);
        // Result is 0 for errCode 0 and 2 for any other code; for example, errCode 5 gives result
        // 2, with the resource text for 5 as errInfo.
        if(0 == errCode)
        {
            //成功
            logInfo.setResult(0);
        }
        else
        {
            //失败
            logInfo.setResult(2);
        }
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errCode));
        logInfo.setOperateName(res.getString("TECMDCODE_AUTO_FAULT_LOCATION"));
        logInfo.setOperateObject(res.getString("TECMDCODE_AUTO_FAULT_LOCATION"));
        logInfo.setOperateDesc(res.getString("TECMDCODE_AUTO_FAULT_LOCATION"));
        // logInfoLst must be non-null and mutable; a null list throws NullPointerException only
        // after the entry is built.
        logInfoLst.add(logInfo);
    }
}
