package com.huawei.core.alarm.intersender.service;

import com.huawei.core.alarm.overqx.buffer.almbuffer.IAEData;

/**
 * 发送监控
 */
public interface ISendAlarmListener {
	/**
	 * 处理发送告警
	 * @param aedata 告警数据信息
	 */
    public void processSendAlarm(IAEData aedata);
}
