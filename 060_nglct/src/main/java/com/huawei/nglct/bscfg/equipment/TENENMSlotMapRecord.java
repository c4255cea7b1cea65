package com.huawei.nglct.bscfg.equipment;

import gnu.trove.list.array.TIntArrayList;

/**
 * Maps one slot between its NM numbering and its NE numbering, for a given NE type and shelf type.
 */
public class TENENMSlotMapRecord
{
	/**
	 * NE type
	 */
	public int m_EquipmentType ;

	/**
	 * shelf type, indicates different slot layouts
	 */
	public int m_ShelfType;
	
	/**
	 * NM slot ID
	 */
	public int m_NMSlotID;
	
	/**
	 * NE slot ID
	 */
	public int m_NESlotID;
	
	
	/**
	 * The slot is compatible with these cards, use this member variable when received cards state
	 */
	public TIntArrayList m_CPTypeList;
	
	
	/**
	 * Stores the list reference that was passed in, so later changes to that list show up in this
	 * record.
	 */
	public TENENMSlotMapRecord(int m_EquipmentType, int m_ShelfType,
			int m_NMSlotID, int m_NESlotID, TIntArrayList m_CPTypeList)
	{
		this.m_EquipmentType = m_EquipmentType;
		this.m_NESlotID = m_NESlotID;
		this.m_NMSlotID = m_NMSlotID;
		this.m_ShelfType = m_ShelfType;
		this.m_CPTypeList = m_CPTypeList;
	}
}
