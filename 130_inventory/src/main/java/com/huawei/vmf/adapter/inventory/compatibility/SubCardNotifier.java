/*
 * Announces one sub card type to two consumers. notifyInventory sends a synchronous sub-board
 * request with its own command number, carrying the type's ID and name. notifyTopo registers the
 * type as a sub-resource under main type 5 through SubResourceService. Both calls run
 * independently and only log their failures; neither throws or returns a result, so callers cannot
 * see the outcome.
 */
package com.huawei.vmf.adapter.inventory.compatibility;

import com.huawei.network.qasn.m_q_inventory_slot.QAsnBoardRecord;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnSubBoardDataReq;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnSubBoardDataRsp;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCardType;
import com.huawei.vmf.adapter.inventory.common.AddSubResourceModel;
import com.huawei.vmf.adapter.inventory.common.SubResourceService;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 子板类型通知
 *
 */
public class SubCardNotifier {

    /**
     * 日志
     */
    protected static final Logger logger = LoggerFactory.getLogger(SubCardNotifier.class);

    private SubCardType subCardType;

    /**
     * 通知inventory
     */
    public void notifyInventory(){
        QAsnSubBoardDataReq req = new QAsnSubBoardDataReq();
        QAsnBoardRecord record = new QAsnBoardRecord();
        // intValue unboxes the Integer ID, so a null ID throws NullPointerException before the
        // request is sent.
        record.iBoardID = BigInteger.valueOf(subCardType.getSubCardTypeID().intValue());
        record.strBoardName = subCardType.getSubCardTypeName().getBytes(StandardCharsets.UTF_8);
        record.strDataOwner = "IP".getBytes(StandardCharsets.UTF_8);
        record.strFullName = subCardType.getSubCardTypeName().getBytes(StandardCharsets.UTF_8);
        req.recordList.add(record);
        QAsnSubBoardDataRsp rsp = new QAsnSubBoardDataRsp();
        IMessageSession session = new MdpSessionImpl();
        // The reply is written into rsp; failure means a nonzero send code or a nonzero result in
        // the reply.
        int ret = session.sendSyncMessage('\u0bcf', (byte) 8, 11536237, req, rsp);
        if(ret != 0 || rsp.result.result != 0){
            // Only the send code is logged, so a failure reported in the reply shows here as ret =
            // 0.
            logger.error("notify inventory to register subcard Type error,ret = "+ret);
        }
    }
    /**
     * 通知mdmanager
     */
    public void notifyTopo(){
        AddSubResourceModel addBoardType = new AddSubResourceModel();
        addBoardType.setId(subCardType.getSubCardTypeID());
        // Main type 5 is a literal here, while board types use BoardTypeMgr.SLOT_MAIN_TYPE, which
        // is 4.
        addBoardType.setMainTypeId(5);
        addBoardType.setName(subCardType.getSubCardTypeName());
        // addSubResource returns false for exceptions and for any status other than 200.
        if(!SubResourceService.addSubResource(Collections.singletonList(addBoardType))){
            logger.error("notify topo to register subcard Type error");
        }
    }

    /**
     * 构造方法
     * @param subCardType subCardType
     */
    public SubCardNotifier(SubCardType subCardType) {
        this.subCardType = subCardType;
    }
}
