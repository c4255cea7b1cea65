/*
 * Announces one board type to two consumers. notifyInventory sends a synchronous board-insert
 * request carrying the type's ID and name. notifyTopo registers the type as a sub-resource under
 * main type SLOT_MAIN_TYPE through SubResourceService. The two calls are independent; each logs
 * its own failure and neither throws nor returns a result, so callers cannot tell whether
 * registration succeeded.
 */
package com.huawei.vmf.adapter.inventory.compatibility;

import com.huawei.network.qasn.m_q_inventory_slot.QAsnBoardDataReq;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnBoardDataRsp;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnBoardRecord;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;
import com.huawei.vmf.adapter.inventory.common.AddSubResourceModel;
import com.huawei.vmf.adapter.inventory.common.SubResourceService;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 槽道类型变更通知
 *
 */
public class BoardTypeNotifier {

    /**
     * 日志
     */
    protected static final Logger logger = LoggerFactory.getLogger(BoardTypeNotifier.class);

    private BoardType boardType;

    /**
     * 通知inventory
     */
    public void notifyInventory(){
        QAsnBoardDataReq req = new QAsnBoardDataReq();
        QAsnBoardRecord record = new QAsnBoardRecord();
        // intValue unboxes the Integer ID, so a null ID throws NullPointerException before
        // anything is sent.
        record.iBoardID = BigInteger.valueOf(boardType.getBoardTypeID().intValue());
        record.strBoardName = boardType.getBoardTypeName().getBytes(StandardCharsets.UTF_8);
        record.strDataOwner = "IP".getBytes(StandardCharsets.UTF_8);
        record.strFullName = boardType.getBoardTypeName().getBytes(StandardCharsets.UTF_8);
        req.recordList.add(record);
        QAsnBoardDataRsp rsp = new QAsnBoardDataRsp();
        IMessageSession session = new MdpSessionImpl();
        // The synchronous call fills rsp with the reply, unlike the asynchronous send in
        // BoardTypeMgr.
        int ret = session.sendSyncMessage('\u0bcf',
            (byte) 8, BoardTypeMgr.QCMD_INV_BOARD_INSERT, req, rsp);
        // Either a nonzero send code or a nonzero result in the reply counts as failure, but only
        // the send code is logged.
        if(ret != 0 || rsp.result.result != 0){
            logger.error("notify inventory to register boardType error,ret = "+ret);
        }
    }

    /**
     * 通知mdmanager
     */
    public void notifyTopo(){
        AddSubResourceModel addBoardType = new AddSubResourceModel();
        addBoardType.setId(boardType.getBoardTypeID());
        addBoardType.setMainTypeId(BoardTypeMgr.SLOT_MAIN_TYPE);
        addBoardType.setName(boardType.getBoardTypeName());
        // The list holds just this one type, and addSubResource reports every failure, exception
        // or non-200 status, as false.
        if(!SubResourceService.addSubResource(Collections.singletonList(addBoardType))){
            logger.error("notify topo to register boardType error");
        }
    }

    /**
     * 构造方法
     * @param boardType boardType
     */
    public BoardTypeNotifier(BoardType boardType) {
        this.boardType = boardType;
    }
}
