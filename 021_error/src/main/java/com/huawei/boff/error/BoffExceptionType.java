package com.huawei.boff.error;

/**
 * 异常类型定义
 * 
 */
public enum BoffExceptionType
{
    /**
     * 系统级错误
     */
    ERROR,
    /**
     * 业务级异常
     */
    EXCEPTION,
    /**
     * 应用级错误码
     */
    APPLICATION
}
