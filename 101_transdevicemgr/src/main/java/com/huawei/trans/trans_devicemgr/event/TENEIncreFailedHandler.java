/*
 * Handles the asynchronous incremental-sync result event for an NE and republishes the NE's state
 * with a sync flag. processEvent maps the "IncreSyncResult" string to a sync state and merges it
 * into the NE's stored "cSyncState" attribute. It then sets reserved0 in a freshly built
 * node-state request from the merged value. When the NE's "cConfigState" is 2, the request goes to
 * the NM, to clients over MDP, to topology status and over the ASN.1 channel. Whenever a result is
 * present, the topology state is reported, either through NodeStat2TopoStatus and sendNotification
 * or as JSON over REST, chosen by isV8Status().
 */
package com.huawei.trans.trans_devicemgr.event;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.topo.TopoStatusUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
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
import java.util.Iterator;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 增量同步结果处理handler
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.common.devicecache.INCRESYNC_FAILED_EVENT", type = NemgrEventType.ASYNC_EVENT)
public class TENEIncreFailedHandler implements IEventListener {

	/**
	 * Command code that sendNotification places in the header for the topology state update.
	 */
	private static final int TOPO_CMD_UPDATE_STATE_BY_EMS = 0x108;

	private final Logger logger = LoggerFactory.getLogger(TENEIncreFailedHandler.class);

	public static final int SYNC_STATUS_YES = 0;
	public static final int SYNC_STATUS_NO = 1;
	public static final int CONFIG_STATUS_NO = 1;
	/**
	 * Values read from the "cConfigState" attribute; only CONFIG_STATUS_YES lets processEvent push
	 * the state to the NM, to clients and over the ASN.1 channel.
	 */
	public static final int CONFIG_STATUS_YES = 2;

	/**
	 * Values of the stored "cSyncState" attribute. The event alone yields only "0" or "1". "3" is
	 * written only by the 2->3 merge, and "2" only by the 3->2 merge or when it is already stored.
	 */
	private static final String HAS_SYNC_STATE = "0";
	private static final String NOT_SYNC_STATE_VRP = "1";
	private static final String NOT_SYNC_STATE_USP = "2";
	private static final String NOT_SYNC_BOTH = "3";
	private static final String SYNC_STATE_FLAG = "cSyncState";

	@Override
	public EventResponse processEvent(IEvent event) {
		if (event instanceof MapEvent) {
			MapEvent incresyncEvent = (MapEvent) event;
			int neID = incresyncEvent.getNeID();
			// Without "IncreSyncResult", nothing is updated or sent and an empty response is
			// returned; a present value is cast to String.
			Object obj = incresyncEvent.getObject("IncreSyncResult");
			if (obj != null) {
				String increSyncResult = (String) obj;
				String syncState = HAS_SYNC_STATE;
				// Only the exact string "INCRE_SUCCESS" counts as synced; any other result becomes
				// "1".
				if ("INCRE_SUCCESS".equals(increSyncResult)) {
					syncState = HAS_SYNC_STATE;
				} else {
					syncState = NOT_SYNC_STATE_VRP;
				}
				// The login status feeds the builder that creates the request below.
				int loginStatus = TEServiceCenter.getNeLoginStatusService().getNeLoginStatus(neID);
				MapIfFreshNodeStatNtf neStateRefreshNtf = new MapIfFreshNodeStatNtf();

				MapIfFreshNodeStatReq nodeStatReq = TENEStateAsnBuilder.getNeStateReqForNew(neID, loginStatus);
				TETransNE transNe = TEServiceCenter.getTENEListIF().getTransNE(neID);
				if (transNe != null) {
					// Defaults to CONFIG_STATUS_NO when the attribute cannot be read, so an NE
					// with no stored config state is not pushed below.
					int configState = CONFIG_STATUS_NO;
					Result<String> result = transNe.getDynamicAttr("cConfigState");
					if (result.isSucess() && (result.getResultObj() != null)) {
						// The stored text must parse as an integer.
						configState = Integer.parseInt(result.getResultObj());
					}
					result = transNe.getDynamicAttr(SYNC_STATE_FLAG);
					if (result.isSucess() && (result.getResultObj() != null)) {
						logger.info("Get the sync state from DB. SyncState:{} ", result.getResultObj());
						// Stored "0" or "1" is replaced by the new state outright. Stored "2" with
						// a failed result becomes "3", and stored "3" with a success becomes "2".
						// Other pairs keep the stored value; for example, stored "2" with a
						// success stays "2", and stored "3" with a failure stays "3".
						if (HAS_SYNC_STATE.equals(result.getResultObj())
								|| NOT_SYNC_STATE_VRP.equals(result.getResultObj())) {
							logger.info("Refresh VRP sync result to :{}", syncState);
							transNe.setDynamicAttr(SYNC_STATE_FLAG, syncState);
						} else if (NOT_SYNC_STATE_USP.equals(result.getResultObj()) && NOT_SYNC_STATE_VRP.equals(
								syncState)) {
							logger.info("Refresh VRP sync result. 2->3");
							transNe.setDynamicAttr(SYNC_STATE_FLAG, NOT_SYNC_BOTH);
						} else if (NOT_SYNC_BOTH.equals(result.getResultObj()) && HAS_SYNC_STATE.equals(
								syncState)) {
							logger.info("Refresh VRP sync result. 3->2");
							transNe.setDynamicAttr(SYNC_STATE_FLAG, NOT_SYNC_STATE_USP);
						} else {
							logger.info("Refresh VRP sync result.Keep it!");
						}
					} else {
						logger.info("Get the sync state from DB failed. neID:{}", neID);
					}
					// The attribute is read again after the merge. reserved0 becomes 0 only when
					// it reads "0", and 1 for "1", "2" or "3". If the read fails, reserved0 keeps
					// the builder's value.
					result = transNe.getDynamicAttr(SYNC_STATE_FLAG);
					if (result.isSucess() && (result.getResultObj() != null)) {
						if (HAS_SYNC_STATE.equals(result.getResultObj())) {
							nodeStatReq.nodeStatus.reserved0 = BigInteger.valueOf(0);
						} else {
							nodeStatReq.nodeStatus.reserved0 = BigInteger.valueOf(1);
						}
					}

					// Only here is the request added to neStateRefreshNtf, so for other config
					// states or an unknown NE the notification stays empty.
					if (configState == CONFIG_STATUS_YES) {
						neStateRefreshNtf.add(nodeStatReq);
						TEEMSideNEStatusSender.getInstance().sendSingleNEStatusToNM(neStateRefreshNtf);
						// 通过sendMessageToClient接口上报网元状态
						try {
							logger.info("Send nestatus data to client");
							(new MdpSessionImpl()).sendMessageToClient(2109466, neStateRefreshNtf);
							// All sends share one try, so a VMFException from sendMessageToClient
							// skips both sendTopoStatus and the ASN.1 send, and the failure is
							// only logged.
							TopoStatusUtil.sendTopoStatus(neStateRefreshNtf);
							TEASN1CommMgr.sendMessage(TEASN1CommMgr.PUBLIC_PROCID, neStateRefreshNtf, 2109466);

							logger.info("class:{},{}", neStateRefreshNtf.getClass().getName(),
								AsnUtil.toString(neStateRefreshNtf, AsnUtil.getAsnPrintTruncateSize()));
						} catch (VMFException e) {
							logger.error("Send nestatus data to client,but it is failed.", e);
						}
					}
				}
				// This runs even when transNe is null or the config state is not 2. The ASN.1
				// branch builds its list from neStateRefreshNtf, which may then hold no request;
				// the JSON branch uses nodeStatReq directly.
				if (!TESysManagerBean.getInstance().isV8Status()) {
					AsnTopoStatusInfoReq devStatusInfo = new AsnTopoStatusInfoReq();
					NodeStat2TopoStatus(devStatusInfo, neStateRefreshNtf);
					sendNotification(devStatusInfo, '\u0fcb', (byte) 0, TOPO_CMD_UPDATE_STATE_BY_EMS);
					logger.info("sendNtfToPubSvc devStatusInfo={}", devStatusInfo);
				} else {
					JSONObject jsonObject = new JSONObject();
					JSONArray jsonArray = new JSONArray();
					jsonArray.addAll(TopoStatusUtil.getJSONObject(nodeStatReq));
					jsonObject.put("objectStates", jsonArray);
					RestfulUtil.post("/rest/topology/v3/states", jsonObject.toString());

				}
			}
		}

		// An empty EventResponse is returned on every path, including input that is not a
		// MapEvent.
		return new EventResponse();
	}

	/**
	 * Converts every request in the notification into a topology status entry keyed "NE=<devID>",
	 * with one AsnSeviceState (status, mask, position) per attribute, and appends it to
	 * devStatusInfo; an empty notification adds nothing. Example: commuState 2 gives status 3,
	 * configState 1 gives 0, and preconfigState 1 gives 1.
	 */
	protected void NodeStat2TopoStatus(AsnTopoStatusInfoReq devStatusInfo,
		MapIfFreshNodeStatNtf neStateRefreshNtf) {

		Iterator<MapIfFreshNodeStatReq> e = neStateRefreshNtf.iterator();
		while (e.hasNext()) {
			MapIfFreshNodeStatReq nodeStatReq = e.next();
			AsnTopoStatusInfo info = new AsnTopoStatusInfo();
			info.strObjID = (new String("NE=" + nodeStatReq.devID)).getBytes();

			// 通信状态
			AsnSeviceState commState = new AsnSeviceState();
			// Any communication state other than 1 maps to 3.
			commState.iStatus = BigInteger.valueOf(1 == nodeStatReq.nodeStatus.commuState.intValue() ? 1 : 3);
			commState.iStatusMask = BigInteger.valueOf(0x0F);
			commState.iPos = BigInteger.valueOf(0);
			info.oStatus.add(commState);

			// 网元工程态
			AsnSeviceState neengState = new AsnSeviceState();
			// Any positive engineering status collapses to 0x20; otherwise 0.
			neengState.iStatus = BigInteger.valueOf(
				nodeStatReq.nodeStatus.neengineeringstatus.intValue() > 0 ? 0x20 : 0);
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
			// The config flag is inverted: 0 becomes 1 and anything else becomes 0.
			confState.iStatus = BigInteger.valueOf(nodeStatReq.nodeStatus.configState.intValue() == 0 ? 1 : 0);
			confState.iStatusMask = BigInteger.valueOf(0x200200);
			confState.iPos = BigInteger.valueOf(1);
			info.oStatus.add(confState);

			// 预配状态
			AsnSeviceState preconfState = new AsnSeviceState();
			preconfState.iStatus = BigInteger.valueOf(
				nodeStatReq.nodeStatus.preconfigState.intValue() == 1 ? 1 : 0);
			preconfState.iStatusMask = BigInteger.valueOf(0x200400);
			preconfState.iPos = BigInteger.valueOf(1);
			info.oStatus.add(preconfState);

			// 登录状态
			AsnSeviceState loginState = new AsnSeviceState();
			// Login state is copied unchanged.
			loginState.iStatus = BigInteger.valueOf(nodeStatReq.nodeStatus.loginState.intValue());
			loginState.iStatusMask = BigInteger.valueOf(0x200000);
			loginState.iPos = BigInteger.valueOf(1);
			info.oStatus.add(loginState);
			devStatusInfo.add(info);
		}
	}

	/**
	 * Builds the header from procID, taskmgr and cmd and sends rpt as an MDP notification.
	 * Communication and runtime exceptions are logged with the header and the struct and then
	 * swallowed.
	 */
	protected void sendNotification(FStruct rpt, char procID, byte taskmgr, int cmd) {
		MSGHead head = MSGCommon.getMSGHead(procID, taskmgr, cmd);
		try {
			(new MdpSessionImpl()).sendNotification(head, rpt);// 发消息给拓扑
		} catch (MdpCommunicationException e) {
			logger.error("send notification error. head=" + head + ", rpt=" + AsnUtil.toString(rpt), e);
		} catch (RuntimeException e) {
			logger.error("send notification error, May can not get MDP proxy servcie. head=" + head + ", rpt= " +
				AsnUtil.toString(rpt), e);
		}
	}
}
