/*
 * An empty ActiveAlarmData subclass; it inherits all fields and the varbind setter.
 */
package com.huawei.core.alarm.intersender.alarmdata;

public class HistoryAlarmData extends ActiveAlarmData {

}
