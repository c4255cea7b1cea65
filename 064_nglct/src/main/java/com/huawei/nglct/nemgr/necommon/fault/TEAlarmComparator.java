/*
 * Orders TEAlarm objects by one column picked with setcolSort, in a direction picked with
 * setSortBy: sortby 0 keeps natural order and any other value reverses it. compare casts both
 * arguments to TEAlarm and dispatches on colSort to one helper per column. Numeric columns return
 * the difference of the two values, the name column uses String.compareTo, and the
 * monitored-object column compares slot, port, function block and path in turn. The time columns
 * return only 1 or -1. Both settings are plain fields read on every call, so set them before
 * sorting and leave them alone while it runs.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.nelist.TEAlarm;

import java.util.Calendar;
import java.util.Comparator;

public class TEAlarmComparator implements Comparator<Object> {

    private static final int DEFAULT_VALUE = -1;

    private static final int ALARMID_VALUE = 0;

    private static final int ALARMLEVEL_VALUE = 1;

    private static final int ALARMNAME_VALUE = 2;

    private static final int ALARMMON_VALUE = 3;

    private static final int STARTTIME_VALUE = 4;

    private static final int ENDTIME_VALUE = 5;

    private static final int ALARMTYPE_VALUE = 6;

    /**
     * 0 selects natural ascending order, and any other value reverses every column.
     */
    private int sortby = 0;

    /**
     * Holds a column index matching the *_VALUE constants; the default -1 selects no column.
     */
    private int colSort = DEFAULT_VALUE;

    public void setSortBy(int isAsec) {
        sortby = isAsec;
    }

    public int getSortBy() {
        return sortby;
    }

    public void setcolSort(int colSort) {
        this.colSort = colSort;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        // Any argument that is not a TEAlarm throws ClassCastException here.
        TEAlarm obj1 = (TEAlarm) arg0;
        TEAlarm obj2 = (TEAlarm) arg1;
        switch (colSort) {
            // With no column chosen, or with an unknown column, every pair compares as 0, so all
            // alarms compare as equal.
            case DEFAULT_VALUE:
                return 0;
            case ALARMID_VALUE:
                return alarmIDCompare(obj1, obj2);
            case ALARMLEVEL_VALUE:
                return alarmLevelCompare(obj1, obj2);
            case ALARMNAME_VALUE:
                return alarmNameCompare(obj1, obj2);
            case ALARMMON_VALUE:
                return alarmMonObjCompare(obj1, obj2);
            case STARTTIME_VALUE:
                return startTimeCompare(obj1, obj2);
            case ENDTIME_VALUE:
                return endTimeCompare(obj1, obj2);
            case ALARMTYPE_VALUE:
                return alarmTypeCompare(obj1, obj2);
            default:
                return 0;
        }
    }

    private int alarmLevelCompare(TEAlarm obj1, TEAlarm obj2) {
        if (sortby == 0) {
            // Returns the plain difference: for levels 2 and 5 that is -3, so level 2 sorts first,
            // and with a nonzero sortby the result is 3.
            return obj1.getAlarmLevel() - obj2.getAlarmLevel();
        }
        else {
            return obj2.getAlarmLevel() - obj1.getAlarmLevel();
        }
    }

    private int alarmIDCompare(TEAlarm obj1, TEAlarm obj2) {
        if (sortby == 0) {
            return obj1.getAlarmID() - obj2.getAlarmID();
        }
        else {
            return obj2.getAlarmID() - obj1.getAlarmID();
        }
    }

    private int alarmNameCompare(TEAlarm obj1, TEAlarm obj2) {
        String s1 = obj1.getAlarmName();
        String s2 = obj2.getAlarmName();
        if (sortby == 0) {
            // Compares lexicographically and case-sensitively.
            return s1.compareTo(s2);
        }
        else {
            return s2.compareTo(s1);
        }
    }

    private int alarmMonObjCompare(TEAlarm obj1, TEAlarm obj2) {
        // Reverse order swaps the arguments rather than negating the result, which orders the same
        // way.
        if (sortby == 0) {
            return monObjCompare(obj1, obj2);
        }
        else {
            return monObjCompare(obj2, obj1);
        }
    }
    private int monObjCompare(TEAlarm obj1, TEAlarm obj2) {
        // For example, slot 2 port 3 against slot 2 port 5 gives 3 - 5 = -2, so the first alarm
        // sorts first. Path is compared only when slot, port and function block all match.
        if (obj1.getSlotID() == obj2.getSlotID()) {
            if (obj1.getPort() == obj2.getPort()) {
                if (obj1.getFuncBlock() == obj2.getFuncBlock()) {
                    return obj1.getPath() - obj2.getPath();
                }
                else {
                    return obj1.getFuncBlock() - obj2.getFuncBlock();
                }
            }
            else {
                return obj1.getPort() - obj2.getPort();
            }
        }
        else {
            return obj1.getSlotID() - obj2.getSlotID();
        }
    }
    private int startTimeCompare(TEAlarm obj1, TEAlarm obj2) {
        Calendar s1 = obj1.getStartTime();
        Calendar s2 = obj2.getStartTime();
        if (sortby == 0) {
            // With sortby 0, a later s1 gives 1, and every other case, equal times included, gives
            // -1.
            if (s1.after(s2)) {
                return 1;
            }
            else {
                return -1;
            }
        }
        else {
            if (s1.before(s2)) {
                return 1;
            }
            else {
                return -1;
            }
        }
    }
    private int endTimeCompare(TEAlarm obj1, TEAlarm obj2) {
        // Uses the same scheme as startTimeCompare, applied to end times.
        Calendar s1 = obj1.getEndTime();
        Calendar s2 = obj2.getEndTime();
        if (sortby == 0) {
            if (s1.after(s2)) {
                return 1;
            }
            else {
                return -1;
            }
        }
        else {
            if (s1.before(s2)) {
                return 1;
            }
            else {
                return -1;
            }
        }
    }

    private int alarmTypeCompare(TEAlarm obj1, TEAlarm obj2) {
        if (sortby == 0) {
            // Returns the difference of the type codes, with the operands swapped when sortby is
            // nonzero.
            return obj1.getAlarmType() - obj2.getAlarmType();
        }
        else {
            return obj2.getAlarmType() - obj1.getAlarmType();
        }
    }

    public int getColSort() {
        return colSort;
    }
}
