/*
 * Composite key of a chassis ID and a slot ID, used in hash-based and sorted collections. equals,
 * hashCode and compareTo all use both fields. Sorting goes by chassis first, then by slot.
 */
package com.huawei.trans.utrafficinventory.common;

public class BoardKey implements Comparable<BoardKey> {
    /**
     * Public and mutable; changing either field while the key sits in a map or set breaks lookups
     * of that entry.
     */
    public int slotID;
    public int chassisID;

    public BoardKey(int chassisId, int slotId) {
        this.slotID = slotId;
        this.chassisID = chassisId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + chassisID;
        result = prime * result + slotID;
        return result;
    }

    @Override
    public int compareTo(BoardKey otherk) {
        if (otherk == null)
            return -1;
        if (this.chassisID != otherk.chassisID)
            return this.chassisID - otherk.chassisID;
        else
            return this.slotID - otherk.slotID;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (getClass() != object.getClass()) {
            return false;
        } else {
            BoardKey other = (BoardKey) object;
            if (this.chassisID != other.chassisID) {
                return false;
            } else if (this.slotID != other.slotID) {
                return false;
            } else {
                return true;
            }
        }
    }

}
