/*
 * Turns two kinds of board protection switch events into a protection-group switch report sent
 * under message code 774. Both paths read the group ID, two board numbers and a switch state from
 * parameters 1 to 4, map each board number to a shelf and slot, and fill one work unit and one
 * protect unit. The DPS path puts the master board in the work unit. Before sending, it writes
 * standby status 3 to the master board and 4 to the slave board through the board database object.
 * The cross-connect path puts the sink board in the work unit and the source board in the protect
 * unit, and writes no standby status.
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
 * BDPSwitchTrap的处理
 */
public class TEBDPSwitchTrapHandler implements IEventHandler {

    private static final int NSEVT_CFG_DPS_SWITCH_REPORT_EX = 0x09EE101D;

    private static final int NSEVT_MPN_DPS_SWITCH_EX = 0x09EE101E;

    /**
     * Written into the report's pgType: 1 for DPS switches and 3 for cross-connect board switches.
     */
    private static final int PGTYPE_DPS = 1;

    private static final int PGTYPE_MPN = 3;

    // 网元保护切换给CORBA的消息码
    private static final int TEEVENT_BD_PROTECT_SWICH_EVENT_FORCORBA = 774;

    private static final int PARAM_MIN_SIZE = 3;

    // 工作板type
    private static final int WORK_BOARD_TYPE = 3;

    // 非工作板type
    private static final int NOT_WORK_BOARD_TYPE = 4;

    private static final Logger logger = LoggerFactory.getLogger(TEBDPSwitchTrapHandler.class);

    @Override
    public void handleEvent(EventData event) {
        if (event.getAEID() == NSEVT_CFG_DPS_SWITCH_REPORT_EX || event.getAEID() == NSEVT_MPN_DPS_SWITCH_EX) {
            logger.info("TEBDPSwitchTrapHandler-> recieve trap eventID=" + event.getAEID() + " neID="
                    + event.getNeID() + " SN=" + event.getEqSerial());
            if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
                logger.error("Event param size less than " + PARAM_MIN_SIZE);
                return;
            }
            try {
                // The outer check admits only these two IDs, so the default branch is not reached.
                switch (event.getAEID()) {
                    case NSEVT_CFG_DPS_SWITCH_REPORT_EX:
                        // DPS倒换
                        handleDpsSwitch(event, PGTYPE_DPS);
                        break;
                    case NSEVT_MPN_DPS_SWITCH_EX:
                        // 交叉板倒换
                        handleXCSSwitch(event, PGTYPE_MPN);
                        break;
                    default:
                        break;
                }

            } catch (Exception e) {
                logger.error("NSEVT_CFG_DPS_SWITCH_REPORT_EX have exception", e);
            }
        }
    }

    private void handleDpsSwitch(EventData event, int type) {
        // The caller always passes PGTYPE_DPS here, so the guard returns only if the method is
        // called with another type.
        if (PGTYPE_DPS != type) {
            logger.info("The event is wrong. It is not a DPS switch event!");
            return;
        }

        QAsnEPGSwitchRpt rpt = new QAsnEPGSwitchRpt();

        int neID = event.getNeID();
        int pgId = event.getParamInt(1);
        int masterBoard = event.getParamInt(2);
        int slaveBoard = event.getParamInt(3);
        // Parameter 4 is copied unchanged into the report's switch state.
        int switchStats = event.getParamInt(4);
        // Board numbers from the event are mapped to small slot numbers, and both shelves are
        // derived from the unconverted board numbers.
        int masterSlot = TEBoardUtil.bigSlotToSmall(masterBoard);
        int slaveSlot = TEBoardUtil.bigSlotToSmall(slaveBoard);
        int masterShelf = TEBoardUtil.getSubrackIDFromSlot(masterBoard);
        int slaveShelf = TEBoardUtil.getSubrackIDFromSlot(slaveBoard);
        logger.info(
                "TEBDPSwitchTrapHandler-> NEID=" + neID + ", pgId=" + pgId + "MasterShelf=" + masterShelf
                        + ", MasterSlot=" + masterSlot);
        logger.info(
                "TEBDPSwitchTrapHandler-> NEID=" + neID + ", pgId=" + pgId + "SlaveShelf=" + slaveShelf
                        + ", SlaveSlot=" + slaveSlot);
        QAsnCPMapInfo workcp = new QAsnCPMapInfo();
        workcp.shelfID = masterShelf;
        workcp.slotID = masterSlot;
        // Sub-CP and interface port are -1, and the port ID is the same fixed constant for both
        // units, so only shelf and slot tell the two units apart.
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
        rpt.pgType = type;
        rpt.switchState = switchStats;
        rpt.workUnitList = new QAsnCPMapInfoList();
        rpt.workUnitList.add(workcp);
        rpt.protectUnit = pctcp;
        // The original work board list is set to an empty list rather than left unset.
        rpt.orgWbrdUnitList = new QAsnCPMapInfoList();

        // 更新DB板卡的备板状态
        updateDBStandbyValue(neID, masterSlot, WORK_BOARD_TYPE);
        // These updates run before the send. A failed lookup only logs and skips that board, but
        // an exception thrown here reaches handleEvent, and the report is then not sent.
        updateDBStandbyValue(neID, slaveSlot, NOT_WORK_BOARD_TYPE);
        // 上报事件
        TEEventSender.sendNoReliableEvent(rpt, TEEVENT_BD_PROTECT_SWICH_EVENT_FORCORBA);
    }

    private void handleXCSSwitch(EventData event, int type) {
        // As with the DPS guard, the caller always passes PGTYPE_MPN here.
        if (PGTYPE_MPN != type) {
            logger.info("The event is wrong. It is not a XCS board switch event!");
            return;
        }

        QAsnEPGSwitchRpt rpt = new QAsnEPGSwitchRpt();

        int neID = event.getNeID();
        int pgId = event.getParamInt(1);
        int srcBoard = event.getParamInt(2);
        int snkBoard = event.getParamInt(3);
        int switchStats = event.getParamInt(4);
        // Same board-to-slot and board-to-shelf mapping as the DPS case.
        int srcSlot = TEBoardUtil.bigSlotToSmall(srcBoard);
        int snkSlot = TEBoardUtil.bigSlotToSmall(snkBoard);
        int srcShelf = TEBoardUtil.getSubrackIDFromSlot(srcBoard);
        int snkShelf = TEBoardUtil.getSubrackIDFromSlot(snkBoard);
        // The log labels the source board as master and the sink board as slave.
        logger.info(
                "TEBDPSwitchTrapHandler-> NEID=" + neID + ", pgId=" + pgId + "MasterShelf=" + srcShelf
                        + ", MasterSlot=" + srcSlot);
        logger.info(
                "TEBDPSwitchTrapHandler-> NEID=" + neID + ", pgId=" + pgId + "SlaveShelf=" + snkShelf
                        + ", SlaveSlot=" + snkSlot);
        QAsnCPMapInfo workcp = new QAsnCPMapInfo();
        // Roles are reversed from the DPS case: the sink board becomes the work unit and the
        // source board the protect unit.
        workcp.shelfID = snkShelf;
        workcp.slotID = snkSlot;
        workcp.subCPID = -1;
        workcp.portID = 0x56482D32;
        workcp.ifPortID = -1;

        QAsnCPMapInfo pctcp = new QAsnCPMapInfo();
        pctcp.shelfID = srcShelf;
        pctcp.slotID = srcSlot;
        pctcp.subCPID = -1;
        pctcp.portID = 0x56482D32;
        pctcp.ifPortID = -1;

        rpt.neID = neID;
        rpt.pgID = pgId;
        rpt.pgType = type;
        rpt.switchState = switchStats;
        rpt.workUnitList = new QAsnCPMapInfoList();
        rpt.workUnitList.add(workcp);
        rpt.protectUnit = pctcp;
        // No standby status is written on this path; only the report is sent.
        rpt.orgWbrdUnitList = new QAsnCPMapInfoList();

        // 上报事件
        TEEventSender.sendNoReliableEvent(rpt, TEEVENT_BD_PROTECT_SWICH_EVENT_FORCORBA);
    }

    // 该方法用于向DB中更新板卡的备板状态
    private void updateDBStandbyValue(int devID, int boardSlotID, int standbyStatus) {
        // boardSlotID arrives already converted by bigSlotToSmall. The two-argument helpers derive
        // chassis and slot from it together with the NE ID, and those two values key the board
        // lookup.
        int chassisID = TEBoardUtil.getSubrackIDFromSlot(devID, boardSlotID);
        int slotID = TEBoardUtil.getSlotIDFromSlot(devID, boardSlotID);
        Result<TETransBoard> result =
                TEServiceFactory.getTEMOService().getBoardBySlot(devID, chassisID, slotID);
        // A failed lookup or a missing board only logs and returns. The caller then carries on
        // with the next board and with the report.
        if (result.isFailed() || null == result.getResultObj()) {
            TELogFactory.getNormalLogger().error("NSEVT_CFG_DPS_SWITCH_REPORT_EX->Fail to get TETransBoard "
                                + "for neID=" + devID + ", boardSlotID=" + boardSlotID);
            return;
        }

        TETransBoard board = (TETransBoard) result.getResultObj();
        // 更新DB
        board.startModify();
        board.setStandbyStatus(standbyStatus);
        board.save();
    }

}
