/*
 * Updates board standby status when one specific switch event arrives. handleEvent filters by
 * event ID and the parameter check, then handleMPNStatusChangeResult looks up the NE's boards in
 * chassis 0 at the source and destination slots given by parameters 2 and 3. Each board found is
 * wrapped and given a standby status. It is then merged, evicted from the board cache, and
 * announced both through the change publisher and as an async board-state event keyed by device
 * ID. Exceptions in that path are logged and not rethrown.
 */
package com.huawei.nglct.nemgr.otn.notice.pub;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.trans.basemoadapter.impl.cache.TEBoardCacheMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类 描 述：处理MPN DPS倒换事件，更新单板主备状态<br/>
 */
public class TEMPNStatusChangeEventHandler implements IEventHandler {

    private final Logger LOGGER = LoggerFactory.getLogger(TEMPNStatusChangeEventHandler.class);

    private static final int NSEVT_MPN_DPS_SWITCH = 0x09EE1016;

    private static final int PARAM_MIN_SIZE = 3;

    private static final int WORK_BOARD_TYPE = 3;

    private static final int NOT_WORK_BOARD_TYPE = 4;

    /**
     * Operational status a board must report before its standby status is changed; boards in any
     * other state keep their current value.
     */
    private static final int OPERSTATE = 3;

    public void handleEvent(EventData event) {
        if (event.getAEID() == NSEVT_MPN_DPS_SWITCH) {
            LOGGER.info("TEMPNStatusChangeEventHandler -> recieve trap eventID = "
                    + event.getAEID() + " neID = " + event.getNeID() + "SN = " + event.getEqSerial());
            // Processing continues only when isParamInvalid(PARAM_MIN_SIZE) returns true;
            // otherwise the event is logged and dropped.
            if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
                LOGGER.error("Event param size less than {}", PARAM_MIN_SIZE);
                return;
            }
            try {
                handleMPNStatusChangeResult(event);
            } catch (Exception e) {
                LOGGER.error("TEMPNStatusChangeEventHandler have exception {}", e);
            }
        }
    }

    private void handleMPNStatusChangeResult(EventData event) throws VMFException {
        int neID = event.getNeID();
        int pgId = event.getParamInt(1);
        int srcBid = event.getParamInt(2);
        int dstBid = event.getParamInt(3);
        LOGGER.info("TEMPNStatusChangeEventHandler-> NEID = " + neID + ", pgId = "
                + pgId + "srcBid = " + srcBid + ", dstBid = " + dstBid);
        // Two key rows, source slot then destination slot, both with chassis 0, are queried in one
        // call on devID, chassisID and slotID.
        Collection<Board> boardIndexList = new ArrayList<Board>();
        Board boardIndex = new Board();
        boardIndex.setDevID(neID);
        boardIndex.setChassisID(0);
        boardIndex.setSlotID(srcBid);
        boardIndexList.add(boardIndex);
        Board boardIndex2 = new Board();
        boardIndex2.setDevID(neID);
        boardIndex2.setChassisID(0);
        boardIndex2.setSlotID(dstBid);
        boardIndexList.add(boardIndex2);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        Collection<Board> boardCollection = dao.queryByFields(Board.class,
                new String[] {"devID", "chassisID", "slotID"}, boardIndexList, false);
        // No matching boards means nothing is written or published.
        if (boardCollection.isEmpty()) {
            return;
        }
        TETransBoard tEboard = null;
        for (Board mo : boardCollection) {
            tEboard = new TETransBoard(mo);
            // Example: with srcBid 5 and dstBid 6, and both boards at OPERSTATE, slot 5 gets
            // status 4 and slot 6 gets status 3. If srcBid equals dstBid, the second check runs
            // last and status 3 wins.
            if (mo.getSlotID() == srcBid && mo.getOperStatus() == OPERSTATE) {
                tEboard.setStandbyStatus(NOT_WORK_BOARD_TYPE);
            }
            if (mo.getSlotID() == dstBid && mo.getOperStatus() == OPERSTATE) {
                tEboard.setStandbyStatus(WORK_BOARD_TYPE);
            }
            List<String> modifyFields = new ArrayList<String>();
            modifyFields.add("standbyStatus");
            // The standbyStatus modify is recorded for every returned board, and the same context
            // is reused, merged and published on each pass of the loop.
            ctx.addChangeRecord(Board.class).addModify(tEboard.getBoardPO(), modifyFields);
            dao.merge(Board.class, false);
            TEBoardCacheMgr.getInstance().removeBufferData(tEboard.getBoardPO());
            MOChangePublisher.getInstance().notifyChanges(ctx);
            MapEvent boardEvent = new MapEvent("com.huawei.trans.cpportmgr.notify.BOARD_STATE_CHAGE_TOPIC",
                    tEboard.getDevID());
            TEOtnQLayerServiceCenter.getNemgrEventService().sendAsyncEvent(boardEvent);
        }
    }
}
