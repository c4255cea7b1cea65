/*
 * Answers a slot-info query for a list of network-element slot IDs. decodeIndexs turns each
 * requested ID into physical-entity indexes grouped by entity class, and the inherited query runs
 * on them. execute then post-processes the filled response: when the result code is 0, each
 * network-element entry whose type is one of two specific values gets one extra slot appended to
 * its slot list.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoListReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnNESlotID;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnNESlotInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnSlotInfo;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnNESlotIDTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnNESlotInfoTranslator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The request type plugs into the inherited slot-info flow, which decodeIndexs feeds with indexes.
 */
public class QQuerySlotInfoListTask extends AbstractQQuerySlotInfoTask<QAsnGetSlotInfoListReq>
{
    /**
     * Package-private, so instances are created from within this package; the slot-info translator
     * becomes the inherited ASN translator.
     */
    QQuerySlotInfoListTask()
    {
        super(new QAsnNESlotInfoTranslator());
    }
    
    @Override
    protected Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> decodeIndexs(QAsnGetSlotInfoListReq req,
            IAsnTranslationContext context)
                throws VMFException
    {
        Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> moIndexes =
                new HashMap<Class<? extends PhyEntity>, List<? extends PhyEntity>>();
        // The attribute template is set before decoding so the ID translator works with the
        // request's template.
        context.setTemplate(req.attrTemplate);
        IAsnTranslator<QAsnNESlotID, Map<Class<? extends PhyEntity>, List<? extends PhyEntity>>> asnNESlotIDTranslator =
                new QAsnNESlotIDTranslator();
        // Every ID is decoded into the same map, so entries from all requested IDs accumulate
        // under their entity class.
        for (Object neSlotID : req.neSlotIDList)
        {
            asnNESlotIDTranslator.decode((QAsnNESlotID) neSlotID, moIndexes, context);
        }
        return moIndexes;
    }

	@Override
	public void execute(QAsnGetSlotInfoListReq req, QAsnGetSlotInfoRsp rsp, Task task) {
		// The inherited execute fills rsp first; the code below depends on rsp.result and
		// rsp.neSlotInfoList set by that call.
		super.execute(req, rsp, task);

		// 如果是特定网元类型，添加一个槽位
		int neType = 0;
		QAsnSlotInfo specialSlotInfo = null;
		// Extra slots are added only after a successful query with a non-null list.
		if (rsp.result.result == 0 && rsp.neSlotInfoList != null) {
			for (Object obj : rsp.neSlotInfoList) {
				QAsnNESlotInfo ne_res = (QAsnNESlotInfo) obj;
				// Entries with neID 0 are skipped; any other ID is looked up to obtain its
				// network-element type.
				if (ne_res.neID != 0) {
					neType = TENEListMgr.getInstance().getNE(ne_res.neID)
							.getNEType();
					// One extra slot is appended after the slots the query returned, once for each
					// matching entry in this response.
					if (neType == 1922
							|| neType == 1993) {
						specialSlotInfo = new QAsnSlotInfo();
						specialSlotInfo.slotID = 0x74;
						specialSlotInfo.occupyState = 0;
						ne_res.slotInfoList.add(specialSlotInfo);
					}
				}
			}
		}
	}
   
}
