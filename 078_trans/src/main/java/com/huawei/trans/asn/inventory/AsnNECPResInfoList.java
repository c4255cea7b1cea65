/*
 * List type for AsnNECPResInfo, used as neCPResInfoList in AsnGetCPResInfoReportRsp.
 */
package com.huawei.trans.asn.inventory;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNECPResInfoList extends BaseFStructList<AsnNECPResInfo>
{
	/**
	 * Fixed serialization id; altering it makes older serialized lists unreadable.
	 */
	private static final long serialVersionUID = -1400780155510115741L;

	public AsnNECPResInfoList()
	{
		
	 }
	
	public AsnNECPResInfoList(AsnNECPResInfoList pAsnNECPResInfoShortList)
	{
			copy(pAsnNECPResInfoShortList);
	 }
}
