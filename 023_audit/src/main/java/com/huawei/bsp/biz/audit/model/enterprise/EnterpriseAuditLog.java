/*
 * Audit log entry that carries its own EnterpriseLogLevel; its other fields come from
 * AuditLogBase.
 */
package com.huawei.bsp.biz.audit.model.enterprise;

import com.huawei.bsp.biz.audit.ann.AuditResult;
import com.huawei.bsp.biz.audit.model.AuditLogBase;

public class EnterpriseAuditLog extends AuditLogBase {
    public EnterpriseAuditLog() {
    }

    private EnterpriseLogLevel level;

    /**
     * Sets dateTime to the current epoch milliseconds, so the recorded time is the moment the
     * object is built.
     */
    public EnterpriseAuditLog(String operation, EnterpriseLogLevel level, AuditResult result, String source) {
        this.operation = operation;
        this.level = level;
        this.dateTime = System.currentTimeMillis();
        this.result = result;
        this.source = source;
    }
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    public EnterpriseLogLevel getLevel() {
        return level;
    }

    public void setLevel(EnterpriseLogLevel level) {
        this.level = level;
    }
}
