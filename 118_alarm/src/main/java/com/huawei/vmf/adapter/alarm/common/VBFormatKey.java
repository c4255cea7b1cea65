/*
 * Pairs an object type with an alarm ID as a key with value equality, for looking up format
 * entries in hash-based collections.
 */
package com.huawei.vmf.adapter.alarm.common;

/**
 * keys of format file.
 *
 */
public class VBFormatKey {
    
    /**
     * object type of snmp alarm.
     */
    int iObjectType = 0;
    
    /**
     * alarm id of snmp alarm.
     */
    private int iAlarmID = 0;
    
    /**
     * init format file key
     */
    public VBFormatKey(int iObjectType, int iAlarmId) {
        this.iObjectType = iObjectType;
        this.iAlarmID = iAlarmId;
    }
    
    public int getiObjectType() {
        return iObjectType;
    }

    public int getiAlarmID() {
        return iAlarmID;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        VBFormatKey other = (VBFormatKey) obj;
        if (iAlarmID != other.iAlarmID) {
            return false;
        }
        return iObjectType == other.iObjectType;
    }

    /**
     * The hash uses both fields: alarm ID 2 and object type 3 give (31*1+2)*31+3 = 1026. equals
     * compares the same two fields, so equal keys always hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + iAlarmID;
        result = prime * result + iObjectType;
        return result;
    }
}
