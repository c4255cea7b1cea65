package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * An additional amplifier of a branching unit. Identity is BuAddAmpID only.
 */
public class TEASNBUAddAmpPO extends TEASNAbstractAmpPO {
    public int BuAddAmpID;

    public int getBuAddAmpID() {
        return BuAddAmpID;
    }
    public void setBuAddAmpID(int buAddAmpID) {
        BuAddAmpID = buAddAmpID;
    }

    @Override
    public int hashCode() {
        // Only BuAddAmpID counts, matching equals. Amps with the same ID but a different name or
        // memo are one set entry.
        return 31 + BuAddAmpID;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass keeps other amplifier kinds with the same ID unequal. Changing the public ID
        // while the object sits in a hash set loses it.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return BuAddAmpID == ((TEASNBUAddAmpPO) obj).BuAddAmpID;
    }

    /**
     * BuAddAmpID serves as the device ID.
     */
    @Override
    public int getDevID() {
        return BuAddAmpID;
    }
}
