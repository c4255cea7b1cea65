/*
 * Handles the asynchronous event raised after an NE's communication changes and pushes that NE's
 * current state out to subscribers. processEvent takes the NE ID and the "gnetype" value from the
 * MapEvent and passes both to sendNoticeNeState. That method builds one node-state request from
 * the login status and wraps it in a refresh notification. It sends the notification to the NM, to
 * clients over MDP, to topology status and over the ASN.1 channel. It then reports the same state
 * to topology, either as an ASN.1 notification built by NodeStat2TopoStatus and sent by
 * sendNotification or as a JSON post, depending on isV8Status().
 */
package com.huawei.trans.trans_devicemgr.event;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.topo.TopoStatusUtil;
import com.huawei.trans.common.util.restful.RestfulUtil;
import com.huawei.trans.devicemgr.devmgr.TEEMSideNEStatusSender;
import com.huawei.trans.devicemgr.util.TENEStateAsnBuilder;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatNtf;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatReq;
import com.huawei.trans.trans_devicemgr.TEServiceCenter;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.MdpCommunicationException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MSGCommon;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfo;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.TECreateNEHandler.AFTER_NECOMMU_CHANGE_TOPIC", type = NemgrEventType.ASYNC_EVENT)
public class AfterNeCommuChangeForCreateConnect implements IEventListener {

	protected static final Logger logger = LoggerFactory.getLogger(AfterNeCommuChangeForCreateConnect.class);

	/**
	 * Command code that sendNotification places in the message header for the topology state
	 * update.
	 */
	private static final int TOPO_CMD_UPDATE_STATE_BY_EMS = 0x108;

	public EventResponse processEvent(IEvent event) {
		MapEvent afterCreateNEEvent = (MapEvent) event;
		// The value is unboxed to int when passed on, so the event must carry "gnetype" as an
		// Integer.
		Integer gneType = (Integer) afterCreateNEEvent.getObject("gnetype");
		sendNoticeNeState(afterCreateNEEvent.getNeID(), gneType);
		// Always returns null; all sending and error logging happen in sendNoticeNeState.
		return null;
	}

	/**
	 * 下发网元状态到订阅者。
	 * 
	 * @param neID
	 * @param gneType
	 */
	private void sendNoticeNeState(int neID, int gneType) {
		MapIfFreshNodeStatNtf neStateRefreshNtf = new MapIfFreshNodeStatNtf();
		// The login status is fetched first because the builder uses it to fill the request.
		int loginStatus = TEServiceCenter.getNeLoginStatusService().getNeLoginStatus(neID);
		MapIfFreshNodeStatReq nodeStatReq = TENEStateAsnBuilder.getNeStateReqForNew(neID, loginStatus);

		// A gneType of 0 overrides whatever the builder derived and reports both communication and
		// login state as 1. NodeStat2TopoStatus later maps that commuState of 1 to topology status
		// 1.
		if (0 == gneType) {
			nodeStatReq.nodeStatus.commuState = BigInteger.valueOf(1);
			nodeStatReq.nodeStatus.loginState = BigInteger.valueOf(1);
		}
		// The notification holds exactly this one request, and every sender below reuses the same
		// object.
		neStateRefreshNtf.add(nodeStatReq);
		TEEMSideNEStatusSender.getInstance().sendSingleNEStatusToNM(neStateRefreshNtf);

		try {
			(new MdpSessionImpl()).sendMessageToClient(2109466, neStateRefreshNtf);
			// This call shares the try with sendMessageToClient, so a VMFException from the client
			// send skips it, and the exception is only logged.
			TopoStatusUtil.sendTopoStatus(neStateRefreshNtf);

		} catch (VMFException e) {
			logger.error("Send nestatus data to client,but it is failed.", e);
		}

		// This call sits outside the try, so the ASN.1 send still runs when the client send
		// failed.
		TEASN1CommMgr.sendMessage(TEASN1CommMgr.PUBLIC_PROCID, neStateRefreshNtf, 2109466);

		logger.info("class:{}, {}", neStateRefreshNtf.getClass().getName(),
			AsnUtil.toString(neStateRefreshNtf, AsnUtil.getAsnPrintTruncateSize()));
		// When isV8Status() is false, the state goes to topology as an ASN.1 status request;
		// otherwise it is posted as JSON over REST.
		if (!TESysManagerBean.getInstance().isV8Status()) {
			AsnTopoStatusInfoReq devStatusInfo = new AsnTopoStatusInfoReq();
			NodeStat2TopoStatus(devStatusInfo, nodeStatReq);
			sendNotification(devStatusInfo, '\u0fcb', (byte) 0, TOPO_CMD_UPDATE_STATE_BY_EMS);
			logger.info("sendNtfToPubSvc devStatusInfo={}", devStatusInfo);
		} else {
			JSONObject jsonObject = new JSONObject();
			JSONArray jsonArray = new JSONArray();
			// TopoStatusUtil.getJSONObject turns the single request into the entries of the
			// "objectStates" array posted to the topology states endpoint.
			jsonArray.addAll(TopoStatusUtil.getJSONObject(nodeStatReq));
			jsonObject.put("objectStates", jsonArray);
			RestfulUtil.post("/rest/topology/v3/states", jsonObject.toString());

		}
	}

	/**
	 * Converts one node-state request into a topology status entry and adds it to devStatusInfo.
	 * Each NE attribute becomes an AsnSeviceState with a status, a mask and a position;
	 * communication uses position 0 and the rest use position 1. Example: commuState 1,
	 * neengineeringstatus 2, configState 0 and preconfigState 0 give statuses 1, 0x20, gwType, 1,
	 * 0 and loginState.
	 */
	protected void NodeStat2TopoStatus(AsnTopoStatusInfoReq devStatusInfo, MapIfFreshNodeStatReq nodeStatReq) {

		AsnTopoStatusInfo info = new AsnTopoStatusInfo();
		// getBytes() uses the platform default charset; for a devID of 17 the object ID is
		// "NE=17".
		info.strObjID = (new String("NE=" + nodeStatReq.devID)).getBytes();

		// 通信状态
		AsnSeviceState commState = new AsnSeviceState();
		// Any communication state other than 1, including 0, maps to 3.
		commState.iStatus = BigInteger.valueOf(1 == nodeStatReq.nodeStatus.commuState.intValue() ? 1 : 3);
		commState.iStatusMask = BigInteger.valueOf(0x0F);
		commState.iPos = BigInteger.valueOf(0);
		info.oStatus.add(commState);

		// 网元工程态
		AsnSeviceState neengState = new AsnSeviceState();
		// Any positive engineering status collapses to 0x20, and zero or a negative value gives 0.
		neengState.iStatus = BigInteger.valueOf(nodeStatReq.nodeStatus.neengineeringstatus.intValue() > 0 ? 0x20 : 0);
		neengState.iStatusMask = BigInteger.valueOf(0xe0);
		neengState.iPos = BigInteger.valueOf(1);
		info.oStatus.add(neengState);

		// 网关类型
		AsnSeviceState gwState = new AsnSeviceState();
		gwState.iStatus = BigInteger.valueOf(nodeStatReq.nodeStatus.gwType.intValue());
		gwState.iStatusMask = BigInteger.valueOf(0x200100);
		gwState.iPos = BigInteger.valueOf(1);
		info.oStatus.add(gwState);

		// 配置态
		AsnSeviceState confState = new AsnSeviceState();
		// The config flag is inverted: configState 0 becomes 1 and every other value becomes 0.
		confState.iStatus = BigInteger.valueOf(nodeStatReq.nodeStatus.configState.intValue() == 0 ? 1 : 0);
		confState.iStatusMask = BigInteger.valueOf(0x200200);
		confState.iPos = BigInteger.valueOf(1);
		info.oStatus.add(confState);

		// 预配状态
		AsnSeviceState preconfState = new AsnSeviceState();
		// Only a preconfigState of 1 yields 1; every other value yields 0.
		preconfState.iStatus = BigInteger.valueOf(nodeStatReq.nodeStatus.preconfigState.intValue() == 1 ? 1 : 0);
		preconfState.iStatusMask = BigInteger.valueOf(0x200400);
		preconfState.iPos = BigInteger.valueOf(1);
		info.oStatus.add(preconfState);

		// 登录状态
		AsnSeviceState loginState = new AsnSeviceState();
		loginState.iStatus = BigInteger.valueOf(nodeStatReq.nodeStatus.loginState.intValue());
		loginState.iStatusMask = BigInteger.valueOf(0x200000);
		loginState.iPos = BigInteger.valueOf(1);
		info.oStatus.add(loginState);
		
		
		devStatusInfo.add(info);
	}

	/**
	 * Builds a header from procID, taskmgr and cmd and sends rpt as an MDP notification.
	 * MdpCommunicationException and RuntimeException are both logged with the header and the
	 * struct and then swallowed, so callers never see a send failure.
	 */
	protected void sendNotification(FStruct rpt, char procID, byte taskmgr, int cmd) {
		MSGHead head = MSGCommon.getMSGHead(procID, taskmgr, cmd);
		try {
			(new MdpSessionImpl()).sendNotification(head, rpt);// 发消息给拓扑
		} catch (MdpCommunicationException e) {
			logger.error("send notification error. head=" + head + ", rpt=" + AsnUtil.toString(rpt), e);
		} catch (RuntimeException e) {
			logger.error("send notification error, May can not get MDP proxy servcie. head=" + head + ", rpt= "
					+ AsnUtil.toString(rpt), e);
		}
	}

}
