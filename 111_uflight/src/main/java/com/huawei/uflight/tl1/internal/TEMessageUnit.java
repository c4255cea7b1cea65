/*
 * Identifies a message by serial and protocol type; equals and hashCode use both fields, so equal
 * units work as map and list keys.
 */
package com.huawei.uflight.tl1.internal;

public class TEMessageUnit {
    public long msgSerial;

    public int protocolType;

    public TEMessageUnit(long lSerial, int type) {
        msgSerial = lSerial;
        protocolType = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TEMessageUnit)) {
            return false;
        }
        TEMessageUnit other = (TEMessageUnit) obj;
        return msgSerial == other.msgSerial && protocolType == other.protocolType;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The serial is cut to int for hashing, which still gives equal units equal hashes.
        result = 37 * result + (int) msgSerial;
        result = 37 * result + protocolType;
        return result;
    }

    /**
     * Leaves both fields at 0 so the caller can assign them afterwards.
     */
    public TEMessageUnit() {

    }
}
