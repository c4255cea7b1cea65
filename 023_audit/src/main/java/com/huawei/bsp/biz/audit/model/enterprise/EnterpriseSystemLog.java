/*
 * Adds no members to EnterpriseAuditLog beyond a public no-argument constructor.
 */
package com.huawei.bsp.biz.audit.model.enterprise;

/**
 * 系统日志 (enterprise form)
 */
public class EnterpriseSystemLog extends EnterpriseAuditLog {
    public EnterpriseSystemLog() {
    }
}
