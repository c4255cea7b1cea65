/*
 * Immutable pair of start and end IDs, both fixed at construction and read back through their
 * getters.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * ID段，起止ID都包含在段内
 */
public class IdSegment
{
    private final int iStart;

    private final int iEnd;

    public IdSegment(int iStart, int iEnd)
    {
        this.iStart = iStart;
        this.iEnd = iEnd;
    }

    public int getiStart()
    {
        return iStart;
    }

    public int getiEnd()
    {
        return iEnd;
    }
}
