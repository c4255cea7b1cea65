/*
 * Handles the board 1+1 DPS switch report event by building a protection-group switch report and
 * sending it under message code 774. The master board from parameter 2 becomes the work unit and
 * the slave board from parameter 3 the protect unit, each mapped to a shelf and slot. Before
 * sending, the master board's standby status is set to 3 and the slave board's to 4 on the board
 * database object.
 */
package com.huawei.nglct.nemgr.otn.notice.pub;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGSwitchRpt;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfo;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This event's parameters carry no switch state, so the type and state in the report are fixed
 * constants.
 */
public class TEBoard1p1SwitchTrapHandler implements IEventHandler {

    private static final int NSEVT_CFG_DPS_SWITCH_REPORT = 0x09EE100F;

    // 网元保护切换给CORBA的消息码
    private static final int TEEVENT_BD_PROTECT_SWICH_EVENT_FORCORBA = 774;

    private static final int PARAM_MIN_SIZE = 3;

    // 工作板type
    private static final int WORK_BOARD_TYPE = 3;

    // 非工作板type
    private static final int NOT_WORK_BOARD_TYPE = 4;

    private final Logger logger = LoggerFactory.getLogger(TEBoard1p1SwitchTrapHandler.class);

    @Override
    public void handleEvent(EventData event) {
        if (event.getAEID() == NSEVT_CFG_DPS_SWITCH_REPORT) {
            logger.info("TEBoard1p1SwitchTrapHandler-> otn_service recieve trap eventID=" + event.getAEID()
                    + " neID=" + event.getNeID() + " SN=" + event.getEqSerial());
            // Only parameters 1 to 3 are read, which matches the minimum size of 3.
            if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
                logger.error("Event param size less than " + PARAM_MIN_SIZE);
                return;
            }
            try {
                handleDpsSwitch(event);
            } catch (Exception e) {
                logger.error("NSEVT_CFG_DPS_SWITCH_REPORT have exception", e);
            }
        }
    }

    private void handleDpsSwitch(EventData event) {
        QAsnEPGSwitchRpt rpt = new QAsnEPGSwitchRpt();

        int neID = event.getNeID();
        int pgId = event.getParamInt(1);
        int masterBoard = event.getParamInt(2);
        int slaveBoard = event.getParamInt(3);
        // Board numbers are reduced to small slots, and these slots, not the raw numbers, go to
        // the standby update below.
        int masterSlot = TEBoardUtil.bigSlotToSmall(masterBoard);
        int slaveSlot = TEBoardUtil.bigSlotToSmall(slaveBoard);
        // Both shelves come from the unconverted board numbers.
        int masterShelf = TEBoardUtil.getSubrackIDFromSlot(masterBoard);
        int slaveShelf = TEBoardUtil.getSubrackIDFromSlot(slaveBoard);

        logger.info(
                "TEBoard1p1SwitchTrapHandler-> NEID=" + neID + ", pgId=" + pgId + "MasterShelf="
                        + masterShelf + ", MasterSlot=" + masterSlot);
        logger.info(
                "TEBoard1p1SwitchTrapHandler-> NEID=" + neID + ", pgId=" + pgId + "SlaveShelf=" + slaveShelf
                        + ", SlaveSlot=" + slaveSlot);
        QAsnCPMapInfo workcp = new QAsnCPMapInfo();
        workcp.shelfID = masterShelf;
        workcp.slotID = masterSlot;
        // Sub-CP and interface port of -1 with the fixed port ID match the other switch handlers,
        // so the two units differ only by shelf and slot.
        workcp.subCPID = -1;
        workcp.portID = 0x56482D32;
        workcp.ifPortID = -1;

        QAsnCPMapInfo pctcp = new QAsnCPMapInfo();
        pctcp.shelfID = slaveShelf;
        pctcp.slotID = slaveSlot;
        pctcp.subCPID = -1;
        pctcp.portID = 0x56482D32;
        pctcp.ifPortID = -1;

        rpt.neID = neID;
        rpt.pgID = pgId;
        // pgType is always 1 and switchState always 2, whatever the event reports.
        rpt.pgType = 1;
        rpt.switchState = 2;
        rpt.workUnitList = new QAsnCPMapInfoList();
        rpt.workUnitList.add(workcp);
        rpt.protectUnit = pctcp;
        rpt.orgWbrdUnitList = new QAsnCPMapInfoList();

        // 更新DB板卡的备板状态
        updateDBStandbyValue(neID, masterSlot, WORK_BOARD_TYPE);
        // An exception here propagates to handleEvent before the send, so no report goes out. A
        // missing board only logs, and the report is still sent.
        updateDBStandbyValue(neID, slaveSlot, NOT_WORK_BOARD_TYPE);

        // 上报事件
        TEEventSender.sendNoReliableEvent(rpt, TEEVENT_BD_PROTECT_SWICH_EVENT_FORCORBA);
    }

    // 该方法用于向DB中更新板卡的备板状态
    private void updateDBStandbyValue(int devID, int boardSlotID, int standbyStatus) {
        int chassisID = TEBoardUtil.getSubrackIDFromSlot(devID, boardSlotID);
        int slotID = TEBoardUtil.getSlotIDFromSlot(devID, boardSlotID);
        Result<TETransBoard> result =
                TEServiceFactory.getTEMOService().getBoardBySlot(devID, chassisID, slotID);
        // A failed lookup or a null board logs and returns, which leaves the other board's update
        // and the report unaffected.
        if (result.isFailed() || null == result.getResultObj()) {
            TELogFactory.getNormalLogger().error("TEBoard1p1SwitchTrapHandler"
                    + "->Fail to get TETransBoard " + "for neID=" + devID + ", boardSlotID=" + boardSlotID);
            return;
        }
        TETransBoard board = (TETransBoard) result.getResultObj();

        // 更新DB
        board.startModify();
        board.setStandbyStatus(standbyStatus);
        board.save();

    }
}
