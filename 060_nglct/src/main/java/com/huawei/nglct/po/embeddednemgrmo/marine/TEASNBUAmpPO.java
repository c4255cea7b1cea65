package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * An amplifier of a branching unit. Identity is BuAmpID only.
 */
public class TEASNBUAmpPO extends TEASNAbstractAmpPO {
    public int BuAmpID;

    public int getBuAmpID() {
        return BuAmpID;
    }
    public void setBuAmpID(int buAmpID) {
        BuAmpID = buAmpID;
    }

    @Override
    public int hashCode() {
        // Only BuAmpID counts, matching equals. Name and memo never affect set or map lookups.
        return 31 + BuAmpID;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass keeps other amplifier kinds with an equal ID apart. The ID is public, so do not
        // change it inside a hash set.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return BuAmpID == ((TEASNBUAmpPO) obj).BuAmpID;
    }

    /**
     * BuAmpID serves as the device ID.
     */
    @Override
    public int getDevID() {
        return BuAmpID;
    }
}
