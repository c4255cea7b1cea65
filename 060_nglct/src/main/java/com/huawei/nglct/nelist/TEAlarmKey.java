/*
 * Identifies an alarm definition by its device type and alarm id, for use as a hash key or in
 * sorted collections. hashCode, equals and compareTo all read only these two fields. So two keys
 * with the same pair hash alike and are equal, and sorting orders keys by device type, then by
 * alarm id.
 */
package com.huawei.nglct.nelist;

public class TEAlarmKey implements Comparable {
    // 网元类型
    private int deviceType = -1;

    // ID
    private int alarmID = -1;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getAlarmID() {
        return alarmID;
    }

    public void setAlarmID(int alarmID) {
        this.alarmID = alarmID;
    }

    public TEAlarmKey() {
        super();
    }

    public TEAlarmKey(int deviceType, int alarmID) {
        super();
        this.deviceType = deviceType;
        this.alarmID = alarmID;
    }

    @Override
    public int hashCode() {
        // Example: deviceType 3 and alarmID 5 give 37*(37*17+3)+5 = 37*632+5 = 23389.
        int result = 17;
        result = 37 * result + this.deviceType;
        result = 37 * result + this.alarmID;

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof TEAlarmKey)) {
            return false;
        }

        TEAlarmKey o = (TEAlarmKey) obj;
        if (o.deviceType == this.deviceType && o.alarmID == this.alarmID) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int compareTo(Object o) {

        // A null argument sorts after this key, because the method returns -1.
        if (null == o) {
            return -1;
        }

        // An argument of any other class throws ClassCastException here.
        TEAlarmKey alarmKey = (TEAlarmKey) o;
        // Example: (2,9) against (2,4) gives typeDiff 0 and returns 9-4 = 5, so (2,9) sorts after
        // (2,4).
        int typeDiff = deviceType - alarmKey.deviceType;
        if (typeDiff == 0) {
            return alarmID - alarmKey.alarmID;
        } else {
            return typeDiff;
        }

    }

}
