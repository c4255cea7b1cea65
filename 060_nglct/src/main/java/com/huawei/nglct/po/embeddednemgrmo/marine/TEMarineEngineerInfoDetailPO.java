/*
 * Holds one position entry of a marine engineering record: its position number, event text and
 * type, latitude and longitude split into degree, minute and direction text, distance, depth and
 * extra features. All values pass through the accessors without checks. The coordinates stay as
 * strings, so no range or format is enforced here.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * The marine engineer info detail record, with the fields its users read and write.
 */
public class TEMarineEngineerInfoDetailPO
{
	/**
	 * Sort key for TEMarineEngineerInfoPO.getSortedDetailList, which orders entries by it
	 * ascending; duplicates are allowed and keep their list order.
	 */
	private int posNo;
	private String event;
	private int evtType;
	/**
	 * Latitude parts are kept as separate strings and are not combined or parsed in this class;
	 * longitude below is split the same way.
	 */
	private String latitudeDegree;
	private String latitudeMinute;
	private String latitudeDirection;
	private String longitudeDegree;
	private String longitudeMinute;
	private String longitudeDirection;
	/**
	 * Kept as text like depth, so units and number format are left to the callers.
	 */
	private String cmlDst;
	private String depth;
	private String additionalFeatures;

	public int getPosNo()
	{
		return posNo;
	}

	public String getEvent()
	{
		return event;
	}

	public int getEvtType()
	{
		return evtType;
	}

	public String getLatitudeDegree()
	{
		return latitudeDegree;
	}

	public String getLatitudeMinute()
	{
		return latitudeMinute;
	}

	public String getLatitudeDirection()
	{
		return latitudeDirection;
	}

	public String getLongitudeDegree()
	{
		return longitudeDegree;
	}

	public String getLongitudeMinute()
	{
		return longitudeMinute;
	}

	public String getLongitudeDirection()
	{
		return longitudeDirection;
	}

	public String getCmlDst()
	{
		return cmlDst;
	}

	public String getDepth()
	{
		return depth;
	}

	public String getAdditionalFeatures()
	{
		return additionalFeatures;
	}

	public void setPosNo(int posNo)
	{
		this.posNo = posNo;
	}

	public void setEvent(String event)
	{
		this.event = event;
	}

	public void setEvtType(int evtType)
	{
		this.evtType = evtType;
	}

	public void setLatitudeDegree(String latitudeDegree)
	{
		this.latitudeDegree = latitudeDegree;
	}

	public void setLatitudeMinute(String latitudeMinute)
	{
		this.latitudeMinute = latitudeMinute;
	}

	public void setLatitudeDirection(String latitudeDirection)
	{
		this.latitudeDirection = latitudeDirection;
	}

	public void setLongitudeDegree(String longitudeDegree)
	{
		this.longitudeDegree = longitudeDegree;
	}

	public void setLongitudeMinute(String longitudeMinute)
	{
		this.longitudeMinute = longitudeMinute;
	}

	public void setLongitudeDirection(String longitudeDirection)
	{
		this.longitudeDirection = longitudeDirection;
	}

	public void setCmlDst(String cmlDst)
	{
		this.cmlDst = cmlDst;
	}

	public void setDepth(String depth)
	{
		this.depth = depth;
	}

	public void setAdditionalFeatures(String additionalFeatures)
	{
		this.additionalFeatures = additionalFeatures;
	}
}
