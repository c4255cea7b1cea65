/*
 * Holds two strings for a PNP general configuration column, both empty until the two-argument
 * constructor or a setter assigns them. Nothing here parses or checks the convert text.
 */
package com.huawei.nglct.nelist.pnp.gencfg;

public class TEPNPGenCfgColKeyObj
{
	private String keyName = "";//资源文件中的键
	private String convert = "";//需要转换的键值对

	public TEPNPGenCfgColKeyObj()
	{
		
	}
	
	public TEPNPGenCfgColKeyObj(String keyName, String convert)
	{
		this.keyName = keyName;
		this.convert = convert;
	}

	public String getKeyName()
	{
		return keyName;
	}

	public String getConvert()
	{
		return convert;
	}

	public void setKeyName(String keyName)
	{
		this.keyName = keyName;
	}

	public void setConvert(String convert)
	{
		this.convert = convert;
	}
}
