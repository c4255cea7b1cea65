/*
 * Value object holding an NE type and a minimum and maximum NE version. Equality, hashing,
 * ordering and cloning all work over exactly these three fields, so two objects with the same type
 * and range are interchangeable as map keys or in sorted collections.
 */
package com.huawei.nglct.cbb.objselect;

import com.huawei.nglct.cbb.log.TELogFactory;

/**
 * Indicate Support Ne Device Version Info, if equal, contains register
 * TEDevInfo.
 */
public class TEDevInfo implements Comparable, Cloneable {

    // Ne type:
    public int neType;

    // min NE version
    public int minNEVer;

    // max NE version
    public int maxNEVer;

    /**
     * Checks whether the two device infos are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        // Exact class comparison, so a subclass instance is never equal to a TEDevInfo.
        if (obj.getClass() != TEDevInfo.class) {
            return false;
        }

        final TEDevInfo other = (TEDevInfo) obj;

        return ((neType == other.neType) && (minNEVer == other.minNEVer) && (maxNEVer == other.maxNEVer));
    }

    @Override
    public int hashCode() {
        // Hashes the concatenated decimal text; e.g. 12, 3, 45 gives "12345", the same as 1, 23,
        // 45, which is allowed because equals still compares each field.
        return (neType + "" + minNEVer + maxNEVer).hashCode();
    }

    @Override
    public int compareTo(Object obj) {
        // Unchecked cast, so a non-TEDevInfo argument throws ClassCastException; order is by
        // neType, then minNEVer, then maxNEVer.
        TEDevInfo other = (TEDevInfo) obj;
        if (this.neType != other.neType) {
            return this.neType - other.neType;
        } else if (this.minNEVer != other.minNEVer) {
            return this.minNEVer - other.minNEVer;
        } else {
            return this.maxNEVer - other.maxNEVer;
        }
    }

    @Override
    public Object clone() {
        TEDevInfo newObj = null;
        try {
            // Shallow copy via Object.clone; if it fails the error is logged and null is returned.
            newObj = (TEDevInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            TELogFactory.getNormalLogger().error("clone() failed!", e);
        }
        return newObj;
    }
}
