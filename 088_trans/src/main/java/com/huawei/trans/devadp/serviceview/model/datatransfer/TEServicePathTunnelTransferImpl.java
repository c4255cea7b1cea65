/*
 * Converts a StaticTunnel managed object into a TEPathTreeObject node. transMOToNodeObject sets
 * the key, name, deploy status, direction, the four label values and CIR. getPeerNode resolves the
 * forward and backward next-hop IPs to interfaces. getProtectGroup queries the tunnel's protection
 * groups by FDN through the MPLS service. Each lookup reads the returned map with the same strings
 * it sent in the request. Failures are logged: a failed peer query leaves the peer vector unset,
 * and a failed group query yields an empty list.
 */
package com.huawei.trans.devadp.serviceview.model.datatransfer;

import com.huawei.trans.devadp.serviceview.inf.TEServicePathTransferInf;
import com.huawei.trans.devadp.serviceview.model.TEPathObjectKey;
import com.huawei.trans.devadp.serviceview.model.TEPathObjectNameKey;
import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * TE 将Tunnel模型转换为拓扑树的格式
 *
 */

public class TEServicePathTunnelTransferImpl implements
		TEServicePathTransferInf {

	private static final Logger logger = LoggerFactory
			.getLogger(TEServicePathTunnelTransferImpl.class);

	@Override
	public TEPathTreeObject transMOToNodeObject(TEPathObjectKey parentKey,
			VmfMO mo) {

		// 生成当前节点
		TEPathTreeObject node = new TEPathTreeObject();
		// The cast fails for any other VmfMO, and the device ID is unboxed here, so it must not be
		// null.
		StaticTunnel aTunnel = (StaticTunnel) mo;
		TEPathObjectKey nodeKey = new TEPathObjectKey(aTunnel.getDevID()
				.intValue(), 4136, aTunnel.getFdn());
		node.setCurNode(nodeKey);

		if (null != parentKey) {
			node.setParentNode(parentKey);
		}

		// Tunnel ID 7 named "T1" gives "Tunnel:7(T1)"; with a null tunnel name no name is set.
		if (null != aTunnel.getTunnelName()) {
			node.setName(
					"Tunnel:" + aTunnel.getTunnelId() + "(" + aTunnel.getTunnelName() + ")");
		}

		// 生成对端设备
		List<TEPathObjectNameKey> peerNode = getPeerNode(aTunnel.getDevID(),
				aTunnel);
		if (null != peerNode) {
			node.setPeerNodeVec(peerNode);
		}
		// 设置部署状态
		node.setDeployStatus(aTunnel.getDeployStatus());

		// 设置流量方向
		node.setDirection(aTunnel.getDirection());
		// The labels are always ordered forward in, forward out, backward in, backward out; string
		// concatenation prints a null label as "null" inside its brackets.
		node.setResourceInfo(
				"正向入标签[" + aTunnel.getForwardInLabel() + "]" + "," + "正向出标签" + "["
						+ aTunnel.getForwardOutLabel() + "]" + "," + "反向入标签" + "["
						+ aTunnel.getBackwardInLabel() + "]" + "," + "反向出标签" + "["
						+ aTunnel.getBackwardOutLabel() + "]");

		// 设置带宽CIR信息
		if (null != aTunnel.getCir()) {
			// With a null CIR setCir is never called here, unlike the PW and ring converters,
			// which write "--".
			node.setCir(String.valueOf(aTunnel.getCir()));
		}

		// 生成保护组
		List<TEPathObjectNameKey> protectGrp = getProtectGroup(
				aTunnel.getDevID(), aTunnel);
		// Safe to set directly, because getProtectGroup always returns a non-null list.
		node.setProtectGroupVec(protectGrp);

		return node;
	}

	public <T> List<TEPathObjectNameKey> getProtectGroup(int neID,
			T queryCondition) {
		IMplsService service = Activator.getService(IMplsService.class);
		Map<String, Collection<? extends VmfMO>> pgMap = null;
		Collection<? extends VmfMO> pgList = null;
		String fdn = ((StaticTunnel) queryCondition).getFdn();
		try {
			// The FDN is wrapped in a one-element list and later reused as the map key for this
			// tunnel's groups.
			pgMap = service.getTunnelTpInfo(Arrays.asList(fdn));
		} catch (VMFException e) {
			// Only logged; pgMap stays null and control falls through to the empty-list return.
			logger.error("query lag error", e);
		}
		if (pgMap != null) {
			pgList = pgMap.get(fdn);
		}

		// 判断保护组是否为空
		if (null != pgList && !pgList.isEmpty()) {
			// 生成返回对象
			List<TEPathObjectNameKey> protectGrp = new ArrayList<TEPathObjectNameKey>(pgList.size());

			// 生成保护组对象
			StringBuilder nodeNameBuilder = new StringBuilder();
			for (VmfMO pg : pgList) {
				// The shared builder is cleared per group so names do not run together.
				nodeNameBuilder.setLength(0);
				TEPathObjectNameKey lagObject = new TEPathObjectNameKey();
				PtnTunnelGroup tnlGroup = (PtnTunnelGroup) pg;
				// Protection tunnel "P1" with reverse "P1R" gives "Tunnel APS:P1(P1R)", keyed with
				// neID, type code 4151 and the group FDN.
				nodeNameBuilder.append("Tunnel APS:")
						.append(tnlGroup.getProtTnlName())
						.append("(").append(tnlGroup.getProtRvsTnlName())
						.append(")");
				lagObject.setObjName(nodeNameBuilder.toString());
				TEPathObjectKey nodeKey = new TEPathObjectKey(neID,
						4151, tnlGroup.getFdn());
				lagObject.setObjectKey(nodeKey);
				protectGrp.add(lagObject);
			}

			return protectGrp;
		}

		logger.error("lagList is null");
		// Covers query failure, an absent FDN key and an empty collection.
		return new ArrayList<TEPathObjectNameKey>(0);
	}

	public <T> List<TEPathObjectNameKey> getPeerNode(int neID,
			T queryCondition) {
		List<TEPathObjectNameKey> peerNodeList = new ArrayList<TEPathObjectNameKey>();
		StaticTunnel staticTunnel = (StaticTunnel) queryCondition;
		IInterfaceService iInterface = Activator
				.getService(IInterfaceService.class);
		Collection<String> ipList = new ArrayList<String>();
		// Only non-null next hops are queried; when forward and backward hops are equal, the same
		// IP is listed twice.
		if (null != staticTunnel.getForwardNextHop()) {
			ipList.add(staticTunnel.getForwardNextHop());
		}

		if (null != staticTunnel.getBackwardNextHop()) {
			ipList.add(staticTunnel.getBackwardNextHop());
		}

		Map<String, Collection<Interface>> ipMap = iInterface
				.queryInterfaceInfoListByIP(ipList);
		// A null or empty map returns null, so the caller skips the peer vector entirely.
		if (null == ipMap || ipMap.isEmpty()) {
			logger.error("query tunnel next hop fail,tunnel:{}",
					staticTunnel.getTunnelName());
			return null;
		}

		// 获取对端接口信息
		Interface forwardInf = getInfFromMap(ipMap,
				staticTunnel.getForwardNextHop());
		Interface backwardInf = getInfFromMap(ipMap,
				staticTunnel.getBackwardNextHop());

		// The forward entry is added before the backward one, so the list holds at most two
		// entries. When both hops resolve to the same interface, it appears twice.
		if (null != forwardInf) {
			peerNodeList.add(constructPeerNode(neID, forwardInf));
		}

		if (null != backwardInf) {
			peerNodeList.add(constructPeerNode(neID, backwardInf));
		}

		return peerNodeList;
	}

	private Interface getInfFromMap(Map<String, Collection<Interface>> ipMap,
			String ipAddr) {
		Collection<Interface> infList = ipMap.get(ipAddr);
		if (null == infList || infList.isEmpty()) {
			logger.error("get interface is null by ipAddr,ip:{}", ipAddr);
			return null;
		}

		// Only the first interface returned by the iterator is used when several match one IP.
		Iterator<Interface> itor = infList.iterator();
		if (itor.hasNext()) {
			return itor.next();
		}

		return null;
	}

	private TEPathObjectNameKey constructPeerNode(int neID,
			Interface inf) {
		TEPathObjectNameKey peerObject = new TEPathObjectNameKey();
		StringBuilder nodeNameBuilder = new StringBuilder();
		nodeNameBuilder.append(inf.getIfName());
		peerObject.setObjName(nodeNameBuilder.toString());
		// The peer key pairs the caller's neID with the next-hop interface's FDN and type code
		// 4124.
		TEPathObjectKey nodeKey = new TEPathObjectKey(neID,
				4124, inf.getFdn());
		peerObject.setObjectKey(nodeKey);
		return peerObject;
	}

}
