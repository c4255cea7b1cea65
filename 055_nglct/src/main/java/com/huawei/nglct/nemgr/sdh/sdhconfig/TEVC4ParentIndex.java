/*
 * Public index fields that locate a VC4 parent; shelf and SubCPID default to 1.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

public class TEVC4ParentIndex
{
    public int m_neID      = 0;
    public int m_ShelfID = 1;
    public int m_SlotID    = 0;
    public int m_SubCPID = 1;
    public int m_PortID    = 0;
    
	public TEVC4ParentIndex()
	{
        m_neID      = 0;
        m_ShelfID = 1;
        m_SlotID    = 0;
        m_SubCPID = 1;
        m_PortID    = 0;	    
	}
	
	/**
	 * Leaves m_ShelfID and m_SubCPID at their initial value of 1.
	 */
	public TEVC4ParentIndex(int neID, int slotID, int portID)
	{
	    m_neID      = neID;
        m_SlotID    = slotID;
        m_PortID    = portID;	    
	}
}
