/*
 * Value key for a path, usable in hash maps and sets: two indexes are equal when all six parts
 * match position by position, nulls included.
 */
package com.huawei.nglct.nemgr.otn.utrafficinv.trans;

import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;

import java.util.Arrays;

/**
 * Key of a path on an NE: device, subrack, sub slot, slot, port and path ID.
 */
public class TEPathIndex {
    private final Integer[] parts;

    public TEPathIndex(int devID, TEOTNPathObj path) {
        // The device ID comes from the caller, not from the path.
        this(devID, path.getSubrackID(), path.getSubSlotID(), path.getSlotID(), path.getPortID(), path.getPathID());
    }

    public TEPathIndex(int devID, Integer subrackID, Integer subSlotID, Integer slotID, Integer portID,
            Integer pathID) {
        // The order of the parts must stay fixed, since equality and hashing compare them by
        // position.
        parts = new Integer[] {devID, subrackID, subSlotID, slotID, portID, pathID};
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(parts);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TEPathIndex && Arrays.equals(parts, ((TEPathIndex) obj).parts);
    }
}
