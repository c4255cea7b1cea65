/*
 * Typed list of AsnSFPInfo records.
 */
package com.huawei.trans.asn.inventory;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSFPInfoList extends BaseFStructList<AsnSFPInfo>
{
	/**
	 * Fixed serialization id; changing it breaks reading earlier serialized lists.
	 */
	private static final long serialVersionUID = -4318888686510624651L;

	public AsnSFPInfoList()
	{
		
	 }
	
	public AsnSFPInfoList(AsnSFPInfoList pAsnSFPInfoShortList)
	{
			copy(pAsnSFPInfoShortList);
	 }
}
