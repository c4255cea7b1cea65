package com.huawei.bsp.biz.audit.ann;

/**
 * 日志重要级别; the names match the trail's AuditItem.LogSeverity constants, which the trail
 * fallback looks up by name.
 */
public enum LogSeverity
{
    /**
     * 提示
     */
    WARNING,

    /**
     * 危险
     */
    RISK,

    /**
     * 次要
     */
    MINOR
}
