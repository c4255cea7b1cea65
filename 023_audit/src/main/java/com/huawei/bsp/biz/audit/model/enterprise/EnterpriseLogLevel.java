package com.huawei.bsp.biz.audit.model.enterprise;

/**
 * 企业日志级别
 */
public enum EnterpriseLogLevel {
}
