/*
 * Value key of NE, slot and port ID, with equals and hashCode over the three ints and every
 * constructor setting all three.
 */
package com.huawei.nglct.mo;

public class TECPPortIndex {
	public TECPPortIndex() {
		m_neID = 0;
		m_slotID = 0;
		m_portID = 0;
	}
	
	
	/**
	 * Copies the three ints, so the new index is independent of the source.
	 */
	public TECPPortIndex(TECPPortIndex another)
	{
		m_neID = another.m_neID;
		m_slotID = another.m_slotID;
		m_portID = another.m_portID;
	}



	public TECPPortIndex(int neID, int slotID, int portID) {
		m_neID = neID;
		m_slotID = slotID;
		m_portID = portID;
	}

	@Override
	public int hashCode() {
		// Hash order is neID, portID, slotID; e.g. ne 1, slot 2, port 3 gives ((31+1)*31+3)*31+2 =
		// 30847.
		final int prime = 31;
		int result = 1;
		result = prime * result + m_neID;
		result = prime * result + m_portID;
		result = prime * result + m_slotID;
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
		TECPPortIndex other = (TECPPortIndex) obj;
		if (m_neID != other.m_neID)
			return false;
		if (m_portID != other.m_portID)
			return false;
		if (m_slotID != other.m_slotID)
			return false;
		return true;
	}

	public int m_neID;
	public int m_slotID;
	public int m_portID;
}
