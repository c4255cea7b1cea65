package com.huawei.bsp.biz.audit.model;

/**
 * 系统日志: an audit log without user, terminal or target, posted to the system log endpoint.
 */
public class SystemLog extends AuditLog {
    /**
     * The class adds nothing to AuditLog. AuditType.SYSTEM names it for AuditLogFactory.
     */
    public SystemLog() {
    }
}
