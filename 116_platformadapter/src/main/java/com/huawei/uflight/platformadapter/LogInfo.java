package com.huawei.uflight.platformadapter;

/**
 * Log information
 */
public class LogInfo {
    /**
     * User ID with operation privileges
     */
    private long userID = 0L;

    /**
     * User Login IP
     */
    private long ipAddr = 0L;

    /**
     * Operate Object Instance ID
     */
    private long osTID = 0L;

    /**
     * Operation/Authority ID
     */
    private long cmdID = 0L;

    /**
     * Operation Description
     */
    private String operateDesc = "";

    /**
     * Operational Objects
     */
    private String operateObject = "";

    /**
     * Operation Object Type
     */
    private int otID = 0;

    /**
     * Operation result
     */
    private int result = 0;

    /**
     * Error code
     */
    private int errorCode = 0;

    /**
     * Log classification: 0: Alarm log; 1: System log; 2: Security log; 0xF0: Service classInformation Version log; 0xF1:Upload log
     */
    private int nLogType = 0;

    /**
     * Log group ID
     */
    private int iLogGroupID = 0;

    /**
     * Description Suggested Writing (JSON)
     */
    private String decriptionExtendSno = "";

    /**
     * Region ID
     */
    private String regionId = "";

    /**
     * Constructor
     *
     * @param iuserID           userID
     * @param iipAddr           ipAddr
     * @param iostid            ostid
     * @param iCmdID            cmdID
     * @param sOperateDesc      sOperateDesc
     * @param sOperateObject    sOperateObject
     * @param iotid             iotid
     * @param iResult           iResult
     * @param iErrorCode        iErrorCode
     * @param inLogType         inLogType
     * @param iiLogGroupID      iiLogGroupID
     * @param iDecriptionExtend iDecriptionExtend
     */
    public LogInfo(long iuserID, long iipAddr, long iostid, long iCmdID, String sOperateDesc, String sOperateObject, int iotid,
            int iResult, int iErrorCode, int inLogType, int iiLogGroupID, String iDecriptionExtend) {
        userID = iuserID;
        ipAddr = iipAddr;
        osTID = iostid;
        cmdID = iCmdID;
        operateDesc = sOperateDesc;
        operateObject = sOperateObject;
        otID = iotid;
        result = iResult;
        errorCode = iErrorCode;
        nLogType = inLogType;
        iLogGroupID = iiLogGroupID;
        decriptionExtendSno = iDecriptionExtend;
    }

    /**
     * User ID with operation privileges
     *
     * @return userID
     */
    long getUserID() {
        return userID;
    }

    /**
     * User Login IP
     *
     * @return ipAddr
     */
    long getIpAddr() {
        return ipAddr;
    }

    /**
     * Operate object instance ID
     *
     * @return osTID
     */
    long getOSTID() {
        return osTID;
    }

    public void setOSTID(long oSTID) {
        osTID = oSTID;
    }

    /**
     * Operation/Authority ID
     *
     * @return cmdID
     */
    long getCmdID() {
        return cmdID;
    }

    /**
     * Operation Description
     *
     * @return operateDesc
     */
    String getOperateDesc() {
        return operateDesc;
    }

    /**
     * Operational object
     *
     * @return operateObject
     */
    String getOperateObject() {
        return operateObject;
    }

    /**
     * Operation object type
     *
     * @return otID
     */
    int getOTID() {
        return otID;
    }

    public void setOTID(int oID) {
        this.otID = oID;
    }

    /**
     * Operation result
     *
     * @return result
     */
    int getResult() {
        return result;
    }

    /**
     * Error code
     *
     * @return errorCode
     */
    int getErrorCode() {
        return errorCode;
    }

    /**
     * Log Type
     *
     * @return nLogType
     */
    int getNLogType() {
        return nLogType;
    }

    public void setNLogType(int logType) {
        this.nLogType = logType;
    }

    /**
     * Log Group
     *
     * @return iLogGroupID
     */
    int getILogGroupID() {
        return iLogGroupID;
    }

    public void setILogGroupID(int iLogGroupID) {
        this.iLogGroupID = iLogGroupID;
    }

    /**
     * Extra Description
     *
     * @return decriptionExtendSno
     */
    String getDecriptionExtendSno() {
        return decriptionExtendSno;
    }

    /**
     * All fields keep their declared defaults: 0 for numbers and "" for strings.
     */
    public LogInfo() {
        // Provide empty constructions for expansion
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setIpAddr(long ipAddr) {
        this.ipAddr = ipAddr;
    }

    public void setCmdID(long cmdID) {
        this.cmdID = cmdID;
    }

    public void setOperateDesc(String operateDesc) {
        this.operateDesc = operateDesc;
    }

    public void setOperateObject(String operateObject) {
        this.operateObject = operateObject;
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

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
