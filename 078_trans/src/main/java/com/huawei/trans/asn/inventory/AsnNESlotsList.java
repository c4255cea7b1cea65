/*
 * List of AsnNESlots carried as neSlotIDList by the CP report and SFP query requests.
 */
package com.huawei.trans.asn.inventory;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNESlotsList extends BaseFStructList<AsnNESlots>
{
	/**
	 * Keep this value stable so earlier serialized lists stay readable.
	 */
	private static final long serialVersionUID = 1415412497824296233L;

	public AsnNESlotsList()
	{
		
	 }
	
	public AsnNESlotsList(AsnNESlotsList pAsnNESlotsList)
	{
			copy(pAsnNESlotsList);
	 }
}
