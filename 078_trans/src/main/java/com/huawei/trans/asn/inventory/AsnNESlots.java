/*
 * Pairs one neID with the AsnSlotIDList of slots to query on it; both request classes collect
 * these in an AsnNESlotsList.
 */
package com.huawei.trans.asn.inventory;

import com.huawei.trans.asn.base.data.configuration.AsnSlotIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNESlots extends BaseFStruct
{
	public int neID;
	public AsnSlotIDList slotIDList = new AsnSlotIDList();
	public AsnNESlots()
	{
    }
	public AsnNESlots(AsnNESlots pAsnNESlots)
	{
			copy(pAsnNESlots);
	}
}
