/*
 * Hash key of port type, mode and port ID, all public ints set directly and 0 by default; two keys
 * are equal exactly when all three match, so a fresh key with the same values finds a stored
 * entry.
 */
package com.huawei.nglct.mo;

public class TEDynCpKey
{
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + m_PortType;
		result = prime * result + m_cpMode;
		result = prime * result + m_portID;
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
		TEDynCpKey other = (TEDynCpKey) obj;
		if (m_PortType != other.m_PortType)
			return false;
		if (m_cpMode != other.m_cpMode)
			return false;
		if (m_portID != other.m_portID)
			return false;
		return true;
	}

	public int m_PortType;
	public int m_cpMode;
	public int m_portID;
}
