/*
 * Handles the board-online trap by reading the slot from event parameter 1 and the NE id, deriving
 * the shelf from the slot with TEBoardUtil, and fetching the stored board for that position. Only
 * when that board's operational state equals BOARD_STATUS_PHY_IN (3) is it passed, as a
 * one-element list, to TERuModuleUtil.QueryBoardRuModuleAndSave. Invalid ids or a failed lookup
 * end handling after a log line.
 */
package com.huawei.trans.adapter.inventory.event;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.inv_qlayer.handler.TERuModuleUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <板卡上线trap事件处理>
 * 
 * 
 */
public class TEBoardOnLineEventHandler implements IEventHandler
{
    /* trap 事件号 */
    public static final int NSEVT_CFG_EQCHG_BD_ONLINE_EX = 0x9EE1012;

    /*event中 slot位下标*/
    public static final int SLOT_INDEX = 1;
    /*板卡物理在位状态*/
    public static final int BOARD_STATUS_PHY_IN = 3;

    private static final Logger logger = LoggerFactory.getLogger(TEBoardOnLineEventHandler.class);

    @Override
    public void handleEvent(EventData event)
    {
        logger.info("TEBoardOnLineEventHandler->recieve trap event, eventID:" + event.getAEID() + " event Time:" + event.getAETime());
        // Index 1 is the value of SLOT_INDEX; a non-numeric parameter makes parseInt throw
        // NumberFormatException, which this method does not catch.
        int slotID = Integer.parseInt(event.getParamString(1));
        int neID = event.getNeID();
        // Zero and negative values are both rejected for either id before any service call is
        // made.
        if (neID <= 0 || slotID <= 0)
        {
            logger.error("TEBoardOnLineEventHandler-> input params error: neid or slotid is invalid");
            return;
        }
        logger.info("TEBoardOnLineEventHandler-> slot=" + slotID);
        /*获取shelfid信息，用于读取db中的数据TETransBoard*/
        int shelfID = TEBoardUtil.getRelativeShelfID(slotID);
        Result<TETransBoard> resultFromNM = TEServiceCenter.getTEMOService().getBoardBySlot(neID, shelfID, slotID);
        if (resultFromNM.isFailed())
        {
            logger.info("TEBoardOnLineEventHandler->Fail to get TETransBoard. The neID=" + neID + ", shelfID=" + shelfID + ", slotID=" + slotID + ", " + resultFromNM.toString());
            return;
        }
        
        // A successful lookup can still carry a null board, so null is checked before the state
        // comparison; boards in any other state are skipped without saving.
        if ((null != resultFromNM.getResultObj()) && (resultFromNM.getResultObj().getCpOpState() == BOARD_STATUS_PHY_IN))
        {
            List<TETransBoard> boardList = new ArrayList<TETransBoard>();
            boardList.add(resultFromNM.getResultObj());
            TERuModuleUtil.QueryBoardRuModuleAndSave(boardList);
        }
        logger.info("TEBoardOnLineEventHandler-> end handle this event,eventID:" + event.getAEID());
    }
}
