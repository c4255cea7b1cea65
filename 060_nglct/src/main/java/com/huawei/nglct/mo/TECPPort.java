/*
 * Port value key made of a TECPPortIndex, a port type and a level; equals and hashCode cover all
 * three, the index through its own equals.
 */
package com.huawei.nglct.mo;

public class TECPPort {
	public TECPPort(){
		m_Index = new TECPPortIndex();
		m_PortType = 0;
		m_Level = 0;
	}
	
	/**
	 * The copy shares the same TECPPortIndex object, so editing its fields changes both ports.
	 */
	public TECPPort(TECPPort another)  {
		m_Index = another.m_Index;
		m_PortType = another.m_PortType;
		m_Level = another.m_Level;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((m_Index == null) ? 0 : m_Index.hashCode());
		result = prime * result + m_Level;
		result = prime * result + m_PortType;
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
		TECPPort other = (TECPPort) obj;
		if (m_Index == null) {
			if (other.m_Index != null)
				return false;
		} else if (!m_Index.equals(other.m_Index))
			return false;
		if (m_Level != other.m_Level)
			return false;
		if (m_PortType != other.m_PortType)
			return false;
		return true;
	}

	
	public TECPPortIndex m_Index ;
	public int m_PortType;
	public int m_Level;
}
