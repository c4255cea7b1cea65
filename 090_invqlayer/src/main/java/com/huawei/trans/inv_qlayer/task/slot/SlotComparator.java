/*
 * Orders slots by chassis ID, then by slot ID; if either chassis ID is null, or chassis IDs match
 * and either slot ID is null, the two slots compare as equal.
 */
package com.huawei.trans.inv_qlayer.task.slot;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;

import java.util.Comparator;

class SlotComparator implements Comparator<Slot>
{
	public int compare(Slot o1, Slot o2)
	{
		if((null!=o1.getChassisID())&&(null!=o2.getChassisID()))
        {
            if(!o1.getChassisID().equals(o2.getChassisID()))
            {
                return o1.getChassisID() - o2.getChassisID();
            }
            else if((null!=o1.getSlotID())&&(null!=o2.getSlotID()))
            {
                return o1.getSlotID() - o2.getSlotID();
            }
        }
		
		return 0;
	}

}
