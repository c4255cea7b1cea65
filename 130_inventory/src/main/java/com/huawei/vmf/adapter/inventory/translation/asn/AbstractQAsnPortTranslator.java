/*
 * Builds the QAsnPortIndex location key for a Port. The port ID and CLI name come from a
 * registered IInventoryUtilExtPoint when one exists, and otherwise from the port itself.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import net.quarania.fstru.FStruct;

public abstract class AbstractQAsnPortTranslator<ReqAsnType extends FStruct, MOType> extends AbstractAsnTranslator<ReqAsnType, MOType> 
{
	protected QAsnPortIndex encodeIndex(Port mo) 
	{
		QAsnPortIndex asnIndex = new QAsnPortIndex();
		
		asnIndex.oneID = 0;
		// A missing device or slot is passed to intValue with -1 as the fallback argument.
		asnIndex.neID = intValue(mo.getDevID(), -1);
		// shelfID is copied as is, including null.
		asnIndex.shelfID = mo.getChassisID();
		asnIndex.slotID = intValue(mo.getSlotID(), -1);
		// A subslot of null, 0 or below becomes -1. For example, 0 gives -1 and 2 gives 2.
		asnIndex.subSlotID = (mo.getSubSlotID() == null || mo.getSubSlotID().intValue() <= 0) ? -1 : mo.getSubSlotID().intValue();
		
		IInventoryUtilExtPoint interfaceUtilExtPoint = (IInventoryUtilExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
		if(null !=interfaceUtilExtPoint)
		{
			interfaceUtilExtPoint.encodePortID(asnIndex,mo);
		}
		else
		{
			// With no extension point, portID is the parent-relative position (fallback -1) and
			// cliname is the name's bytes.
			asnIndex.portID = intValue(mo.getParentRelPosition(), -1);
			asnIndex.cliname = getBytes(mo.getName());
		}
		return asnIndex;
	}
}
