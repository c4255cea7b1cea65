package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * An unsigned 8-bit value held in a short, for sets of board IDs. Equal when the values are equal.
 */
public class TEUnsignedCharMOPO {
    private short value;

    public short getValue() {
        return value;
    }

    public void setValue(short value) {
        this.value = value;
    }

    @Override
    public int hashCode() {
        // The short widens to int, so value 200 hashes to 200, and equal values give equal hashes.
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return value == ((TEUnsignedCharMOPO) obj).value;
    }
}
