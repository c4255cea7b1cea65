package com.huawei.vmf.adapter.l3vpn.common;

/**
 * Reads the bits of an operation mask; a missing mask has no bit set.
 */
public class BitHelper
{
    private final int mask;

    public BitHelper(Integer mask)
    {
        // A null mask becomes 0, so hasSet is false for any nonzero bits.
        this.mask = mask == null ? 0 : mask.intValue();
    }

    /**
     * True when every bit of bits is set in the mask.
     */
    public boolean hasSet(int bits)
    {
        // With mask 6 (binary 110), hasSet(2) is true and hasSet(3) is false; hasSet(0) is always
        // true.
        return (mask & bits) == bits;
    }
}
