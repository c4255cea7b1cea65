/*
 * Reacts to one trap event ID by reading the source and sink board strings from event parameters 3
 * and 4. Each string is parsed as a token, a space, then shelf/slot digits, and both are parsed
 * before any write, so a malformed sink leaves the database untouched. The source board's standby
 * status is then saved as NOT_WORK_BOARD_TYPE and the sink's as WORK_BOARD_TYPE. When both strings
 * name S6CTU boards, a protection switch report is also sent as a non-reliable MDP message. Every
 * fully parsed trap ends with an asynchronous board-state-change notification keyed by the NE ID.
 */
package com.huawei.trans.trans_devicemgr.nofaulttrap;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGSwitchRpt;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfo;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfoList;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.trans_devicemgr.TEServiceCenter;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 处理倒换告警
 */
public class TESlaveSwitchFaultListener implements IEventHandler
{
    /**
     * 主备倒换
     */
    @SuppressWarnings("PMD.LongVariable")
    public static final int SWITCH_TRAP_ID = 134807558;

    /**
     * Parameter positions in the event data: 3 holds the switch source board text and 4 the sink
     * board text.
     */
    private static final int SRC_INDEX = 3;
    private static final int SNK_INDEX = 4;
    
    private static final int WORK_BOARD_TYPE = 3;
    private static final int NOT_WORK_BOARD_TYPE = 4;
    
    private static final int TEEVENT_BD_PROTECT_SWICH_EVENT_FORCORBA = 774;
    private static final Logger logger = LoggerFactory.getLogger(TESlaveSwitchFaultListener.class);

    @Override
    public void handleEvent(final EventData event)
    {
        // Every received event is logged, including those filtered out by the ID check below.
        logger.info("TESlaveSwitchFaultListener->recieve trap event, eventID:" + event.getAEID() + " event Time:"
            + event.getAETime());
        if ( event.getAEID() != SWITCH_TRAP_ID)
        {
            return;
        }
        handleSwitchTrap(event);
    }

    /**
     * Match
     * 
     * @param boardSlotStr
     *            String
     * @return Matcher
     */
    private Matcher parseBoardSlot(String boardSlotStr)
    {
        // The whole string must match: one non-space token, exactly one space, then shelf and slot
        // digits. For example, "S6CTU 1/7" gives group 1 = "1" (shelf) and group 2 = "7" (slot),
        // while "S6CTU 1/7 x" or "1/7" yields null.
        Pattern p = Pattern.compile("\\S+ ([\\d]+)/([\\d]+)");

        Matcher m = p.matcher(boardSlotStr);

        if (m.matches())
        {
            return m;
        }
        return null;
    }

    private int getSlotID(Matcher m)
    {
        // A digit string beyond int range makes parseInt throw NumberFormatException, which is not
        // caught in this class.
        return Integer.parseInt(m.group(2));
    }

    private int getShelfID(Matcher m)
    {
        return Integer.parseInt(m.group(1));
    }

    private void handleSwitchTrap(final EventData event)
    {
        int devID = event.getNeID();
        logger.info("TESlaveSwitchFaultListener-> DevID=" + devID);

        String switchSrc = event.getParamString(SRC_INDEX);
        logger.info("TESlaveSwitchFaultListener-> switchSrc=" + switchSrc);

        Matcher m = parseBoardSlot(switchSrc);
        if (m == null)
        {
            // Returning here skips the database updates and the client notification entirely.
            return;
        }

        int srcShelfID = getShelfID(m);
        int srcSlotID = getSlotID(m);
        logger.info("TESlaveSwitchFaultListener-> srcShelfID=" + srcShelfID + ", srcSlotID=" + srcSlotID);

        String switchSnk = event.getParamString(SNK_INDEX);
        logger.info("TESlaveSwitchFaultListener-> switchSnk=" + switchSnk);

        m = parseBoardSlot(switchSnk);
        if (m == null)
        {
            return;
        }
        int snkShelfID = getShelfID(m);
        int snkSlotID = getSlotID(m);
        logger.info("TESlaveSwitchFaultListener-> snkShelfID=" + snkShelfID + ", snkSlotID=" + snkSlotID);
        
        // The two updates are independent: if the source board lookup fails it is only logged, and
        // the sink board is still updated.
        updateDBStandbyValue(devID, srcShelfID, srcSlotID, NOT_WORK_BOARD_TYPE);
        updateDBStandbyValue(devID, snkShelfID, snkSlotID, WORK_BOARD_TYPE);

      //当次处理仅针对S6CTU单板
        if (switchSrc.toUpperCase(Locale.ENGLISH).contains("S6CTU")
                && switchSnk.toUpperCase(Locale.ENGLISH).contains("S6CTU"))
        {
            // Upper-casing with a fixed locale makes the S6CTU check case-insensitive, and both
            // ends must contain it. The source board becomes the single work unit and the sink
            // board the protect unit, with an empty original work-board list.
            QAsnEPGSwitchRpt rpt = new QAsnEPGSwitchRpt();
            int pgId= 1;
            QAsnCPMapInfo workcp = new QAsnCPMapInfo();
            workcp.shelfID = srcShelfID;
            workcp.slotID = srcSlotID;
            workcp.subCPID = -1;
            workcp.portID = 1447570738;
            workcp.ifPortID = -1;
            QAsnCPMapInfo pctcp = new QAsnCPMapInfo();
            pctcp.shelfID = snkShelfID;
            pctcp.slotID = snkSlotID;
            pctcp.subCPID = -1;
            pctcp.portID = 1447570738;
            pctcp.ifPortID = -1;
            rpt.neID = devID;
            rpt.pgID = pgId;
            rpt.pgType = 1;
            rpt.switchState = 2;
            rpt.workUnitList = new QAsnCPMapInfoList();
            rpt.workUnitList.add(workcp);
            rpt.protectUnit = pctcp;
            rpt.orgWbrdUnitList = new QAsnCPMapInfoList();
            sendNoReliableEvent(rpt, TEEVENT_BD_PROTECT_SWICH_EVENT_FORCORBA);
        }

        //发消息通知
        sendStatusChangeNtf2Client(devID);
    }

    private void updateDBStandbyValue(int devID, int chassisID, int slotID, int standbyStatus)
    {
        Result<TETransBoard> result = TEServiceCenter.getTEMOService().getBoardBySlot(devID, chassisID,
            slotID);
        // A failed result and a null board both end the update with an error log, and no exception
        // is raised.
        if (result.isFailed() || null == result.getResultObj())
        {
            logger
                .error("TESlaveSwitchFaultListener->Fail to get TETransBoard for slot "
                    + slotID);

            return;
        }
        TETransBoard board = result.getResultObj();
        // The status change is wrapped between startModify and save, keeping that order for the
        // board object.
        board.startModify();
        board.setStandbyStatus(standbyStatus);
        board.save();
    }

    /**
     * 向UI发送板卡状态改变通知
     * 
     * @param devID
     *            int
     */
    private void sendStatusChangeNtf2Client(int devID)
    {
        MapEvent boardEvent = new MapEvent("com.huawei.trans.cpportmgr.notify.BOARD_STATE_CHAGE_TOPIC", devID);

        // The event carries only the NE ID on the board-state topic and goes through the async
        // path of the NE manager event service.
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(boardEvent);
    }

    /**
     * 发送不可靠MDP消息
     * 
     * @param event
     *            FStruct
     * @param eventID
     *            int
     */
    public void sendNoReliableEvent(FStruct event, int eventID)
    {
        logger.info("Send NoReliableEvent. " + TEAsn1Util.getAsn1String(event));
        // A new session is created for each send. A VMFException is logged with the event ID and
        // swallowed, so the caller continues and the trailing info line is written even after a
        // failure; other runtime exceptions propagate.
        IMessageSession session = new MdpSessionImpl();
        try
        {
            // vmf是封装mdp的，直接用vmf的接口发消息就行
            session.sendNoReliableEvent(eventID, event);
        }
        catch (VMFException e)
        {
            logger.error("eventID=" + eventID, e);
        }
        logger.info("Send NoReliableEvent. eventID->" + eventID);
    }
}
