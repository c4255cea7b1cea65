/*
 * Value key pairing an object type with an alarm ID. Two keys are equal exactly when both numbers
 * match.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.trapdesc;

public class TrapDescItemKey {

    private int objectType = 0;

    private int alarmID = 0;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: objectType 2 and alarmID 5 give 31*1+5 = 36, then 36*31+2 = 1118.
        result = prime * result + alarmID;
        result = prime * result + objectType;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TrapDescItemKey other = (TrapDescItemKey) obj;
        if (alarmID != other.alarmID)
            return false;
        if (objectType != other.objectType)
            return false;
        return true;
    }

    public TrapDescItemKey(int objectType, int alarmID) {
        super();
        this.objectType = objectType;
        this.alarmID = alarmID;
    }

    public int getObjectType() {
        return objectType;
    }

    public int getAlarmID() {
        return alarmID;
    }

    /**
     * Both fields feed hashCode and equals. A key must not be changed through these setters while
     * it sits in a hash-based collection, or lookups will no longer find it.
     */
    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setAlarmID(int alarmID) {
        this.alarmID = alarmID;
    }

}
