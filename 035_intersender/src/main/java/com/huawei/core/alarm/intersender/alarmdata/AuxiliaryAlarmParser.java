/*
 * Builds an active-state ActiveAlarmData from an AuxiliaryAlarm.
 */
package com.huawei.core.alarm.intersender.alarmdata;

import com.huawei.core.alarm.intersender.mo.AuxiliaryAlarm;
import com.huawei.core.alarm.overqx.constant.AlarmLevel;

public class AuxiliaryAlarmParser {

    public static ActiveAlarmData createActiveAlarmData(AuxiliaryAlarm activealarm) {
        ActiveAlarmData activeAlarmData = new ActiveAlarmData();
        activeAlarmData.setNeID(activealarm.getDevID());

        activeAlarmData.setEqSerial(activealarm.getAlarmSequence());
        activeAlarmData.setAEID(activealarm.getAlarmId());
        // The level maps to the AlarmLevel ordinal plus one, as in ActiveAlarmParser.
        activeAlarmData.setAELevel((byte) (AlarmLevel.valueOf(activealarm.getLevel()).ordinal() + 1));

        // The reason and object type are copied as they are, with no parsing or map lookup, and no
        // AE time is set.
        activeAlarmData.setAlarmReason(activealarm.getReason());

        activeAlarmData.setObjectType(activealarm.getObjType());

        // 1 表示活动告警
        activeAlarmData.setAlarmState((byte) 1);
        activeAlarmData.setVBInfo(activealarm.getVbinfos());
        return activeAlarmData;
    }
}
