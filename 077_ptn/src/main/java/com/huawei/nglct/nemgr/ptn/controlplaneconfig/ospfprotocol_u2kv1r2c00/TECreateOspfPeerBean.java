/*
 * Builds a text description of an OSPF peer creation request for the network element in the
 * inherited neid field. Labels come from the per-language OSPF resource file. The description has
 * three "label:value " pairs: OSPF instance ID, peer IP and peer priority.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Bean class for creating OSPF peer.
 * 
 */
public class TECreateOspfPeerBean extends TENEExplorerBean{
	/**
	 * language setting
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	/**
	 * string resource
	 */
	private static final String OSPF_PROTOCOL_RES = "ptn"+File.separator+"res"+File.separator+
		"controlplaneconfig"+File.separator+"ospfprotocol_"+LANGUAGE+".ini";
	private TEResourceUtil resourceUtil = null;
	/**
	 * build the operation detail string
	 * 
	 */
	public String getDetailStr(RowParams rowparams) {
		// Reloaded on each call so the labels follow whatever neid holds at that moment.
		resourceUtil = TEGetFilePath.getResource(neid, OSPF_PROTOCOL_RES);
		StringBuffer operDesc = new StringBuffer();
		operDesc.append(resourceUtil.getString("OSPFID")).append(":").append(rowparams.getParam("ospfID").getValue())
			.append(" ");
		operDesc.append(resourceUtil.getString("peerip")).append(":");
		// Only the peer address is converted through convertHexIptoTen; the instance ID and
		// priority are appended as raw values.
		operDesc.append(TEConvertUtil.convertHexIptoTen(rowparams.getParam("peerip").getValue())).append(" ");
		operDesc.append(resourceUtil.getString("peerpri")).append(":");
		operDesc.append(rowparams.getParam("peerpri").getValue()).append(" ");
		return operDesc.toString();
	}

}
