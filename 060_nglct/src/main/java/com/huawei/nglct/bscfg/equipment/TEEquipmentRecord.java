package com.huawei.nglct.bscfg.equipment;

import gnu.trove.list.array.TIntArrayList;

/**
 * Per-NE-type equipment description, passed to addNERecord and returned by getNERecord. Fields are
 * package-visible, so classes in this package may set them without the setters.
 */
public class TEEquipmentRecord
{
	/**
	 * NE type
	 */
	int		m_NEType;
	
	/**
	 * NE type name
	 */
	String  m_TypeName;
	
	/**
	 * NE type name which need defined in system
	 * */
	String	m_TypeDefineName;
	
	/**
	 * topo NE Type Name
	 */
	String  m_topoTypeName;
	
	/**
	 * NE Default Shelf
	 */
	int		m_DefaultShelf;
	
	/**
	 * default version
	 */
	String  m_DefaultVer;
	
	/**
	 * Default SCC Type
	 */
	int 	m_DefaultSCC;
	
	/**
	 * Default SCC Slot
	 */
	int		m_DefalutSCCSlot;
	
	/**
	 * NE device class
	 */
	int	m_EquClass;
	
	/**
	 * NE domain list
	 */
	TIntArrayList m_DomainList;
	
	/**
	 * whether the NE id can be modified
	 */
	boolean m_NEIDModifiable;
	
	/**
	 * Do be used by ONE NE
	 * */
	boolean m_BeUsedBYONE;
	
	/**
	 * Is support slave shelf
	 * */
	boolean m_bSupportSlaveShelf;
	
	/**
	 * the relations bettewn IF and ODU
	 * 0 means that the IF card and ODU card has the same slot id
	 * or else, ODU = IF + m_SlotRelation
	 */
	int  m_SlotRelation = 0;
	
	
	public boolean isM_BeUsedBYONE() {
		return m_BeUsedBYONE;
	}

	public void setM_BeUsedBYONE(boolean beUsedBYONE) {
		m_BeUsedBYONE = beUsedBYONE;
	}
	

	public int getM_DefalutSCCSlot()
	{
		return m_DefalutSCCSlot;
	}

	public void setM_DefalutSCCSlot(int m_DefalutSCCSlot)
	{
		this.m_DefalutSCCSlot = m_DefalutSCCSlot;
	}

	public int getM_DefaultSCC()
	{
		return m_DefaultSCC;
	}

	public void setM_DefaultSCC(int m_DefaultSCC)
	{
		this.m_DefaultSCC = m_DefaultSCC;
	}

	public int getM_DefaultShelf()
	{
		return m_DefaultShelf;
	}

	public void setM_DefaultShelf(int m_DefaultShelf)
	{
		this.m_DefaultShelf = m_DefaultShelf;
	}

	public String getM_DefaultVer()
	{
		return m_DefaultVer;
	}

	public void setM_DefaultVer(String m_DefaultVer)
	{
		this.m_DefaultVer = m_DefaultVer;
	}

	public boolean isM_NEIDModifiable()
	{
		return m_NEIDModifiable;
	}

	public void setM_NEIDModifiable(boolean m_NEIDModifiable)
	{
		this.m_NEIDModifiable = m_NEIDModifiable;
	}

	public int getM_NEType()
	{
		return m_NEType;
	}

	public void setM_NEType(int m_NEType)
	{
		this.m_NEType = m_NEType;
	}

	public String getM_topoTypeName()
	{
		return m_topoTypeName;
	}

	public void setM_topoTypeName(String m_topoTypeName)
	{
		this.m_topoTypeName = m_topoTypeName;
	}

	public String getM_TypeDefineName()
	{
		return m_TypeDefineName;
	}

	public void setM_TypeDefineName(String m_TypeDefineName)
	{
		this.m_TypeDefineName = m_TypeDefineName;
	}

	public String getM_TypeName()
	{
		return m_TypeName;
	}

	public void setM_TypeName(String m_TypeName)
	{
		this.m_TypeName = m_TypeName;
	}

	public int getM_EquClass()
	{
		return m_EquClass;
	}

	public void setM_EquClass(int mEquClass)
	{
		m_EquClass = mEquClass;
	}

	/**
	 * Returns the stored list itself, so changes by the caller also change this record.
	 */
	public TIntArrayList getM_DomainList()
	{
		return m_DomainList;
	}

	public void setM_DomainList(TIntArrayList mDomainList)
	{
		m_DomainList = mDomainList;
	}

	public int getM_SlotRelation()
	{
		return m_SlotRelation;
	}

	public void setM_SlotRelation(int mSlotRelation)
	{
		m_SlotRelation = mSlotRelation;
	}

	public boolean isM_bSupportSlaveShelf()
	{
		return m_bSupportSlaveShelf;
	}

	public void setM_bSupportSlaveShelf(boolean m_bSupportSlaveShelf)
	{
		this.m_bSupportSlaveShelf = m_bSupportSlaveShelf;
	}

}
