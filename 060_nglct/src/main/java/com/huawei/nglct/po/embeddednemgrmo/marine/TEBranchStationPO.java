/*
 * Holds one branch station: its NE ID, two slot numbers, an address and remarks, set and read
 * through plain accessors with no checks. The class defines no equals or hashCode, so sets such as
 * the one in TEHeartBeatGroupPO compare stations by object identity.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * The branch station record, with the fields its users read and write.
 */
public class TEBranchStationPO
{
	private int neId;
	private int iIUSlot;
	private int iMUSlot;
	private String address;
	private String remarks;

	public void setNeId(int neId)
	{
		this.neId = neId;
	}

	public void setIIUSlot(int iIUSlot)
	{
		this.iIUSlot = iIUSlot;
	}

	public void setIMUSlot(int iMUSlot)
	{
		this.iMUSlot = iMUSlot;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public int getNeId()
	{
		return neId;
	}

	public int getIIUSlot()
	{
		return iIUSlot;
	}

	public int getIMUSlot()
	{
		return iMUSlot;
	}

	public String getAddress()
	{
		return address;
	}

	public String getRemarks()
	{
		return remarks;
	}
}
