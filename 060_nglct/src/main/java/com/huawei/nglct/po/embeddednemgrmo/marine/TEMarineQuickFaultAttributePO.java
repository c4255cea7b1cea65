package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * The marine quick fault attribute record, with the fields its users read and write.
 */
public class TEMarineQuickFaultAttributePO
{
	/**
	 * The name and value are set independently, and nothing ties one to the other. An unset value
	 * reads 0.
	 */
	private int attributeValue;
	private String attributeName;

	public String getAttributeName()
	{
		return attributeName;
	}

	public int getAttributeValue()
	{
		return attributeValue;
	}

	public void setAttributeName(String attributeName)
	{
		this.attributeName = attributeName;
	}

	public void setAttributeValue(int attributeValue)
	{
		this.attributeValue = attributeValue;
	}
}
