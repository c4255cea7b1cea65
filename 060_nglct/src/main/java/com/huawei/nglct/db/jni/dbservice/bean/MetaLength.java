package com.huawei.nglct.db.jni.dbservice.bean;

/**
 * Metadata lengths of the object types: an NE is named by its ID, a board by NE and slot ID, a
 * port by NE, slot and port ID.
 */
public final class MetaLength
{
    /**
     * Each length is the matching MetaElementIndex value plus one, so PORT 2 gives PORTTYPE 3.
     */
    public static final int NETYPE = 1;

    public static final int BOARDTYPE = 2;

    public static final int PORTTYPE = 3;

    private MetaLength()
    {
    }
}
