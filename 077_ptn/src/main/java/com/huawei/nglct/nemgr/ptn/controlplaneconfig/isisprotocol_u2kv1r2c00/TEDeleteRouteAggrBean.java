/*
 * Builds the detail string for removing a route-aggregation row, with logging enabled. It writes
 * the isisID, followed by ipaddr and netmask when the row holds them. Those values arrive as
 * decimal numbers and are rendered in dotted form through TEConvertNumber.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteRouteAggrBean extends TENEExplorerBean {
	
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator
            + "res" + File.separator + "controlplaneconfig" + File.separator
            + "isisprotocol_" + LANGUAGE + ".ini";
	private TEResourceUtil resourceUtil = null;
	
	@Override
	public boolean isNeedOperationlog() {
		return true;
	}

	@Override
	public String getDetailStr(RowParams rowparams) {
		resourceUtil = TEGetFilePath.getResource(neid,ISIS_PROTOCOL_RES);
		StringBuffer operDesc = new StringBuffer();
		operDesc.append(resourceUtil.getString("isisID")).append(":").append(
				rowparams.getParam("isisID").getValue()).append(" ");
		// The address is optional; when it is present, 3232235777 is padded to C0A80101 and
		// written as 192.168.1.1.
		Param param = rowparams.getParam("ipaddr");
		if(null != param) {
			StringBuffer buffer1 = new StringBuffer();
			String ipindex = TEConvertNumber.tenToHex(rowparams.getParam("ipaddr").getValue(),8);
			buffer1.append(Integer.parseInt(ipindex.substring(0,2),16)).append(".");
			buffer1.append(Integer.parseInt(ipindex.substring(2,4),16)).append(".");
			buffer1.append(Integer.parseInt(ipindex.substring(4,6),16)).append(".");
			buffer1.append(Integer.parseInt(ipindex.substring(6,8),16));
			operDesc.append(resourceUtil.getString("ipaddr")).append(":").append(
					buffer1).append(" ");
		}
		param = rowparams.getParam("netmask");
		if(null != param) {
			StringBuffer buffer1 = new StringBuffer();
			String ipindex = TEConvertNumber.tenToHex(rowparams.getParam("netmask").getValue(),8);
			buffer1.append(Integer.parseInt(ipindex.substring(0,2),16)).append(".");
			buffer1.append(Integer.parseInt(ipindex.substring(2,4),16)).append(".");
			buffer1.append(Integer.parseInt(ipindex.substring(4,6),16)).append(".");
			buffer1.append(Integer.parseInt(ipindex.substring(6,8),16));
			operDesc.append(resourceUtil.getString("netmask")).append(":").append(
					buffer1).append(" ");
		}
		return operDesc.toString();
	}
}
