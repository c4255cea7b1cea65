package com.huawei.vmf.qat.common.timezone;

/**
 * 根据日期格式枚举
 * <br>
 *
 */
public enum DataTimeType
{
    /**
     * 日期格式
     */
    DATE,
    /**
     * 日期+时间格式
     */
    DATETIME,
    
    /**
     * 时间格式
     */
    TIME
}
