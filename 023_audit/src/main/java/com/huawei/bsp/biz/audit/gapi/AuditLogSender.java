package com.huawei.bsp.biz.audit.gapi;

import com.huawei.bsp.biz.audit.model.AuditLogBase;
import com.huawei.bsp.remoteservice.exception.ServiceException;

/**
 * 日志记录接口
 *
 */
public interface AuditLogSender {
    /**
     * 记录日志
     * @param auditLog 日志内容
     * @return 日志记录的ID
     */
    public long send(AuditLogBase auditLog) throws ServiceException;
}
