/*
 * One option of a PNP general configuration attribute: a value with Chinese and English display
 * names. Options compare by all three strings, so equal options hash alike in sets and maps.
 */
package com.huawei.nglct.nelist.pnp.gencfg;

public class TEPNPGenCfgAttrOption
{
	private String value = "";
	private String zhName = "";
	private String enName = "";

	/**
	 * The fields start as empty strings, but a null given to the constructor or a setter makes
	 * hashCode throw NullPointerException. equals also throws when this object holds the null.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 14;
		result = prime * result + enName.hashCode();
		result = prime * result + value.hashCode();
		result = prime * result + zhName.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// instanceof lets a subclass instance equal a plain option with the same three strings.
		if (!(obj instanceof TEPNPGenCfgAttrOption))
			return false;
		TEPNPGenCfgAttrOption other = (TEPNPGenCfgAttrOption) obj;
		if (enName.equals(other.enName) && value.equals(other.value) && zhName.equals(other.zhName))
		{
			return true;
		} else
		{
			return false;
		}
	}

	public TEPNPGenCfgAttrOption()
	{
	}

	public TEPNPGenCfgAttrOption(String value, String zhName, String enName)
	{
		this.value = value;
		this.zhName = zhName;
		this.enName = enName;
	}

	public String getValue()
	{
		return value;
	}

	public String getZhName()
	{
		return zhName;
	}

	public String getEnName()
	{
		return enName;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public void setZhName(String zhName)
	{
		this.zhName = zhName;
	}

	public void setEnName(String enName)
	{
		this.enName = enName;
	}

}
