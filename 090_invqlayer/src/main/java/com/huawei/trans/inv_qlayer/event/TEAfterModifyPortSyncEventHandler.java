/*
 * After ports are modified, this synchronous handler drops ports whose NE is in import-script
 * status and encodes the rest into a QAsnSetPortInfoReq stamped with the event's user id. It sends
 * that request as a reliable event, then builds one AsnDynBoardNftoC from the boards behind those
 * ports. The flow is processEvent, then sendDynBoardNftoC, which calls getBoardListByPortList to
 * turn the port list into one board per distinct slot. processEvent returns response code 0
 * whether or not anything is sent; a VMFException is only logged.
 */
package com.huawei.trans.inv_qlayer.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSetPortInfoReq;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardNEInfo;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardNftoC;
import com.huawei.trans.inv_qlayer.task.GetDynBoardTask;
import com.huawei.trans.inv_qlayer.translator.QAsnTransPortListTranslator;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 端口修改后的同步事件处理：上报端口信息，并向客户端发送相关单板的动态数据
 */
@EventHandlerAnnotation(topic= "com.huawei.trans.cpportmgr.impl.AFTER_MOD_PORT_TOPIC",type=NemgrEventType.SYNC_EVENT)
public class TEAfterModifyPortSyncEventHandler implements IEventListener{
	
	private final Logger logger = LoggerFactory.getLogger(TEAfterModifyPortSyncEventHandler.class);
	
	@SuppressWarnings("unchecked")
	@Override
	public EventResponse processEvent(IEvent event) {
		// Events that are not a MapEvent are ignored but still get a response with code 0.
		if (event instanceof MapEvent) {
					
			MapEvent afterModifyEvent = (MapEvent)event;
			// The port list is stored under the fully qualified name of List as its key; if the
			// entry is missing, the iterator call below throws NullPointerException.
			List<TETransPort> portList = (List<TETransPort>)afterModifyEvent.getObject(List.class.getName());
			Iterator<?> iterator=portList.iterator();
			// Each port whose NE reports import-script status is removed through the iterator,
			// which avoids ConcurrentModificationException while filtering; a new TETransNE is
			// built for every port, even when device ids repeat.
			while(iterator.hasNext())
			{
				TETransPort portInfo = (TETransPort)iterator.next();
				int devID=portInfo.getDevID();
				TETransNE neobj=new TETransNE(devID);
				if(neobj.isImportScriptStatus())
				{
					iterator.remove();
				}
			}
			// If every port was filtered out, nothing is encoded or sent.
			if(portList.size()<=0)
			{
				return new EventResponse(event,0);
			}
			// The cast unboxes the "userid" value, so it must be an Integer; a null value throws
			// NullPointerException.
			int userId = (int)((MapEvent) event).getObject("userid");
			QAsnSetPortInfoReq changeRpt = new QAsnSetPortInfoReq();	
			changeRpt.userID = userId;
			
			try
			{
				QAsnTransPortListTranslator portListTransLator= new QAsnTransPortListTranslator(portList);		
				changeRpt.portInfoList = portListTransLator.encodeQAsnPortInfoList(null);
				logger.info(changeRpt.getClass().getName()+"="+AsnUtil.toString(changeRpt, AsnUtil.getRequestAsnPrintTruncateSize()));
				IMessageSession session = new MdpSessionImpl();
				// The dynamic board report shares this try block, so it is only sent after the
				// port request has been sent without a VMFException.
				session.sendReliableEvent(2621633, changeRpt);
				sendDynBoardNftoC(afterModifyEvent, portList);
				
			}catch(VMFException e)
			{
				logger.error("[TEDeployLogicBoardAction_sendModifyPortRpt]send SetPortInfoReq rpt failed!",e);
			}
		}
		return new EventResponse(event,0);
	}
	
	/**
	 * Builds a report with a single NE entry, fills that entry with the boards derived from the
	 * ports, and sends it twice. A null or empty list only logs a message.
	 */
	private void sendDynBoardNftoC(MapEvent event, List<TETransPort> portList) {
        if (portList != null && !portList.isEmpty()) {
        	AsnDynBoardNftoC rpt = new AsnDynBoardNftoC();
            AsnUtil.setDefaultAsnValue(rpt);
            rpt.result.isSuccess = true;
            AsnDynBoardNEInfo neInfo = new AsnDynBoardNEInfo();
            // An event NE id of 0 falls back to the first port's device id; for example, event NE
            // 0 with a first port on device 17 gives neID 17.
            if(event.getNeID() != 0) {
            	neInfo.neID = BigInteger.valueOf(event.getNeID());
            }else{
            	neInfo.neID = BigInteger.valueOf(portList.get(0).getDevID());
            }
            rpt.neList.add(neInfo);
            List<TETransBoard> boardList = new ArrayList<TETransBoard>();
            getBoardListByPortList(portList, boardList);
            // If no board could be derived, the method returns before anything is sent.
            if (boardList.isEmpty()) {
				logger.info("[TEAfterModifyPortSyncEventHandler] boardList empty");
				return;
			} 
            // neInfo is already in rpt.neList, so filling it here fills the report that is sent.
            GetDynBoardTask.encodeAsnDynBoardNEInfo(boardList, neInfo, neInfo.neID.intValue());
            IMessageSession session = new MdpSessionImpl();
            session.sendAyncMessage('\u0fc6', (byte)0, 2105357, rpt);
            // The same report goes out twice: once as an asynchronous message and once through
            // TEASN1CommMgr to the event client, both with code 2105357.
            TEASN1CommMgr.sendEventClient(rpt, 2105357);
            logger.info("[TEAfterModifyPortSyncEventHandler] sendEventClient");
        }else{
        	logger.info("[TEAfterModifyPortSyncEventHandler] portList null");
        }
    }

	/**
	 * Appends one TETransBoard per distinct slot id, in the order each slot is first seen, with
	 * the board type taken from TEConfigurationDataMgr. Only the slot id is used to deduplicate,
	 * so for ports in slots 3, 5, 3 it yields boards for slots 3 and 5. A later port on the same
	 * slot number but another device or subrack adds nothing.
	 */
	private void getBoardListByPortList(List<TETransPort> portList, List<TETransBoard> boardList) {
		if (portList == null || portList.isEmpty() || boardList == null) {
			logger.info("[TEAfterModifyPortSyncEventHandler] portList or boardList null");
			return;
		}
		int slotId = 0;
		int cptype = 0;
		List<Integer> slotList = new ArrayList<Integer>();

		for (TETransPort teport : portList) {
			slotId = teport.getSlotid();
			// The first port and each new slot go through the same steps; the empty check only
			// singles out the first port.
			if (slotList.isEmpty()) {
				slotList.add(slotId);
				cptype = TEConfigurationDataMgr.getInstance().getBoardType(teport.getDevID(), slotId);
				TETransBoard cp = new TETransBoard(teport.getDevID(), teport.getSubrackid(), slotId, cptype);
				boardList.add(cp);
			} else if (slotList.contains(slotId)) {
				continue;
			} else {
				slotList.add(slotId);
				cptype = TEConfigurationDataMgr.getInstance().getBoardType(teport.getDevID(), slotId);
				TETransBoard cp = new TETransBoard(teport.getDevID(), teport.getSubrackid(), slotId, cptype);
				boardList.add(cp);
			}
		}
	}

}
