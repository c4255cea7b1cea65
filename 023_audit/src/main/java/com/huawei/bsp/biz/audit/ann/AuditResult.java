package com.huawei.bsp.biz.audit.ann;

/**
 * 审计结果
 */
public enum AuditResult
{
    /**
     * 成功
     */
    SUCCESSFUL,

    /**
     * 部分成功
     */
    PARTIAL_SUCCESS,

    /**
     * 失败
     */
    FAILURE
}
