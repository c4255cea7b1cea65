/*
 * Holds the fields of one operation-log entry: who acted (user ID and IP address), which command
 * ran (otID, osTID and cmdID), what it touched, its result and error code, and its level, source,
 * detail and region. WriteLog reads an instance through the package-private getters to build an
 * audit record, so the constructor or setters must fill it before it is passed there. The token
 * byte array is cloned on every get and set, so callers never share the stored array with the
 * instance.
 */
package com.huawei.commextend.frameutil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * LogInfoComm
 */
public class LogInfoComm {
    /**
     * Login token bytes, kept as a private copy; may be null.
     */
    private byte[] token;

    private String userID = "";

    private String userName = "";

    private String ipAddr = "";

    /**
     * Together with osTID and cmdID, joined by WriteLog as "otID;osTID;cmdID" to look up the
     * command's logging settings.
     */
    private int otID = 0;

    private long osTID = 0;

    private long cmdID = 0;

    private String operateDesc = "";

    private String operateObject = "";

    /**
     * Used by WriteLog as an index into its audit result table, so only 0, 1 or 2 work there: 0 is
     * SUCCESSFUL, 1 PARTIAL_SUCCESS and 2 FAILURE.
     */
    private int result = 0;

    /**
     * Zero means success; any other value makes WriteLog overwrite detail with the error cause
     * plus the operation description.
     */
    private int errorCode = 0;

    private int nLogType = 0;

    private int iLogGroupID = 0;

    private String decriptionExtendSno = "";
    /**
     * write operation log level
     */
    private int logLevel = 3;

    /**
     * When empty, WriteLog uses operateObject as the audit source instead; must not be null, since
     * WriteLog calls isEmpty on it.
     */
    private String source = "";

    /**
     * When empty, WriteLog uses operateDesc as the audit detail instead; must not be null for the
     * same reason.
     */
    private String detail = "";

    /**
     * region id
     * */
    private String regionId = "";

    private static final String[] WRITE_LOG_RESTULT = {"SUCCESSFUL", "FAILURE", "PARTIAL_SUCCESS"};

    private static final String UNKNOW_USER = "unknown";
    /**日志记录器。*/
    private static Logger logger = LoggerFactory.getLogger(LogInfoComm.class);

    /**
     * Sets the command, result and description fields only; userID, ipAddr, source, detail,
     * logLevel and regionId keep their defaults, so a caller sets them afterwards as needed. A
     * null token stays null, otherwise the array is copied.
     */
    public LogInfoComm(byte[] token, long ostid, long cmdID, String operateDesc,
                       String operateObject, int otid, int result, int errorCode, int logType, int logGroupID,
                       String decriptionExtendSno) {
        this.token = token == null ? null : token.clone();
        this.osTID = ostid;
        this.cmdID = cmdID;
        this.operateDesc = operateDesc;
        this.operateObject = operateObject;
        this.otID = otid;
        this.result = result;
        this.errorCode = errorCode;
        this.nLogType = logType;
        this.iLogGroupID = logGroupID;
        this.decriptionExtendSno = decriptionExtendSno;


    }

    /**
     * Package-private, so reachable from WriteLog in this package but not from callers in other
     * packages.
     */
    long getOSTID() {
        return osTID;
    }

    public void setOSTID(long ostid) {
        osTID = ostid;
    }

    long getCmdID() {
        return cmdID;
    }

    String getOperateObject() {
        return operateObject;
    }

    int getOTID() {
        return otID;
    }

    public void setOTID(int otid) {
        otID = otid;
    }

    int getErrorCode() {
        return errorCode;
    }

    int getNLogType() {
        return nLogType;
    }

    public void setNLogType(int logType) {
        nLogType = logType;
    }

    int getILogGroupID() {
        return iLogGroupID;
    }

    public void setILogGroupID(int logGroupID) {
        iLogGroupID = logGroupID;
    }

    String getDecriptionExtendSno() {
        return decriptionExtendSno;
    }

    /**
     * Returns a fresh copy on each call, so changes to the returned array do not reach this entry.
     */
    public byte[] getToken() {
        return token == null ? null : token.clone();
    }

    public void setToken(byte[] token) {
        this.token = token == null ? null : token.clone();
    }

    /**
     * constructor.
     * */
    public LogInfoComm() {

    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public void setCmdID(long cmdID) {
        this.cmdID = cmdID;
    }

    public String getOperateDesc() {
        return operateDesc;
    }

    public void setOperateDesc(String operateDesc) {
        this.operateDesc = operateDesc;
    }

    public void setOperateObject(String operateObject) {
        this.operateObject = operateObject;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setDecriptionExtendSno(String decriptionExtendSno) {
        this.decriptionExtendSno = decriptionExtendSno;
    }

    public int getLogLevel() {
        return logLevel;
    }

    /**
     * In WriteLog, 3 maps to WARNING, 2 to MINOR and any other value to RISK; WriteLog reads it
     * only when no command info matches the entry's key.
     */
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * getSource.
     * */
    public String getSource() {
        return source;
    }

    /**
     * setSource.
     * */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * getDetail.
     * */
    public String getDetail() {
        return detail;
    }

    /**
     * setDetail.
     * */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * get regionId.
     * */
    public String getRegionId() {
        return regionId;
    }

    /**
     * set regionId.
     * */
    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
