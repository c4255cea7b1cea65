/*
 * Handles the virtual port timeslot prepare result trap and holds helpers shared with the adjust
 * result subclass. handleEvent checks the event ID and parameter count, then the board, virtual
 * port, result and adjust mode are read from the event. The stored timeslot mappings for that port
 * are loaded and each becomes a QAsnOTNVirtualPortChg. handleTTPIndexResult fills the TTP index
 * and rewrites the TTP's port to its absolute value, getSDHServiceLevel maps the path's ODU level
 * to a service level, and two builders make the AdjustTsStatus and AdjustTsMode attributes. The
 * report is sent reliably with QEVENT_READY_VIRTUALPORT_TIMESLOT_STATUS_NOTIFY.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortChg;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortChgRpt;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfoList;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.trans.cpportmgr.model.TETTPObject;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGHAOVPPrepareResultTrapHandler implements IEventHandler {

    /**
     * The highest parameter index read is 9, the adjust mode.
     */
    public static final int PARAM_MIN_SIZE = 9;
    private static final Logger logger = LoggerFactory.getLogger(TEGHAOVPPrepareResultTrapHandler.class);
    private static final int QEVENT_READY_VIRTUALPORT_TIMESLOT_STATUS_NOTIFY = 11545878;
    /**
     * In handleTTPIndexResult only DOMAIN_WDM selects the WDM port conversion; every other port
     * type goes through DOMAIN_SDH.
     */
    public static final int DOMAIN_WDM = 3;
    public static final int DOMAIN_PTN = 16;
    public static final int DOMAIN_SDH = 1;
    /**
     * Only this event ID is processed here; the subclass checks its own ID instead.
     */
    public static final int NSEVT_CFG_PORT_RESERVE_RESULT = 166596647;

    /**
     * trap入口
     * 
     * @param event 虚拟端口就绪事件
     */
    @Override
    public void handleEvent(EventData event) {
        logger.info("otn_qlayer recieve trap eventID=" + event.getAEID() + " neID=" + event.getNeID() + " SN=" + event.getEqSerial());
        if (event.getAEID() == NSEVT_CFG_PORT_RESERVE_RESULT) {
            // The event continues only if isParamInvalid returns true for 9; otherwise it is
            // logged and dropped.
            if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
                logger.error("Event param size less than {}", PARAM_MIN_SIZE);
                return;
            }
            // Exceptions from the query, the TTP conversion or attribute building are logged here;
            // a VMFException on sending is handled inside the method.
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
        int boardID = event.getParamInt(1);
        int vpPort = event.getParamInt(6);
        String result = event.getParamString(8);
        // Parameter 9 is read only in this handler and becomes the AdjustTsMode attribute.
        String adjustMode = event.getParamString(9);
        // 从数据库查询符号要求的连接
        Result<List<TEPort2TimeSlotGroup>> res = TEVPortMappingDBMgr.getInstance().getVPortMappingByPort(neID, 0, boardID, 255, vpPort);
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
            ttp.setPortID(196608 + timeslot.getPhyPortID());
            final int portType = timeslot.getvPortType();
            // The mapping's bound object serves both as the TTP path ID and, below, as the key for
            // the service level lookup.
            ttp.setPathID(timeslot.getBingObj());

            // Runs before getPortFdnByTtp because it replaces the ttp's port ID with the absolute
            // port that the FDN must use.
            handleTTPIndexResult(ttp, portChg.newTTP.otnTTPIndex, portType);
            QAsnInvCommonUtil.getPortFdnByTtp(ttp, portChg.newTTP.portIndex);

            if (portChg.newTTP.exInfoList == null) {
                portChg.newTTP.exInfoList = new QAsnOTNVirtualPortExInfoList();
            }
            QAsnOTNVirtualPortExInfo exInfo = new QAsnOTNVirtualPortExInfo();

            exInfo.domainType = 3;

            exInfo.serviceLevel = getSDHServiceLevel(timeslot.getBingObj());
            exInfo.oduflexTs = timeslot.getTimeSlot();
            exInfo.exAttribList = new QAsnNVSList();
            // 新增一个属性，表示调整结果状态
            exInfo.exAttribList.add(setAdjustTsStatus(result));
            // 新增一个属性，表示调整模式
            exInfo.exAttribList.add(setAdjustMode(adjustMode));
            // Each change carries one ex-info whose attributes are the status followed by the
            // mode.
            portChg.newTTP.exInfoList.add(exInfo);

            // Every change is flagged successful; the result parameter travels only in the
            // AdjustTsStatus attribute.
            portChg.newTTP.error.isSuccess = true;

            asnRpt.otnVirtualPortChgList.add(portChg);
        }
        // 发送上报
        try {
            IMessageSession session = new MdpSessionImpl();
            session.sendReliableEvent(QEVENT_READY_VIRTUALPORT_TIMESLOT_STATUS_NOTIFY, asnRpt);
        }
        catch (VMFException e) {
            logger.error("notifyTimeSlotCreated exception: " + e);
        }
    }

    // 新增一个属性，表示调整结果状态
    protected QAsnNameAndValueString setAdjustTsStatus(String result) {
        // Builds an attribute named AdjustTsStatus from the raw result string as default-charset
        // bytes; both VP handlers use it.
        QAsnNameAndValueString nameAndValue = null;
        nameAndValue = new QAsnNameAndValueString();
        nameAndValue.name = "AdjustTsStatus".getBytes();
        nameAndValue.value = result.getBytes();
        return nameAndValue;

    }

    // 新增一个属性，表示调整模式
    protected QAsnNameAndValueString setAdjustMode(String adjustMode) {
        // Builds an attribute named AdjustTsMode from the adjust mode parameter; a null mode would
        // throw on getBytes and be logged by handleEvent.
        QAsnNameAndValueString nameAndValue = null;
        nameAndValue = new QAsnNameAndValueString();
        nameAndValue.name = "AdjustTsMode".getBytes();
        nameAndValue.value = adjustMode.getBytes();
        return nameAndValue;

    }

    /**
     * Copies the TTP identity into ttpIndex and converts the port through
     * TEDomainMgr.getAbsolutPort. The converted value is also written back into ttpObj, so callers
     * that read ttpObj afterwards see the absolute port. A portType of 3 uses the WDM conversion;
     * 1, 16 or any other value uses the SDH one.
     */
    public static void handleTTPIndexResult(TETTPObject ttpObj, QAsnTTPIndex ttpIndex, int portType) {
        ttpIndex.oneID = ttpObj.m_oneID;
        ttpIndex.neID = ttpObj.m_neID;

        ttpIndex.slotID = ttpObj.getSlotID();
        if (portType == DOMAIN_WDM) {
            int absolutPortId = TEDomainMgr.getAbsolutPort(DOMAIN_WDM, ttpObj.getPortID());
            ttpIndex.portID = absolutPortId;
            ttpObj.setPortID(absolutPortId);
        } else {
            int absolutPortId = TEDomainMgr.getAbsolutPort(DOMAIN_SDH, ttpObj.getPortID());
            ttpIndex.portID = absolutPortId;
            ttpObj.setPortID(absolutPortId);
        }

        ttpIndex.fbTpye = ttpObj.m_fbType;
        // location1 is always 0; location2 to location4 come only from child locations.
        ttpIndex.location1 = 0;

        // A subrack of -1 leaves shelfID at whatever ttpIndex already held, and a sub-slot of 255
        // below does the same for subSlotID.
        if (-1 != ttpObj.getSubrackID()) {
            ttpIndex.shelfID = ttpObj.getSubrackID();
        }

        if (255 != ttpObj.getSubSlotID()) {
            ttpIndex.subSlotID = ttpObj.getSubSlotID();
        }

        // The path list is derived from the TTP path ID, which the VP handlers set from the
        // mapping's bound object.
        ttpIndex.oPathIDList = QAsnInvCommonUtil.getQAsnPathList(ttpObj.getPathID());

        // child locations fill location2..location4 in order
        if (null != ttpObj.m_childLocList) {
            // Only the first three child locations are stored; a fourth or later is counted but
            // dropped, and a non-Integer entry would throw ClassCastException.
            int i = 1;
            for (Object obj : ttpObj.m_childLocList) {
                int childloc = (Integer) obj;
                if (i == 1) {
                    ttpIndex.location2 = childloc;
                }
                if (i == 2) {
                    ttpIndex.location3 = childloc;
                }
                if (i == 3) {
                    ttpIndex.location4 = childloc;
                }
                i++;
            }
        }

    }

    /**
     * Looks up the ODU level of the path: ODU1 gives 0x1910, ODU2 gives 0x1940 and any other level
     * gives 0. A null level would throw on equals and abort the whole report.
     */
    protected int getSDHServiceLevel(int pathid) {
        String strLevel = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(pathid);
        if (strLevel.equals("ODU1")) {
            return 0x1910;
        }
        if (strLevel.equals("ODU2")) {
            return 0x1940;
        }
        return 0;
    }
}
