/*
 * Converts an MplsRing managed object into a TEPathTreeObject node, filling its key, parent, name,
 * resource text and CIR. The class's own getPeerNode and getProtectGroup return null, so the peer
 * vector is skipped. No protection group, deploy status or direction is ever set.
 */
package com.huawei.trans.devadp.serviceview.model.datatransfer;

import com.huawei.trans.devadp.serviceview.inf.TEServicePathTransferInf;
import com.huawei.trans.devadp.serviceview.model.TEPathObjectKey;
import com.huawei.trans.devadp.serviceview.model.TEPathObjectNameKey;
import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;

import java.util.List;

/**
 * 
 * TE 将Spring模型转换为拓扑树的格式
 *
 */

public class TEServicePathSpringTransferImpl implements TEServicePathTransferInf {

	@Override
	public TEPathTreeObject transMOToNodeObject(TEPathObjectKey parentKey,
			VmfMO mo) {
		// 生成当前节点
		TEPathTreeObject node = new TEPathTreeObject();
		// The cast fails for non-MplsRing input; the key uses the unboxed device ID, type code
		// 5329 and the ring's FDN.
		MplsRing aRing = (MplsRing) mo;
		TEPathObjectKey nodeKey = new TEPathObjectKey(aRing.getDevID()
				.intValue(), 5329, aRing.getFdn());
		node.setCurNode(nodeKey);

		if (null != parentKey) {
			node.setParentNode(parentKey);
		}

		// Ring ID 3 named "R1" gives "Mpls Spring:3(R1)"; with a null ring name no name is set
		// even when the ID exists.
		if (null != aRing.getRingName()) {
			node.setName(
					"Mpls Spring:" + aRing.getRingId() + "(" + aRing.getRingName() + ")");
		}

		// 生成对端设备
		List<TEPathObjectNameKey> peerNode = getPeerNode(aRing.getDevID(),
				aRing);
		if (null != peerNode) {
			node.setPeerNodeVec(peerNode);
		}

		node.setResourceInfo("--");

		// Falls back to "--", so the CIR field always holds a non-null string for rings.
		if (null != aRing.getRingCir()) {
			node.setCir(String.valueOf(aRing.getRingCir()));
		} else {
			node.setCir("--");
		}

		return node;
	}

	public <T> List<TEPathObjectNameKey> getProtectGroup(int neID,
			T queryCondition) {
		return null;
	}

	public <T> List<TEPathObjectNameKey> getPeerNode(int neID,
			T queryCondition) {
		return null;
	}

}
