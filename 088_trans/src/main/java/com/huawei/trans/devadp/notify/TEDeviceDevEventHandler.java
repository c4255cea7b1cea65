/*
 * Reports NE IP addresses to another module whenever DevSysInfo objects are created, have devIP
 * modified, or are deleted. handleChanges sorts the change record into maps from device id to IP.
 * Creates go to addIPRpt and deletes go to releaseIPRpt. A devIP modification first releases the
 * old address and then adds the new one. addIPRpt sends a reliable change report and then a
 * synchronous occupy request, both built from the same entries. releaseIPRpt sends one synchronous
 * release request. Both methods tag the IP type as NEIP and log a non-zero return code instead of
 * throwing.
 */
package com.huawei.trans.devadp.notify;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_trans_unitedmgr_ipalloc.QAsnPortIpUseStaChgRpt;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnOccupyIPReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnOccupyIPRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPortIpInfo;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnReleasePortIpReq;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devadp.common.TEAsnAdpConstants;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;

import java.math.BigInteger;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEDeviceDevEventHandler extends AbstractMOChangeListener
{

	private static final Logger LOGGER = LoggerFactory
			.getLogger(TEDeviceEventHandler.class);

	/**
	 * Command code that releaseIPRpt uses for its synchronous release request.
	 */
	private static final int CMD_RELEASEIP = 11536371;

	/**
	 * The framework routes only DevSysInfo changes here, through getTrackMoType.
	 */
	private static final Collection<Class<? extends MO>> MOTYPES = Arrays
			.asList(new Class[] { DevSysInfo.class });

	public Collection<Class<? extends MO>> getTrackMoType() {
		return MOTYPES;
	}

	public void handleChanges(Context context) throws VMFException {
		IMOChangeRecord<DevSysInfo> devChanges = context
				.getChangeRecord(DevSysInfo.class);
		// When there is no change record for DevSysInfo, all three branches are skipped and
		// nothing is sent.
		if (devChanges != null) {
			if (devChanges.hasCreate()) {
				Set<DevSysInfo> ethGnes = devChanges.getCreates();
				if (ethGnes != null && !ethGnes.isEmpty()) {
					LOGGER.info("[TEDeviceEventHandler]------ne ip add");
					// Keyed by device id, so if two created objects share an id, only the IP put
					// last is kept.
					Map<Integer, String> id2IpAddressMap = new HashMap<Integer, String>();
					for (DevSysInfo ethGne : ethGnes) {
						id2IpAddressMap.put(ethGne.getDevID(), ethGne.getDevIP());
					}
					addIPRpt(id2IpAddressMap);
				}
			}
			if (devChanges.hasModify()) {
				Collection<DevSysInfo> ethGnes = devChanges
						.getPropertyChangedMO(new String[] { "devIP" });
				if (null != ethGnes && !ethGnes.isEmpty()) {
					LOGGER.info("[TEDeviceEventHandler]------ne ip modify");
					Map<Integer, String> addIpMap = new HashMap<Integer, String>();
					Map<Integer, String> deleteIpMap = new HashMap<Integer, String>();
					// The DAO is fetched once and reused for every changed device in the loop.
					IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
					for (DevSysInfo devSysInfo : ethGnes) {
						Collection<TEEthGne> teEthGnes = dao.queryByNeID(
								TEEthGne.class,
								Arrays.asList(new Integer[] { devSysInfo.getDevID() }), true);
						// Only devices that have a TEEthGne stored under their NE id take part in
						// a modification. Any other device is logged and skipped.
						if (CollectionUtils.isEmpty(teEthGnes)) {
							getLogger().error(
									"Cannot find TEEthGne!NeId is:"
											+ devSysInfo.getDevID());
							continue;
						}
						PropertyChangeItem property = devChanges
								.getPropertyChangeItem(
										devSysInfo,
										"devIP");
						// Both the old and the new value must be present; otherwise the device
						// gets neither a release entry nor an add entry.
						if (null != property
								&& null != property.getOldValue()
								&& null != property.getNewValue()) {
							deleteIpMap
									.put(devSysInfo.getDevID(),
											property.getOldValue().toString());
							addIpMap.put(devSysInfo.getDevID(), property
									.getNewValue().toString());
						}

					}
					// The release is sent before the add. Both calls are made even if every device
					// was skipped, which sends requests with empty lists.
					releaseIPRpt(deleteIpMap);
					addIPRpt(addIpMap);
				}
			}
			if (devChanges.hasDelete()) {
				Set<DevSysInfo> ethGnes = devChanges.getDeletes();
				Map<Integer, String> deleteIpMap = new HashMap<Integer, String>();
				if (ethGnes != null && !ethGnes.isEmpty()) {
					LOGGER.info("[TEDeviceEventHandler]------ne ip delete");
					for (DevSysInfo ethGne : ethGnes) {
						// The address released is the one the deleted object reports through
						// getDevIP.
						deleteIpMap.put(ethGne.getDevID(), ethGne.getDevIP());
					}
					releaseIPRpt(deleteIpMap);
				}
			}
		}
	}

	/**
	 * Builds one QAsnPortIpInfo per map entry and puts that same object into both the change
	 * report and the occupy request. It then sends the report as a reliable event, followed by the
	 * synchronous occupy request, which fills rsp.
	 */
	private void addIPRpt(Map<Integer, String> id2IpAddressMap)
			throws VMFException {
		QAsnPortIpUseStaChgRpt portIpUseStaChgRpt = new QAsnPortIpUseStaChgRpt();
		QAsnOccupyIPReq occupyIPReq = new QAsnOccupyIPReq();
		for (Map.Entry<Integer, String> entry : id2IpAddressMap.entrySet()) {
			int neId = entry.getKey();
			String devIP = entry.getValue();
			QAsnPortIpInfo portIpInfo = new QAsnPortIpInfo();
			portIpInfo.allocErrCode = 0;
			try {
				portIpInfo.portIp = BigInteger.valueOf(TECommonUtils
						.ipAsLong(devIP));
			} catch (UnknownHostException e) {
				// An IP that cannot be parsed is only logged. The entry is still added, with
				// portIp left as the new QAsnPortIpInfo holds it.
				LOGGER.error("", e);
			}
			// Integer.MAX_VALUE * 2L + 1 is 2147483647 * 2 + 1 = 4294967295, the value with all 32
			// bits set. The L suffix does the multiplication in long arithmetic so it cannot
			// overflow int.
			portIpInfo.ipMask = BigInteger.valueOf(Integer.MAX_VALUE * 2L + 1);
			portIpInfo.portIndex.neID = neId;
			// The FDN is the text NE= followed by the id; for example, NE id 42 gives the bytes of
			// "NE=42".
			portIpInfo.portIndex.strFDN = ("NE=" + neId).getBytes();
			portIpInfo.portIndex.strMOC = "NE".getBytes();
			portIpUseStaChgRpt.olstIpPort.add(portIpInfo);
			occupyIPReq.olstOccuIP.add(portIpInfo);
		}
		portIpUseStaChgRpt.poIPType = TEAsnAdpConstants.IP_TYPE_ENUM.NEIP;
		occupyIPReq.poIPType = TEAsnAdpConstants.IP_TYPE_ENUM.NEIP;
		LOGGER.info("send neip change to united!QAsnPortIpUseStaChgRpt:{}",portIpUseStaChgRpt.toString());
		new MdpSessionImpl()
				.sendReliableEvent(
						69816,
						portIpUseStaChgRpt);
		QAsnOccupyIPRsp rsp = new QAsnOccupyIPRsp();
		int rt = new MdpSessionImpl()
				.sendSyncMessage(
						'\u0bce',
						(byte) 0,
						11537564, occupyIPReq, rsp);
		// A non-zero return is only logged. The caller sees no exception, and rsp is not read
		// after the call.
		if (rt != 0) {
			LOGGER.error("sendSyncMessage returns:" + rt);
		}
	}

	/**
	 * Builds its entries exactly as addIPRpt does and sends them in one synchronous release
	 * request. The response is logged after the call whatever rt is.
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
		req.poIPType = TEAsnAdpConstants.IP_TYPE_ENUM.NEIP;
		LOGGER.info("send neip change to united!QAsnReleasePortIpReq:{}",req.toString());
		QAsnErrInfoReturn rsp = new QAsnErrInfoReturn();
		int rt = new MdpSessionImpl().sendSyncMessage(
				'\u0bce',
				receiverModule, cmdCode, req, rsp);
		if (rt != 0) {
			LOGGER.error("sendSyncMessage returns:" + rt);
		}
		LOGGER.info("send neip change to united!QAsnReleasePortIpRsp is:{}",
				AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
	}
}
