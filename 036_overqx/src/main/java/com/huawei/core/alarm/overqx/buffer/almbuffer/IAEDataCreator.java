/*
 * Factory for the alarm and event records that traps are parsed into.
 */
package com.huawei.core.alarm.overqx.buffer.almbuffer;

/**
 * 创建Alarm和Event的接口
 * 
 *
 */
public interface IAEDataCreator {
	
	public AlarmData createAlarmData();
	
	public EventData createEventData();

}
