/*
 * Wraps one shared proxy service with static helpers that send messages to network elements and to
 * other processes. The static initializer fetches the service before it builds the process ID
 * constants. Helpers addressed by process ID build a header from the target's ID and handle and
 * mark it as a non-broadcast request. They then block for a response, hand the request to a
 * receiver or listener, or send it with no receiver. Helpers addressed by element ID resolve the
 * target from the request or take the ID as given.
 */
package com.huawei.nglct.core.mdp;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGListener;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.MSGSyncReceiver;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.multipkg.AbstractMultiPkgCommHandle;
import com.huawei.communicate.multipkg.AbstractMultiPkgReceiver;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.NMPHYProxyService;
import com.huawei.nglct.core.communication.TEJniNEProxyService;
import com.huawei.nglct.core.communication.TEMsgProxy;
import com.huawei.nglct.core.neproxy.TENEMgrProxy;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.core.neproxy.TEProxyUtil;

import java.util.ArrayList;
import java.util.Iterator;

import net.quarania.fstru.FStruct;

public class TEASN1CommMgr {
	/**
	 * Shared by every helper below; initCommService sets it only while it is still null.
	 */
	private static IProxyService service = null;
	public static final TEProcID NBI_PROCID;
	public static final TEProcID CORBA_PROCID;
	public static final TEProcID CLIENT_PROCID;
	public static final TEProcID CACHE_PROCID;
	public static final TEProcID TOPO_PROCID;
	public static final TEProcID SECU_PROCID;
	public static final TEProcID ALARM_PROCID;
	public static final TEProcID WDMCSMGR_SERVER_PROC_ID;
	public static final TEProcID ETHE2E_PROCID;
	public static final TEProcID L3VPNE2E_PROCID;
	public static final TEProcID PUBLIC_PROCID;
	public static final TEProcID UNITE_PROCID;
	public static final TEProcID DAM_PROCID;
	public static final TEProcID DATAMGR_SCRIPT_SERVER_PROC_ID;
	public static final TEProcID INVENTORY_SERVER_PROC_ID;
	static{
		// Runs first in the static block, so the service is fetched before the process ID
		// constants are built.
		initCommService();
		NBI_PROCID = new TEProcID('\u03c0', '\0');
		CORBA_PROCID = new TEProcID('\u0400', '\0');
		CLIENT_PROCID = new TEProcID('\u0bbb', '\0');
		CACHE_PROCID = new TEProcID('\u0fc6', '\0');
		TOPO_PROCID = new TEProcID('3', '\0');
		SECU_PROCID = new TEProcID('4', '\0');
		ALARM_PROCID = new TEProcID('8', '\0');
		WDMCSMGR_SERVER_PROC_ID = new TEProcID('\u00b2', '\0');
		ETHE2E_PROCID = new TEProcID('\u0fb4', '\0');
		L3VPNE2E_PROCID = new TEProcID('\u0bda', '\0');
		// Holds the same process ID value as WDMCSMGR_SERVER_PROC_ID.
		PUBLIC_PROCID = new TEProcID('\u00b2', '\0');
		UNITE_PROCID = new TEProcID('\u0bce', '\0');
		DAM_PROCID = new TEProcID('\u0bb9', '\0');
		// 脚本服务与资源服务复用wdmcsmgr进程
		DATAMGR_SCRIPT_SERVER_PROC_ID = WDMCSMGR_SERVER_PROC_ID;
		INVENTORY_SERVER_PROC_ID = WDMCSMGR_SERVER_PROC_ID;
	}
	/**
	 * Synchronized and null-checked, so repeated calls keep the first service obtained.
	 */
	public synchronized static void initCommService() {
		if (null == service) {
			service = TEMsgProxy.getProxyService();
		}
	}
	/**
	 * Overwrites the caller's header cmdCode with msgType before sending it as a response.
	 */
	public static final void sendMessage(FStruct rsp, MSGHead header, int msgType){
		header.cmdCode = msgType;
		service.sendResponseMessage(header, rsp);
	}
	
	public static final int sendCommand(FStruct req, FStruct rsp, int msgType, int timeOut){
	    // The target is the network element ID read from the request; if it equals INVALID_ID
	    // nothing is sent and -1 is returned, otherwise the service's result is returned.
	    int neID = TENEMgrProxy.getNEIDFromReq(req);
	    if(neID != TECommConstants.INVALID_ID) {
	        return service.sendMessage(msgType, neID, req, rsp, timeOut);
	    }
		return -1;
	}
	
	public static final void sendRequest(FStruct req, TEAbstractMultiPkgReceiver receiver, int cmdCode, int msgTimeOut){
	    int neID = TENEMgrProxy.getNEIDFromReq(req);
	    // Builds an asynchronous multi-package handle for the element named in the request and
	    // sends it with the given timeout; the receiver is handed to the service along with the
	    // request.
	    AbstractMultiPkgCommHandle handle = service.getAsyncCommHandle(cmdCode, neID, req, receiver);
	    handle.send(msgTimeOut);
	}
	
	public static final int sendAsyncRequest(MSGHead header, FStruct req, int timeOut){
	    // Sends with no listener attached, only a timeout.
	    return service.sendAsyncMessage(header, req, null, timeOut);
	}
	
	/**
	 * 根据收到的数据包产生回复消息头
	 * 
	 * @param data
	 *            收到的数据包
	 * @return 回复消息头对象
	 */
	public static final MSGHead CreateMsgHead(MSGPacketExt data) {
		// Builds the reply header by copying the received packet's sender process ID, handle and
		// module into the receiver fields, so the reply is addressed back to the originator; the
		// command code and command handle are kept.
		MSGHead head = new MSGHead();
		head.cmdCode = data.getCmdCode();
		head.cmdHandle = data.mheader.senderCmdHandle;
		head.receiverProcID = data.mheader.senderProcID;
		head.receiverProcHandle = data.mheader.senderProcHandle;
		head.receiverModule = data.mheader.senderModule;
		return head;
	}
	
	public static final void addMessageListener(int type, TENoticeReceiver listerner){
		service.addMessageListener(type, listerner);
	}
	
	public static final void sendEvent(FStruct req, TEProcID procID, int msgType){
		// Sends one request marked as non-broadcast to the given process through the service's
		// broadcast send call, with no response object.
		MSGHead head = new MSGHead();
		head.cmdCode = msgType;
		head.receiverProcID = procID.getProcID();
        head.msgType = TECommConstants.MessageType.REQUESTNOTBROADCAST;
		head.receiverProcHandle = procID.getProcHandle();
		head.msgType = TECommConstants.MessageType.REQUESTNOTBROADCAST;
		service.sendBroadcastMessage(head, req);
	}
	
	
	public static final void sendEvent(FStruct req, ArrayList<TEProcID> procIDList, int msgType){
		// Sends the same request to each process in list order; a null list throws before anything
		// is sent.
		Iterator<TEProcID> iter = procIDList.iterator(); 
		while (iter.hasNext())
		{
			TEProcID procID = iter.next();
			sendEvent(req, procID, msgType);
		}
	}

	public final static void sendCommand(FStruct req, MSGSyncReceiver rec, TEProcID procID, int msgType){
		MSGHead head = new MSGHead();
		head.cmdCode = msgType;
		head.receiverProcID = procID.getProcID();
		head.msgType = TECommConstants.MessageType.REQUESTNOTBROADCAST;
		head.receiverProcHandle = procID.getProcHandle();
		service.sendMessage(head, req, rec);
	}
	
	public final static void sendRequest(FStruct req, TEResponseReceiver receiver, TEProcID procID, int msgType){
		MSGHead head = new MSGHead();
		head.cmdCode = msgType;
		head.receiverProcID = procID.getProcID();
		head.msgType = TECommConstants.MessageType.REQUESTNOTBROADCAST;
		head.receiverProcHandle = procID.getProcHandle();
		service.sendAsyncMessage(head, req, receiver);
	}

	/**
	 * Forwards to sendRequest with no receiver.
	 */
	public static void sendMessage(TEProcID procID, FStruct req, int msgType){
		sendRequest(req, null, procID, msgType);
	}
	
	public final static int sendCommand(MSGHead head, FStruct req, FStruct rsp)
    {
        return service.sendMessage(head, req, rsp);
    }
	
    public final static int sendCommand(TEProcID procID, FStruct req, FStruct rsp, int msgType)
    {
        MSGHead head = new MSGHead();
        head.cmdCode = msgType;
        head.receiverProcID = procID.getProcID();
        head.msgType = TECommConstants.MessageType.REQUESTNOTBROADCAST;
        head.receiverProcHandle = procID.getProcHandle();
        return service.sendMessage(head, req, rsp);
    }
    public final static int sendCommand(TEProcID procID, FStruct req, FStruct rsp, int msgType,int timeOut)
    {
        MSGHead head = new MSGHead();
        head.cmdCode = msgType;
        head.receiverProcID = procID.getProcID();
        head.msgType = TECommConstants.MessageType.REQUESTNOTBROADCAST;
        head.receiverProcHandle = procID.getProcHandle();
        return service.sendMessage(head, req, rsp,timeOut);
    }
    public final static int sendCommand(int ip,TEProcID procID, FStruct req, FStruct rsp, int msgType, int timeOut)
    {
    	MSGHead head = new MSGHead();
		head.cmdCode = msgType;
		head.receiverProcID = procID.getProcID();
		head.msgType = TECommConstants.MessageType.REQUESTNOTBROADCAST;
		head.receiverProcHandle = procID.getProcHandle();
		// Adds senderProcIP from ip on top of the usual process-addressed header.
		head.senderProcIP = ip;
		return service.sendMessage(head, req, rsp,timeOut);
    }
    public final static int sendCommand(int neid,int ip,TEProcID procID, FStruct req, FStruct rsp, int msgType, int timeOut)
    {
    	MSGHead head = new MSGHead();
		head.cmdCode = msgType;
		head.receiverProcID = procID.getProcID();
		head.msgType = TECommConstants.MessageType.REQUESTNOTBROADCAST;
		head.receiverProcHandle = procID.getProcHandle();
		head.senderProcIP = ip;
		
		// When the shared service is the native element proxy, its singleton is called with neid
		// as well; any other service gets the header alone, and neid is not used.
		if(service instanceof TEJniNEProxyService)
            return TEJniNEProxyService.getInstance().sendMessage(neid, head, req, rsp, timeOut);
		else
		    return service.sendMessage(head, req, rsp,timeOut);
    }
    
    public final static void sendCommand(IProxyService proxy, MSGHead head, FStruct req, AbstractMultiPkgReceiver rec){
    	
        // A null proxy falls back to the shared service.
        if (proxy == null)
        {
            proxy = service;
        }
        AbstractMultiPkgCommHandle hand = proxy.getCommHandle(head, req, rec);
		// The send type and wait strategy are set on the handle before send() transmits.
		hand.setSendType(TECommConstants.MessageType.REQUESTNOTBROADCAST);
		hand.setWaitStrategy(0);
		hand.send();
    }
    public final static void sendRequest(FStruct req, TEAbstractMultiPkgReceiver receiver, TEProcID procID, int msgType, MSGHead head){
        // Fills the caller's header in place with msgType and the target process, but leaves the
        // header's message type as the caller set it.
        head.cmdCode = msgType;
        head.receiverProcID = procID.getProcID();
        
        head.receiverProcHandle = procID.getProcHandle();
        AbstractMultiPkgCommHandle handle = service.getAsyncCommHandle(head, req, receiver);
        // Nothing is sent when the service returns no handle.
        if(null != handle)
        {
            handle.setSendType(0);
            handle.send();            
        }
        
    }
	
    
    public final static void sendEventNBI(FStruct req, int msgType){
    	// Each sendEventXxx helper from here on sends through sendEvent to one fixed process ID
    	// constant.
    	sendEvent(req, NBI_PROCID, msgType);
    }
	
	public final static void sendEventCorba(FStruct req, int msgType){
		sendEvent(req, CORBA_PROCID, msgType);
	}
	
	public final static void sendEventClient(FStruct req, int msgType){
		sendEvent(req, CLIENT_PROCID, msgType);
	}
	
	public final static void sendEventCache(FStruct req, int msgType){
		sendEvent(req, CACHE_PROCID, msgType);
	}
	
	public final static void sendEventTopo(FStruct req, int msgType){
		sendEvent(req, TOPO_PROCID, msgType);
	}
	
	public final static void sendEventEthE2E(FStruct req, int msgType){
	    sendEvent(req, ETHE2E_PROCID, msgType);
	}
	/**
	 * L3VPN诊断发给e2e
	 * @param req
	 * @param msgType
	 */
	public final static void sendEventL3vpnDiagnoseToE2E(FStruct req, int msgType){
	    sendEvent(req, L3VPNE2E_PROCID, msgType);
	}
    /**
     * 
     * 获取asncomm
     * 
     * @return 通信代理服务
     */
    public final static IProxyService getASNComm()
    {
        // Exposes the shared service so callers can reach calls that are not wrapped here.
        return service;
    }
    
    public final static int sendAsyncMessage(MSGHead head, FStruct data, MSGListener listener)
    {
        return service.sendAsyncMessage(head, data, listener);
    }
    
    public final static int sendAsyncMessage(MSGHead head, FStruct data, MSGListener listener,int timeout)
    {
        return service.sendAsyncMessage(head, data, listener,timeout);
    }
    
    public final static int sendAsyncMessage(int cmdCode,int neid,FStruct request,MSGListener listener, int timeout)
    {
        // Addresses the target by network element ID instead of by a header.
        return service.sendAsyncMessage(cmdCode, neid, request, listener, timeout);
    }
    
    /**
     * 将指定网元进程的handle和procID设置到procID结构中
     * 
     * @param neid
     *            网元ID
     * @param procID
     *            存放返回的进程Handle和procID信息
     * @return 若返回非0,表示失败
     */
    public final static int getProcID(int neid, TEProcID procID)
    {
        ProcessInfo processInfo = new ProcessInfo();
        // procID is filled only when the lookup returns 0; on any other result procID is left
        // unchanged and that code is returned.
        int ret = TEProxyUtil.getProcessInfoFromNEID(neid, processInfo);
        if(ret == 0){
            procID.setProcHandle(processInfo.getProcHandle());
            procID.setProcID(processInfo.getProcID());
        }
        return ret;
    }
    /**
     * 
     * 跨域透传EM到NM的网元进程消息
     * @param msgType
     * @param req
     * @param rsp
     * @param neuuid
     * @param procID  网元上报消息的进程ID（必填）
     * @return
     */
    public final static int sendMsgCrossEMandNM(int msgType,FStruct req, FStruct rsp,String neuuid, TEProcID procID ){
        // Delegates to NMPHYProxyService.sendPhyCommand, which addresses the element by UUID
        // instead of by ID.
        return NMPHYProxyService.sendPhyCommand(msgType, req, rsp, neuuid,procID, new int[]{20});
    }
}
