/*
 * Converts an ActiveAlarm into an ActiveAlarmData with state 1, which marks it as active.
 */
package com.huawei.core.alarm.intersender.alarmdata;

import com.huawei.core.alarm.overqx.activealarm.mo.ActiveAlarm;
import com.huawei.core.alarm.overqx.constant.AlarmLevel;
import com.huawei.nglct.consts.TEVrpObjectTypeConstants;

import java.util.Calendar;

public class ActiveAlarmParser {

    public static ActiveAlarmData createActiveAlarmData(ActiveAlarm alarm) {
        ActiveAlarmData activeAlarmData = new ActiveAlarmData();
        activeAlarmData.setNeID(alarm.getDevID());

        activeAlarmData.setEqSerial(alarm.getAlarmSequence());
        activeAlarmData.setAEID(alarm.getAlarmId());
        // The level becomes the AlarmLevel ordinal plus one, so the first constant maps to 1 and
        // the second to 2; an unknown level name makes valueOf throw IllegalArgumentException.
        activeAlarmData.setAELevel((byte) (AlarmLevel.valueOf(alarm.getLevel()).ordinal() + 1));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(alarm.getGeneratedTime());
        activeAlarmData.setAETime(calendar);
        // The reason string must be a decimal integer, otherwise parseInt throws
        // NumberFormatException.
        activeAlarmData.setAlarmReason(Integer.parseInt(alarm.getReason()));
        // The object type is set only when it is non-null and found in the VRP alarm object type
        // map; otherwise it is left untouched.
        if (alarm.getObjType() != null) {
            Integer alarmobject = (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get(alarm.getObjType());
            if (alarmobject != null) {
                activeAlarmData.setObjectType(alarmobject);
            }
        }

        // 1 表示活动告警
        activeAlarmData.setAlarmState((byte) 1);
        activeAlarmData.setVBInfo(alarm.getVbinfos());
        return activeAlarmData;
    }
}
