package com.huawei.bsp.biz.audit.model.enterprise;

/**
 * 安全日志 (enterprise form): an enterprise operation log posted to the security log endpoint.
 */
public class EnterpriseSecurityLog extends EnterpriseOperationLog {
    /**
     * The class adds nothing to EnterpriseOperationLog; the class alone marks a security log.
     */
    public EnterpriseSecurityLog() {
    }
}
