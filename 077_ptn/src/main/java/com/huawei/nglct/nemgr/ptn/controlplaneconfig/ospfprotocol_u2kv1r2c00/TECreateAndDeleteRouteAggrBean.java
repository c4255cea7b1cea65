/*
 * Builds a one-line text description of a route aggregation request from a row of parameters, for
 * use as an operation detail. Labels come from a per-language OSPF resource file that is looked up
 * for the network element in the inherited neid field. Each field is written as "label:value " in
 * a fixed order. IP-type fields pass through TEConvertUtil.convertHexIptoTen. The two enumerated
 * fields (LSA type and advertise flag) show a localized word looked up by a key built from the raw
 * value.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Bean class for creating and deleting route aggregation.
 * 
 */
public class TECreateAndDeleteRouteAggrBean extends TENEExplorerBean{
	/**
	 * language setting
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	/**
	 * string resource
	 */
	private static final String OSPF_PROTOCOL_RES = "ptn"+File.separator+"res"+File.separator+
		"controlplaneconfig"+File.separator+"ospfprotocol_"+LANGUAGE+".ini";
	/**
	 * Reassigned on every getDetailStr call rather than once, so the resource always matches the
	 * neid current at that call.
	 */
	private TEResourceUtil resourceUtil = null;
	/**
	 * build the operation detail string
	 * 
	 */
	public String getDetailStr(RowParams rowparams) {
		// neid is inherited and must already hold the target network element when this method is
		// called.
		resourceUtil = TEGetFilePath.getResource(neid, OSPF_PROTOCOL_RES);
		StringBuffer operDesc = new StringBuffer();
		operDesc.append(resourceUtil.getString("OSPFID")).append(":");
		operDesc.append(rowparams.getParam("ospfID").getValue()).append(" ");
		operDesc.append(resourceUtil.getString("areaid")).append(":");
		operDesc.append(TEConvertUtil.convertHexIptoTen(rowparams.getParam("areaid").getValue())).append(" ");
		Param param = rowparams.getParam("lsatype");
		operDesc.append(resourceUtil.getString("lsatype")).append(":");
		// The key is "lsatype" plus the raw value, so a value of 3 reads the entry "lsatype3".
		operDesc.append(resourceUtil.getString("lsatype"+param.getValue())).append(" ");
		operDesc.append(resourceUtil.getString("subnetipaddr")).append(":");
		operDesc.append(TEConvertUtil.convertHexIptoTen(rowparams.getParam("subnetipaddr").getValue())).append(" ");
		operDesc.append(resourceUtil.getString("subnetmask")).append(":");
		operDesc.append(TEConvertUtil.convertHexIptoTen(rowparams.getParam("subnetmask").getValue())).append(" ");
		param = rowparams.getParam("advertiseflag");
		operDesc.append(resourceUtil.getString("advertiseflag")).append(":");
		// Same key scheme as the LSA type: a raw value of 1 reads "advertiseflag1".
		operDesc.append(resourceUtil.getString("advertiseflag"+param.getValue())).append(" ");
		// The string always ends with a trailing space after the last field.
		return operDesc.toString();
	}

}
