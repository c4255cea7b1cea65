/*
 * Wraps one BoardType and handles registering board sub types. It derives a sub type ID by putting
 * a fixed decimal prefix before the board type ID and checks that ID against the shared
 * BoardTypeCache. saveNewType adds a type to the cache, announces it to the inventory process with
 * an asynchronous board-insert message, then records a create in a transaction context and calls
 * the DAO. The cache update and the message come before the database step, and a database error is
 * only logged, so neither of those is undone.
 */
package com.huawei.vmf.adapter.inventory.compatibility;

import com.huawei.network.qasn.m_q_inventory_slot.QAsnBoardDataReq;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnBoardRecord;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设备框管理
 *
 */
public class BoardTypeMgr {

    /**
     * QCMD_INV_BOARD_INSERT  11536231
     */
    public static final int QCMD_INV_BOARD_INSERT = 11536231;

    /**
     * SLOT_MAIN_TYPE 4
     */
    public static final int SLOT_MAIN_TYPE = 4;

    /**
     * 日志
     */
    protected static final Logger logger = LoggerFactory.getLogger(BoardTypeMgr.class);

    /**
     * Read only by getNewType and isNewType; saveNewType works on its own argument instead.
     */
    private BoardType boardType;

    /**
     * getNewType
     */
    public BoardType getNewType(){
        // The sub type ID is the text of the prefix followed by the board type ID's decimal
        // digits, parsed back as an int; the new type keeps the original name.
        int subTypeID = Integer.parseInt("400000000"+boardType.getBoardTypeID());
        return new BoardType(subTypeID,boardType.getBoardTypeName());
    }

    /**
     * 是否是一个新的设备框类型
     * @return true是，false不是
     */
    public boolean isNewType() {
        // Same derivation as getNewType; the result is true when the cache already holds the
        // derived ID.
        int subTypeID = Integer.parseInt("400000000"+boardType.getBoardTypeID());
        //查询到资源子类型缓存中去
        return BoardTypeCache.containsType(subTypeID);
    }

    /**
     * 保存新的设备框类型
     * @param boardType boardType
     */
    public void saveNewType(BoardType boardType) {
        //更新到缓存
        BoardTypeCache.insert(boardType);
        //向I接口广播消息
        sendMsgToInvForAddResSub(boardType.getBoardTypeID(),boardType.getTypeName());
        Context ctx = new Context();
        //持久化到数据库
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            // The create is recorded in a context built here, and the DAO merge is called for the
            // BoardType class.
            ctx.addChangeRecord(BoardType.class).addCreate(boardType);
            dao.merge(BoardType.class,false);
        } catch (VMFException e) {
            logger.error("insert boardType to db error!", e);
        }
    }

    /**
     * Builds a one-record board request with the given ID as a BigInteger, the name in both name
     * fields and data owner "IP", and sends it asynchronously.
     */
    private void sendMsgToInvForAddResSub(int iSubType, String strCardName) {
        QAsnBoardDataReq asnBoardReq = new QAsnBoardDataReq();
        QAsnBoardRecord oBoardRecord = new QAsnBoardRecord();
        oBoardRecord.iBoardID = BigInteger.valueOf(iSubType);

        oBoardRecord.strBoardName = strCardName.getBytes(StandardCharsets.UTF_8);
        oBoardRecord.strFullName = strCardName.getBytes(StandardCharsets.UTF_8);
        oBoardRecord.strDataOwner = "IP".getBytes(StandardCharsets.UTF_8);
        asnBoardReq.recordList.add(oBoardRecord);
        IMessageSession session = new MdpSessionImpl();
        int iRec = session.sendAyncMessage('\u0bcf', (byte)0, QCMD_INV_BOARD_INSERT, asnBoardReq);
        // A nonzero return code is only logged; saveNewType carries on to the database step
        // regardless.
        if(0 != iRec){
            logger.error("sendMsgToInvForAddResSub: SendNotifyMsg failed. iRec = {}", iRec);
        }
    }

    /**
     * 构造方法
     * @param boardType boardType
     */
    public BoardTypeMgr(BoardType boardType) {
        this.boardType = boardType;
    }
}
