package com.huawei.nglct.nelist;

/**
 * Work done when an NE is added to or removed from the NE list; the class is named by the NE's
 * special attribute and loaded by name.
 */
public interface TEIProcessOnReceiveNeMsg
{
    void processOnAdd(int neid);

    /**
     * Counterpart of processOnAdd, for an NE removed from the list.
     */
    void processOnRemove(int neid);
}
