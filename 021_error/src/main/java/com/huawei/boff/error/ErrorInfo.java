package com.huawei.boff.error;

/**
 * 错误信息
 * 
 *
 */
public interface ErrorInfo
{
    /**
     * 转换为异常
     * 
     * @return 转换后的异常
     */
    BoffSvcException toException();
}
