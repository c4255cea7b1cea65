/*
 * Writes operation log entries through WriteLog, converting each LogInfo into a LogInfoComm one at
 * a time; the batch methods only fold the codes for each entry into 0 or 1.
 */
package com.huawei.uflight.platformadapter;

import com.huawei.commextend.frameutil.InterfaceRightCheck;
import com.huawei.commextend.frameutil.LogInfoComm;
import com.huawei.commextend.frameutil.WriteLog;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class EncapImapLogUtil {

    private EncapImapLogUtil() {
    }

    static final int EI_SUCCESS = 0;

    private static final Logger LOGGER = LoggerFactory.getLogger(EncapImapLogUtil.class);


    /**
     * Returns 0 only when batchWriteLogUseAsn returns EI_SUCCESS for this entry; otherwise returns
     * 1.
     */
    static int batchWriteLog(LogInfo logInfo) {
        boolean succeed = true;
        if (EI_SUCCESS != batchWriteLogUseAsn(logInfo)) {
            succeed = false;
        }
        if (!succeed) {
            return 1;
        }
        return 0;
    }

    /**
     * Keeps writing the remaining entries after a failure and reports 1 if any entry did not
     * return EI_SUCCESS. An empty list returns 0.
     */
    static int batchWriteLog(List<LogInfo> logInfoList) {
        boolean succeed = true;
        for (LogInfo logInfo : logInfoList) {
            if (EI_SUCCESS != batchWriteLogUseAsn(logInfo)) {
                succeed = false;
            }
        }
        if (!succeed) {
            return 1;
        }

        return 0;
    }

    static int batchWriteLogUseAsn(LogInfo log) {
        LogInfoComm loginfo = new LogInfoComm();
        loginfo.setIpAddr(ConvertIPUtil.convertIPIntToStr(log.getIpAddr()));
        loginfo.setCmdID(log.getCmdID());
        loginfo.setOperateDesc(log.getOperateDesc());
        loginfo.setOperateObject(log.getOperateObject());
        loginfo.setErrorCode(log.getErrorCode());
        loginfo.setResult(log.getResult());

        // The userID field receives the user name looked up from the numeric ID, not the ID
        // itself.
        loginfo.setUserID(InterfaceRightCheck.getUserInfoByUserID(log.getUserID()).getUserName());
        loginfo.setOTID(log.getOTID());
        loginfo.setOSTID(log.getOSTID());

        int writeLogResult = WriteLog.writeOperLog(loginfo);
        // A failure is only logged here; the code is still returned so the batch methods can mark
        // the batch failed.
        if (writeLogResult != 0) {
            LOGGER.error("Write operation log {} failed", loginfo.getOperateDesc());
        }

        return writeLogResult;
    }
}
