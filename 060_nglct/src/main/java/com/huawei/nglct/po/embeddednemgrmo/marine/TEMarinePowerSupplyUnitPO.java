/*
 * Holds one power supply unit: display position, name, voltage, current, memo, station ID and port
 * information, with no range or unit checks. All fields but portInfo are public, so they can be
 * read and changed without the accessors. portInfo can be reached only through getPortInfo and
 * setPortInfo.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * The marine power supply unit record, with the fields its users read and write.
 */
public class TEMarinePowerSupplyUnitPO
{
	public int PosX;
	public int PosY;
	public String Name;
	/**
	 * Voltage and current are whole ints; any scaling is left to the callers.
	 */
	public int Voltage;
	public int Current;
	public String Memo;
	public int StationID;
	private int portInfo;

	public String getName()
	{
		return Name;
	}

	public int getVoltage()
	{
		return Voltage;
	}

	public void setName(String Name)
	{
		this.Name = Name;
	}

	public void setVoltage(int Voltage)
	{
		this.Voltage = Voltage;
	}

	public void setCurrent(int Current)
	{
		this.Current = Current;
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

	public int getCurrent()
	{
		return Current;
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
		return portInfo;
	}

	public void setPortInfo(int portInfo)
	{
		this.portInfo = portInfo;
	}
}
