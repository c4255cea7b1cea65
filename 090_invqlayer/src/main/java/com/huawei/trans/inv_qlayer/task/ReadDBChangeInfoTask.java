/*
 * Marks each network element named in a read-last-database-change request as configured but not
 * synchronized, then pushes its refreshed state out. execute walks the request's NE list and calls
 * sendNoticeNeState once per ID. That method updates the NE's dynamic attributes. Only if that
 * update succeeds does it build a single-node state notification from the NE's current login
 * status and send the same object to the network-management side, to clients and to the topology
 * status utility.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.topo.TopoStatusUtil;
import com.huawei.trans.asn.config.configwizard.AsnInitNEInfo;
import com.huawei.trans.asn.config.configwizard.AsnInitNEInfoList;
import com.huawei.trans.asn.config.configwizard.AsnReadLastDBCHGInfoReq;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.devmgr.TEEMSideNEStatusSender;
import com.huawei.trans.devicemgr.util.TENEStateAsnBuilder;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatNtf;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatReq;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 同步设备 - 设置设备同步标签
 */
public class ReadDBChangeInfoTask
{
    private static final Logger logger = LoggerFactory.getLogger(ReadDBChangeInfoTask.class);
    
    /**
     * 同步配置状态：已同步
     */
    private static final int CONFIG_STATUS_CONFIGED = 2;
    
    /**
     * 同步网管状态：未同步
     */
    private static final int SYNC_STATE_UNSYNCED = 1;
    
    /**
     * 设置设备同步标签
     * 
     * @param req
     * @param task
     */
    public void execute(AsnReadLastDBCHGInfoReq req, Task task)
    {
       
        AsnInitNEInfoList asnNEInfoList = req.neinfoList;
        AsnInitNEInfo asnNEInfo = null;
        // 设备id
        int neID = -1;
        // Entries are handled in list order and independently of each other; an empty list sends
        // nothing.
        int size = asnNEInfoList.size();
        for (int i = 0; i < size; i++)
        {
            asnNEInfo = asnNEInfoList.get(i);
            neID = asnNEInfo.neID.intValue();
           
            sendNoticeNeState(neID);
        }
    }
    
    /**
     * <通知设备状态>
     * @param neID
     */
    private void sendNoticeNeState(int neID)
    {
        
        // An unknown neID is logged and skipped, so later entries are still handled.
        TETransNE transNe = TEServiceCenter.getTENEListIF().getNE(neID);
        if (null == transNe)
        {
            logger.error("ReadDBChangeInfoTask->Fail to get NE, neID: " + neID);
            return;
        }
        
        Map<String, String> stateMap = new HashMap<String, String>();
        
        stateMap.put("cConfigState", String.valueOf(CONFIG_STATUS_CONFIGED));
        
        stateMap.put("cSyncState", String.valueOf(SYNC_STATE_UNSYNCED));
        
        // Both state values are written in one call; if it does not succeed, nothing is sent and
        // nothing is logged for this NE.
        Result<?> ret = transNe.setDynamicAttr(stateMap);
        if (ret.isSucess())
        {
            if (null == TEServiceCenter.getITENELoginStatusService()) {
                logger.error("ReadDBChangeInfoTask->Fail to get ITENELoginStatusService service");
                return;
            }
            // Login status is read at this point so the notification carries the NE's current
            // login state together with the new flags.
            int loginStatus =TEServiceCenter.getITENELoginStatusService().getNeLoginStatus(neID);
            
            MapIfFreshNodeStatNtf neStateRefreshNtf = new MapIfFreshNodeStatNtf();
           
            MapIfFreshNodeStatReq nodeStatReq = TENEStateAsnBuilder.getNeStateReqForNew(neID,loginStatus);
            // The notification holds only this NE, so each ID in the request produces its own set
            // of messages.
            neStateRefreshNtf.add(nodeStatReq);
            TEEMSideNEStatusSender.getInstance().sendSingleNEStatusToNM(neStateRefreshNtf);
            
            try
            {
                logger.info("Send nestatus data to client");
                // The client send and the topology update share one try block: if the client send
                // throws, sendTopoStatus is skipped, while the network-management send above has
                // already gone out.
                new MdpSessionImpl().sendMessageToClient(2109466,
                        neStateRefreshNtf);
                TopoStatusUtil.sendTopoStatus(neStateRefreshNtf);
            }
            catch (VMFException e)
            {
                // The failure is only logged; execute carries on with the next NE.
                logger.error("Send nestatus data to client,but it is failed.", e);
            }
        } 
       
    }
    
}
