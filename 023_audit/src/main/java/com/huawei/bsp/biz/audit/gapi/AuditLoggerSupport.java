package com.huawei.bsp.biz.audit.gapi;

import com.huawei.bsp.biz.audit.gapi.impl.AuditLogSenderImpl;
import com.huawei.bsp.biz.audit.gapi.impl.AuditLoggerImpl;
import com.huawei.bsp.biz.audit.model.AuditLogBase;
import com.huawei.bsp.biz.rest.gapi.impl.ServiceTokenHelperImpl;

/**
 * Static entry to the process's audit logger for code that has none injected: logs are queued and
 * posted to the audit service, and kept locally when the service does not take them.
 */
public final class AuditLoggerSupport
{
    /**
     * The logger is built once when the class loads and shared by every caller, so all static
     * calls use one sender and one token helper.
     */
    private static final AuditLogger AUDIT_LOGGER =
        new AuditLoggerImpl(new AuditLogSenderImpl(new ServiceTokenHelperImpl()));

    private AuditLoggerSupport()
    {
    }

    /**
     * 记录审计日志
     * @param auditLog 日志内容
     */
    public static void addAuditLog(AuditLogBase auditLog)
    {
        AUDIT_LOGGER.addAuditLog(auditLog);
    }
}
