/*
 * Handles NE communication-status change events. processEvent passes the raw neID/neState pair to
 * the topology notifier, then to refreshNeOperStatus. For each NE, refreshNeOperStatus records the
 * status in the communication status service when that service exists, then calls
 * refreshDevCommOperstatus. That method turns the status into an operational status and saves it
 * on the NE object. The saves are serialized through a class-wide lock. notifyDevComuAlarm walks a
 * status map, looks up and logs each NE, and then sends an alarm list through an MDP session
 * unless the list is empty.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.notify.TENotifyTopoDevUtil;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRptList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * comm推送过来的NE不可达，刷新ne operatorstatus
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.communication.NE_COMMU_STATUS_CHANGE", type = NemgrEventType.ASYNC_EVENT)
public class TENEStatusChangeHandler implements IEventListener
{
    private static final Logger logger = LoggerFactory.getLogger(TENEStatusChangeHandler.class);
    private static final int delay = 60;
    private static final int interval = 30;
    /**
     * Static, so one lock covers every handler instance and every caller of the static methods;
     * this keeps the read, compare and save steps for an NE from interleaving.
     */
    private static Object lockObj = new Object();
    private static final int NE_COMM_STATE_ABNORMAL = -1;
    private static final int NE_COMM_STATE_OFFLINE = 3;

    @Override
    public EventResponse processEvent(IEvent event)
    {
        if (event instanceof MapEvent)
        {
            MapEvent statusEvent = (MapEvent)event;
            // Both keys are unboxed inside the try block, so a missing or null value is logged
            // here instead of reaching the event framework.
            try {
                int neid = (Integer)statusEvent.getObject("neID");
                int status = (Integer)statusEvent.getObject("neState");

                // 下发拓扑需要的状态
                Map<Integer, Integer> tempMap = new HashMap<>();
                tempMap.put(neid, status);
                TENotifyTopoDevUtil.notifyTopoNEStatus(tempMap);
                refreshNeOperStatus(tempMap);
            }catch (Exception e){
                logger.error("", e);
            }
        }
        return null;
    }

    /**
     * Each map entry is handled on its own, so several NEs can be refreshed in one call. The
     * communication status service is checked for null before each use and skipped when absent.
     */
    static public void refreshNeOperStatus(Map<Integer, Integer> allNeStatus)
    {
        Iterator<Map.Entry<Integer, Integer>> neidKeys = allNeStatus.entrySet().iterator();
        while (neidKeys.hasNext())
        {
           Map.Entry<Integer, Integer> neid = neidKeys.next();
           int neStatus = neid.getValue();
           logger.info("TENEStatusChangeHandler: nestate change eventm,neid="+neid.getKey()+", status="
                   + neStatus);

           if(null!=TEServiceFactory.getNeCommunicationStatusService())
           {
               TEServiceFactory.getNeCommunicationStatusService().addNeCommStatus(neid.getKey(),neStatus);
           }

           refreshDevCommOperstatus(neid.getKey(), neStatus);
        }
    }
    
    /**
     * Maps status to operStatus. Example: -1 is logged as an error and nothing changes; 0 becomes
     * 3; any other value, such as 2, is stored unchanged.
     */
    static public void refreshDevCommOperstatus(int neid, int status)
    {
        int operstatus = status;
        if (status == -1)
        {
            logger.error("ne operate status error:");
            return;
        }
        else if (status == 0)
        {
            // 状态0对应的oper状态值为3
            operstatus = 3;
        }

        // 更新到NE Context中
        synchronized (lockObj)
        {
            TETransNE neTemp = TEServiceFactory.getTENEListIF().getNEWithoutBuffer(neid);
            // An unknown neid (a null NE) is skipped. An unchanged value skips the modify-and-save
            // cycle.
            if (null != neTemp && operstatus != neTemp.getOperStatus())
            {
                // startModify comes before the setter and save, so the change is persisted by
                // save().
                neTemp.startModify();
                neTemp.setOperStatus(operstatus);
                neTemp.save();
            }
        }
    }
    
    /**
     * Sends through the MDP session with head '8', domain 0x2 and message code 2249.
     */
    static public void notifyDevComuAlarm(Map<Integer, Integer> mapNeStatus)
    {
        logger.info("enter NotifyDevComuAlarm ");
        
        IMessageSession session = new MdpSessionImpl();
        char head = '8';
        byte domain = (byte)0x2;
        
        AsnOtherToSvrFaultRptList alarms = new AsnOtherToSvrFaultRptList();
        Iterator<Map.Entry<Integer, Integer>> itor = mapNeStatus.entrySet().iterator();
        while (itor.hasNext())
        {
            Map.Entry<Integer, Integer> neid = itor.next();
            int status = 0;
            
            status = neid.getValue();
            
            TEServiceFactory.getTENEListIF().getNE(neid.getKey());
            
            logger.info("send dev communication status change: neid:" + neid + "_" + status);
        }
        // With no alarms in the list, the method returns without sending.
        if(alarms.size() == 0)
        {
            return;
        }
        session.sendAyncMessage(head, domain, 2249,
            alarms);
    }

}
