package com.huawei.nglct.po.embeddednemgrmo.marine;

import java.util.List;

/**
 * The marine quick fault conf record, with the fields its users read and write.
 */
public class TEMarineQuickFaultConfPO
{
	private List<TEMarineQuickFaultAttributePO> attributeList = new java.util.ArrayList<>();

	/**
	 * Returns the live list. There is no setter, so callers fill it through this getter.
	 */
	public List<TEMarineQuickFaultAttributePO> getAttributeList()
	{
		return attributeList;
	}
}
