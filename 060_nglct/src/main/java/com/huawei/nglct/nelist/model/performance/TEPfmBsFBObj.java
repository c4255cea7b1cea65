/*
 * Cloneable record of a function block type, port ID and path ID, all zero by default.
 */
package com.huawei.nglct.nelist.model.performance;

public class TEPfmBsFBObj implements Cloneable
{
	public int m_usFBType;

	public int m_usPortID;
	
	public int m_usPathID;
	
	public TEPfmBsFBObj()
	{
		m_usFBType = 0;
		m_usPortID = 0;
		m_usPathID = 0;
	}

	/**
	 * super.clone() already copies all three ints; the catch only turns the checked exception into
	 * InternalError.
	 */
	protected Object clone()
	{
		try
		{
			TEPfmBsFBObj rtnObj = (TEPfmBsFBObj)super.clone();
			rtnObj.m_usFBType	= this.m_usFBType;
			rtnObj.m_usPortID	= this.m_usPortID;
			rtnObj.m_usPathID	= this.m_usPathID;
			return rtnObj;
		}
		catch ( CloneNotSupportedException e )
		{
			throw new InternalError();
		}
	}
}
