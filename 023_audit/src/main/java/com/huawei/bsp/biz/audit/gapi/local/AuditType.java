/*
 * Maps each kind of audit log to its model class and to a storage directory under the application
 * share directory's localAuditLog folder, which the recorder and consumer use to find their files.
 */
package com.huawei.bsp.biz.audit.gapi.local;

import com.huawei.bsp.biz.audit.model.AuditLogBase;
import com.huawei.bsp.biz.audit.model.OperationLog;
import com.huawei.bsp.biz.audit.model.SecurityLog;
import com.huawei.bsp.biz.audit.model.SystemLog;
import com.huawei.bsp.biz.audit.model.enterprise.EnterpriseOperationLog;
import com.huawei.bsp.biz.audit.model.enterprise.EnterpriseSecurityLog;
import com.huawei.bsp.biz.audit.model.enterprise.EnterpriseSystemLog;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;

import java.io.File;

enum AuditType {
    OPERATION("operationLog", OperationLog.class), SECURITY("securityLog", SecurityLog.class),
    SYSTEM("systemLog", SystemLog.class),
    ENTERPRISE_OPERATION("enterpriseOperationLog", EnterpriseOperationLog.class),
    ENTERPRISE_SECURITY("enterpriseSecurityLog", EnterpriseSecurityLog.class),
    ENTERPRISE_SYSTEM("enterpriseSystemLog", EnterpriseSystemLog.class);

    private static final String LOCAL_AUDIT_DIR = "localAuditLog";
    String path;
    Class<? extends AuditLogBase> type;

    AuditType(String path, Class<? extends AuditLogBase> type) {
        // Built once at enum initialization from DefaultEnvUtil.getAppShareDir(), e.g. the share
        // directory, then localAuditLog, then securityLog for SECURITY.
        this.path = DefaultEnvUtil.getAppShareDir() + File.separator + LOCAL_AUDIT_DIR + File.separator + path;
        this.type = type;
    }
    /**
     * Picks the constant by instanceof in the order shown; a null log or any other AuditLogBase
     * subtype falls back to OPERATION.
     */
    public static AuditType getAuditType(AuditLogBase log){
        if(log instanceof SecurityLog){
            return SECURITY;
        } else if(log instanceof OperationLog){
            return OPERATION;
        } else if(log instanceof SystemLog){
            return SYSTEM;
        } else if(log instanceof EnterpriseSecurityLog){
            return ENTERPRISE_SECURITY;
        } else if(log instanceof EnterpriseOperationLog){
            return ENTERPRISE_OPERATION;
        }else if(log instanceof EnterpriseSystemLog){
            return ENTERPRISE_SYSTEM;
        }
        return OPERATION;
    }
    /**
     * Class that AuditConsumer unmarshals stored JSON into.
     */
    Class<? extends AuditLogBase> getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
