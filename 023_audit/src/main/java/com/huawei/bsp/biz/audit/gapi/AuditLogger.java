package com.huawei.bsp.biz.audit.gapi;

import com.huawei.bsp.biz.audit.model.AuditLogBase;

/**
 * 审计日志记录器
 */
public interface AuditLogger
{
    /**
     * 记录审计日志
     * @param auditLog 日志内容
     */
    void addAuditLog(AuditLogBase auditLog);
}
