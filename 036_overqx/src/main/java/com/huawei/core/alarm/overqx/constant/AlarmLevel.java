package com.huawei.core.alarm.overqx.constant;

/**
 * 告警和事件的级别
 *
 */
public enum AlarmLevel {
    /** 严重 */
    Critical,
    /** 主要 */
    Major,
    /** 次要 */
    Minor,
    /** 警告 */
    Warning

}
