/*
 * Maps a HistoryAlarm onto an ActiveAlarmData using the same field rules as the other parsers.
 */
package com.huawei.core.alarm.intersender.alarmdata;

import com.huawei.core.alarm.overqx.constant.AlarmLevel;
import com.huawei.vmf.adapter.fservice.fm.model.HistoryAlarm;

public class HistoryAlarmParser {

    public static ActiveAlarmData createActiveAlarmData(HistoryAlarm alarm) {
        ActiveAlarmData activeAlarmData = new ActiveAlarmData();
        activeAlarmData.setNeID(alarm.getDevID());

        activeAlarmData.setEqSerial(alarm.getAlarmSequence());
        activeAlarmData.setAEID(alarm.getAlarmId());
        // The level is the AlarmLevel ordinal plus one; the reason on the next step must parse as
        // an integer.
        activeAlarmData.setAELevel((byte) (AlarmLevel.valueOf(alarm.getLevel()).ordinal() + 1));

        activeAlarmData.setAlarmReason(Integer.parseInt(alarm.getReason()));

        activeAlarmData.setObjectType(alarm.getObjType());
        // The state is set to 1, the same value ActiveAlarmParser uses for active alarms, and no
        // AE time is filled in.
        activeAlarmData.setAlarmState((byte) 1);
        activeAlarmData.setVBInfo(alarm.getVbinfos());
        return activeAlarmData;
    }
}
