/*
 * Converts marine operation records into system log entries and writes them through the log
 * manager. The record's operation and error fields are copied, with fallbacks when they are empty.
 * The result is mapped to 0, 1 or 2, and the current system user name is stamped on each entry.
 */
package com.huawei.nglct.nemgr.marine.e2e.util;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TEMarineLogMgrUtil {
    /**
     * The caller's user ID and address override those carried by the record. The single-argument
     * overload uses the record's own values instead.
     */
    public static void writeLog(int userID, String ipAddress, TEMarineLogInfo marineLogInfo) {
        TELogInfo loginfo = convertLogInfo(marineLogInfo);
        loginfo.setLocation(ipAddress);
        loginfo.setUserID(userID);
        TELogMgr.writeLog(loginfo);
    }

    public static void writeLog(TEMarineLogInfo marineLogInfo) {
        TELogInfo loginfo = convertLogInfo(marineLogInfo);
        loginfo.setLocation(marineLogInfo.getIpAddress());
        loginfo.setUserID(marineLogInfo.getUserID());
        TELogMgr.writeLog(loginfo);
    }

    /**
     * Writes each record as its own entry, all with the same user and address.
     */
    public static void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> marineLogInfoList) {
        for (TEMarineLogInfo marineLogInfo : marineLogInfoList) {
            writeLog(userID, ipAddress, marineLogInfo);
        }
    }

    private static TELogInfo convertLogInfo(TEMarineLogInfo marineLogInfo) {
        TELogInfo loginfo = new TELogInfo();

        loginfo.setCmdID(marineLogInfo.getCmdID());
        loginfo.setOperateObject(marineLogInfo.getOperateObject());
        loginfo.setOperateName(marineLogInfo.getOperateName());

        // An empty description falls back to the operation name.
        String operateDesc = StringUtils.isEmpty(marineLogInfo.getOperateDesc())
                ? marineLogInfo.getOperateName()
                : marineLogInfo.getOperateDesc();
        loginfo.setOperateDesc(operateDesc);

        int result = marineLogInfo.getResult();
        int errorCode = marineLogInfo.getErrCode();
        // An empty error text is filled from the resource text for the error code.
        String errorInfo = StringUtils.isEmpty(marineLogInfo.getErrInfo())
                ? TEErrorResourceUtil.getErrCodeResWithDot(errorCode)
                : marineLogInfo.getErrInfo();
        loginfo.setErrCode(errorCode);
        loginfo.setErrInfo(errorInfo);

        // Log result: 0 success, 1 warning, 2 failure
        if (result == 0) {
            // On success the record's error code and text are replaced with code 0 and its text,
            // whatever the record carried.
            loginfo.setResult(0);
            loginfo.setErrCode(0);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
        } else if (result == 1 || result == 1090650126) {
            // Result 1 and this other specific code are logged as warnings. Any other nonzero
            // result is logged as a failure.
            loginfo.setResult(1);
        } else {
            loginfo.setResult(2);
        }
        // The user name comes from the current system user, not from the record.
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        return loginfo;
    }
}
