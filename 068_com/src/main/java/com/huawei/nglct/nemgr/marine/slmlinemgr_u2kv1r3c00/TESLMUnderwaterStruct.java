/*
 * Holds the text fields of one underwater equipment entry on a line: line, equipment ID, type,
 * name, span and position. The values are set and read back as strings without parsing or checks,
 * so any field that was never set stays null.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

/**
 * The slmunderwater struct, as its users read and set it.
 */
public class TESLMUnderwaterStruct
{
	/**
	 * This is kept as a string like every other field, so numeric IDs are not validated here.
	 */
	private String lineID;
	private String eqptId;
	private String eqptType;
	private String eqptName;
	private String spanId;
	private String eqptPos;

	public void setLineID(String lineID)
	{
		this.lineID = lineID;
	}

	public void setEqptId(String eqptId)
	{
		this.eqptId = eqptId;
	}

	public void setEqptType(String eqptType)
	{
		this.eqptType = eqptType;
	}

	public void setEqptName(String eqptName)
	{
		this.eqptName = eqptName;
	}

	public void setSpanId(String spanId)
	{
		this.spanId = spanId;
	}

	public void setEqptPos(String eqptPos)
	{
		this.eqptPos = eqptPos;
	}

	public String getLineID()
	{
		return lineID;
	}

	public String getEqptId()
	{
		return eqptId;
	}

	public String getSpanId()
	{
		return spanId;
	}

	public String getEqptType()
	{
		return eqptType;
	}

	public String getEqptPos()
	{
		return eqptPos;
	}

	public String getEqptName()
	{
		return eqptName;
	}
}
