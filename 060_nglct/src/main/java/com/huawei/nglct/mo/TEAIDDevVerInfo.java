/*
 * Holds an NE type and version, defaulting to type 2047 and version 0.
 */
package com.huawei.nglct.mo;

public class TEAIDDevVerInfo
{
	public TEAIDDevVerInfo() {
		m_neType = 2047;
		m_nVer = 0;
	}
	
	public TEAIDDevVerInfo( int neType, int ver ) {
		m_neType = neType;
		m_nVer = ver;
	}
	
	public int m_neType;
	public int m_nVer;
}
