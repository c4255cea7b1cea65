/*
 * Handles the virtual port timeslot adjust result trap. It reuses the VP prepare handler's helpers
 * handleTTPIndexResult, getSDHServiceLevel and setAdjustTsStatus, but has its own event ID, a
 * smaller parameter minimum and its own private processing method, since the parent's private
 * method cannot be overridden. For each stored timeslot record of the board and virtual port it
 * builds one virtual port change carrying only the AdjustTsStatus attribute, with no adjust mode,
 * and sends the report with QEVENT_ADJUST_ODUFLEX_VIRTUALPORT_TIMESLOT_STATUS_NOTIFY.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortChg;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortChgRpt;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfoList;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.trans.cpportmgr.model.TETTPObject;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGHAOVPModifyResultTrapHandler extends TEGHAOVPPrepareResultTrapHandler {

    /**
     * Parameter 8 is the highest index read here, one less than the prepare handler, which also
     * reads the mode at 9.
     */
    public static final int PARAM_MIN_SIZE = 8;

    private static final Logger logger = LoggerFactory.getLogger(TEGHAOVPModifyResultTrapHandler.class);

    private static final int QEVENT_ADJUST_ODUFLEX_VIRTUALPORT_TIMESLOT_STATUS_NOTIFY = 11545883;

    /**
     * Only this event ID is processed by this subclass; the parent's ID is not accepted here.
     */
    public static final int NSEVT_CFG_PORT_ADJUST_RESULT = 166596653;

    /**
     * trap入口
     * 
     * @param event 虚拟端口调整结果事件
     */
    @Override
    public void handleEvent(EventData event) {
        logger.info("otn_qlayer recieve trap eventID=" + event.getAEID() + " neID=" + event.getNeID() + " SN=" + event.getEqSerial());
        if (event.getAEID() == NSEVT_CFG_PORT_ADJUST_RESULT) {
            // The event continues only if isParamInvalid returns true for 8; otherwise it is
            // logged and dropped.
            if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
                logger.error("Event param size less than {}", PARAM_MIN_SIZE);
                return;
            }
            try {
                handleModifyVPTIMESLOTResult(event);
            }
            catch (Exception e) {
                logger.error("NSEVT_CFG_PORT_RESERVE_RESULT have exception", e);
            }
        } else {
            logger.error("eventID error!");
        }
    }

    private void handleModifyVPTIMESLOTResult(EventData event) {
        int neID = event.getNeID();
        // Parameter 1 gives boardID and parameter 6 the virtual port for the lookup; parameter 8
        // is the result copied into every record.
        int boardID = event.getParamInt(1);
        int vpPort = event.getParamInt(6);
        String result = event.getParamString(8);
        // 从数据库查询符号要求的连接
        Result<List<TEPort2TimeSlotGroup>> res = TEVPortMappingDBMgr.getInstance().getVPortMappingByPort(neID, 0, boardID, 255, vpPort);
        // A failed query or a null list stops here; an empty list skips the loop and an empty
        // report is still sent.
        if (!res.isSucess() || res.getResultObj() == null) {
            logger.error("query timeslot recored  From DB failed or is Empty");
            return;
        }

        QAsnOTNVirtualPortChgRpt asnRpt = new QAsnOTNVirtualPortChgRpt();
        for (TEPort2TimeSlotGroup timeslot : res.getResultObj()) {
            QAsnOTNVirtualPortChg portChg = new QAsnOTNVirtualPortChg();
            portChg.actionType = 0;

            TETTPObject ttp = new TETTPObject();

            ttp.setDevID(timeslot.getDevID());
            ttp.setSubrackID(timeslot.getChassisID());
            ttp.setSlotID(timeslot.getSlotID());
            ttp.setSubSlotID(timeslot.getSubSlotID());
            // The stored physical port is offset by 196608 before conversion, so a phyPortID of 2
            // enters handleTTPIndexResult as 196610.
            ttp.setPortID(196608 + timeslot.getPhyPortID());
            final int portType = timeslot.getvPortType();
            ttp.setPathID(timeslot.getBingObj());

            // handleTTPIndexResult rewrites the ttp's port ID to the converted absolute port, so
            // getPortFdnByTtp must run after it to see that value.
            handleTTPIndexResult(ttp, portChg.newTTP.otnTTPIndex, portType);
            QAsnInvCommonUtil.getPortFdnByTtp(ttp, portChg.newTTP.portIndex);

            // The list is created only when the new TTP does not already hold one.
            if (portChg.newTTP.exInfoList == null) {
                portChg.newTTP.exInfoList = new QAsnOTNVirtualPortExInfoList();
            }
            QAsnOTNVirtualPortExInfo exInfo = new QAsnOTNVirtualPortExInfo();

            // The domain type is always set to the same value as DOMAIN_WDM, whatever the record's
            // vPortType.
            exInfo.domainType = 3;

            exInfo.serviceLevel = getSDHServiceLevel(timeslot.getBingObj());
            exInfo.oduflexTs = timeslot.getTimeSlot();
            exInfo.exAttribList = new QAsnNVSList();
            //新增一个属性，表示调整结果状态
            exInfo.exAttribList.add(setAdjustTsStatus(result));

            portChg.newTTP.exInfoList.add(exInfo);

            portChg.newTTP.error.isSuccess = true;

            asnRpt.otnVirtualPortChgList.add(portChg);
        }
        // 发送上报
        try {
            // A new session is opened for each report; a VMFException is only logged, so the send
            // is not retried from here.
            IMessageSession session = new MdpSessionImpl();
            session.sendReliableEvent(QEVENT_ADJUST_ODUFLEX_VIRTUALPORT_TIMESLOT_STATUS_NOTIFY, asnRpt);
        }
        catch (VMFException e) {
            logger.error("notifyTimeSlotCreated exception: " + e);
        }
    }

}
