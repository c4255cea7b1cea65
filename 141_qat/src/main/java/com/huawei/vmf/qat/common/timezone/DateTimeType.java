package com.huawei.vmf.qat.common.timezone;

/**
 * 日期格式限定为3种格式。
 * 仅包含日期
 * 日期+时间
 * 仅包含时间
 *
 */
public enum DateTimeType
{
    /**
     * Same three constants as DataTimeType; getLocalTime takes this one.
     */
    DATE,
    DATETIME,
    TIME
}
