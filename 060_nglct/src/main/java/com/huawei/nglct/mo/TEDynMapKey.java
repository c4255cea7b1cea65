/*
 * Hash key over six public int fields set directly, with no constructor; two keys are equal only
 * when all six match.
 */
package com.huawei.nglct.mo;

public class TEDynMapKey {
	/**
	 * A fresh key hashes to 887503936, which is 31 to the sixth power plus the default 255.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + m_BoardMode;
		result = prime * result + m_DynSn;
		result = prime * result + m_InterfaceLevel;
		result = prime * result + m_PayloadType;
		result = prime * result + m_PortType;
		result = prime * result + m_SignalType;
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
		TEDynMapKey other = (TEDynMapKey) obj;
		if (m_BoardMode != other.m_BoardMode)
			return false;
		if (m_DynSn != other.m_DynSn)
			return false;
		if (m_InterfaceLevel != other.m_InterfaceLevel)
			return false;
		if (m_PayloadType != other.m_PayloadType)
			return false;
		if (m_PortType != other.m_PortType)
			return false;
		if (m_SignalType != other.m_SignalType)
			return false;
		return true;
	}
	
	public int m_PortType = 0;
	public int m_InterfaceLevel = 0;
	public int m_PayloadType = 0;
	/**
	 * Defaults to 0xFF while the other five default to 0, so a fresh key differs from one whose
	 * signal type was set to 0.
	 */
	public int m_SignalType = 0xFF;
	public int m_BoardMode = 0;
	public int m_DynSn = 0;
}
