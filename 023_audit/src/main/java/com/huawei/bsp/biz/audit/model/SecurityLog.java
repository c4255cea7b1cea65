/*
 * Security log entry that adds no state of its own to OperationLog. Its constructors forward to
 * the parent and fill the optional second operation, second target, destination user, log ID, host
 * and domain through inherited setters. The initProperties and clone overrides only delegate to
 * the parent.
 */
package com.huawei.bsp.biz.audit.model;

import com.huawei.bsp.biz.audit.ann.Audit;
import com.huawei.bsp.biz.audit.ann.AuditResult;
import com.huawei.bsp.biz.audit.ann.LogSeverity;
import com.huawei.bsp.roa.common.HttpContext;

/**
 * 安全日志
 */
public class SecurityLog extends OperationLog {

    public SecurityLog() {}

    /**
     * @param operation         必填, 操作码
     * @param level             必填, 操作级别
     * @param userName          必填, 操作者的用户名
     * @param source            可以不填, 操作者的ip地址
     * @param terminal          可以不填, 操作终端，比如: Web
     * @param targetObj         必填, 操作对象
     * @param result            必填, 操作成功或者失败。
     */
    public SecurityLog(String operation, LogSeverity level, String userName,
        String source, String terminal, String targetObj, AuditResult result) {
        super(operation, level, userName, source, terminal, targetObj, result);
    }

    /**
     * Starts from the seven-argument parent constructor, then passes operationSecond,
     * targetObjSecond and destUser unchanged to the inherited setters.
     */
    public SecurityLog(String operation, String operationSecond, LogSeverity level, String userName,
        String source, String terminal, String targetObj, String targetObjSecond, AuditResult result,
        String destUser) {
        super(operation, level, userName, source, terminal, targetObj, result);
        super.setOperationSecond(operationSecond);
        super.setTargetObjSecond(targetObjSecond);
        super.setDestUser(destUser);
    }

    /**
     * Chains to the ten-argument constructor first, so all of its fields are set before logId,
     * hostName and domainName are applied.
     */
    public SecurityLog(String operation, String operationSecond, LogSeverity level, String userName,
                       String source, String terminal, String targetObj, String targetObjSecond,
                       AuditResult result, String destUser, String logId,
                       String hostName, String domainName) {
        this(operation, operationSecond, level, userName, source, terminal, targetObj,
                targetObjSecond, result, destUser);

        super.setLogId(logId);
        super.setHostName(hostName);
        super.setDomainName(domainName);
    }

    /**
     * Both initProperties overloads, one taking the Audit annotation and one taking an AuditConf,
     * go straight to OperationLog.
     */
    @Override
    public void initProperties(Audit audit, HttpContext context, Object[] args) {
        super.initProperties(audit, context, args);
    }

    @Override
    public void initProperties(AuditConf auditConf, HttpContext context, Object[] args) {
        super.initProperties(auditConf, context, args);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
