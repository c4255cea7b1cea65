package com.huawei.nglct.db.jni.dbservice.bean;

/**
 * Positions of the NE, board and port IDs in a metadata array.
 */
public final class MetaElementIndex
{
    /**
     * An index i is present only when the metadata length exceeds i, so a port needs length 3.
     */
    public static final int NE = 0;

    public static final int BOARD = 1;

    public static final int PORT = 2;

    private MetaElementIndex()
    {
    }
}
