/*
 * Operation log entry that extends EnterpriseAuditLog with the operator, terminal, target and
 * several optional identifiers, all exposed through plain getters and setters. The constructor
 * fills only the core fields. Every other field stays null until its setter is called.
 */
package com.huawei.bsp.biz.audit.model.enterprise;

import com.huawei.bsp.biz.audit.ann.AuditResult;

/**
 * 操作日志
 */
public class EnterpriseOperationLog extends EnterpriseAuditLog {
    public EnterpriseOperationLog() {
    }

    /**
     * Holds the value passed as userName to the constructor; its getter and setter use the name
     * userId. The fields are protected, so subclasses can write them without going through the
     * setters.
     */
    protected String userId;

    protected String terminal;

    protected String targetObj;

    protected String targetObjSecond;
    
    protected String logId;

    protected String domainName;
    
    protected String reqId;

    protected String extendInfo;

    /**
     * 调用链ID
     */
    protected String traceId;

    /**
     * 非人机维护用户
     */
    protected String maintenanceUser;
    
    /**
     * @param operation         必填, 操作码
     * @param level             必填, 操作级别
     * @param userName          必填, 操作者的用户名
     * @param source            可以不填, 操作者的ip地址
     * @param terminal          可以不填, 操作终端，比如: Web
     * @param targetObj         必填, 操作对象
     * @param result            必填, 操作成功或者失败。
     */
    public EnterpriseOperationLog(String operation, EnterpriseLogLevel level, String userName,
        String source, String terminal, String targetObj, AuditResult result) {
        // Operation, level, result and source go to the parent, which also stamps the creation
        // time.
        super(operation, level, result, source);
        this.userId = userName;
        this.terminal = terminal;
        this.targetObj = targetObj;
    }

    /**
     * Delegates to the parent clone and adds no copying of its own.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getUserId() {
        return userId;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getTargetObj() {
        return targetObj;
    }

    public String getTargetObjSecond() {
        return targetObjSecond;
    }

    public String getLogId() {
        return logId;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getReqId() {
        return reqId;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getMaintenanceUser() {
        return maintenanceUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setTargetObj(String targetObj) {
        this.targetObj = targetObj;
    }

    public void setTargetObjSecond(String targetObjSecond) {
        this.targetObjSecond = targetObjSecond;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setMaintenanceUser(String maintenanceUser) {
        this.maintenanceUser = maintenanceUser;
    }
}
