package com.huawei.bsp.biz.audit.ann;

import com.huawei.bsp.biz.audit.model.AuditLog;
import com.huawei.bsp.biz.audit.model.OperationLog;
import com.huawei.bsp.biz.audit.model.SecurityLog;
import com.huawei.bsp.biz.audit.model.SystemLog;

/**
 * 审计类型: each type names the log class that AuditLogFactory instantiates for it.
 */
public enum AuditType
{
    /**
     * 操作日志
     */
    OPERATION(OperationLog.class),

    /**
     * 安全日志
     */
    SECURITY(SecurityLog.class),

    /**
     * 系统日志
     */
    SYSTEM(SystemLog.class);

    /**
     * The class is fixed per constant. A new type needs its own AuditLog subclass here, which
     * AuditLogFactory then creates for it.
     */
    private final Class<? extends AuditLog> logClazz;

    AuditType(Class<? extends AuditLog> logClazz)
    {
        this.logClazz = logClazz;
    }

    /**
     * 获取日志类型对应的日志类
     * @return 日志类
     */
    public Class<? extends AuditLog> getLogClazz()
    {
        return logClazz;
    }
}
