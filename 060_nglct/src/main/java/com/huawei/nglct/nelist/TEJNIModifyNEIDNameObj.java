package com.huawei.nglct.nelist;

/**
 * Context of the events that change the physical ID, the name or the type of an NE.
 */
public class TEJNIModifyNEIDNameObj
{
    /**
     * Public fields keep Java defaults (0, null) until the event fills them.
     */
    public int logicNEID;

    public int nePhyID;

    public String neName;

    public int logicNEType;
}
