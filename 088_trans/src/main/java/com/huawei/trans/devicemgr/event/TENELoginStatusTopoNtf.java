/*
 * Turns an NE login-status event into topology login-state messages. processEvent reads the
 * integer "status" and maps it to a login state: 0 stays 0 and every other value becomes 1. For
 * state 0, the NE is first queued for an IP refresh, and after the login state is sent it is also
 * pushed to topology with NE status 1. refreshTopoLoginState builds the message through encode and
 * sends that same object over four routes: the EMS-side status sender, an MDP client session,
 * TopoStatusUtil and TEASN1CommMgr.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.topo.TopoStatusUtil;
import com.huawei.trans.devicemgr.devmgr.TEEMSideNEStatusSender;
import com.huawei.trans.devicemgr.notify.TENotifyTopoDevUtil;
import com.huawei.trans.devicemgr.util.TENEStateAsnBuilder;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatNtf;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatReq;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 收到网元登录状态事件时，立即发送拓扑需要的状态
 */
@EventHandlerAnnotation(
    topic = "NE_LOGIN_STATUS_EVENT", type = NemgrEventType.ASYNC_EVENT)
public class TENELoginStatusTopoNtf implements IEventListener
{
    private final Logger logger =
        LoggerFactory.getLogger(TENELoginStatusTopoNtf.class);
    
    @Override
    public EventResponse processEvent(IEvent event) 
    {
        if(event instanceof MapEvent)
        {
            MapEvent loginEvent = (MapEvent)event;
            // A missing "status" ends handling with an error log and a null response, instead of a
            // NullPointerException from the unboxing below.
            if(loginEvent.getObject("status")==null)
            {
                logger.error("[TENELoginStatusTopoNtf] get status null");
                return null;
            }
            int status = (Integer)loginEvent.getObject("status");
            int neid = loginEvent.getNeID();
            try
            {
                // 状态为0时拓扑登录状态为0，其余状态均为1
                int loginState = (0 == status) ? 0 : 1;
                if(loginState==0)
                {
                    // 将该neid加入刷新IP的任务队列
                    TERefreshNEIPThreadPool.getInstance().addNode(neid);
                }
                // Runs for both states, after the NE has been queued for IP refresh when the state
                // is 0.
                refreshTopoLoginState(neid,loginState);
                if(loginState==0)
                {
                	 // 同时通知拓扑网元状态
                    Map<Integer,Integer> waitNotifyStatus = 
                        new Hashtable<Integer,Integer>();
                    waitNotifyStatus.put(neid, 1);
                    TENotifyTopoDevUtil.notifyTopoNEStatus(waitNotifyStatus);
                }
            }
            catch(Exception e)
            {
                // Any exception from queueing, sending or notifying is logged and swallowed; the
                // method still returns null.
                logger.error("",e);
            }
        }
        return null;
    }
    
    
    /**
     * Sends to the network manager first, outside the try block. A VMFException from the MDP
     * session or TopoStatusUtil is logged and does not stop the TEASN1CommMgr send or the final
     * log line.
     */
    private void refreshTopoLoginState(int neid,int loginState)
    {
        MapIfFreshNodeStatNtf neStateRefreshNtf = encode(neid,loginState);
        TEEMSideNEStatusSender.getInstance().
        	sendSingleNEStatusToNM(neStateRefreshNtf);
        try{
            logger.info("[OneNELoginTask]begin send refresh topo state."
                    +"Neid is:"+neid+" loginState:"+loginState);
            new MdpSessionImpl().sendMessageToClient(
                2109466, neStateRefreshNtf);
            TopoStatusUtil.sendTopoStatus(neStateRefreshNtf);
        }catch(VMFException e)
        {
            logger.error("[OneNELoginTask]send refresh topo state error!",e);
        }
        TEASN1CommMgr.sendMessage(TEASN1CommMgr.PUBLIC_PROCID, 
            neStateRefreshNtf, 2109466);
        // Logs the message contents, cut to the size given by AsnUtil.getAsnPrintTruncateSize().
        logger.info(neStateRefreshNtf.getClass().getName() + 
        	"=" + AsnUtil.toString(neStateRefreshNtf, 
        		AsnUtil.getAsnPrintTruncateSize()));
    }
    
    
    /**
     * Wraps the one request that TENEStateAsnBuilder builds for this neid and login state in a
     * notification list, so every sender receives a single-NE message.
     */
    private MapIfFreshNodeStatNtf encode(int neid,int loginState)
    {
        MapIfFreshNodeStatNtf neStateRefreshNtf = new MapIfFreshNodeStatNtf();
        MapIfFreshNodeStatReq nodeStatReq = TENEStateAsnBuilder.
        		getNeStateReqForNew(neid,loginState);
        neStateRefreshNtf.add(nodeStatReq);
        return neStateRefreshNtf;
    }
}
