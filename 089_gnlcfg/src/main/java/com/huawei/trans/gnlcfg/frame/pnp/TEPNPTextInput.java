/*
 * Describes a text editor; inputType "num" makes getPNPRowParams send range, and any other value
 * makes it send inputLength.
 */
package com.huawei.trans.gnlcfg.frame.pnp;

public class TEPNPTextInput
{
	private String inputType = "";
	private String range = "";
	private String inputLength = "";

	public String getInputType()
	{
		return inputType;
	}

	public String getRange()
	{
		return range;
	}

	public String getInputLength()
	{
		return inputLength;
	}

	public void setInputType(String inputType)
	{
		this.inputType = inputType;
	}

	public void setRange(String range)
	{
		this.range = range;
	}

	public void setInputLength(String inputLength)
	{
		this.inputLength = inputLength;
	}
}
