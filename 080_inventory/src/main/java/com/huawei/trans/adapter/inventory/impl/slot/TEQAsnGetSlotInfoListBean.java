/*
 * Feeds each NE slot ID of a slot-info list request, in order, to the shared slot utility, which
 * writes names into the one response collection passed in.
 */
package com.huawei.trans.adapter.inventory.impl.slot;

import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoListReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnNESlotID;
import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.Collection;

public class TEQAsnGetSlotInfoListBean {
    private QAsnGetSlotInfoListReq req;
    public TEQAsnGetSlotInfoListBean(QAsnGetSlotInfoListReq req){
        this.req = req;
    }
    public void fillQAsnNESlotInfos(Collection<?> neSlotInfoRsp) throws VMFException{
    	// Each element is cast to QAsnNESlotID. A VMFException from one entry stops the loop, and
    	// names written for earlier entries remain in the response.
    	for (Object obj : req.neSlotIDList){
    		QAsnNESlotID neSlotID = (QAsnNESlotID)obj;
    		QAsnNESlotIDUtil.getInstance().fillQAsnSlotInfo(neSlotID,neSlotInfoRsp);
    	}
    }
}
