/*
 * Base for translators that address ports by a QAsnPortIndex. encodeIndex copies the port's
 * location into the index. It then fills the port ID from a registered IInventoryUtilExtPoint if
 * present, or from EntityInfoUtil and the port name otherwise.
 */
package com.huawei.vmf.adapter.inventory.translation.abstrct;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.util.EntityInfoUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import net.quarania.fstru.FStruct;

/**
 * <Description> PO索引请求基类.
 * <br>
 * 
 *  */

public abstract class AbstractQAsnPortTranslator<ReqAsnType extends FStruct, MOType>
    extends AbstractAsnTranslator<ReqAsnType, MOType>
{

    protected QAsnPortIndex encodeIndex(Port mo)
    {
        QAsnPortIndex asnIndex = new QAsnPortIndex();
        // neID and slotID go through the inherited intValue helper with -1 as second argument,
        // while shelfID and subSlotID are copied as they are.
        asnIndex.oneID = 0;
        asnIndex.neID = intValue(mo.getDevID(), -1);
        asnIndex.shelfID = mo.getChassisID();
        asnIndex.slotID = intValue(mo.getSlotID(), -1);
        asnIndex.subSlotID = mo.getSubSlotID();
        IInventoryUtilExtPoint interfaceUtilExtPoint = (IInventoryUtilExtPoint)ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IInventoryUtilExtPoint.class);
        // When the extension point is registered it alone encodes the port ID, and cliname is not
        // set here.
        if (null != interfaceUtilExtPoint)
        {
            interfaceUtilExtPoint.encodePortID(asnIndex, mo);
        }
        else
        {
            // The port ID combines the parent relative position, passed with -1, and the split ID;
            // the CLI name is the port name's bytes.
            asnIndex.portID = EntityInfoUtil.getInstance().getBigPortID(intValue(mo.getParentRelPosition(), -1),
                mo.getSplitID());
            asnIndex.cliname = getBytes(mo.getName());
        }
        return asnIndex;
    }
}
