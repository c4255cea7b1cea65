/*
 * Turns a LogInfoComm entry into an audit OperationLog and hands it to AuditLoggerSupport.
 * writeOperLog first folds a non-zero error code's cause into the detail, then builds the key
 * "otID;osTID;cmdID" and queries CmdInfoLoader for the command's settings. When the command is
 * found and marked not to be logged, nothing is written. Otherwise the record takes its operation
 * name and level from the command, or from the entry itself when no command matches. Both paths
 * return EI_SUCCESS.
 */
package com.huawei.commextend.frameutil;

import com.huawei.bsp.biz.audit.ann.AuditResult;
import com.huawei.bsp.biz.audit.ann.LogSeverity;
import com.huawei.bsp.biz.audit.gapi.AuditLoggerSupport;
import com.huawei.bsp.biz.audit.model.OperationLog;
import com.huawei.commextend.impl.frameutil.cmdload.CmdInfoLoader;
import com.huawei.commextend.impl.frameutil.cmdload.util.CmdCodeInfo;
import com.huawei.u2020.frame.error.u2k.ErrorCodeInfoLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 写操作日志
 */
public class WriteLog {
    /**
     * 通用frame消息结构中的错误码
     */
    public static final int EI_SUCCESS = 0;
    /**
     * 通用frame消息结构中的错误码
     */
    public static final int EI_FAIL = 1;
    /**
     * 上报日志消息
     */
    public static final int LOG_CMD_WRITE_SYS_LOG = 1204;
    /**
     * 写操作日志信息。
     */
    public static final int LOG_CMD_WRITE_OPER_LOG = 1171;
    /**
     * PROC_ID_SEC，代表安全管理进程。
     */
    public static final char PROC_ID_SEC = '4';

    public static final int TID = 201;

    public static final int STID = 320;

    /**
     * log record.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(WriteLog.class);
    /**
     * 审计结果集合。
     */
    private static final AuditResult[] WRITE_LOG_AUDITRESULT =
            {AuditResult.SUCCESSFUL, AuditResult.PARTIAL_SUCCESS, AuditResult.FAILURE};
    /**
     * 日志等级:次要
     */
    private static final int LEVEL_MINOR = 2;
    /**
     * 日志等级:提示
     */
    private static final int LEVEL_WARNING = 3;

    /**
     * WriteLog.
     */
    private WriteLog() {

    }


    // 根据otID、osTID和cmdID生成一个key
    private static String getKeyByCmdCodeInfo(int otID, long osTID, long cmdID) {
        // Example: otID 5, osTID 320 and cmdID 1171 give "5;320;1171", the form CmdInfoLoader is
        // queried with.
        return otID + ";" + osTID + ";" + cmdID;
    }

    /**
     * 设置日志级别
     *
     * @param level 日志级别
     * @return 级别
     */
    static String setWriteLogLevel(int level) {
        // Same mapping as getWriteLogLevel(int), but returns the enum name: 3 gives "WARNING", 2
        // gives "MINOR" and any other value gives "RISK".
        String operLogLevel = "";
        if (level == LEVEL_WARNING) {
            operLogLevel = LogSeverity.WARNING.name();
        } else if (level == LEVEL_MINOR) {
            operLogLevel = LogSeverity.MINOR.name();
        } else {
            operLogLevel = LogSeverity.RISK.name();
        }
        return operLogLevel;
    }

    /**
     * 写操作日志
     *
     * @param logInfo 日志信息。
     * @return 状态码
     */
    public static int writeOperLog(LogInfoComm logInfo) {
        LOGGER.info("writeOperLog start");
        // get description by error code
        int errorCode = logInfo.getErrorCode();
        // On failure the detail is overwritten with the error cause, a line separator and the
        // operation description, discarding any detail the caller set; on success the caller's
        // detail is kept.
        if (errorCode != EI_SUCCESS) {
            String errCause = ErrorCodeInfoLoader.getErrCause(errorCode);
            logInfo.setDetail(errCause + System.lineSeparator() + logInfo.getOperateDesc());
        }
        return writeOperLogCloud(logInfo);
    }


    /**
     * 写操作日志基础类
     *
     * @param logInfo 日志信息
     * @return 状态码
     */
    private static int writeOperLogCloud(LogInfoComm logInfo) {
        LOGGER.info("WriteLogCloud start ");
        String key = getKeyFromLogInfo(logInfo);
        // A null result means no command info is registered for the key; the entry is then still
        // logged, using its own description and level.
        CmdCodeInfo cmdInfo = CmdInfoLoader.getInstance().queryCmdInfoByCmdCode(key);
        if (cmdInfo != null && !cmdInfo.isWriteLog()) {
            LOGGER.info("operation {} cmd {} isWriteLog false,return directly", cmdInfo.getCmdName(),
                    cmdInfo.getCmdID());
            return EI_SUCCESS;
        }
        // The record is built only after the isWriteLog check, so suppressed commands never reach
        // the audit logger.
        AuditLoggerSupport.addAuditLog(fillOperAuditData(logInfo, cmdInfo));
        LOGGER.info("WriteLogCloud end ");
        return EI_SUCCESS;
    }

    /**
     * 填充日志审计信息
     *
     * @param logInfo  客户端提交日志信息
     * @param cmdInfo  命令信息
     * @return OperationLog审计记录
     * */
    private static OperationLog fillOperAuditData(LogInfoComm logInfo, CmdCodeInfo cmdInfo) {
        LOGGER.info("fillOperAuditData exception!");
        OperationLog operationLog = new OperationLog();
        operationLog.setDateTime(System.currentTimeMillis());
        // An empty detail falls back to the operation description; detail must be non-null, since
        // isEmpty is called on it.
        operationLog.setDetail(logInfo.getDetail().isEmpty() ? logInfo.getOperateDesc() :
                logInfo.getDetail());
        // Without command info, the operation is the caller's description and the level comes from
        // its logLevel; with command info, the registered command name and level are used.
        if (null == cmdInfo) {
            operationLog.setOperation(logInfo.getOperateDesc());
            operationLog.setLevel(getWriteLogLevel(logInfo.getLogLevel()));
        } else {
            operationLog.setOperation(cmdInfo.getCmdName());
            operationLog.setLevel(getWriteLogLevel(cmdInfo.getCmdLogLevel()));
        }
        // The result is used as an index: 0 gives SUCCESSFUL, 1 PARTIAL_SUCCESS, 2 FAILURE; any
        // other value throws ArrayIndexOutOfBoundsException and no record is written.
        operationLog.setResult(WRITE_LOG_AUDITRESULT[logInfo.getResult()]);
        operationLog.setTerminal(logInfo.getIpAddr());
        operationLog.setUserId(logInfo.getUserID());
        // An empty source falls back to the operated object, which also becomes the target.
        operationLog.setSource(logInfo.getSource().isEmpty() ? logInfo.getOperateObject() :
                logInfo.getSource());
        operationLog.setTargetObj(logInfo.getOperateObject());
        return operationLog;
    }

    private static String getKeyFromLogInfo(LogInfoComm logInfo) {
        String key = null;
        key = getKeyByCmdCodeInfo(logInfo.getOTID(), logInfo.getOSTID(), logInfo.getCmdID());
        if ("".equals(key.trim())) {
            key = String.valueOf(logInfo.getCmdID());
        }
        return key.trim();
    }


    /**
     * 获取日志等级
     *
     * @param level 日志级别
     * @return 日志等级枚举
     */
    private static LogSeverity getWriteLogLevel(int level) {
        // Example: level 3 gives WARNING and 2 gives MINOR; 0, 1, 4 or any other value give RISK.
        LogSeverity operLogLevel;
        if (level == LEVEL_WARNING) {
            operLogLevel = LogSeverity.WARNING;
        } else if (level == LEVEL_MINOR) {
            operLogLevel = LogSeverity.MINOR;
        } else {
            operLogLevel = LogSeverity.RISK;
        }
        return operLogLevel;
    }

    /**
     * 获取日志等级
     *
     * @param level 日志级别
     * @return 日志等级枚举
     */
    private static LogSeverity getWriteLogLevel(String level) {
        LogSeverity operLogLevel;
        // Matches the enum names exactly and case-sensitively; null or any unmatched text gives
        // RISK.
        if (LogSeverity.WARNING.name().equals(level)) {
            operLogLevel = LogSeverity.WARNING;
        } else if (LogSeverity.MINOR.name().equals(level)) {
            operLogLevel = LogSeverity.MINOR;
        } else {
            operLogLevel = LogSeverity.RISK;
        }
        return operLogLevel;
    }
}
