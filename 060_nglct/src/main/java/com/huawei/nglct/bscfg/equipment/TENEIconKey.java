/*
 * Value key built from an NE type and a shelf type, used as a hash map key, for example by
 * getAllShelfRecord. Both fields can be changed through setters, so a key changed after it is put
 * into a map can no longer be found there.
 */
package com.huawei.nglct.bscfg.equipment;

public class TENEIconKey
{
	private int m_neType;
	private int m_shelfType;
	
	public TENEIconKey()
	{
		super();
	}
	public TENEIconKey(int neType, int shelfType)
	{
		this.m_neType = neType;
		this.m_shelfType = shelfType;
	}
	
	public int getM_neType()
	{
		return m_neType;
	}

	public void setM_neType(int mNeType)
	{
		m_neType = mNeType;
	}

	public int getM_shelfType()
	{
		return m_shelfType;
	}

	public void setM_shelfType(int mShelfType)
	{
		m_shelfType = mShelfType;
	}

	/**
	 * equals and hashCode both use exactly the two fields, so equal keys hash alike; equals also
	 * requires the exact same class.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + m_neType;
		result = PRIME * result + m_shelfType;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final TENEIconKey other = (TENEIconKey) obj;
		if (m_neType != other.m_neType)
			return false;
		if (m_shelfType != other.m_shelfType)
			return false;
		return true;
	}
	
}
