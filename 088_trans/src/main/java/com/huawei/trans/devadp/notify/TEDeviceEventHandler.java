/*
 * Reports NE addresses of type NELSRID to another module when TEEthGne devIP values or
 * MplsCommonCfg mplsLsrID values change, and neUploadNotify runs the same logic. handleChanges
 * reads the TEEthGne record first, handling creates, devIP modifications and deletes. It then
 * reads the MplsCommonCfg record, handling only mplsLsrID modifications. Each change becomes a map
 * from id to address, which is passed to releaseIPRpt and then to addIPRpt. addIPRpt sends only a
 * reliable change report, with no occupy request, while releaseIPRpt sends a synchronous release
 * request and logs its response.
 */
package com.huawei.trans.devadp.notify;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_trans_unitedmgr_ipalloc.QAsnPortIpUseStaChgRpt;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPortIpInfo;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnReleasePortIpReq;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devadp.common.TEAsnAdpConstants;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportFrameOnMoChanged;
import com.huawei.vmf.adapter.framework.syncdata.INEUploadHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import java.math.BigInteger;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEDeviceEventHandler extends EventReportFrameOnMoChanged implements
		INEUploadHandler {
	private static final Logger LOGGER = LoggerFactory
			.getLogger(TEDeviceEventHandler.class);

	private static final int CMD_RELEASEIP = 11536371;
	
	/**
	 * Filled once in the static block; the framework learns both tracked types through
	 * getTrackMoType.
	 */
	private static final Collection<Class<? extends MO>> MOTYPES = new ArrayList<Class<? extends MO>>();
	static {
		MOTYPES.add(TEEthGne.class);
		MOTYPES.add(MplsCommonCfg.class);
	}

	public Collection<Class<? extends MO>> getTrackMoType() {
		return MOTYPES;
	}

	@Override
	public void handleChanges(Context context) throws VMFException {
		IMOChangeRecord<TEEthGne> ethGneChanges = context
				.getChangeRecord(TEEthGne.class);
		if (ethGneChanges != null) {
			if (ethGneChanges.hasCreate()) {
				Set<TEEthGne> ethGnes = ethGneChanges.getCreates();
				if (ethGnes != null && !ethGnes.isEmpty()) {
					LOGGER.info("[TEDeviceEventHandler]------ne ip add");
					// Keyed by device id, so if two created objects share an id, only the IP put
					// last is kept.
					Map<Integer, String> id2IpAddressMap = new HashMap<Integer, String>();
					for (TEEthGne ethGne : ethGnes) {
						id2IpAddressMap.put(ethGne.getDevID(),
								ethGne.getDevIP());
					}
					addIPRpt(id2IpAddressMap);
				}
			}
			if (ethGneChanges.hasModify()) {
				Collection<TEEthGne> ethGnes = ethGneChanges
						.getPropertyChangedMO(new String[] { "devIP" });
				if (null != ethGnes && !ethGnes.isEmpty()) {
					LOGGER.info("[TEDeviceEventHandler]------ne ip modify");
					Map<Integer, String> addIpMap = new HashMap<Integer, String>();
					Map<Integer, String> deleteIpMap = new HashMap<Integer, String>();
					// Old and new values are handled independently, so a change that has only a
					// new value still produces an add entry.
					for (TEEthGne tEEthGne : ethGnes) {
						PropertyChangeItem property = ethGneChanges
								.getPropertyChangeItem(tEEthGne,
										"devIP");
						// A null old or new IP value is skipped, so nothing is released or
						// occupied for it.
						if (null != property) {
							if (null != property.getOldValue()) {
								deleteIpMap.put(tEEthGne.getDevID(), property
										.getOldValue().toString());
							}
							if (null != property.getNewValue()) {
								addIpMap.put(tEEthGne.getDevID(), property
										.getNewValue().toString());
							}
						}
					}
					// The release is sent before the add. If a map is empty, its method still
					// sends a message carrying an empty list.
					releaseIPRpt(deleteIpMap);
					addIPRpt(addIpMap);
				}
			}
			if (ethGneChanges.hasDelete()) {
				Set<TEEthGne> ethGnes = ethGneChanges.getDeletes();
				Map<Integer, String> deleteIpMap = new HashMap<Integer, String>();
				if (ethGnes != null && !ethGnes.isEmpty()) {
					LOGGER.info("[TEDeviceEventHandler]------ne ip delete");
					for (TEEthGne ethGne : ethGnes) {
						deleteIpMap.put(ethGne.getDevID(), ethGne.getDevIP());
					}
					releaseIPRpt(deleteIpMap);
				}
			}
		}
		
		// The MplsCommonCfg record is read whether or not any TEEthGne change exists, so both
		// types are handled in the same call.
		IMOChangeRecord<MplsCommonCfg> mplsCommonCfgChanges = context
				.getChangeRecord(MplsCommonCfg.class);
		if (null != mplsCommonCfgChanges) {
			getLogger().info("[TEDeviceEventHandler]------MO:MplsCommonCfg;");
			Collection<MplsCommonCfg> mplsCommonCfgs = mplsCommonCfgChanges
					.getPropertyChangedMO(new String[] { "mplsLsrID" });
			// This return leaves handleChanges entirely. The TEEthGne work has already run by this
			// point, but any code added after this block would be skipped as well.
			if (null == mplsCommonCfgs || mplsCommonCfgs.isEmpty()) {
				return;
			}

			Map<Integer, String> addIpMap = new HashMap<Integer, String>();
			Map<Integer, String> deleteIpMap = new HashMap<Integer, String>();
			for (MplsCommonCfg mplsCommonCfg : mplsCommonCfgs) {
				PropertyChangeItem property = mplsCommonCfgChanges
						.getPropertyChangeItem(mplsCommonCfg,
								"mplsLsrID");
				if (null != property) {
					// A missing old LSR id is recorded as an empty string rather than skipped, so
					// a release entry is still built for that device.
					deleteIpMap
							.put(mplsCommonCfg.getDevID(),
									(null != property.getOldValue()) ? property
											.getOldValue().toString() : "");
					addIpMap.put(mplsCommonCfg.getDevID(), property
							.getNewValue().toString());
				}
			}
			releaseIPRpt(deleteIpMap);
			addIPRpt(addIpMap);
		}
		
	}

	/**
	 * Builds one QAsnPortIpInfo per entry into a single change report and sends it as a reliable
	 * event. No synchronous occupy request is made here.
	 */
	private void addIPRpt(Map<Integer, String> id2IpAddressMap)
			throws VMFException {
		QAsnPortIpUseStaChgRpt portIpUseStaChgRpt = new QAsnPortIpUseStaChgRpt();
		for (Map.Entry<Integer, String> entry : id2IpAddressMap.entrySet()) {
			int neId = entry.getKey();
			String devIP = entry.getValue();
			QAsnPortIpInfo portIpInfo = new QAsnPortIpInfo();
			portIpInfo.allocErrCode = 0;
			try {
				portIpInfo.portIp = BigInteger.valueOf(TECommonUtils
						.ipAsLong(devIP));
			} catch (UnknownHostException e) {
				LOGGER.error("", e);
			}
			// 4294967295 (2147483647 * 2 + 1), the value with all 32 bits set, computed in long so
			// the product cannot overflow int.
			portIpInfo.ipMask = BigInteger.valueOf(Integer.MAX_VALUE * 2L + 1);
			portIpInfo.portIndex.neID = neId;
			// For example, NE id 7 gives the bytes of "NE=7".
			portIpInfo.portIndex.strFDN = ("NE=" + neId).getBytes();
			portIpInfo.portIndex.strMOC = "NE".getBytes();
			portIpUseStaChgRpt.olstIpPort.add(portIpInfo);
		}
		// Every report from this class is tagged NELSRID, including those built from TEEthGne
		// devIP changes.
		portIpUseStaChgRpt.poIPType = TEAsnAdpConstants.IP_TYPE_ENUM.NELSRID;
		LOGGER.info("send neip change to united!QAsnPortIpUseStaChgRpt:{}",portIpUseStaChgRpt.toString());
		new MdpSessionImpl()
				.sendReliableEvent(
						69816,
						portIpUseStaChgRpt);
	}

	/**
	 * Builds the same entries as addIPRpt into one release request. It sends the request
	 * synchronously with command CMD_RELEASEIP and receiver module 0, then logs the response
	 * whatever the return code.
	 */
	private void releaseIPRpt(Map<Integer, String> id2IpAddressMap)
			throws VMFException {
		int cmdCode = CMD_RELEASEIP;
		byte receiverModule = 0;
		QAsnReleasePortIpReq req = new QAsnReleasePortIpReq();
		for (Map.Entry<Integer, String> entry : id2IpAddressMap.entrySet()) {
			QAsnPortIpInfo portIpInfo = new QAsnPortIpInfo();
			int neId = entry.getKey();
			String devIP = entry.getValue();
			portIpInfo.allocErrCode = 0;
			try {
				portIpInfo.portIp = BigInteger.valueOf(TECommonUtils
						.ipAsLong(devIP));
			} catch (UnknownHostException e) {
				LOGGER.error("", e);
			}
			portIpInfo.ipMask = BigInteger.valueOf(Integer.MAX_VALUE * 2L + 1);
			portIpInfo.portIndex.neID = neId;
			portIpInfo.portIndex.strFDN = ("NE=" + neId).getBytes();
			portIpInfo.portIndex.strMOC = "NE".getBytes();
			req.olstPortIp.add(portIpInfo);
		}
		req.poIPType = TEAsnAdpConstants.IP_TYPE_ENUM.NELSRID;
		LOGGER.info("send neip change to united!QAsnReleasePortIpReq:{}",req.toString());
		QAsnErrInfoReturn rsp = new QAsnErrInfoReturn();
		IMessageSession session = new MdpSessionImpl();
		int rt = session.sendSyncMessage(
				'\u0bce',
				receiverModule, cmdCode, req, rsp);
		// A non-zero code is logged rather than thrown, so the response log below still runs.
		if (rt != 0) {
			LOGGER.error("sendSyncMessage returns:" + rt);
		}
		getLogger().info("send neip change to united!QAsnReleasePortIpRsp is:{}",
				AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
	}

	/**
	 * Reuses handleChanges with the upload's Context and does not read dataSyncSNNode. A
	 * VMFException is logged at debug level and not rethrown.
	 */
	@Override
	public void neUploadNotify(DataSyncSNNode dataSyncSNNode,
			Context context) {
		try {
			handleChanges(context);
		} catch (VMFException e) {
			getLogger().debug(
					"neUploadNotify error, errorcode=" + e.getErrorCode());
		}
	}

}
