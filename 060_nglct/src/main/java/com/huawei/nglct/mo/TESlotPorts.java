/*
 * Pairs a board's slot ID with the port IDs actually present on it.
 */
package com.huawei.nglct.mo;

import gnu.trove.list.array.TIntArrayList;

public class TESlotPorts
{
    //单板ID
    public int m_slotID;
    
    //每块单板上的实际端口
    public TIntArrayList m_portIDList;
    
    public TESlotPorts()
    {
        m_portIDList = new TIntArrayList();
    }
}
