/*
 * Holds one CTB entry: display position, name, memo, station ID and port information. The fields
 * are public as well as having accessors, so code can change them without the setters, and no
 * value is checked.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * The marine ctb record, with the fields its users read and write.
 */
public class TEMarineCTBPO
{
	/**
	 * PosX and PosY form the position pair; both stay 0 until set.
	 */
	public int PosX;
	public int PosY;
	public String Name;
	public String Memo;
	public int StationID;
	public int PortInfo;

	public String getName()
	{
		return Name;
	}

	public void setName(String Name)
	{
		this.Name = Name;
	}

	public void setMemo(String Memo)
	{
		this.Memo = Memo;
	}

	public void setStationID(int StationID)
	{
		this.StationID = StationID;
	}

	public void setPosX(int PosX)
	{
		this.PosX = PosX;
	}

	public void setPosY(int PosY)
	{
		this.PosY = PosY;
	}

	public int getStationID()
	{
		return StationID;
	}

	public String getMemo()
	{
		return Memo;
	}

	public int getPosX()
	{
		return PosX;
	}

	public int getPosY()
	{
		return PosY;
	}

	public int getPortInfo()
	{
		return PortInfo;
	}

	public void setPortInfo(int PortInfo)
	{
		this.PortInfo = PortInfo;
	}
}
