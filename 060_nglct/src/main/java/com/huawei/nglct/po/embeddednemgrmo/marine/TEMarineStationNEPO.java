package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * The marine station ne record, with the fields its users read and write.
 */
public class TEMarineStationNEPO
{
	/**
	 * The fields are public, so callers may write them directly; the setters only assign.
	 */
	public long neID;
	public int PosX;
	public int PosY;

	public long getNeID()
	{
		return neID;
	}

	public int getPosX()
	{
		return PosX;
	}

	public int getPosY()
	{
		return PosY;
	}

	public void setNeID(long neID)
	{
		this.neID = neID;
	}

	public void setPosX(int PosX)
	{
		this.PosX = PosX;
	}

	public void setPosY(int PosY)
	{
		this.PosY = PosY;
	}
}
