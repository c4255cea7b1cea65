/*
 * Package-private value key of NE, slot and port IDs, compared field by field in equals and hashed
 * with the usual 31-multiplier scheme. For example, neid 1, slotid 2 and portid 3 hash to
 * ((31+1)*31+2)*31+3 = 30817.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

class SpeedObject {
    int neid;

    int slotid;

    int portid;

    public SpeedObject() {
    }

    public SpeedObject(int _neid, int _slotid, int _portid) {
        neid = _neid;
        slotid = _slotid;
        portid = _portid;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + neid;
        result = prime * result + slotid;
        result = prime * result + portid;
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
        SpeedObject other = (SpeedObject) obj;
        if (neid != other.neid)
            return false;
        if (slotid != other.slotid)
            return false;
        if (portid != other.portid)
            return false;
        return true;
    }

}
