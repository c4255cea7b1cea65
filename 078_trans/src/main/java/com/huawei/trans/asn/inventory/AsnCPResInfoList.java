/*
 * Typed BaseFStructList of AsnCPResInfo entries, used as cpResInfoList inside AsnNECPResInfo.
 */
package com.huawei.trans.asn.inventory;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCPResInfoList extends BaseFStructList<AsnCPResInfo>
{
	/**
	 * Fixed serialization id; changing it breaks reading lists serialized earlier.
	 */
	private static final long serialVersionUID = -8660901438233853925L;

	public AsnCPResInfoList()
	{
		
	 }
	
	public AsnCPResInfoList(AsnCPResInfoList pAsnCardResInfoShortList)
	{
			copy(pAsnCardResInfoShortList);
	 }
}
