package com.huawei.trans.adapter.inventory.impl.slot;

import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnNESlotID;
import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.Collection;

public class TEQAsnGetSlotInfoBean {
    private QAsnGetSlotInfoReq req;
    public TEQAsnGetSlotInfoBean(QAsnGetSlotInfoReq req){
        this.req = req;
    }
    public void fillQAsnNESlotInfos(Collection<?> neSlotInfoRsp) throws VMFException{
        // The single request is wrapped as one QAsnNESlotID. A null shelf is treated as 0 later in
        // QAsnNESlotIDUtil when slots are given; with no slots it means every shelf.
        QAsnNESlotID neSlotID = new QAsnNESlotID();
        neSlotID.neID = req.neID;
        neSlotID.shelfID = req.shelfID;
        neSlotID.slotIDList = req.slotList;
        QAsnNESlotIDUtil.getInstance().fillQAsnSlotInfo(neSlotID,neSlotInfoRsp);
    }
}
