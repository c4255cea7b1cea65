/*
 * Holds one quick fault report: when and where the fault occurred (time, area, latitude,
 * longitude, distance, depth), the message fields theme, addressee and content, the NE it was
 * found from, and its clearance state, time and user. Every field is public, so the setters can be
 * bypassed, and no value is checked.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * The marine quick fault info record, with the fields its users read and write.
 */
public class TEMarineQuickFaultInfoPO
{
	/**
	 * Stored as long but set through an int setter, so values from setClearanceStatue stay within
	 * int range, while direct writes to the public field can use the whole long range.
	 */
	public long ClearanceStatue;
	public String ClearanceTime;
	public String ClearanceUser;
	public int Depth;
	public int Distance;
	public String FaultArea;
	public String FaultTime;
	/**
	 * Coordinates are plain text, not parsed or checked here.
	 */
	public String Latitude;
	public String Longitude;
	public String Theme;
	public String ToAddressee;
	public String Content;
	/**
	 * A long, unlike the int NE IDs in the monitoring group classes; there is no conversion
	 * between them here.
	 */
	public long PursuantNe;

	public void setDistance(int Distance)
	{
		this.Distance = Distance;
	}

	public void setFaultTime(String FaultTime)
	{
		this.FaultTime = FaultTime;
	}

	public void setFaultArea(String FaultArea)
	{
		this.FaultArea = FaultArea;
	}

	public void setLatitude(String Latitude)
	{
		this.Latitude = Latitude;
	}

	public void setLongitude(String Longitude)
	{
		this.Longitude = Longitude;
	}

	public void setTheme(String Theme)
	{
		this.Theme = Theme;
	}

	public void setContent(String Content)
	{
		this.Content = Content;
	}

	public void setPursuantNe(long PursuantNe)
	{
		this.PursuantNe = PursuantNe;
	}

	public long getClearanceStatue()
	{
		return ClearanceStatue;
	}

	public String getFaultTime()
	{
		return FaultTime;
	}

	public long getPursuantNe()
	{
		return PursuantNe;
	}

	public String getFaultArea()
	{
		return FaultArea;
	}

	public String getClearanceTime()
	{
		return ClearanceTime;
	}

	public String getClearanceUser()
	{
		return ClearanceUser;
	}

	public String getLatitude()
	{
		return Latitude;
	}

	public String getLongitude()
	{
		return Longitude;
	}

	public int getDistance()
	{
		return Distance;
	}

	public int getDepth()
	{
		return Depth;
	}

	public String getToAddressee()
	{
		return ToAddressee;
	}

	public String getTheme()
	{
		return Theme;
	}

	public String getContent()
	{
		return Content;
	}

	public void setClearanceStatue(int ClearanceStatue)
	{
		this.ClearanceStatue = (long) ClearanceStatue;
	}

	public void setClearanceTime(String ClearanceTime)
	{
		this.ClearanceTime = ClearanceTime;
	}

	public void setClearanceUser(String ClearanceUser)
	{
		this.ClearanceUser = ClearanceUser;
	}

	public void setDepth(int Depth)
	{
		this.Depth = Depth;
	}

	public void setToAddressee(String ToAddressee)
	{
		this.ToAddressee = ToAddressee;
	}
}
