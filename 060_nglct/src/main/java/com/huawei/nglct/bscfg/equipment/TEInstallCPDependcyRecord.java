package com.huawei.nglct.bscfg.equipment;

import gnu.trove.list.array.TIntArrayList;

/**
 * Describes where child cards may be installed relative to a parent card slot. Both type lists
 * start empty rather than null.
 */
public class TEInstallCPDependcyRecord
{
	/**
	 * parent card place slot ID
	 */
	public int m_PCPSlot;
	
	/**
	 * slave card place slot ID, can place in m_ICPSlot - m_RelativeSlot
	 */
	public int m_ICPSlot;
	
	/**
	 * the number of consective slot under the m_ICPSlot, can be installed card.
	 */
	public int m_RelativeSlot;
	
	/**
	 * parent card type list
	 */
	public TIntArrayList  m_PCPTypeList = new TIntArrayList();
	
	/**
	 * child card type list
	 */
	public TIntArrayList m_ICPTypeList = new TIntArrayList();
}
