package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * An unsigned 32-bit value held in a long, for sets of IDs. Equal when the values are equal.
 */
public class TEUnsignedLong {
    private long value;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    @Override
    public int hashCode() {
        // For values 0 to 4294967295 the hash is the low 32 bits read as an int: 7 gives 7, and
        // 4294967295 gives -1.
        return Long.hashCode(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return value == ((TEUnsignedLong) obj).value;
    }
}
