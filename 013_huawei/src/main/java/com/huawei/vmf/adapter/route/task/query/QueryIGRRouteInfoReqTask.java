/*
 * Answers a query for the IS-IS and OSPF settings of interfaces given by port index. executeTask
 * turns each port index into an Interface. queryAndBindIsisInfo and queryAndBindOspfInfo each look
 * up matching database records in two stages and attach them to those interfaces as key
 * references. encode then reads the references back to build the response. The steps share no
 * state except those references, so encode must run after both binds.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIGPIfAndIpInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIGPRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIGPRouteInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnISISRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnOSPFRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIGRRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIGRRouteInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Network;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * query IGR route info (IS-IS and OSPF) of the requested interfaces
 */
public class QueryIGRRouteInfoReqTask extends
		AbstractQTask<QAsnQueryIGRRouteInfoReq, QAsnQueryIGRRouteInfoRsp> {
	/**
	 * Separator that joins key parts. With devID "D1", vrID 0 and ifName "GE0/0/1", a key reads
	 * "D1_0_GE0/0/1". Keys of different types only match because every gene* helper uses it the
	 * same way.
	 */
	private static final String LINE = "_";

	private static final OssLog LOGGER = OssLogFactory.getLogger(QueryIGRRouteInfoReqTask.class);

	/**
	 * Starts with result code 0 and overwrites it on empty input or a VMFException. The response
	 * list is filled only when both binds and encode finish.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void executeTask(QAsnQueryIGRRouteInfoReq message, QAsnQueryIGRRouteInfoRsp result,
			Task task) {
		result.result.result = 0;

		if (CollectionUtils.isEmpty(message.lstIfInfo)) {
			// A null or empty interface list ends the task with this fixed code and no route list.
			result.result.result = 1107499878;
			return;
		}

		List<Interface> reqIfms = new ArrayList<Interface>(message.lstIfInfo.size());
		InterfaceFdnParser ifmFdn = new InterfaceFdnParser();
		// Port indexes whose interface has no name are logged and dropped, so the response can
		// have fewer entries than the request.
		for (int index = 0; index < message.lstIfInfo.size(); index++) {
			QAsnIGPIfAndIpInfo asn = (QAsnIGPIfAndIpInfo) message.lstIfInfo.get(index);
			Interface ifm = ifmFdn.getIndexMo(asn.portIndex);
			if (StringUtil.isEmpty(ifm.getIfName())) {
				getLogger().error(
						"QAsnQueryIGRRouteInfoReq req portIndex hasnot ifname:"
								+ StringUtil.globalString(asn.portIndex.strFDN));
				continue;
			}
			reqIfms.add(ifm);
		}

		// Order matters here: encode only reads what the two binds attached. A VMFException from
		// any query sets the result code to the exception's code and skips encode.
		try {
			queryAndBindIsisInfo(reqIfms);
			queryAndBindOspfInfo(reqIfms);
			encode(reqIfms, result);
		} catch (VMFException e) {
			result.result.result = e.getErrorCode();
			getLogger().error("QAsnQueryIGRRouteInfoReq error:" + e);
		}
	}

	/**
	 * Looks up in two stages. It first finds IS-IS circuits matching each interface by device, VR
	 * and interface name. It then finds the IS-IS sites for the instances those circuits belong
	 * to. Each found circuit is attached to its interface, and each found site to its circuit.
	 * Interfaces with no circuit get nothing.
	 */
	private void queryAndBindIsisInfo(Collection<Interface> ifms) throws VMFException {
		Map<String, Interface> ifmMap = new HashMap<String, Interface>();
		Map<String, IsCircuit> isCircuitMap = new HashMap<String, IsCircuit>();
		Map<String, IsSite> isSiteMap = new HashMap<String, IsSite>();
		List<IsCircuit> isCircuitIndex = new ArrayList<IsCircuit>(ifms.size());
		for (Interface ifm : ifms) {
			// Interfaces with the same key overwrite each other in the map, so only the last one
			// of such a group gets bound.
			ifmMap.put(geneIfmKey(ifm), ifm);
			IsCircuit isisIf = new IsCircuit();
			isisIf.setDevID(ifm.getDevID());
			isisIf.setVrID(ifm.getVrID());
			isisIf.setIfName(ifm.getIfName());
			isCircuitIndex.add(isisIf);
		}
		// These names select which properties of the probe objects form the query condition. They
		// match the three setters used above.
		String[] isCircuitFieldNames = new String[] {"devID", "vrID", "ifName" };
		Collection<IsCircuit> isCircuitList = DaoFactory
				.getInstance()
				.getDefaultDao(DaoFactory.VMF_DB, null)
				.queryByFields(IsCircuit.class, isCircuitFieldNames, isCircuitIndex, false);

		// With no circuits there is no site query, and the binding loop below attaches nothing.
		if (!CollectionUtils.isEmpty(isCircuitList)) {
			List<IsSite> isSiteIndex = new ArrayList<IsSite>(isCircuitList.size());
			for (IsCircuit isIfData : isCircuitList) {
				isCircuitMap.put(geneIsCircuitKey(isIfData), isIfData);
				IsSite isSite = new IsSite();
				isSite.setDevID(isIfData.getDevID());
				isSite.setVrID(isIfData.getVrID());
				isSite.setInstanceId(isIfData.getInstanceId());
				isSiteIndex.add(isSite);
			}

			String[] siteFieldNames = new String[] { "devID", "vrID", "instanceId" };
			Collection<IsSite> IsSiteList = DaoFactory.getInstance()
					.getDefaultDao(DaoFactory.VMF_DB, null)
					.queryByFields(IsSite.class, siteFieldNames, isSiteIndex, true);
			if (!CollectionUtils.isEmpty(IsSiteList)) {
				for (IsSite isSite : IsSiteList) {
					isSiteMap.put(geneIsSiteKey(isSite), isSite);
				}
			}
		}

		// geneIfmKey and geneIsCircuitKey build the same devID_vrID_ifName form, which lets an
		// interface find its circuit.
		for (Map.Entry<String, Interface> ifmKV : ifmMap.entrySet()) {
			Interface ifm = ifmKV.getValue();
			IsCircuit isCircuit = isCircuitMap.get(ifmKV.getKey());
			if (isCircuit != null) {
				ifm.addKeyRefMo(isCircuit);
				// The circuit-based geneIsSiteKey overload gives devID_vrID_instanceId, the same
				// key used to fill the site map.
				IsSite isSite = isSiteMap.get(geneIsSiteKey(isCircuit));
				if (isSite != null) {
					isCircuit.addKeyRefMo(isSite);
				}
			}
		}
	}

	/**
	 * Uses the same two-stage scheme as the IS-IS lookup. It finds OSPF area interfaces by device,
	 * VR and name, then OSPF networks by device, VR, area and process.
	 */
	private void queryAndBindOspfInfo(Collection<Interface> ifms) throws VMFException {
		Map<String, Interface> ifmMap = new HashMap<String, Interface>();
		Map<String, AreaInterface> areaMap = new HashMap<String, AreaInterface>();
		Map<String, Network> networkMap = new HashMap<String, Network>();
		List<AreaInterface> areaInterfaceIndex = new ArrayList<AreaInterface>(ifms.size());
		for (Interface ifm : ifms) {
			ifmMap.put(geneIfmKey(ifm), ifm);
			AreaInterface ospfIf = new AreaInterface();
			ospfIf.setDevID(ifm.getDevID());
			ospfIf.setVrID(ifm.getVrID());
			ospfIf.setIfName(ifm.getIfName());
			areaInterfaceIndex.add(ospfIf);
		}
		String[] areaInterfaceFieldNames = new String[] { "devID", "vrID", "ifName" };
		Collection<AreaInterface> areaIfList = DaoFactory
				.getInstance()
				.getDefaultDao(DaoFactory.VMF_DB, null)
				.queryByFields(AreaInterface.class, areaInterfaceFieldNames, areaInterfaceIndex,
						false);
		// With no area interfaces there is no network query, and no interface gets OSPF data.
		if (!CollectionUtils.isEmpty(areaIfList)) {
			List<Network> networkIndex = new ArrayList<Network>(areaIfList.size());
			for (AreaInterface ospfIfData : areaIfList) {
				areaMap.put(geneAreaKey(ospfIfData), ospfIfData);
				Network network = new Network();
				network.setDevID(ospfIfData.getDevID());
				network.setVrID(ospfIfData.getVrID());
				network.setAreaId(ospfIfData.getAreaId());
				network.setProcessId(ospfIfData.getProcessId());
				networkIndex.add(network);
			}

			String[] networkFieldNames = new String[] { "devID", "vrID", "areaId", "processId" };
			Collection<Network> networks = DaoFactory.getInstance()
					.getDefaultDao(DaoFactory.VMF_DB, null)
					.queryByFields(Network.class, networkFieldNames, networkIndex, true);
			if (!CollectionUtils.isEmpty(networks)) {
				for (Network network : networks) {
					networkMap.put(geneNetworkKey(network), network);
				}
			}
		}

		for (Map.Entry<String, Interface> ifmKV : ifmMap.entrySet()) {
			Interface ifm = ifmKV.getValue();
			AreaInterface area = areaMap.get(ifmKV.getKey());
			if (area != null) {
				ifm.addKeyRefMo(area);

				Network network = networkMap.get(geneNetworkKey(area));
				if (network != null) {
					area.addKeyRefMo(network);
				}
			}
		}
	}

	/**
	 * Each interface yields one entry, even with no IS-IS or OSPF data. In that case the matching
	 * field is null.
	 */
	private void encode(Collection<Interface> ifms, QAsnQueryIGRRouteInfoRsp result) {
		result.lstIGPRouteInfo = new QAsnIGPRouteInfoList();
		InterfaceFdnParser fdnParser = new InterfaceFdnParser();
		for (Interface ifm : ifms) {
			QAsnIGPRouteInfo info = new QAsnIGPRouteInfo();
			info.portIndex = fdnParser.getUniResID(ifm);
			info.poISISInfo = encodeIsisInfo(ifm);
			info.poOSPFInfo = encodeOspfInfo(ifm);
			result.lstIGPRouteInfo.add(info);
		}
	}

	/**
	 * Uses only the first bound circuit and the first bound site. Without a site, the level field
	 * is left as the new object holds it.
	 */
	private QAsnISISRouteInfo encodeIsisInfo(Interface ifm) {
		List<IsCircuit> isCircuits = ifm.getKeyRefMos(IsCircuit.class);
		if (!CollectionUtils.isEmpty(isCircuits)) {
			IsCircuit isCircuit = isCircuits.iterator().next();
			QAsnISISRouteInfo asn = new QAsnISISRouteInfo();
			asn.iISISID = AsnUtil.bigIntegerValue(isCircuit.getInstanceId());
			asn.iISISIfCostLevel1 = AsnUtil.bigIntegerValue(isCircuit.getLevel1Cost());
			asn.iISISIfCostLevel2 = AsnUtil.bigIntegerValue(isCircuit.getLevel2Cost());
			List<IsSite> isSites = isCircuit.getKeyRefMos(IsSite.class);
			if (!CollectionUtils.isEmpty(isSites)) {
				IsSite isSite = isSites.iterator().next();
				asn.iISISLevel = AsnUtil.bigIntegerValue(isSite.getIsLevel());
			}
			return asn;
		}
		return null;
	}

	private QAsnOSPFRouteInfo encodeOspfInfo(Interface ifm) {
		List<AreaInterface> areas = ifm.getKeyRefMos(AreaInterface.class);
		if (!CollectionUtils.isEmpty(areas)) {
			AreaInterface area = areas.iterator().next();
			QAsnOSPFRouteInfo asn = new QAsnOSPFRouteInfo();
			// Defaults are filled first, so any field not set below, including the area after a
			// failed conversion, still carries a value.
			AsnUtil.setDefaultAsnValue(asn);
			asn.iOSPFID = AsnUtil.bigIntegerValue(area.getProcessId());
			try {
				// The area ID string goes through ipAsLong. A conversion failure is logged and the
				// remaining fields are still encoded.
				asn.iOSPFArea = AsnUtil.bigIntegerValue(IpAddressUtil.ipAsLong(area.getAreaId()));
			} catch (UnknownHostException e) {
				LOGGER.error("QueryIGRRouteInfoReqTask encodeOspfInfo error",e);
			}
			asn.iOSPFIfCost = AsnUtil.bigIntegerValue(area.getConfigCost());
			
			List<Network> networks = area.getKeyRefMos(Network.class);
			if (!CollectionUtils.isEmpty(networks)) {
				Network network = networks.iterator().next();
				// Network address and wildcard mask come only from the first bound network.
				// Without a network they keep their defaults.
				asn.iOSPFNetworkAddress = AsnUtil.getBytes(network.getIpAddress());
				asn.iOSPFNetworkWildcardMask = AsnUtil.getBytes(network.getWildcardMask());
			}
			return asn;
		}
		return null;
	}

	/**
	 * Must build the same form as geneIsCircuitKey and geneAreaKey, because the binds look records
	 * up by this key.
	 */
	private String geneIfmKey(Interface ifm) {
		return ifm.getDevID() + LINE + ifm.getVrID() + LINE + ifm.getIfName();
	}

	private String geneIsCircuitKey(IsCircuit isCircuit) {
		return isCircuit.getDevID() + LINE + isCircuit.getVrID() + LINE + isCircuit.getIfName();
	}

	/**
	 * This overload taking a circuit must match the IsSite overload below part for part, or
	 * circuits never find their sites.
	 */
	private String geneIsSiteKey(IsCircuit isCircuit) {
		return isCircuit.getDevID() + LINE + isCircuit.getVrID() + LINE + isCircuit.getInstanceId();
	}

	private String geneIsSiteKey(IsSite isSite) {
		return isSite.getDevID() + LINE + isSite.getVrID() + LINE + isSite.getInstanceId();
	}

	private String geneAreaKey(AreaInterface area) {
		return area.getDevID() + LINE + area.getVrID() + LINE + area.getIfName();
	}

	/**
	 * Builds the key from a queried network record. It must match the AreaInterface overload
	 * below.
	 */
	private String geneNetworkKey(Network network) {
		return network.getDevID() + LINE + network.getVrID() + LINE + network.getProcessId()
				+ LINE + network.getAreaId();
	}

	private String geneNetworkKey(AreaInterface area) {
		return area.getDevID() + LINE + area.getVrID() + LINE + area.getProcessId() + LINE
				+ area.getAreaId();
	}
}
