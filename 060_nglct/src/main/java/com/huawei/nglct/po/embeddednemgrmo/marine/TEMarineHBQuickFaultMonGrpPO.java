/*
 * Holds one heart beat quick fault monitoring group, linking its group ID to SLM NE, line, NE,
 * plan and line group IDs. All six are ints that default to 0 and pass through the accessors
 * unchecked.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * The marine hbquick fault mon grp record, with the fields its users read and write.
 */
public class TEMarineHBQuickFaultMonGrpPO
{
	private int hBMonGrpID;
	private int slmNeID;
	private int lineID;
	private int neID;
	private int planID;
	private int lineGroupID;

	public int getHBMonGrpID()
	{
		return hBMonGrpID;
	}

	public int getPlanID()
	{
		return planID;
	}

	public int getNeID()
	{
		return neID;
	}

	public int getSlmNeID()
	{
		return slmNeID;
	}

	public int getLineGroupID()
	{
		return lineGroupID;
	}

	public int getLineID()
	{
		return lineID;
	}

	public void setHBMonGrpID(int hBMonGrpID)
	{
		this.hBMonGrpID = hBMonGrpID;
	}

	public void setSlmNeID(int slmNeID)
	{
		this.slmNeID = slmNeID;
	}

	public void setLineID(int lineID)
	{
		this.lineID = lineID;
	}

	public void setNeID(int neID)
	{
		this.neID = neID;
	}

	public void setPlanID(int planID)
	{
		this.planID = planID;
	}

	public void setLineGroupID(int lineGroupID)
	{
		this.lineGroupID = lineGroupID;
	}
}
