/*
 * Narrows a vector of TL1 alarms through a chain of optional criteria set before filter is called:
 * a start-time window, case-insensitive name substrings, levels, types and slots. Each stage reads
 * only the survivors of the stage before it and keeps an alarm if it matches any value in that
 * stage's list. Criteria therefore combine as AND across stages and OR within one stage. A null or
 * empty criterion skips its stage entirely.
 */
package com.huawei.nglct.nemgr.tl1necommon;

import com.huawei.nglct.tl1.nemanager.TETL1Alarm;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.util.datetime.TEDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

public class TECurrentAlarmFilter {
    /**
     * Substrings matched case-insensitively against each alarm name; filter casts every element to
     * String.
     */
    private ArrayList alarmName = null;

    /**
     * Levels compared with the value TETL1FaultUtil.getTL1AlarmLevel derives from an alarm; filter
     * casts every element to Integer.
     */
    private ArrayList alarmLevel = null;

    /**
     * Alarm types to keep; filter casts every element to Integer.
     */
    private ArrayList alarmType = null;

    /**
     * Start-time bounds as strings parsed by TEDateUtils.strToCalendar; the time window applies
     * only when both startFrom and startTo are set, and one alone is ignored.
     */
    private String startFrom = null;

    private String startTo = null;

    /**
     * Slot numbers built by setSoltId; stays null until that setter runs.
     */
    private int[] slotId;

    /**
     * A null input gives a new empty vector. When no stage applies, the very vector passed in is
     * returned, not a copy. Every stage that does run builds a new vector, so the input itself is
     * never modified.
     */
    public Vector filter(Vector currentAlarmVector) {
        Vector filterAlarmList = new Vector();
        if (null == currentAlarmVector) {
            return filterAlarmList;
        }

        if ((startFrom != null) && (startTo != null)) {
            Calendar startToCalendar = TEDateUtils.strToCalendar(startTo);
            Calendar startFromCalendar = TEDateUtils.strToCalendar(startFrom);
            int size = currentAlarmVector.size();
            for (int i = 0; i < size; i++) {
                TETL1Alarm tempAlarm = (TETL1Alarm) currentAlarmVector.get(i);
                Calendar startTime = tempAlarm.getStartDateTime();

                // Both bounds are inclusive, so an alarm starting exactly at startFrom or at
                // startTo is kept.
                if ((startTime.compareTo(startToCalendar) <= 0) && (startTime.compareTo(startFromCalendar) >= 0)) {
                    filterAlarmList.add(tempAlarm);
                }
            }
        } else {
            // Aliases the caller's vector; stages below only read from it.
            filterAlarmList = currentAlarmVector;
        }

        Vector tmpAlarmList = new Vector();

        if ((alarmName != null) && (alarmName.size() > 0)) {
            int size = filterAlarmList.size();
            for (int i = 0; i < size; i++) {
                int size2 = alarmName.size();
                for (int j = 0; j < size2; j++) {
                    // The break keeps an alarm from being added twice; an alarm named "LOS_ALARM"
                    // with filters "los" and "alarm" is added once, on the first match.
                    TETL1Alarm tempAlarm = (TETL1Alarm) filterAlarmList.get(i);
                    if (tempAlarm.getAlarmName().toUpperCase().indexOf(((String) alarmName.get(j)).toUpperCase()) != -1) {
                        tmpAlarmList.add(tempAlarm);
                        break;
                    }
                }
            }
            // Copy the survivors, then clear the scratch vector so the next stage starts empty.
            filterAlarmList = new Vector(tmpAlarmList);
            tmpAlarmList.clear();
        }

        if ((alarmLevel != null) && (alarmLevel.size() > 0)) {
            int size = filterAlarmList.size();
            for (int i = 0; i < size; i++) {
                int size2 = alarmLevel.size();
                for (int j = 0; j < size2; j++) {
                    TETL1Alarm tempAlarm = (TETL1Alarm) filterAlarmList.get(i);
                    // The alarm's raw level is converted before comparison, so alarmLevel must
                    // hold converted values.
                    int level = TETL1FaultUtil.getTL1AlarmLevel(tempAlarm.getAlarmLevel());
                    if (level == ((Integer) alarmLevel.get(j)).intValue()) {
                        tmpAlarmList.add(tempAlarm);
                        break;
                    }
                }
            }
            filterAlarmList = new Vector(tmpAlarmList);
            tmpAlarmList.clear();
        }
        if ((alarmType != null) && (alarmType.size() > 0)) {
            int size = filterAlarmList.size();
            for (int i = 0; i < size; i++) {
                int size2 = alarmType.size();
                for (int j = 0; j < size2; j++) {
                    TETL1Alarm tempAlarm = (TETL1Alarm) filterAlarmList.get(i);
                    // An alarm whose type is 0 passes whenever any type filter is set, because the
                    // inner loop runs at least once and accepts it on the first entry.
                    if (tempAlarm.getAlarmType() == 0
                            || tempAlarm.getAlarmType() == ((Integer) alarmType.get(j)).intValue()) {
                        tmpAlarmList.add(tempAlarm);
                        break;
                    }
                }
            }
            filterAlarmList = new Vector(tmpAlarmList);
            tmpAlarmList.clear();
        }
        // A slot list whose first entry is 0 disables slot filtering, and so does a slot list
        // that was never set through setSoltId.
        if ((null != slotId) && (0 != slotId.length) && (0 != slotId[0])) {
            int size = filterAlarmList.size();
            for (int i = 0; i < size; i++) {
                TETL1Alarm tempAlarm = (TETL1Alarm) filterAlarmList.get(i);
                int len = slotId.length;
                for (int j = 0; j < len; j++) {
                    if (tempAlarm.getSlotID() == slotId[j]) {
                        tmpAlarmList.add(tempAlarm);
                        break;
                    }
                }
            }
            filterAlarmList = new Vector(tmpAlarmList);
            tmpAlarmList.clear();
        }
        return filterAlarmList;
    }

    public ArrayList getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(ArrayList alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public ArrayList getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(ArrayList alarmName) {
        this.alarmName = alarmName;
    }

    public ArrayList getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(ArrayList alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * Parses the stored string again and converts its millisecond value with setUtcDateToNMTime,
     * so each call builds a new Calendar.
     */
    public Calendar getStartFrom() {
        return TEDateUtils.setUtcDateToNMTime(TEDateUtils.strToCalendar(startFrom).getTimeInMillis());
    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }

    public Calendar getStartTo() {
        return TEDateUtils.setUtcDateToNMTime(TEDateUtils.strToCalendar(startTo).getTimeInMillis());
    }

    public void setStartTo(String startTo) {
        this.startTo = startTo;
    }

    public int[] getSlotId() {
        return slotId;
    }

    /**
     * A value without a comma gives a one-element array, so "3" gives [3], while "1,4" gives [1,
     * 4]. A non-numeric piece makes the Integer constructor throw NumberFormatException. A value
     * whose first entry is 0 turns slot filtering off.
     */
    public void setSoltId(String slotId) {
        if (-1 == slotId.indexOf(","))
            {
            this.slotId = new int[1];
            this.slotId[0] = new Integer(slotId).intValue();
        } else {
            String[] slots = slotId.split(",");
            int size = slots.length;
            this.slotId = new int[size];
            for (int i = 0; i < size; i++) {
                this.slotId[i] = new Integer(slots[i]).intValue();
            }
        }
    }

}
