/*
 * On the end of a script import for an NE, tells clients and the network management side that the
 * NE's state changed. It looks up the NE, marks its dynamic sync state and builds one node-status
 * request from the NE ID and current login status. That request is sent to network management, to
 * the client as a partial topology refresh and to the topology status utility. The NE's preconfig
 * flag is also forwarded to the service. The same node status is then converted into topology
 * status entries and sent as a notification. Last, a reliable event listing the NE's device ID is
 * raised. Send failures are logged and do not change the response, which is 0 whenever the NE
 * exists.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.nglct.topo.TopoStatusUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.util.ForwardToSvc;
import com.huawei.trans.devicemgr.devmgr.TEEMSideNEStatusSender;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.devicemgr.util.TENEStateAsnBuilder;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatNtf;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatReq;
import com.huawei.trans.fasn.asn_bscfg.ems_inventory_sync.AsnV8ModifyNEParaReq;
import com.huawei.trans.fasn.asn_bscfg.ems_inventory_sync.AsnV8ModifyNEParaRsp;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.MdpCommunicationException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MSGCommon;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfo;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.scriptservice.task.IMPORT_SCRIPT_END_EVENT", 
type = NemgrEventType.SYNC_EVENT)
public class TENEImportScriptEndForNotifyClientEventHandler implements IEventListener
{
	private final Logger logger = LoggerFactory.getLogger(TENEImportScriptEndForNotifyClientEventHandler.class);
	/**
	 * Reliable event ID raised once the rest of the notifications have been sent.
	 */
	public static final int TE_RELIEVENT_NE_FIRST_UPLOAD = 0xf38;

	@Override
	public EventResponse processEvent(IEvent iEvent) 
	{
        if (iEvent instanceof MapEvent)
        {
            MapEvent event = (MapEvent) iEvent;
            int neid = event.getNeID();
            TETransNE neobj = TEServiceFactory.getTENEListIF().getNE(neid);
            if(neobj == null)
            {
                logger.error("Cannot find ne:" + neid);
                // An unknown NE stops processing here, and none of the notifications are sent.
                return new EventResponse(iEvent, 1090596385);
            }
            
            // Marks the NE's dynamic sync state before its status is gathered.
            neobj.setDynamicAttr("cSyncState", String.valueOf(1));

            int loginState = TEServiceFactory.getNeCommuStatusService().getNeLoginStatus(neid);

            //告知客户端网元已导OK
            MapIfFreshNodeStatNtf neStateRefreshNtf = new MapIfFreshNodeStatNtf();
            // This one request feeds every notification below, so all of them report the same
            // login state.
            MapIfFreshNodeStatReq nodeStatReq = TENEStateAsnBuilder.getNeStateReqForNew(neid, loginState);
            neStateRefreshNtf.add(nodeStatReq);
            //告知网管
            TEEMSideNEStatusSender.getInstance().sendSingleNEStatusToNM(neStateRefreshNtf);
        	
            // Only VMFException is caught. Other exceptions, such as a non-numeric session user ID
            // in forwardToSvcPrconfigChag, propagate out of processEvent.
            try
            {
                logger.info("[TENEImportScriptEndForNotifyClientEventHandler]begin send refresh topo state.Neid is:"
                        + neid + " cPreConfig:" + 0 + " loginState:" + loginState);
                //告知客户端局部刷新拓扑状态
                new MdpSessionImpl().sendMessageToClient(2109466,
                        neStateRefreshNtf);
                
                TopoStatusUtil.sendTopoStatus(neStateRefreshNtf);
                 
                //forward preconfig change to svc
                forwardToSvcPrconfigChag(neid, neobj.isPreConfig());
            }
            catch (VMFException e1)
            {
                logger.error("[TENEImportScriptEndForNotifyClientEventHandler]send refresh topo state error!", e1);
            }

        	//发送网元状态变化的信息 上报网元同步完成
            AsnTopoStatusInfoReq devStatusInfo = new AsnTopoStatusInfoReq();

        	// Must run after nodeStatReq is built, because the topology entries are copied from
        	// its fields.
        	NodeStat2TopoStatus(devStatusInfo, nodeStatReq);
        	
            sendNotification(devStatusInfo, '\u0fcb', (byte)0, 264);
        	logger.info("processEvent devStatusInfo={}", devStatusInfo);
        	
        	MdpSessionImpl mdpSession = new MdpSessionImpl();
        	QAsnNEIDList QAsnReloadNERpt = new QAsnNEIDList();
        	// The list carries the NE's device ID, not the event's NE ID.
        	QAsnReloadNERpt.add(neobj.getDevID());
        	try
        	{
        		mdpSession.sendReliableEvent(TE_RELIEVENT_NE_FIRST_UPLOAD, QAsnReloadNERpt);
        	}
        	catch(VMFException e)
        	{
        		logger.error("send reliable event failed, eventID=" + TE_RELIEVENT_NE_FIRST_UPLOAD, e);
        	}
        }

		// Returns 0 even when any of the sends above failed.
		return new EventResponse(iEvent, 0);
	}
	
   /**
    * Appends one status info whose object ID is "NE=" plus the device ID, so device 12 gives
    * "NE=12". It carries six status entries, each with a status value, mask and position.
    * Communication state 1 maps to 1, and anything else maps to 3. Any positive engineering status
    * maps to 32, otherwise 0. Gateway type and login state are copied as they are. Config state 0
    * maps to 1, and preconfig state 1 maps to 1. The fixed masks and positions come from the NE
    * status layout and are not derived here.
    */
   protected void NodeStat2TopoStatus(AsnTopoStatusInfoReq devStatusInfo, MapIfFreshNodeStatReq nodeStatReq)
    {
        AsnTopoStatusInfo info = new AsnTopoStatusInfo();
        info.strObjID = ("NE=" + nodeStatReq.devID).getBytes();
        
        AsnSeviceState commState = new AsnSeviceState();
        commState.iStatus = BigInteger.valueOf((1 == nodeStatReq.nodeStatus.commuState.intValue()) ? 1 : 3);
        commState.iStatusMask = BigInteger.valueOf(15);
        commState.iPos = BigInteger.valueOf(0);
        info.oStatus.add(commState);
        
        AsnSeviceState neengState = new AsnSeviceState();
        neengState.iStatus = BigInteger.valueOf((nodeStatReq.nodeStatus.neengineeringstatus.intValue() > 0) ? 32 : 0);
        neengState.iStatusMask = BigInteger.valueOf(224);
        neengState.iPos = BigInteger.valueOf(1);
        info.oStatus.add(neengState);
        
        AsnSeviceState gwState = new AsnSeviceState();
        gwState.iStatus = BigInteger.valueOf(nodeStatReq.nodeStatus.gwType.intValue());
        gwState.iStatusMask = BigInteger.valueOf(2097408);
        gwState.iPos = BigInteger.valueOf(1);
        info.oStatus.add(gwState);
        
        AsnSeviceState confState = new AsnSeviceState();//0--已配置
        confState.iStatus = BigInteger.valueOf((nodeStatReq.nodeStatus.configState.intValue() == 0) ? 1 : 0);
        confState.iStatusMask = BigInteger.valueOf(2097664);
        confState.iPos = BigInteger.valueOf(1);
        info.oStatus.add(confState);
        
        AsnSeviceState preconfState = new AsnSeviceState();
        preconfState.iStatus = BigInteger.valueOf((nodeStatReq.nodeStatus.preconfigState.intValue() == 1) ? 1 : 0);
        preconfState.iStatusMask = BigInteger.valueOf(2098176);
        preconfState.iPos = BigInteger.valueOf(1);
        info.oStatus.add(preconfState);
        
        AsnSeviceState loginState = new AsnSeviceState();//1--已登录
        loginState.iStatus = BigInteger.valueOf(nodeStatReq.nodeStatus.loginState.intValue());
        loginState.iStatusMask = BigInteger.valueOf(2097152);
        loginState.iPos = BigInteger.valueOf(1);
        info.oStatus.add(loginState);       
        
        devStatusInfo.add(info);
    }
	
	/**
	 * Builds the message header from the process ID, task manager and command. It logs
	 * communication and runtime failures with the report contents and never throws them to the
	 * caller.
	 */
	protected void sendNotification(FStruct rpt, char procID, byte taskmgr, int cmd)
	{
	    MSGHead head = MSGCommon.getMSGHead(procID, taskmgr, cmd);
	    try
	    {
	        MdpSessionImpl mdpSession = new MdpSessionImpl();
	        mdpSession.sendNotification(head, rpt);
	    }
	    catch(MdpCommunicationException e)
	    {
	        logger.error("send notification error. head=" + head + ", rpt=" + AsnUtil.toString(rpt), e);
	    }
	    catch(RuntimeException e)
	    {
	        logger.error("send notification error, May can not get MDP proxy servcie. head=" + head + ", rpt= " + AsnUtil.toString(rpt), e);
	    }
		
	}
	
	/**
	 * Sends the NE's preconfig flag to the service as a modify-NE-parameter request and returns
	 * the outcome as a Result.
	 */
	private Result<?> forwardToSvcPrconfigChag(int neID, boolean bPreconfig)
    {
        UserInfo operUserInfo = SessionDataHolder.getUserInfo();
        AsnV8ModifyNEParaReq req = new AsnV8ModifyNEParaReq();
        //userid
        if (operUserInfo != null)
        {
            // Takes the session user's ID when there is one, parsed as an integer. Otherwise it
            // falls back to the task context's user ID.
            req.userID = BigInteger.valueOf(Integer.parseInt(operUserInfo.getUserID()));
        }
        else
        {
            req.userID = BigInteger.valueOf(TaskContext.getUserID());
        }
        req.neID = BigInteger.valueOf(neID);

        // preConfig attribute
        AsnNameAndValueString nv = new AsnNameAndValueString();
        nv.name = "NE-ATTR-PRECONFIG".getBytes();
        // The value is the text "true" or "false", encoded with the platform default charset.
        nv.value = String.valueOf(bPreconfig).getBytes();
        req.nExAttribList.add(nv);
        

        AsnV8ModifyNEParaRsp rsp = new AsnV8ModifyNEParaRsp();

        //to svc
        int iRet = ForwardToSvc.forward(req, rsp, 2181017,
                TaskContext.getSenderTask());
        //print rsp
        logger.info(rsp.getClass().getName()
                + "="
                + AsnUtil.toString(rsp, AsnUtil
                        .getRequestAsnPrintTruncateSize()));
        // A nonzero forward code is returned as is. Otherwise the response's own return code is
        // used if set, and 0 if it is not.
        if (iRet != 0)
        {
            logger.error("Send modify preconfig to svc failed:" + iRet + " neid=" + neID + " preconfig=" 
                            + bPreconfig);
            return new Result(iRet);
        }
        else
        {

            if (rsp.result.retCode != null)
            {
                iRet = rsp.result.retCode.intValue();
            }
            logger.info("Send modify preconfig to svc result:" + iRet + " neid=" + neID + " preconfig=" + bPreconfig);
            return new Result(iRet);
        }
    }
	
}
