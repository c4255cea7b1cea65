package com.huawei.nglct.nemgr.tl1necommon.necommunication.dccmgr;

public class TEDCCBoardData
{
	private String slotid = "";
    private String port = "";
	private int bdtype;

	public TEDCCBoardData()
	{

	}

	public TEDCCBoardData(String slotid, String port)
	{
		this.slotid = slotid;
		this.port = port;
	}

	public TEDCCBoardData(String slotid, int bdtype)
	{
		this.slotid = slotid;
		this.bdtype = bdtype;
	}

	/**
	 * Equality uses slot and port only; board type is ignored.
	 */
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!(obj instanceof TEDCCBoardData)) return false;
		TEDCCBoardData tb = (TEDCCBoardData) obj;
		return slotid.equals(tb.slotid) && port.equals(tb.port);
	}

	/**
	 * Slot and port strings are hashed as they are compared in equals, so the default empty
	 * strings left by the type-only constructor hash as well.
	 */
	public int hashCode()
	{
		int result = 17;
		result = 37 * result + slotid.hashCode();
        result = 37 * result + port.hashCode();
        return result;
	}

	public int getBdtype()
	{
		return bdtype;
	}

	public void setBdtype(int bdtype)
	{
		this.bdtype = bdtype;
	}

	public String getPort()
	{
		return port;
	}

	public void setPort(String port)
	{
		this.port = port;
	}

	public String getSlotid()
	{
		return slotid;
	}

	public void setSlotid(String slotid)
	{
		this.slotid = slotid;
	}
}
