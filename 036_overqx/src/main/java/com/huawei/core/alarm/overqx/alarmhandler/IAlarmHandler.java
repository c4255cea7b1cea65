/*
 * Callback contract for code that processes one AlarmData item.
 */
package com.huawei.core.alarm.overqx.alarmhandler;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;

/**
 * 告警处理接口
 */
public interface IAlarmHandler {
    void handleEvent(AlarmData alarmData);
}
