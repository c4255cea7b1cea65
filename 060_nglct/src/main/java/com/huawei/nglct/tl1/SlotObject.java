/*
 * Holds a pair of ints, neid and slotid, as a value key. equals compares both fields and hashCode
 * combines them with the multiplier 31, so two instances holding the same pair match as keys in
 * hash-based collections.
 */
package com.huawei.nglct.tl1;

class SlotObject {
    public SlotObject() {

    }

    public SlotObject(int _neid, int _slotid) {
        this.neid = _neid;
        this.slotid = _slotid;
    }

    int neid;
    int slotid;

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For example, neid 3 and slotid 5 give 31*(31*1+3)+5 = 1059.
        result = prime * result + neid;
        result = prime * result + slotid;
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The comparison uses getClass rather than instanceof, so an instance of a subclass is
        // never equal to a plain SlotObject.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SlotObject other = (SlotObject) obj;
        if (this.neid != other.neid) {
            return false;
        }
        if (this.slotid != other.slotid) {
            return false;
        }
        return true;
    }

}
