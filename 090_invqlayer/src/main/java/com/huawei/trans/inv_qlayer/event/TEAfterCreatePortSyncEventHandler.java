/*
 * Handles the synchronous after-create-port event. It reads the created ports, the user id, an
 * optional uploaded NE id and a script-import flag from the map event. For each port, unless the
 * import came from a script, a "cSignalType" equal to TE_Signal_Optical is overwritten with the
 * port type of the matching logical port queried over netconf. The ports are then encoded into a
 * create-port report, which goes out as a reliable event, as two notifications plus a refresh
 * message, and as a dynamic-board notification built from the ports' slots. When an uploaded NE id
 * is present, a second dynamic-board notification for that NE follows. A VMFException is logged,
 * and the response code is 0 in every case.
 */
package com.huawei.trans.inv_qlayer.event;

import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCreatePortRpt;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.cpportmgr.impl.netconf.TELogicEntityNetconf;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardNEInfo;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardNftoC;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.trans.inv_qlayer.task.GetDynBoardTask;
import com.huawei.trans.inv_qlayer.translator.QAsnTransPortListTranslator;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.asn.AsnViewPerformancePara;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MSGCommon;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.AFTER_CREATE_PORT_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEAfterCreatePortSyncEventHandler implements IEventListener {

    private final Logger logger = LoggerFactory.getLogger(TEAfterCreatePortSyncEventHandler.class);

    /**
     * Instance field, not written by processEvent; each event uses its own local flag, which only
     * a non-null "isScriptImport" entry sets.
     */
    boolean isScriptImport = false;
    /**
     * Value of the "cSignalType" attribute that triggers the netconf logical-port lookup in
     * processEvent.
     */
    public static final int TE_Signal_Optical = 1;

    @Override
    public EventResponse processEvent(IEvent event) {
        if (event instanceof MapEvent) {
            MapEvent afterDeleteEvent = (MapEvent) event;
            // The port list is stored under the key List.class.getName(). When it is null, the
            // report and notifications are skipped and only the uploaded-NE step can run.
            List<TETransPort> portList = (List<TETransPort>) afterDeleteEvent.getObject(List.class.getName());
            int userId = (int) ((MapEvent) event).getObject("userid");
            int uploadNeID = 0;
            // A missing "uploadSuccess" entry leaves uploadNeID at 0, which suppresses the
            // NE-level dynamic-board notification further down.
            if (null != ((MapEvent) event).getObject("uploadSuccess")) {
            	uploadNeID = (int) ((MapEvent) event).getObject("uploadSuccess");
            }
            boolean isScriptImport = false;
            if(afterDeleteEvent.getObject("isScriptImport") != null) {
            	isScriptImport = (boolean) afterDeleteEvent.getObject("isScriptImport");
            }

            QAsnCreatePortRpt rpt = new QAsnCreatePortRpt();
            rpt.userID = userId;
            try {
                if(null!=portList){
                	//netconf补充逻辑端口信号类型
                	for(TETransPort port : portList){
                		Result<String> r=port.getDynamicAttr("cSignalType");
                		// A port is updated only when its attribute read succeeded and the event
                		// is not a script import. Otherwise the attribute is encoded as it stands.
                		if(r.isSucess()&&!isScriptImport){
                			int type=Integer.valueOf((String)r.getResultObj());
                			if(type==TE_Signal_Optical){
                				// 查询逻辑板子其上所有端口信息
            					Result<Collection<LogicPort>> neRes = TELogicEntityNetconf.getInstance()
            							.queryLogicPort(port.getDevID(), port.getSubrackid(), port.getSlotid());
            					if (neRes.isSucess() && neRes.getResultObj() != null) {
            						// 逻辑板子其上所有端口信息
            						Iterator<LogicPort> iter = neRes.getResultObj().iterator();
            						while (iter.hasNext()) {
            							LogicPort lp = iter.next();
            							// A logical port matches when its parent relative position
            							// equals this port's id. If several match, the last one in
            							// iteration order sets the attribute. If none match, the
            							// value stays at TE_Signal_Optical. Example: port id 3
            							// with logical ports at parent positions 1 and 3 takes the
            							// port type of the second.
            							if (port.getPortid() == lp.getParentRelPosition().intValue()) {
            								port.setDynamicAttr("cSignalType", String.valueOf(lp.getPortType()));
            							}
            						}
            					}
                			}
                		}
                	}
                    // The encoding runs after the loop, so the report carries the signal types
                    // replaced above.
                    QAsnTransPortListTranslator portListTransLator = new QAsnTransPortListTranslator(portList);
                    rpt.portInfoList = portListTransLator.encodeQAsnPortInfoList(null);
                    logger.info(
                        rpt.getClass().getName() + "=" + AsnUtil.toString(rpt, AsnUtil.getRequestAsnPrintTruncateSize()));
                    IMessageSession session = new MdpSessionImpl();
                    // All sends share one try block. If this reliable event throws, the
                    // notifications, the dynamic-board message and the uploaded-NE step are all
                    // skipped.
                    session.sendReliableEvent(2191397, rpt);
                    // 拓扑渲染刷新时，发送notification
                    sendNotification(rpt, session);
                    //eml_Config业务自动渲染
                    sendDynBoardNftoC(afterDeleteEvent, portList);
                }
				// This step runs even when portList was null, but not after a VMFException thrown
				// above.
				if (0 != uploadNeID) {
					List<TETransNE> nelist = new ArrayList<TETransNE>();
					INEListService neService = TEServiceCenter.getTENEListIF();
					// Without an NE list service, sendNEDynBoardNftoC is still called, with an
					// empty list.
					if (neService != null) {
						TETransNE ne = neService.getNE(uploadNeID);
						nelist.add(ne);
					}
					sendNEDynBoardNftoC(nelist);
				}
            } catch (VMFException e) {
                logger.error("[TEDeployLogicBoardAction_sendDeleteBoarRpt]send delete rpt failed!",e);
            }
        }
        return new EventResponse(event, 0);
    }

    /**
     * 拓扑渲染刷新时，发送notification
     */
    private void sendNotification(QAsnCreatePortRpt rpt, IMessageSession session)
        throws VMFException
    {
        // The same report and event code go out under two message heads that differ only in their
        // first two arguments.
        MSGHead head = MSGCommon.getMSGHead('\u03c0', (byte) 0, 2191397);

        session.sendNotification(head, rpt);

        head = MSGCommon.getMSGHead('\u0bcf', (byte) 8, 2191397);
        session.sendNotification(head, rpt);

        // The client refresh message uses device id 0, the name "refreshEntity", both resource
        // types -1 and an empty resource id.
        AsnViewPerformancePara para = new AsnViewPerformancePara();
        para.iDevID = BigInteger.valueOf(0);
        para.strDevName = "refreshEntity".getBytes();
        para.iResMainType = BigInteger.valueOf(-1);
        para.iResSubType = BigInteger.valueOf(-1);
        para.strResID = "".getBytes();
        session.sendMessageToClient(32304, para);
        logger.info("[TEAfterCreatePortSyncEventHandler]send notification finish!");

    }

    /**
     * Builds one AsnDynBoardNftoC for a single NE from the ports' boards and sends it both as an
     * async message and to clients. An empty or null list, or one that yields no boards, sends
     * nothing.
     */
    private void sendDynBoardNftoC(MapEvent event, List<TETransPort> portList){
    	if(portList == null || portList.isEmpty()){
    		return;
    	}

    	AsnDynBoardNftoC rpt = new AsnDynBoardNftoC();
        AsnUtil.setDefaultAsnValue(rpt);
        rpt.result.isSuccess = true;
        //构造AsnDynBoardNEInfo
        AsnDynBoardNEInfo neInfo = new AsnDynBoardNEInfo();
        // The event's NE id takes priority. When it is 0, the first port's device id is used
        // instead. Example: event NE id 0 and first port device 17 gives neInfo.neID = 17.
        if(event.getNeID() != 0) {
        	neInfo.neID = BigInteger.valueOf(event.getNeID());
        }else {
        	neInfo.neID = BigInteger.valueOf(portList.get(0).getDevID().intValue());
        }
        // neInfo is listed in the report before any boards are encoded. The same object is then
        // passed to GetDynBoardTask.encodeAsnDynBoardNEInfo.
        rpt.neList.add(neInfo);

        //构造AsnDynBoardInfo
        List<TETransBoard> boardList = new ArrayList<TETransBoard>();
        getBoardListByPortList(portList, boardList);
        if(boardList.isEmpty()){
        	return;
        }
        GetDynBoardTask.encodeAsnDynBoardNEInfo(boardList, neInfo, neInfo.neID.intValue());
        IMessageSession session = new MdpSessionImpl();
        byte deskID = 0;
        // The notification is sent twice: once through the async session message and once through
        // TEASN1CommMgr to clients, both under event code 2105357.
        session.sendAyncMessage('\u0fc6', deskID, 2105357,rpt);
        logger.info("Send the TECMDCODE_QUERY_DYNBOARD event to eml_Cache. EventId = 2105357");
        TEASN1CommMgr.sendEventClient(rpt, 2105357);
    }

    /**
     * 根据PortList组成boardlist
     */
    private void getBoardListByPortList(List<TETransPort> portList, List<TETransBoard> boardList){
    	int slotId = 0;
    	if(portList == null || portList.isEmpty() ||
    			boardList == null) {
    		return;
    	}
    	int cptype = 0;
    	List<Integer> slotList = new ArrayList<>();
    	// Boards are keyed by slot id alone. The first port seen in a slot supplies its device and
    	// subrack, and later ports in that slot are skipped. Example: ports in slots 2, 2 and 5
    	// yield two boards, for slots 2 and 5.
    	for(TETransPort teport: portList) {
    		slotId = teport.getSlotid();
    		if(slotList.isEmpty()) {
    			slotList.add(slotId);
    			// The board type comes from TEConfigurationDataMgr, looked up by device and slot,
    			// and is narrowed to int.
    			cptype = (int) TEConfigurationDataMgr.getInstance().getBoardType(teport.getDevID(), slotId);
    			TETransBoard cp = new TETransBoard(teport.getDevID(), teport.getSubrackid(), slotId, cptype);
                boardList.add(cp);
    		} else {
    			if(slotList.contains(slotId)) {
    				continue;
    			}
    			slotList.add(slotId);
    			cptype = (int) TEConfigurationDataMgr.getInstance().getBoardType(teport.getDevID(), slotId);
    			TETransBoard cp = new TETransBoard(teport.getDevID(), teport.getSubrackid(), slotId, cptype);
                boardList.add(cp);
    		}
    	}
    }
    /**发送dynBoard给eml_config和eml_cache
     */
    private void sendNEDynBoardNftoC(List<TETransNE> nelist) {
    	// Starts from the ASN default values and marks the result successful.
    	// GetDynBoardTask.getDynBoardData then fills in the board data for the given NEs, which
    	// may be an empty list.
    	AsnDynBoardNftoC ntf = new AsnDynBoardNftoC();
		AsnUtil.setDefaultAsnValue(ntf);
		ntf.result.isSuccess = true;
		GetDynBoardTask.getDynBoardData(nelist, ntf);
		// 给eml_config发送通知，刷新页面
		IMessageSession session = new MdpSessionImpl();
		byte deskID = 0;
		session.sendAyncMessage('\u0fc6', deskID, 2105357,ntf);
		logger.info("Send the TECMDCODE_QUERY_DYNBOARD event to eml_Cache. EventId = 2105357");
		TEASN1CommMgr.sendEventClient(ntf, 2105357);
    }
}
