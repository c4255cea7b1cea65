/*
 * Represents a network element, shelf and slot number triple as a value key. Equality and hash
 * code use all three fields, so instances with the same numbers match in hash-based sets and maps.
 */
package com.huawei.trans.adapter.inventory.util;

class NESlot {
    int neID;

    int shelfID;

    int slotID;

    @Override
    public int hashCode() {
        // Standard 31-multiplier mix: with neID 1, shelfID 2 and slotID 3 the result goes 32, then
        // 994, then 30817. Because the fields are mutable, changing one after the object is stored
        // as a key would stop lookups finding it.
        final int prime = 31;
        int result = 1;
        result = prime * result + this.neID;
        result = prime * result + this.shelfID;
        result = prime * result + this.slotID;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }

        NESlot other = (NESlot) obj;
        if (this.neID != other.neID) {
            return false;
        }
        if (this.shelfID != other.shelfID) {
            return false;
        }
        if (this.slotID != other.slotID) {
            return false;
        }

        return true;
    }

    public NESlot(int neID, int shelfID, int slotID) {
        super();
        this.neID = neID;
        this.shelfID = shelfID;
        this.slotID = slotID;
    }
}
