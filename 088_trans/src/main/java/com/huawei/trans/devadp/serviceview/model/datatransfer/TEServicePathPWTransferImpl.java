/*
 * Converts one VpwsPw managed object into a TEPathTreeObject node for a path tree.
 * transMOToNodeObject builds the node key from the device ID and FDN. It then calls getPeerNode
 * and getProtectGroup to fill the peer and protection-group vectors. Each helper gets its service
 * from Activator and queries with a one-element list. It reads the returned map back with that
 * same IP or FDN string as the key. Failed or empty lookups are logged and do not stop the
 * conversion. They leave a null or empty peer result or an empty protection-group list.
 */
package com.huawei.trans.devadp.serviceview.model.datatransfer;

import com.huawei.trans.devadp.serviceview.inf.TEServicePathTransferInf;
import com.huawei.trans.devadp.serviceview.model.TEPathObjectKey;
import com.huawei.trans.devadp.serviceview.model.TEPathObjectNameKey;
import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.pwe3.model.PwAps;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;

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
 * TE 将PW模型转换为拓扑树的格式
 *
 */

public class TEServicePathPWTransferImpl implements TEServicePathTransferInf{
	private static final Logger logger = LoggerFactory.getLogger(TEServicePathPWTransferImpl.class);
	@Override
	public TEPathTreeObject transMOToNodeObject(
			TEPathObjectKey parentKey, VmfMO mo) {
		
		// 生成当前节点
		TEPathTreeObject node = new TEPathTreeObject();
		// The cast throws ClassCastException for any VmfMO that is not a VpwsPw, and getDevID is
		// unboxed here, so it must not be null.
		VpwsPw aPW = (VpwsPw) mo;
		// The current node is keyed by device ID, the fixed type code 4137 and the PW's FDN; peer
		// and protection-group keys below use their own codes.
		TEPathObjectKey nodeKey = new TEPathObjectKey(aPW.getDevID().intValue(),
				4137, aPW.getFdn());
		node.setCurNode(nodeKey);
		
		if (null != parentKey) {
			node.setParentNode(parentKey);
		}
		
		// The name is set only when a PW ID exists, e.g. ID 20 gives "PW:20"; with a null ID
		// setName is never called.
		if (null != aPW.getPwId())
		{
			node.setName("PW:"+aPW.getPwId());
		}

		//生成对端设备
		List<TEPathObjectNameKey> peerNode = getPeerNode(aPW.getDevID(), aPW);
		// getPeerNode returns null when the peer IP query returns nothing, and the peer vector is
		// then left unset; an empty list is still set.
		if (null != peerNode) {
			node.setPeerNodeVec(peerNode);
		}
		
		//设置部署状态
		node.setDeployStatus(aPW.getDeployStatus());
		
		//设置流量方向
		node.setDirection(aPW.getPwDirection());
		
		//设置资源信息
		node.setResourceInfo("入标签[" + aPW.getReceiveLabel() + "]");
		
		//设置带宽信息
		node.setCir(String.valueOf("--"));

		//生成保护组
		List<TEPathObjectNameKey> protectGrp = getProtectGroup(aPW.getDevID(),aPW);
		// Set without a null check because getProtectGroup returns an empty list, not null, when
		// there are no groups or the query fails.
		node.setProtectGroupVec(protectGrp);
		
		return node;
	}

	/**
	 * 查询PW 的保护组
	 * @param   neID 网元号
	 * @param   queryCondition 查询的条件
	 * @return  保护组列表
	 */
	public <T> List<TEPathObjectNameKey> getProtectGroup(int neID,T queryCondition) {
		IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);
        Map<String, Collection<PwAps>> pgMap  = null;
        Collection<? extends VmfMO> pgList = null;
        // The single FDN is wrapped in a list for the batch query and reused as the key to pick
        // this PW's groups out of the result map.
        String fdn = ((VpwsPw)queryCondition).getFdn();
        try {
			pgMap = pwe3Service.queryVpwsPwBindApsByPwFdn(Arrays.asList(fdn));
		} catch (VMFException e) {
			// The exception is only logged; pgMap stays null and control falls through to the
			// empty-list return.
			logger.error("query lag error", e);
		}
		if(pgMap != null) {
			pgList = pgMap.get(fdn);
		}
        
        // 判断保护组是否为空
		if (null != pgList && !pgList.isEmpty()) {
			// 生成返回对象
			List<TEPathObjectNameKey> protectGrp = new ArrayList<TEPathObjectNameKey>(pgList.size());

			// 生成保护组对象
			StringBuilder nodeNameBuilder = new StringBuilder();
			// Each PwAps becomes one entry in collection order; e.g. APS ID 5 becomes "PW APS:5",
			// keyed with neID, type code 4271 and the group's FDN.
			for (VmfMO pg : pgList) {
				// The one builder is reused across iterations, so it must be cleared first or each
				// name would carry the previous group's text.
				nodeNameBuilder.setLength(0);
				TEPathObjectNameKey pwPGObject = new TEPathObjectNameKey();
				PwAps pwGroup = (PwAps)pg;
				nodeNameBuilder.append("PW APS:").append(pwGroup.getPwApsId());
				pwPGObject.setObjName(nodeNameBuilder.toString());
				TEPathObjectKey nodeKey = new TEPathObjectKey(neID,
						4271, pwGroup.getFdn());
				pwPGObject.setObjectKey(nodeKey);
				protectGrp.add(pwPGObject);
			}

			return protectGrp;
		}
		
		logger.error("lagList is null");
		// Reached when the query failed, the FDN key is absent or its collection is empty, so
		// callers always receive a non-null list.
		return new ArrayList<TEPathObjectNameKey>(0);
	}

	/**
	 * Returns null when the peer-IP query map is null or empty. Returns an empty list when the map
	 * has no usable entry for this PW's peer IP. Otherwise returns a list of exactly one peer
	 * device.
	 */
	public <T> List<TEPathObjectNameKey> getPeerNode(int neID, T queryCondition) {
		
		List<TEPathObjectNameKey> peerNodeList = new ArrayList<TEPathObjectNameKey>();
 		VpwsPw aPW = (VpwsPw) queryCondition;
		IInterfaceService iInterface = Activator.getService(IInterfaceService.class);
		Map<String, Collection<DevSysInfo>> ipMap = null;
		ipMap = iInterface.queryInterfaceInfoListByLSRID(Arrays.asList(aPW.getPeerIp()));
		if (null == ipMap || ipMap.isEmpty()) {
			logger.error("query pw peer ne fail,pw:{}", aPW.getPwId());
			return null;
		}
		
		// 获取对端网元
		DevSysInfo peerNE = getPeerNEFromMap(ipMap,aPW.getPeerIp());
		if (null != peerNE) {
			peerNodeList.add(constructPeerNode(neID, peerNE));		
		}
		
		return peerNodeList;
	}

	private DevSysInfo getPeerNEFromMap(
			Map<String, Collection<DevSysInfo>> ipMap,String ipAddr)
	{
		Collection<DevSysInfo> infList = ipMap.get(ipAddr);
		if (null == infList || infList.isEmpty()) {
			logger.error("get interface is null by ipAddr,ip:{}", ipAddr);
			return null;
		}

		// When several devices match the IP, only the first one returned by the collection's
		// iterator is used.
		Iterator<DevSysInfo> itor = infList.iterator();
		if (itor.hasNext()) {
			return itor.next();
		}

		return null;
	}

	private TEPathObjectNameKey constructPeerNode(
			int neID,DevSysInfo devInfo)
	{
		TEPathObjectNameKey peerObject = new TEPathObjectNameKey();
		StringBuilder nodeNameBuilder = new StringBuilder();
		nodeNameBuilder.append(devInfo.getDevName());
		peerObject.setObjName(nodeNameBuilder.toString());
		// The key pairs the caller's neID, which is the local PW's device, with the peer device's
		// FDN and type code 4116.
		TEPathObjectKey nodeKey = new TEPathObjectKey(neID,
				4116, devInfo.getFdn());
		peerObject.setObjectKey(nodeKey);
		return peerObject;
	}
}
