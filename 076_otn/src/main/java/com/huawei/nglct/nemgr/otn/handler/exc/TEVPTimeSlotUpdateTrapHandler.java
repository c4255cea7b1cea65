/*
 * Handles two virtual-port time-slot trap events. The board and virtual port are read from the
 * event, that port's time-slot mappings are loaded from TEVPortMappingDBMgr, and one
 * QAsnOTNVirtualPortChgRpt is sent with one entry per mapping. handleEvent filters the event ID
 * and parameter count and catches any exception from the handling, so a failure is only logged.
 * handleTTPIndexResult fills a QAsnTTPIndex from a TETTPObject and also rewrites the object's port
 * to the absolute port id, and the report building depends on that before it calls
 * getPortFdnByTtp.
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

/**
 * 功能描述: VP Timeslot invalid|valid
 */
public class TEVPTimeSlotUpdateTrapHandler implements IEventHandler
{
    /** 
     * VP_TIMESLOT_INVALID_VALID
     */
    public static final int EVT_VP_ADJAUST = 0x9EE1023;
    
    /** 
     * VP_OTN_VP_ADJ_FINISH
     */
    public static final int EVT_OTN_VP_ADJ_FINISH = 0x9EE101F;

    /** 
     * 最少的参数数量
     */
    public static final int PARAM_MIN_SIZE = 0x9;
    
    /** logger */
    private static final Logger logger = LoggerFactory
            .getLogger(TEVPTimeSlotUpdateTrapHandler.class);
    /**
     * Event ID under which the built report is sent on the message session.
     */
    private static final int QEVENT_ADJUST_VIRTUALPORT_TIMESLOT_STATUS_NOTIFY = 0xB02C62;
    /** 域标识：WDM */
    public static final int DOMAIN_WDM= 0x03;
    /** 域标识：PTN */
    public static final int DOMAIN_PTN= 0x10;
    /** 域标识：SDH */
    public static final int DOMAIN_SDH= 0x01;

    /**
     * 事件处理
     * 
     * @param event 事件主体
     */
    @Override
    public void handleEvent(EventData event)
    {     
        logger.info("otn_qlayer recieve trap eventID="+event.getAEID() + " neID=" + event.getNeID()+ " SN="+ event.getEqSerial());
        // Only EVT_VP_ADJAUST and EVT_OTN_VP_ADJ_FINISH are handled; any other ID is logged and
        // dropped.
        if((event.getAEID()!= EVT_VP_ADJAUST)&&(event.getAEID()!= EVT_OTN_VP_ADJ_FINISH)){
            logger.error("eventID error!");
            return;
        }

        // Handling proceeds only when isParamInvalid(PARAM_MIN_SIZE) returns true; parameter index
        // 9 is the highest one read below.
        if (!event.isParamInvalid(PARAM_MIN_SIZE))
        {
            logger.error("Event param size less than "+PARAM_MIN_SIZE);
            return;
        }
        try {
            handleModifyVPTIMESLOTResult(event);
        } catch (Exception e) {
            logger.error("EVT_VP_TIMESLOT_MODIFY have exception", e);
        }
        
    }

    private void handleModifyVPTIMESLOTResult(EventData event)
    {
        int neID = event.getNeID();
        // Parameters 1, 7 and 9 give boardID, the virtual port and the status text; the lookup
        // uses subrack 0 and subslot 255.
        int boardID  = event.getParamInt(0x1);
        int vpPort = event.getParamInt(0x7);
        String AdjustTsStatus = event.getParamString(0x9);
        Result<List<TEPort2TimeSlotGroup>> res = TEVPortMappingDBMgr.getInstance().getVPortMappingByPort(neID, 0, boardID, 255, vpPort);
        if (res.isSucess() && res.getResultObj() != null)
        {
            QAsnOTNVirtualPortChgRpt asnRpt = new QAsnOTNVirtualPortChgRpt();
            for (TEPort2TimeSlotGroup timeslot : res.getResultObj())
            {
                QAsnOTNVirtualPortChg portChg = new QAsnOTNVirtualPortChg();
                // actionType 0 is used for every entry, and the status itself travels as the
                // AdjustTsStatus name-value pair.
                portChg.actionType = 0x0;
                TETTPObject ttp = new TETTPObject();
                ttp.setDevID(timeslot.getDevID());
                ttp.setSubrackID(timeslot.getChassisID());
                ttp.setSlotID(timeslot.getSlotID());
                ttp.setSubSlotID(timeslot.getSubSlotID());
                // The physical port is offset by 196608, then handleTTPIndexResult replaces it
                // with the absolute port id; that call must come before getPortFdnByTtp, which
                // reads the rewritten id.
                ttp.setPortID(196608 + timeslot.getPhyPortID());
                int portType = timeslot.getvPortType();
                ttp.setPathID(timeslot.getBingObj());
                handleTTPIndexResult(ttp, portChg.newTTP.otnTTPIndex, portType);
                QAsnInvCommonUtil.getPortFdnByTtp(ttp, portChg.newTTP.portIndex);
                if(portChg.newTTP.exInfoList == null){
                 portChg.newTTP.exInfoList = new QAsnOTNVirtualPortExInfoList();
                }
                QAsnOTNVirtualPortExInfo exInfo = new QAsnOTNVirtualPortExInfo();
                exInfo.domainType = DOMAIN_WDM;
                exInfo.serviceLevel = getSDHServiceLevel(timeslot.getBingObj());
                exInfo.oduflexTs = timeslot.getTimeSlot();
                exInfo.exAttribList = new QAsnNVSList();
                QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
                nameAndValue.name = "AdjustTsStatus".getBytes();
                // getBytes encodes both name and value with the platform default charset.
                nameAndValue.value = AdjustTsStatus.getBytes();
                exInfo.exAttribList.add(nameAndValue);
                portChg.newTTP.exInfoList.add(exInfo);
                portChg.newTTP.error.isSuccess = true;
                asnRpt.otnVirtualPortChgList.add(portChg);
            }
            try
            {
                IMessageSession session = new MdpSessionImpl();
                // A new session is created for each report; a VMFException is logged and not
                // rethrown.
                session.sendReliableEvent(QEVENT_ADJUST_VIRTUALPORT_TIMESLOT_STATUS_NOTIFY, asnRpt);
            }
            catch (VMFException e)
            {
                logger.error("notifyTimeSlotCreated exception: " + e);
            }
        }
        else
        {
            logger.error("query timeslot recored  From DB failed or is Empty");
        }
    }
    
    /**
     * Description: 将TETTPObject封装为QAsnTTPIndex对象
     * 
     * @param ttpObj ttp对象
     * @param ttpIndex QAsnTTPIndex对象
     * @param portType 端口类型
     */
    public static void handleTTPIndexResult(TETTPObject ttpObj, QAsnTTPIndex ttpIndex, int portType)
    {
        ttpIndex.oneID = ttpObj.m_oneID;
        ttpIndex.neID = ttpObj.m_neID;
        ttpIndex.slotID = ttpObj.getSlotID();
        // portType 3 is converted in DOMAIN_WDM, and any other type in domain 1, the DOMAIN_SDH
        // value.
        if (portType == 3)
        {
            int absolutPortId = TEDomainMgr.getAbsolutPort(DOMAIN_WDM, ttpObj.getPortID());
            ttpIndex.portID = absolutPortId;
            ttpObj.setPortID(absolutPortId);
        }
        else
        {
            int absolutPortId = TEDomainMgr.getAbsolutPort(1,ttpObj.getPortID());
            ttpIndex.portID = absolutPortId;
            ttpObj.setPortID(absolutPortId);
        }
        ttpIndex.fbTpye = ttpObj.m_fbType;

        ttpIndex.location1 = 0;
        // A subrack of -1 or a subslot of 255 is skipped, so shelfID and subSlotID keep whatever
        // the index already held.
        if (-1 != ttpObj.getSubrackID())
        {
            ttpIndex.shelfID = ttpObj.getSubrackID();
        }
        if (255 != ttpObj.getSubSlotID())
        {
            ttpIndex.subSlotID = ttpObj.getSubSlotID();
        }

        ttpIndex.oPathIDList = QAsnInvCommonUtil.getQAsnPathList(ttpObj.getPathID());

        if (null != ttpObj.m_childLocList)
        {
            // Only the first three child locations are copied, into location2 through location4,
            // and later entries are ignored; each entry must be an Integer or the cast throws
            // ClassCastException.
            int i = 1;
            for (Object obj : ttpObj.m_childLocList)
            {
                if (i == 1)
                {
                    ttpIndex.location2 = (Integer)obj;
                }
                if (i == 2)
                {
                    ttpIndex.location3 = (Integer)obj;
                }
                if (i == 3)
                {
                    ttpIndex.location4 = (Integer)obj;
                }
                i++;
            }
        }
    }


    /**
     * Maps the ODU level name of the path to a service level: ODU1 gives 6416, ODU2 gives 6464,
     * and any other name gives 0.
     */
    private int getSDHServiceLevel(int pathid) {
        String strLevel =TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(pathid);
        if(strLevel.equals("ODU1")){
            return 6416;
        }else if (strLevel.equals("ODU2")){
            return 6464;
        }
        return 0;
    }
}
