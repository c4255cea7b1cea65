package com.huawei.nglct.bscfg.equipment;

/**
 * One NE card type to NM card type pair, recorded per NE type through addNENMTypeMapRecord.
 */
public class TENENMCPTypeMapRecord
{
	/**
	 * NE card type
	 */
	public int m_NECPType;
	
	/**
	 * NM card type
	 */
	public int m_NMCPType;
	
	public TENENMCPTypeMapRecord(int neCPType, int nmCPType)
	{
		this.m_NECPType = neCPType;
		this.m_NMCPType = nmCPType;
	}
}
